/*
 * Stores the listener passed at construction and returns that same reference from get.
 */
package com.dralatec.traceback.adapters;

public class ListenerWrapper<T> implements Getter<T> {

    private T listener;

    public ListenerWrapper(T listener) {
        this.listener = listener;
    }

    @Override
    public final T get() {
        return listener;
    }

}
