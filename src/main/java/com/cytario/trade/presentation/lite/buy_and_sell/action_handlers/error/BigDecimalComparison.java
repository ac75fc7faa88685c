/*
 * Compares two BigDecimal values with compareTo, so scale is ignored and 2.0 equals 2.00. Kinds 0
 * and 3 test left >= right; every other kind tests left <= right.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;

// BigDecimal comparison class
public final class BigDecimalComparison implements Function0 {
    public final int kind;
    public final BigDecimal left;
    public final BigDecimal right;

    public BigDecimalComparison(BigDecimal left, BigDecimal right, int kind) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // For left 5 and right 3, only kinds 0 and 3 yield true. For equal values, every kind
            // yields true.
            case 0:
                return Boolean.valueOf(this.left.compareTo(this.right) >= 0);
            case 1:
                return Boolean.valueOf(this.left.compareTo(this.right) <= 0);
            case 2:
                return Boolean.valueOf(this.left.compareTo(this.right) <= 0);
            case 3:
                return Boolean.valueOf(this.left.compareTo(this.right) >= 0);
            case 4:
                return Boolean.valueOf(this.left.compareTo(this.right) <= 0);
            default:
                return Boolean.valueOf(this.left.compareTo(this.right) <= 0);
        }
    }
}
