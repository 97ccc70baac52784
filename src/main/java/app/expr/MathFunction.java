package app.expr;

/** A function of an expression evaluator: its value for the given arguments, and which argument counts it takes. */
public interface MathFunction {
    /** The value for the first argCount entries of args. */
    double evaluate(double[] args, int argCount);

    /** Whether the function can be called with argCount arguments. */
    boolean acceptsArgCount(int argCount);
}
