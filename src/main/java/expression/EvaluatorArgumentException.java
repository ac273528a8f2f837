/*
 * An IllegalArgumentException subtype that only passes its message to the superclass.
 */
package expression;

public final class EvaluatorArgumentException extends IllegalArgumentException {
    public EvaluatorArgumentException(String message) {
        super(message);
    }
}
