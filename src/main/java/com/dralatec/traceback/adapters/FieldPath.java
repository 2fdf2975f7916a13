/*
 * Keeps a stack of field lists, one per nesting level. enter opens a new level, push and pop add
 * or remove fields on the current one, and exit drops the current level. getPaths exposes the live
 * list.
 */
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

    final void push(Field field) {
        levels.get(depth).add(field);
    }

    final void pop(Field field) {
        levels.get(depth).remove(field);
    }

    final void enter() {
        levels.add(++depth, new ArrayList<Field>());
    }

    final void exit() {
        levels.remove(depth);
        depth--;
    }

    final List<List<Field>> getPaths() {
        return levels;
    }
}
