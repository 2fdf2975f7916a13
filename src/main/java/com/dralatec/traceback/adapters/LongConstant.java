package com.dralatec.traceback.adapters;

public final class LongConstant extends Constant<Long> {
    /**
     * Instantiates with a constant numeric value and labels defined by a receiver.
     */
    public LongConstant(Long value,
                       LabeledCounter labelsReceiver) {
        super(value, labelsReceiver);
    }
}
