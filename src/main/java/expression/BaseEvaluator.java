/*
 * Adds nothing to Evaluator; subclasses must still implement evaluate themselves.
 */
package expression;

public abstract class BaseEvaluator extends Evaluator {
}
