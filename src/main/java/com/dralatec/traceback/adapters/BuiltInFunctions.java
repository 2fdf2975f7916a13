package com.dralatec.traceback.adapters;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * The functions the library gives the rules: a call by a name that no rule function defines runs the
 * static method of that name in one of the built-in function classes, each parameter given by its type.
 */
public final class BuiltInFunctions implements ScriptBridge {
    private static final Class[] FUNCTION_CLASSES = {AgentFunctions.class, ContextFunctions.class,
            EventFunctions.class, FieldDefFunctions.class, MethodDefFunctions.class, ReflectionFunctions.class,
            ViewVisibilityChecker.class, ErrorReporter.class};

    @Override
    public Object call(MatchOptions options, String name, List<Object> args, AdRequestContext context) {
        for (Class functions : FUNCTION_CLASSES) {
            for (Method method : functions.getDeclaredMethods()) {
                if (method.getName().equals(name) && Modifier.isPublic(method.getModifiers())
                        && Modifier.isStatic(method.getModifiers())) {
                    Class<?>[] types = method.getParameterTypes();
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        values[i] = types[i] == MatchOptions.class ? options
                                : types[i] == AdRequestContext.class ? context : args;
                    }
                    try {
                        return method.invoke(null, values);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException(name);
    }
}
