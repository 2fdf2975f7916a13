/*
 * Holds the search criteria for fields: a declared type (Object by default), excluded types,
 * required and excluded modifier bits, an exact-type flag and a maximum count, plus the depth and
 * recursive flag set on the MemberKey base. configure sets all of these but the excluded types in
 * one call. Builder only sets the type and hands back its single instance, so repeated build calls
 * return the same object.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the fields FieldFinder looks for: their type, modifiers and how many matches to pass over.
 */
public final class FieldKey extends MemberKey {
    private Class type = Object.class;
    /**
     * getExcludedTypes returns this list itself, not a copy, and nothing in this class adds to it.
     */
    private List<Class> excludedTypes = new ArrayList<Class>();
    private int requiredModifiers;
    private int excludedModifiers;
    private boolean exactType;
    private int maxCount;

    final void configure(Class type, int depth, boolean recursive, int requiredModifiers, int excludedModifiers,
            boolean exactType, int maxCount) {
        this.type = type;
        this.depth = depth;
        this.recursive = recursive;
        this.requiredModifiers = requiredModifiers;
        this.excludedModifiers = excludedModifiers;
        this.exactType = exactType;
        this.maxCount = maxCount;
    }

    public final Class getType() {
        return type;
    }

    public final List<Class> getExcludedTypes() {
        return excludedTypes;
    }

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    public final boolean isExactType() {
        return exactType;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public static final class Builder {
        private FieldKey key = new FieldKey();

        public final Builder withType(Class type) {
            key.type = type;
            return this;
        }

        public final FieldKey build() {
            return key;
        }
    }
}
