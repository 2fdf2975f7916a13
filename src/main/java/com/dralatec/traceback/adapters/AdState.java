package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Which found objects a rule's search accepts: instances of the added classes (any object if none was added),
 * never instances of the removed classes, nor objects whose class is exactly a hidden one.
 */
public final class AdState {
    private String name;
    private List<Class> added = new ArrayList<Class>();
    private List<Class> hidden = new ArrayList<Class>();
    private List<Class> removed = new ArrayList<Class>();

    public final boolean matches(Link link, AdRequestContext context, MatchOptions opts, List<Object> options) {
        Object value = link.getValue();
        if (value == null || hidden.contains(value.getClass())) {
            return false;
        }
        for (Class cls : removed) {
            if (cls.isInstance(value)) {
                return false;
            }
        }
        if (added.isEmpty()) {
            return true;
        }
        for (Class cls : added) {
            if (cls.isInstance(value)) {
                return true;
            }
        }
        return false;
    }

    public static final class StateBuilder {
        private AdState state = new AdState();

        public final StateBuilder addWidget(Class cls) {
            state.added.add(cls);
            return this;
        }

        public final StateBuilder hideWidget(Class cls) {
            state.hidden.add(cls);
            return this;
        }

        public final StateBuilder removeWidget(Class cls) {
            state.removed.add(cls);
            return this;
        }

        public final StateBuilder setName(String name) {
            state.name = name;
            return this;
        }

        public final AdState build() {
            return state;
        }
    }
}
