package com.dralatec.traceback.adapters;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {

    /**
     * Unlike FieldFinder, this builds a fresh filter on each call and shares no state, so calls
     * need no lock.
     */
    public static List<Method> findMethods(Class c, MethodKey methodKey) {
        List<Method> collector = new ArrayList<Method>();
        MethodFilter filter = new MethodFilter();
        filter.configure(methodKey);
        collectMethods(c, filter, collector);
        return collector;
    }

    private static void collectMethods(Class c, MethodFilter filter,
            List<Method> collector) {
        MemberKey key = filter.getKey();
        Iterable<Method> methods;
        // Recursive keys gather declared and public methods of c plus up to depth superclasses; a
        // negative depth walks the whole chain, as in FieldFinder.
        if (key == null || !key.isRecursive()) {
            methods = Arrays.asList(c.getDeclaredMethods());
        } else {
            final boolean recursive = key.isRecursive();
            final int depth = key.getDepth();
            Method[] allMethods = new Method[0];
            if (c != null) {
                allMethods = ReflectionUtil.concatMethods(c.getDeclaredMethods(), c.getMethods());
                if (recursive) {
                    Class parent = c.getSuperclass();
                    int currentDepth = 0;
                    while (parent != null && currentDepth != depth) {
                        allMethods = ReflectionUtil.concatMethods(
                                ReflectionUtil.concatMethods(allMethods, parent.getDeclaredMethods()),
                                parent.getMethods());
                        parent = parent.getSuperclass();
                        currentDepth++;
                    }
                }
            }
            methods = Arrays.asList(allMethods);
        }
        for (Method m : methods) {
            if (!filter.matches(m)) {
                continue;
            }
            collector.add(m);
        }
    }

    /**
     * Applies every criterion of a MethodKey to a method and then, like FieldFilter, rejects the
     * first max-count methods that pass all of them.
     */
    static final class MethodFilter {
        private MethodKey key;
        private int remaining;

        public final void configure(MethodKey methodKey) {
            this.key = methodKey;
            this.remaining = key.getMaxCount();
        }

        public final MethodKey getKey() {
            return key;
        }

        public final boolean matches(Method m) {
            if (key == null) {
                return false;
            }
            if ((m.getModifiers() & key.getRequiredModifiers()) == key.getRequiredModifiers()) {
                if ((m.getModifiers() & key.getExcludedModifiers()) == 0) {
                    if (key.getExcludedReturnTypes().contains(m.getReturnType())) {
                        return false;
                    }
                    Class[] paramTypes = m.getParameterTypes();
                    // A parameter count of -1 means any number of parameters.
                    if (key.getParamCount() != -1 && key.getParamCount() != paramTypes.length) {
                        return false;
                    }
                    // When parameter types are given, the count and each position must match
                    // exactly; a subtype of a listed type does not count.
                    List<Class> keyParamTypes = key.getParamTypes();
                    if (keyParamTypes != null) {
                        if (keyParamTypes.size() != paramTypes.length) {
                            return false;
                        }
                        for (int i = 0; i < keyParamTypes.size(); i++) {
                            if (!keyParamTypes.get(i).equals(paramTypes[i])) {
                                return false;
                            }
                        }
                    }
                    // A null return type accepts any return; otherwise exact equality or
                    // assignability is chosen by isExactReturn.
                    if (key.getReturnType() == null
                            || (key.isExactReturn() ? m.getReturnType().equals(key
                                    .getReturnType()) : key.getReturnType().isAssignableFrom(
                                    m.getReturnType()))) {
                        /* by now this method passes all the user's requests, count it */
                        if (remaining != 0) {
                            remaining--;
                        } else {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }
}
