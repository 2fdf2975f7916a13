package com.dralatec.traceback.adapters;

public final class IntegerConstant extends Constant<Integer> {
    /**
     * Instantiates with a constant numeric value and labels defined by a receiver.
     */
    public IntegerConstant(Integer value,
                        LabeledCounter labelsReceiver) {
        super(value, labelsReceiver);
    }
}
