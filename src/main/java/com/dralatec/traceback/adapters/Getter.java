package com.dralatec.traceback.adapters;

/**
 * Gives the object a wrapper holds.
 */
public interface Getter<T> {
    T get();
}
