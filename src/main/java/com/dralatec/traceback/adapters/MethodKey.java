package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the methods MethodFinder looks for: modifiers, parameters, return type and how many matches to pass over.
 * A parameter count of -1, no parameter types and no return type match any method.
 */
public final class MethodKey extends MemberKey {
    private int requiredModifiers;
    private int excludedModifiers;
    private List<Class> excludedReturnTypes = new ArrayList<Class>();
    private int paramCount = -1;
    private List<Class> paramTypes;
    private Class returnType;
    private boolean exactReturn;
    private int maxCount;

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    public final List<Class> getExcludedReturnTypes() {
        return excludedReturnTypes;
    }

    public final int getParamCount() {
        return paramCount;
    }

    public final List<Class> getParamTypes() {
        return paramTypes;
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final boolean isExactReturn() {
        return exactReturn;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public static final class Builder {
        private MethodKey key = new MethodKey();

        public final MethodKey build() {
            return key;
        }
    }
}
