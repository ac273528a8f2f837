/*
 * Base type whose single operation turns an argument list into a Value.
 */
package expression;

import value.Value;

import java.util.List;

public abstract class Evaluator {
    public abstract Value evaluate(List list);
}
