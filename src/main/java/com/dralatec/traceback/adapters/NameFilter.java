/*
 * Field filter that ignores any key and accepts fields whose type's fully qualified name starts
 * with the given prefix, ignoring case.
 */
package com.dralatec.traceback.adapters;

import java.lang.reflect.Field;

final class NameFilter extends FieldFinder.FieldFilter {
    private String name;

    NameFilter(String name) {
        this.name = name;
    }

    @Override
    public final boolean matches(Field f) {
        return f.getType().getName().toLowerCase().startsWith(name.toLowerCase());
    }
}
