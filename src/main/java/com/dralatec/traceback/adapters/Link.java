/*
 * Link gives read and write access to one linked value, plus the Field it comes from, if there is
 * one.
 */
package com.dralatec.traceback.adapters;

import java.lang.reflect.Field;

public interface Link<T> {
    T getValue();

    void set(T t);

    Field getField();
}
