package com.dralatec.traceback.adapters;

public final class DoubleConstant extends Constant<Double> {
    /**
     * Instantiates with a constant numeric value and labels defined by a receiver.
     */
    public DoubleConstant(Double value,
                         LabeledCounter labelsReceiver) {
        super(value, labelsReceiver);
    }
}
