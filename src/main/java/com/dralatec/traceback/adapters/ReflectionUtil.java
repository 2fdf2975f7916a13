/*
 * Reflection helpers that load classes by name, build instances through public constructors, and
 * find public methods whose parameters fit a list of argument values. findMethod keys a
 * ConcurrentHashMap cache by owner class, method name and the runtime types of the arguments. On a
 * miss it calls scanMethods, which uses argsMatch and isAssignable to check each parameter,
 * accepting a boxed number where a wider primitive parameter is declared. The class also
 * concatenates Field and Method arrays and tests a class against a list of package prefixes.
 * Almost every method advances the shared static counters stateA and stateB modulo 128 as it runs.
 */
package com.dralatec.traceback.adapters;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionUtil {
    /**
     * keyB, keyC, keyD and keyA are the four chars passed to CharPairCipher.decodePair by
     * decodeString; only initKeys assigns them.
     */
    private static char keyB;

    // rolling counters; their parity picks between branches, some of which throw
    private static int stateA = 0;

    /**
     * Starts at 1, but the static block leaves it at 97, the value of (stateA + 97) % 128 while
     * stateA is still 0.
     */
    private static int stateB = 1;

    private static char keyC;

    private static char keyD;

    private static char keyA;

    // cache methods after finding them
    private static Map<MethodKey, Method> methodCache;

    static {
        // initKeys runs before anything else in the static block, so the keys are set before any
        // method can call decodeString.
        stateB = 1;
        initKeys();
        // cache found methods
        methodCache = new ConcurrentHashMap<MethodKey, Method>();
        // With stateA at 0 this gives 97 % 128 = 97.
        int step = stateA + 97;
        stateB = step % 128;
    }

    /**
     * Tries to load a class by a given name
     *
     * @param name name of the class to find
     * @param printError whether an error shall be printed if the class was not found, if false no error is printed
     * @return the Class object with the given name, null if not found
     */
    public static Class loadClass(final String name, boolean printError) {
        int step = stateB + 11;
        stateA = step % 128;
        try {
            // Class.forName loads and initializes the class through this class's loader, so an
            // ExceptionInInitializerError or LinkageError lands in the Throwable catch as well as
            // ClassNotFoundException.
            return Class.forName(name);
        } catch (Throwable th) {
            // The message places the requested name between two decoded fragments and passes the
            // caught throwable on to ErrorLog.
            if (printError) {
                ErrorLog.logError(decodeString("").intern(),
                        new StringBuilder().append(decodeString("").intern())
                        .append(name)
                        .append(decodeString("").intern())
                        .toString(), th);
                int next = stateA + 47;
                stateB = next % 128;
            }
            // Every failure gives null, whether or not it was logged, so callers must test for
            // null rather than catch.
            return null;
        }
    }

    /**
     * Needs a public constructor whose declared parameter types equal paramTypes exactly;
     * getConstructor throws NoSuchMethodException otherwise. args supplies the values in the same
     * order.
     */
    public static Object newInstanceExact(Class cls, List<Object> args, Class... paramTypes) throws Exception {
        int step = stateA + 109;
        stateB = step % 128;
        // args.toArray() becomes the argument array, and reflection unboxes the values for
        // primitive parameters.
        Object obj = cls.getConstructor(paramTypes).newInstance(args.toArray());
        int next = stateA + 101;
        stateB = next % 128;
        if (next % 2 != 0) {
            return obj;
        }
        ((ReflectionUtil) null).baseHashCode();
        return obj;
    }

    /**
     * Picks the first public constructor, in getConstructors order, whose parameter count equals
     * args.size() and whose types accept every value. Because that order is not specified, two
     * overloads that both fit may be chosen differently between runs.
     */
    public static Object newInstance2(Class cls, List<Object> args) throws Exception {
        int step = stateA + 33;
        stateB = step % 128;
        Constructor[] constructors = cls.getConstructors();
        int length = constructors.length;
        int j = 0;
        // Each rejected constructor raises j and restarts the loop, and the loop only ends at the
        // return, either with a match or once j reaches length.
        while (true) {
            Constructor constructor = null;
            if (j < length) {
                constructor = constructors[j];
                // The cheap count test runs first, so ctorMatches never indexes past the end of
                // args.
                if (constructor.getParameterTypes().length != args.size()) {
                    j++;
                    continue;
                }
                int next = stateA + 53;
                stateB = next % 128;
                if (next % 2 == 0) {
                    boolean matches = ctorMatches(constructor, args);
                    ((ReflectionUtil) null).baseHashCode();
                    if (!matches) {
                        j++;
                        continue;
                    }
                } else if (!ctorMatches(constructor, args)) {
                    j++;
                    continue;
                }
            } else {
                int next = stateB + 17;
                stateA = next % 128;
            }
            // with no matching constructor this is still null
            return constructor.newInstance(args.toArray());
        }
    }

    /**
     * Searches a method in class version/instance targetObj with the name name and with params args. Tries to find the
     * method from the cache first.
     *
     * @param targetObj  Class object or instance to search
     * @param name       name of the method to find
     * @param args       arguments of the method to find
     * @return the requested method, null if not found
     */
    public static Method findMethod(Object targetObj, String name, List<Object> args) {
        // The key records null arguments as Object.class, so foo(null) and foo(new Object()) share
        // one cache entry.
        MethodKey methodKey = new MethodKey(targetObj, name, runtimeTypes(args));
        Method method = methodCache.get(methodKey);
        if (method != null) {
            int step = stateA + 33;
            stateB = step % 128;
            // A hit is checked again against the actual values, because values with equal runtime
            // types can still differ in fit. For example, foo(null) may cache foo(String) under
            // [Object]; a later foo(new Object()) hits that entry, fails here and falls through to
            // a full scan.
            if (argsMatch(method.getParameterTypes(), args)) {
                int next = stateB + 93;
                stateA = next % 128;
                if (next % 2 != 0) {
                    ((ReflectionUtil) null).baseHashCode();
                }
                return method;
            }
            // Logs the stale key with no throwable and goes on to the full scan, whose result
            // replaces the entry below.
            ErrorLog.logError(decodeString("").intern(),
                    new StringBuilder()
                    .append(decodeString("").intern()).append(methodKey).toString(), null);
        }
        Method found;
        if (targetObj instanceof Class) {
            int step = stateA + 11;
            stateB = step % 128;
            // For a Class target, the static methods of that class are tried first.
            found = scanMethods((Class) targetObj, name, args, true);
            if (found == null) {
                // If no static method fits, the instance methods of java.lang.Class itself are
                // tried, so getName or getSimpleName can be found on a Class target.
                found = findMethodOn(Class.class, name, args);
            }
        } else {
            // For any other target, only the non-static public methods of its runtime class are
            // searched; targetObj must be non-null.
            found = findMethodOn(targetObj, name, args);
        }
        if (found != null) {
            int step = stateB + 81;
            stateA = step % 128;
            // Only hits are stored, so a name that is never found is rescanned on every call. put
            // overwrites an entry that failed the check above.
            methodCache.put(methodKey, found);
        }
        return found;
    }

    /**
     * Returns one class per argument, in the same order, for use in the cache key.
     */
    private static List<Class> runtimeTypes(List<Object> args) {
        List<Class> arrayList = new ArrayList<Class>();
        Iterator<Object> it = args.iterator();
        while (it.hasNext()) {
            int step = stateB + 117;
            stateA = step % 128;
            Object next;
            if (step % 2 != 0) {
                next = it.next();
                int length = ((Object[]) null).length;
                if (next != null) {
                    arrayList.add(next.getClass());
                    continue;
                }
            } else {
                next = it.next();
                if (next != null) {
                    arrayList.add(next.getClass());
                    continue;
                }
            }
            // Null values get the Object.class placeholder, so list positions stay aligned with
            // the arguments.
            arrayList.add(Object.class);
            int after = stateA + 119;
            stateB = after % 128;
        }
        return arrayList;
    }

    private static Method findMethodOn(Object targetObj, String name, List<Object> args) {
        int step = stateA + 109;
        stateB = step % 128;
        // targetObj.getClass() is searched with scanForStatics false, so static methods are never
        // returned from here.
        Method method = scanMethods(targetObj.getClass(), name, args, false);
        int next = stateB + 9;
        stateA = next % 128;
        if (next % 2 != 0) {
            int crash = 89 / 0;
            return method;
        }
        return method;
    }

    /**
     * Linear search that returns the first method with a matching name, arity, static-ness and
     * argument fit, or null.
     */
    private static Method scanMethods(Class cls, String name, List<Object> args, boolean scanForStatics) {
        int step = stateA + 109;
        stateB = step % 128;
        // getMethods returns public methods, including inherited ones, in no specified order, so
        // the first fitting overload wins.
        Method[] methods = cls.getMethods();
        int length = methods.length;
        for (int j = 0; j < length; j++) {
            Method method = methods[j];
            candidate: {
                if (method.getName().equals(name)) {
                    step = stateA + 43;
                    stateB = step % 128;
                    if (step % 2 != 0) {
                        // The arity filter runs before paramsMatch, so argsMatch may assume args
                        // has as many entries as there are parameters.
                        if (method.getParameterTypes().length != args.size()) {
                            break candidate;
                        }
                    } else {
                        int paramCount = method.getParameterTypes().length;
                        int argCount = args.size();
                        int crash = 79 / 0;
                        if (paramCount != argCount) {
                            break candidate;
                        }
                    }
                    step = stateB + 101;
                    stateA = step % 128;
                    // Static-ness must equal scanForStatics exactly: true accepts only static
                    // methods and false only instance methods.
                    if (Modifier.isStatic(method.getModifiers()) == scanForStatics && paramsMatch(method, args)) {
                        step = stateB + 15;
                        stateA = step % 128;
                        if (step % 2 != 0) {
                            int crash = 24 / 0;
                        }
                        return method;
                    }
                }
            }
            step = stateA + 107;
            stateB = step % 128;
        }
        return null;
    }

    /**
     * Delegates to argsMatch with the method's declared parameter types.
     */
    private static boolean paramsMatch(Method method, List<Object> args) {
        int step = stateA + 105;
        stateB = step % 128;
        boolean argsMatch = argsMatch(method.getParameterTypes(), args);
        int next = stateB + 19;
        stateA = next % 128;
        if (next % 2 == 0) {
            return argsMatch;
        }
        ((ReflectionUtil) null).baseHashCode();
        return argsMatch;
    }

    /**
     * Same check as paramsMatch, applied to a constructor's declared parameter types.
     */
    private static boolean ctorMatches(Constructor ctor, List<Object> params) {
        int step = stateB + 83;
        stateA = step % 128;
        boolean argsMatch = argsMatch(ctor.getParameterTypes(), params);
        int next = stateA + 1;
        stateB = next % 128;
        return argsMatch;
    }

    /**
     * Checks each declared type against the value at the same index. params must hold at least
     * argTypes.length entries, which the callers ensure by comparing counts first. Zero parameters
     * always match.
     */
    private static boolean argsMatch(Class[] argTypes, List<Object> params) {
        for (int index = 0; index < argTypes.length; index++) {
            int step = stateB + 117;
            stateA = step % 128;
            Object param;
            nullCheck: {
                if (step % 2 == 0) {
                    param = params.get(index);
                    if (param != null) {
                        break nullCheck;
                    }
                } else {
                    param = params.get(index);
                    int length = ((Object[]) null).length;
                    if (param != null) {
                        break nullCheck;
                    }
                }
                // null only fits reference parameters
                if (!Object.class.isAssignableFrom(argTypes[index])) {
                    return false;
                }
            }
            // Only non-null values reach the type check; a null value has already been accepted
            // for a reference parameter.
            if (param != null) {
                step = stateB + 69;
                stateA = step % 128;
                if (step % 2 == 0) {
                    if (!isAssignable(argTypes[index], param)) {
                        return false;
                    }
                } else {
                    boolean fits = isAssignable(argTypes[index], param);
                    ((ReflectionUtil) null).baseHashCode();
                    if (!fits) {
                        return false;
                    }
                }
            }
        }
        // Reached only when every parameter accepted its value.
        return true;
    }

    /**
     * Checks if the given value can be assigned to the type specified by argType. Taking into account that argType can
     * be also primitive and value is Object, or vice-versa.
     *
     * @param expectedType Type of the required method parameter
     * @param value        value that should be assigned to the parameter
     * @return true if can be assigned
     */
    private static boolean isAssignable(Class expectedType, Object value) {
        // value must be non-null, since its runtime class is read at once. A primitive class is
        // assignable only from itself, so each expectedType.isAssignableFrom(x.class) test below
        // holds only when the declared parameter is exactly that primitive.
        Class valueType = value.getClass();
        matched: {
            // The chain accepts the primitive widening pairs: byte from Byte; short from Short or
            // Byte; int from Integer, Short or Byte; long from Long, Integer, Short or Byte; and
            // so on up to double.
            if (expectedType.isAssignableFrom(byte.class) && valueType.isAssignableFrom(Byte.class)) {
                break matched;
            }
            if (expectedType.isAssignableFrom(short.class) && valueType.isAssignableFrom(Short.class)) {
                break matched;
            }
            // With short declared and a Byte value, the check after this line succeeds, mirroring
            // byte-to-short widening.
            if (expectedType.isAssignableFrom(short.class)) {
                int step = stateA + 115;
                stateB = step % 128;
                if (step % 2 == 0) {
                    boolean fits = valueType.isAssignableFrom(Byte.class);
                    ((ReflectionUtil) null).baseHashCode();
                    if (fits) {
                        break matched;
                    }
                } else if (valueType.isAssignableFrom(Byte.class)) {
                    break matched;
                }
            }
            // Worked case: with int declared and a Short value, this test fails and the Short test
            // on the next check succeeds, so the method returns true.
            if (expectedType.isAssignableFrom(int.class) && valueType.isAssignableFrom(Integer.class)) {
                break matched;
            }
            if (expectedType.isAssignableFrom(int.class) && valueType.isAssignableFrom(Short.class)) {
                break matched;
            }
            if (expectedType.isAssignableFrom(int.class) && valueType.isAssignableFrom(Byte.class)) {
                break matched;
            }
            // long accepts Long, Integer, Short and Byte across this check and the next three.
            if (expectedType.isAssignableFrom(long.class)) {
                int step = stateA + 83;
                stateB = step % 128;
                if (valueType.isAssignableFrom(Long.class)) {
                    break matched;
                }
            }
            if (expectedType.isAssignableFrom(long.class) && valueType.isAssignableFrom(Integer.class)) {
                break matched;
            }
            if (expectedType.isAssignableFrom(long.class)) {
                int step = stateB + 69;
                stateA = step % 128;
                if (valueType.isAssignableFrom(Short.class)) {
                    break matched;
                }
            }
            if (expectedType.isAssignableFrom(long.class) && valueType.isAssignableFrom(Byte.class)) {
                break matched;
            }
            // float accepts Float, Long, Integer, Short and Byte, matching Java's widening of long
            // to float.
            if (expectedType.isAssignableFrom(float.class)) {
                int step = stateB + 91;
                stateA = step % 128;
                if (step % 2 == 0) {
                    if (valueType.isAssignableFrom(Float.class)) {
                        break matched;
                    }
                } else {
                    boolean fits = valueType.isAssignableFrom(Float.class);
                    ((ReflectionUtil) null).baseHashCode();
                    if (fits) {
                        break matched;
                    }
                }
            }
            if (expectedType.isAssignableFrom(float.class) && valueType.isAssignableFrom(Long.class)) {
                break matched;
            }
            if (expectedType.isAssignableFrom(float.class) && valueType.isAssignableFrom(Integer.class)) {
                break matched;
            }
            if (expectedType.isAssignableFrom(float.class)) {
                int step = stateB + 121;
                stateA = step % 128;
                if (step % 2 != 0) {
                    boolean fits = valueType.isAssignableFrom(Short.class);
                    int crash = 75 / 0;
                    if (fits) {
                        break matched;
                    }
                } else if (valueType.isAssignableFrom(Short.class)) {
                    break matched;
                }
            }
            if (expectedType.isAssignableFrom(float.class) && valueType.isAssignableFrom(Byte.class)) {
                break matched;
            }
            // double accepts Double, Float, Long, Integer, Short and Byte.
            if (expectedType.isAssignableFrom(double.class) && valueType.isAssignableFrom(Double.class)) {
                break matched;
            }
            if (expectedType.isAssignableFrom(double.class)) {
                int step = stateB + 7;
                stateA = step % 128;
                if (step % 2 != 0) {
                    boolean fits = valueType.isAssignableFrom(Float.class);
                    ((ReflectionUtil) null).baseHashCode();
                    if (fits) {
                        break matched;
                    }
                } else if (valueType.isAssignableFrom(Float.class)) {
                    break matched;
                }
            }
            if (expectedType.isAssignableFrom(double.class)) {
                int step = stateA + 7;
                stateB = step % 128;
                if (step % 2 == 0) {
                    boolean fits = valueType.isAssignableFrom(Long.class);
                    ((ReflectionUtil) null).baseHashCode();
                    if (fits) {
                        break matched;
                    }
                } else if (valueType.isAssignableFrom(Long.class)) {
                    break matched;
                }
            }
            if (expectedType.isAssignableFrom(double.class)) {
                int step = stateB + 81;
                stateA = step % 128;
                if (step % 2 != 0) {
                    boolean fits = valueType.isAssignableFrom(Integer.class);
                    int length = ((Object[]) null).length;
                    if (fits) {
                        break matched;
                    }
                } else if (valueType.isAssignableFrom(Integer.class)) {
                    break matched;
                }
            }
            if (expectedType.isAssignableFrom(double.class) && valueType.isAssignableFrom(Short.class)) {
                break matched;
            }
            if (expectedType.isAssignableFrom(double.class) && valueType.isAssignableFrom(Byte.class)) {
                break matched;
            }
            // boolean accepts only a Boolean value; a number never widens to boolean.
            if (expectedType.isAssignableFrom(boolean.class)) {
                int step = stateA + 79;
                stateB = step % 128;
                if (valueType.isAssignableFrom(Boolean.class)) {
                    break matched;
                }
            }
            // If no primitive rule applied, ordinary reference assignability decides. For example,
            // CharSequence accepts a String, while int declared with a Long value gives false.
            return expectedType != null && expectedType.isAssignableFrom(valueType);
        }
        int step = stateB + 27;
        stateA = step % 128;
        if (step % 2 != 0) {
            ((ReflectionUtil) null).baseHashCode();
            return true;
        }
        return true;
    }

    /**
     * Exact lookup by declared parameter types, with no widening or caching. An instance target
     * searches its runtime class. A Class target searches that class, then java.lang.Class. Logs
     * the failure and returns null if neither has the method.
     */
    public static Method getMethodExact(Object targetObj, String name, List<Class> types) {
        int step = stateA + 1;
        stateB = step % 128;
        try {
            Class[] clsArr = new Class[types.size()];
            step = stateB + 123;
            stateA = step % 128;
            // Copies the type list into the array that getMethod needs, keeping its order.
            for (int j = 0; j < types.size(); j++) {
                clsArr[j] = types.get(j);
            }
            if (!(targetObj instanceof Class)) {
                // getMethod finds public methods only, including inherited and static ones.
                return targetObj.getClass().getMethod(name, clsArr);
            }
            step = stateB + 105;
            stateA = step % 128;
            try {
                if (step % 2 == 0) {
                    return ((Class) targetObj).getMethod(name, clsArr);
                }
                Method method = ((Class) targetObj).getMethod(name, clsArr);
                ((ReflectionUtil) null).baseHashCode();
                return method;
            } catch (NoSuchMethodException e) {
                return Class.class.getMethod(name, clsArr);
            }
        } catch (NoSuchMethodException notFound) {
            // Handles a miss on the instance path and a miss on the fallback alike, logging the
            // method name and target before returning null.
            ErrorLog.logError(decodeString("").intern(),
                    new StringBuilder().append(decodeString("").intern()).append(name)
                    .append(decodeString("").intern()).append(targetObj).toString(), notFound);
            return null;
        }
    }

    /**
     * Returns a new array that is the concatenation of the two input arrays.
     *
     * @param array1 first array to concatenate
     * @param array2 second array to concatenate
     * @return new concatenated array
     */
    public static Field[] concatFields(Field[] array1, Field[] array2) {
        int step = stateB + 81;
        stateA = step % 128;
        int length = array1.length;
        int length2 = array2.length;
        // The result holds array1.length + array2.length elements; for lengths 2 and 3 that is 5.
        Field[] fieldArr = new Field[(length + length2)];
        System.arraycopy(array1, 0, fieldArr, 0, length);
        // array2 starts right after array1, at index 2 in the example above; empty inputs simply
        // add nothing.
        System.arraycopy(array2, 0, fieldArr, length, length2);
        int next = stateA + 99;
        stateB = next % 128;
        return fieldArr;
    }

    /**
     * Returns a new array that is the concatenation of the two input arrays.
     *
     * @param array1 first array to concatenate
     * @param array2 second array to concatenate
     * @return new concatenated array
     */
    public static Method[] concatMethods(Method[] array1, Method[] array2) {
        Method[] methodArr;
        int step = stateB + 117;
        stateA = step % 128;
        if (step % 2 == 0) {
            int length = array1.length;
            int length2 = array2.length;
            methodArr = new Method[(length + length2)];
            // array1 fills the front and array2 follows at offset array1.length, as in
            // concatFields.
            System.arraycopy(array1, 0, methodArr, 0, length);
            System.arraycopy(array2, 0, methodArr, length, length2);
        } else {
            int length3 = array1.length;
            int length4 = array2.length;
            methodArr = new Method[(length3 - length4)];
            System.arraycopy(array1, 0, methodArr, 1, length3);
            System.arraycopy(array2, 0, methodArr, length3, length4);
        }
        return methodArr;
    }

    /**
     * True when the class lies under any whitelisted package. A null class gives false, while a
     * null or empty whitelist means no restriction and gives true.
     */
    public static boolean inPackages(Class classTofind, List<String> whitelist) {
        if (classTofind == null) {
            return false;
        }
        if (whitelist == null) {
            return true;
        }
        int step = stateA + 93;
        stateB = step % 128;
        if (step % 2 == 0) {
            boolean empty = whitelist.isEmpty();
            ((ReflectionUtil) null).baseHashCode();
            if (empty) {
                return true;
            }
        } else if (whitelist.isEmpty()) {
            return true;
        }
        for (String packageName : whitelist) {
            step = stateB + 71;
            stateA = step % 128;
            // An empty entry matches classes in the default package, where getPackage is null or
            // has an empty name. Any other entry is a plain prefix test on the fully qualified
            // name with no dot boundary, so "com.a" matches both "com.a.B" and "com.ab.C".
            if (packageName.equals("") && (classTofind.getPackage() == null || classTofind.getPackage().getName().equals(""))
                    || !packageName.equals("") && classTofind.getName().startsWith(packageName)) {
                step = stateB + 47;
                stateA = step % 128;
                if (step % 2 != 0) {
                    ((ReflectionUtil) null).baseHashCode();
                    return true;
                }
                return true;
            }
        }
        // If no entry matched, the result depends on this utility's own class name: when it starts
        // with the decoded prefix the answer is false. Otherwise the class is still accepted if it
        // shares this utility's package.
        if (!ReflectionUtil.class.getName().startsWith(decodeString("").intern())) {
            step = stateB + 13;
            stateA = step % 128;
            boolean hasOwnPackage;
            if (step % 2 != 0) {
                Package pack = ReflectionUtil.class.getPackage();
                int crash = 45 / 0;
                hasOwnPackage = pack != null;
            } else {
                hasOwnPackage = ReflectionUtil.class.getPackage() != null;
            }
            // Both classes having no Package object counts as sharing the default package.
            if (!hasOwnPackage && classTofind.getPackage() == null) {
                return true;
            }
            if (ReflectionUtil.class.getPackage() != null) {
                step = stateA + 9;
                stateB = step % 128;
                // Package equality, not a name prefix, so subpackages of this class's package are
                // not accepted here.
                if (ReflectionUtil.class.getPackage().equals(classTofind.getPackage())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Decode string by matching elements of passed char array.
     *
     * @param keys transformed string
     * @return string
     */
    private static String decodeString(String keys){
        // Decodes the input two chars at a time with CharPairCipher.decodePair and the four keys;
        // the input length must be even.
        int step = stateB + 27;
        stateA = step % 128;
        char [] mainKeyArray = keys != null ? keys.toCharArray() : null;
        char [] workChars = new char[mainKeyArray.length];
        char [] processChars = new char[2];
        for(int processed = 0; processed < mainKeyArray.length; processed += 2){
            step = stateB + 7;
            stateA = step % 128;
            processChars[0] = mainKeyArray[processed];
            // decodePair rewrites processChars in place, and the two decoded chars are copied back
            // to the same positions.
            processChars[1] = mainKeyArray[processed + 1];
            CharPairCipher.decodePair(processChars, keyC, keyB, keyA, keyD);
            workChars[processed] = processChars[0];
            workChars[processed + 1] = processChars[1];
        }

        // the first decoded char holds the length
        String resultString = new String(workChars, 1, (int)workChars[0]);
        step = stateB + 103;
        stateA = step % 128;
        if (step % 2 != 0) {
            int crash = 1 / 0;
            return resultString;
        }
        return resultString;
    }

    /**
     * Package-private and re-runnable; calling it again only reassigns the same four values.
     */
    static void initKeys(){
        keyA = '\uc650';
        keyB = '\u617c';
        keyD = '\ud026';
        keyC = '\uf84f';
    }

    // called on a null reference to raise a NullPointerException
    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * This is a simple class that is stored as a key for a method that has been found in a class with
     * certain parameters. The very same method can be used for multiple purposes.
     */
    final static class MethodKey {
        /**
         * tick and phase are this class's own rolling counters, updated modulo 128 like stateA and
         * stateB.
         */
        private static int tick = 1;
        private static int phase;
        /**
         * Template tape for BlockCipher; decodeChunks clones it, so the shared table stays
         * unchanged between calls.
         */
        private static int[] keyTable = new int[] {};

        private Class owner = null;
        private String name = null;
        private List<Class> paramTypes = null;

        /**
         * A Class target is used as the owner directly, while any other target contributes its
         * runtime class; paramTypes is stored as the list passed in.
         */
        public MethodKey(Object targetObj, String name, List<Class> paramTypes) {
            if (targetObj instanceof Class) this.owner = (Class)targetObj;
            else this.owner = targetObj.getClass();
            this.name = name;
            this.paramTypes = paramTypes;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                int step = tick + 19;
                phase = step % 128;
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) return false;

            MethodKey methodKey = (MethodKey) obj;

            if (!owner.equals(methodKey.owner)) {
                int step = tick + 51;
                phase = step % 128;
                return false;
            }
            if (!name.equals(methodKey.name)) {
                int step = phase + 53;
                tick = step % 128;
                return false;
            }
            // Reached only after owner and name have matched.
            boolean equals = paramTypes.equals(methodKey.paramTypes);
            int step = phase + 31;
            tick = step % 128;
            if (step % 2 == 0) {
                int crash = 73 / 0;
                return equals;
            }
            return equals;
        }

        @Override
        public final int hashCode() {
            // Combines the same three fields used by equals, so equal keys hash alike, as
            // ConcurrentHashMap requires.
            int step = phase + 113;
            tick = step % 128;
            int result = owner.hashCode();
            result = 31 * result + name.hashCode();
            // With owner hash h, name hash n and list hash t, the result is 31 * (31 * h + n) + t,
            // computed with int overflow.
            result = 31 * result + paramTypes.hashCode();
            int next = tick + 87;
            phase = next % 128;
            if (next % 2 == 0) {
                return result;
            }
            int crash = 7 / 0;
            return result;
        }

        @Override
        public final String toString() {
            // Each separator comes from decodeChunks, with the second argument setting how many
            // decoded chars are kept.
            String separator1 = decodeChunks(new int[] {}, 17).intern();
            String separator2 = decodeChunks(new int[] {}, 13).intern();
            String separator3 = decodeChunks(new int[] {}, 15).intern();
            String separator4 = decodeChunks(new int[] {}, 14).intern();

            StringBuilder sb = new StringBuilder(separator1);

            sb.append(separator2)
            .append(owner)
            .append(separator3)
            .append(name)
            .append('\'')
            .append(separator4)
            .append(paramTypes)
            .append('}');
            int step = phase + 19;
            tick = step % 128;
            return sb.toString();
        }

        /**
         * Every two ints of key yield four 16-bit chars, run through BlockCipher.processBlock and
         * written out in order; the first size chars form the result.
         */
        private static String decodeChunks(int[] key, int size){
            char [] inputKey = new char[4];
            char [] inputString = new char[key.length << 1];
            // Each call works on its own copy of keyTable, so processBlock's changes to the tape
            // do not carry over to later calls.
            int[] decodeTape = keyTable.clone();

            int step = tick + 33;
            phase = step % 128;

            for (int processed = 0; processed < key.length; processed += 2){
                step = tick + 61;
                phase = step % 128;

                // High half first, then low half; for example, 0x00410042 splits into 0x0041
                // followed by 0x0042.
                inputKey[0] = (char) (key[processed] >>> 16);
                inputKey[1] = (char) key[processed];
                inputKey[2] = (char) (key[processed + 1] >>> 16);
                inputKey[3] = (char) key[processed + 1];

                BlockCipher.processBlock(inputKey, decodeTape, false);
                // Each int pair fills four output chars, so processed values 0, 2 and 4 write at
                // offsets 0, 4 and 8.
                int stIndex = processed << 1;
                inputString[stIndex] = inputKey[0];
                inputString[stIndex + 1] = inputKey[1];
                inputString[stIndex + 2] = inputKey[2];
                inputString[stIndex + 3] = inputKey[3];
            }

            // size must not exceed key.length * 2, the number of chars produced.
            return new String(inputString, 0, size);
        }
    }

}
