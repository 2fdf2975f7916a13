/*
 * Calls a named method on the value of a target condition, passing the evaluated argument
 * conditions. step evaluates the arguments first and then picks one path: a target that is a
 * NameExpression with one particular name goes to the action that options registers under the
 * method name, without the target being evaluated. Otherwise the target is evaluated and its value
 * is called as an AdRequestListener, as a ScriptBridge, or through reflection. The optional mArgs2
 * conditions evaluate to parameter types that select an exact overload for the reflective call.
 * formatCall and formatArgs render the same parts as text for toString and error messages.
 */
package com.dralatec.traceback.adapters;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodCallExpr extends FunctionCall {
    public MethodCallExpr(Condition target, String name, List<Condition> targetArgs, List<Condition> args,
                          LabeledCounter counter) {
        super(name, args, counter);
        mTarget = target;
        // When targetArgs is null, mArgs2 stays null; step then matches the method by the argument
        // values, and formatArgs renders no type list.
        if (targetArgs != null) {
            mArgs2 = new Condition[targetArgs.size()];
            targetArgs.toArray(mArgs2);
        }
    }

    @Override
    public final MatchResult step(AdRequestContext context, final MatchOptions options) {
        // Arguments are evaluated once, before the path is chosen, so every path receives the same
        // list.
        List<Object> args = evaluateArgs(context, options);
        if (mTarget instanceof NameExpression && ((NameExpression) mTarget).getName().equals(decrypt("\0\0\0\0", 441270366, "", '\u0d92', "").intern())) {
            // resolve the call through the registered functions
            return options.getAction(getName()).execute(context, options, args).setFlag(false);
        }

        Object target = mTarget.run(context, options).getValue();

        if (target instanceof AdRequestListener) {
            Object res = ((AdRequestListener) target).invoke(getName(), args, options.getFlags(), context);
            return new MatchResult(res);
        } else if (target instanceof ScriptBridge) {
            options.getFlags();
            Object res = ((ScriptBridge) target).call(options, getName(), args, context);
            return new MatchResult(res);
        } else {
            // any other object: call through reflection
            try {
                Method method = null;
                if (mArgs2 == null) {
                    // no declared parameter types, match by the argument values
                    method = ReflectionUtil.findMethod(target, getName(), args);
                } else {
                    List<Class> types = new ArrayList<Class>();
                    for (Condition arg : mArgs2) {
                        // Each type condition must evaluate to a Class; any other value makes the
                        // cast throw ClassCastException, which the final catch wraps in a
                        // RuntimeException. Types are collected in declaration order.
                        types.add((Class) arg.run(context, options).getValue());
                    }
                    method = ReflectionUtil.getMethodExact(target, getName(), types);
                }
                // This NoSuchMethodException is logged here, then caught by the catch (Exception)
                // clause below and rethrown wrapped in a RuntimeException.
                if (method == null) {
                    String msg = new StringBuilder().append(decrypt("\0\0\0\0", 197856861, "", '\0', "").intern()).append(getName()).append(formatArgs()).append(decrypt("\0\0\0\0", 0, "", '\0', "").intern()).append(args).toString();
                    ErrorLog.logError(options.getTag(), msg, null);
                    throw new NoSuchMethodException(new StringBuilder().append(decrypt("\0\0\0\0", 197856861, "", '\0', "").intern()).append(getName()).append(formatArgs()).append(decrypt("\0\0\0\0", 0, "", '\0', "").intern()).append(args).toString());
                }
                // Arguments are passed in the order they were evaluated; an exception thrown by
                // the called method arrives as InvocationTargetException and is wrapped by the
                // final catch.
                Object res = method.invoke(target, args.toArray());
                return new MatchResult(res);

            } catch (IllegalAccessException e) {
                // Access and argument-mismatch failures are only logged, not rethrown, so step
                // goes on to return null.
                String msg = new StringBuilder().append(decrypt("\0\0\0\0", -743293547, "", '\0', "").intern()).append(this).toString();
                ErrorLog.logError(options.getTag(), msg, e);
            } catch (IllegalArgumentException e) {
                String msg = new StringBuilder().append(decrypt("\0\0\0\0", -743293547, "", '\0', "").intern()).append(this).toString();
                ErrorLog.logError(options.getTag(), msg, e);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        // Reached only after one of the two logged reflection failures above, so callers receive
        // null instead of a MatchResult.
        return null;
    }

    @Override
    public final String toString() {
        String s = formatCall(getArgs());
        return s;
    }

    @Override
    final String formatCall(Object[] args) {
        StringBuilder builder = new StringBuilder();
        // Writes the target, a separator, the method name with any parameter-type list, then the
        // joined arguments between opening and closing text.
        builder.append(mTarget).append(decrypt("\0\0\0\0", 1769077902, "", '\u1fac', "").intern());
        builder.append(getName()).append(formatArgs()).append(decrypt("\0\0\0\0", -552297642, "", '\u1b83', "").intern());
        builder.append(join(args));
        builder.append(decrypt("\0\0\0\0", -2019787751, "", '\ud316', "").intern());
        return builder.toString();
    }

    private String formatArgs() {
        // The parameter-type conditions are joined and wrapped in their own delimiters; with no
        // declared types the call text carries no type list.
        if (mArgs2 != null) {
            return new StringBuilder().append(decrypt("\0\0\0\0", -1965240521, "", '\u1e56', "").intern()).append(join(mArgs2)).append(decrypt("\0\0\0\0", 505869710, "", '\u5621', "").intern()).toString();
        }
        return "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        if (!super.equals(o)) return false;

        MethodCallExpr that = (MethodCallExpr) o;

        if (mTarget != null ? !mTarget.equals(that.mTarget) : that.mTarget != null) return false;
        if (mArgs2 != null ? !mArgs2.equals(that.mArgs2) : that.mArgs2 != null) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the superclass hash so that the name and arguments count too, then adds the
        // target and the type array with the usual factor of 31.
        int result = super.hashCode();
        result = 31 * result + (mTarget != null ? mTarget.hashCode() : 0);
        result = 31 * result + (mArgs2 != null ? mArgs2.hashCode() : 0);
        return result;
    }

    // decodes an obfuscated string constant
    private static String decrypt(String obf, int delta, String data, char key, String oldKey) {
        char[] o = oldKey != null ? oldKey.toCharArray() : null;
        char[] d = data != null ? data.toCharArray() : null;
        char[] b = obf != null ? obf.toCharArray() : null;
        // The copies of the key and seed characters change on every step, while the parsed arrays
        // of the arguments stay as they were.
        char[] o2 = o.clone();
        char[] b2 = b.clone();
        o2[0] ^= key;
        b2[2] += delta;
        int n = d.length;
        char[] out = new char[n];
        for (int i = 0; i < n; i++) {
            // For each output position, CharMixer.mix first advances both key arrays; the
            // character of data is then XORed with one of four key characters chosen by (i + 3) %
            // 4 and with the three static keys.
            CharMixer.mix(o2, b2, i);
            out[i] = (char) (d[i] ^ o2[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(out);
    }

    private Condition mTarget;
    private Condition[] mArgs2;

    /**
     * These static keys are mixed into every character that decrypt produces, for all instances.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar = '\u0900';
}
