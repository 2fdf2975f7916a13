package com.dralatec.traceback.adapters;

/**
 * Base of the literal expressions: evaluates to the value it was built with.
 */
public abstract class Constant<T> extends Condition {
    private T value;

    public Constant(T value, LabeledCounter counter) {
        super(counter);
        this.value = value;
    }

    @Override
    public MatchResult step(AdRequestContext state, MatchOptions options) {
        return new MatchResult(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Constant<?> that = (Constant<?>) o;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }
}
