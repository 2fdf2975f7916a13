package com.dralatec.traceback.adapters;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldPath {
    private List<List<Field>> levels = new ArrayList<List<Field>>();
    private int depth = -1;

    public FieldPath() {
        /* depth starts at 0 */
        levels.add(++depth, new ArrayList<Field>());
    }

    final void add(Field field) {
        levels.get(depth).add(field);
    }

    final void remove(Field field) {
        levels.get(depth).remove(field);
    }

    final void push() {
        levels.add(++depth, new ArrayList<Field>());
    }

    final void pop() {
        levels.remove(depth);
        depth--;
    }

    final List<List<Field>> getLevels() {
        return levels;
    }
}
