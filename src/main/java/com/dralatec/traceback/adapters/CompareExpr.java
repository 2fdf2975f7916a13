/*
 * Compares the values of two child conditions, first as numbers by parsing each value's string
 * form as a BigDecimal, and falls back to a subclass-defined object comparison when that parsing
 * fails for either side.
 */
package com.dralatec.traceback.adapters;

import java.math.BigDecimal;

public abstract class CompareExpr extends BinaryExpr {

    public CompareExpr(Condition left, Condition right, LabeledCounter counter) {
        super(left, right, counter);
    }

    @Override
    public final MatchResult step(AdRequestContext ctx, MatchOptions options) {
        Object left = getLeft().run(ctx, options).getValue();
        Object right = getRight().run(ctx, options).getValue();

        try {
            // BigDecimal.compareTo ignores scale, so "2" and "2.00" compare as 0; a non-numeric
            // string, or a null value whose toString throws, lands in the catch below.
            BigDecimal leftBD = new BigDecimal(left.toString());
            BigDecimal rightBD = new BigDecimal(right.toString());
            int comparison = leftBD.compareTo(rightBD);
            return new MatchResult(test(comparison));
        } catch (Exception e) {
            return new MatchResult(compareObjects(left, right));
        }
    }

    abstract boolean test(int comparison);
    abstract boolean compareObjects(Object left, Object right);
}
