package value;

/**
 * What an expression.Evaluator computes from its arguments. Evaluators compare values with equals
 * and hash them with hashCode, so a value class defines both.
 */
public interface Value {
}
