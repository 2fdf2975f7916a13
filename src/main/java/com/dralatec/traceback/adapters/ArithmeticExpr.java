/*
 * Evaluates a binary arithmetic node: step runs the left and then the right child condition with
 * the same context and options, converts each result to a Number, and passes the pair to the
 * subclass's apply.
 */
package com.dralatec.traceback.adapters;

/**
 * Base class for arithmetic expressions.
 */
public abstract class ArithmeticExpr extends BinaryExpr {

    public ArithmeticExpr(Condition left, Condition right, LabeledCounter counter) {
        super(left, right, counter);
    }

    @Override
    public final MatchResult step(AdRequestContext ctx, MatchOptions options) {
        Number left = getLeft().run(ctx, options).asNumber();
        Number right = getRight().run(ctx, options).asNumber();

        return new MatchResult(apply(left, right));
    }

    public abstract Number apply(Number num1, Number num2);
}
