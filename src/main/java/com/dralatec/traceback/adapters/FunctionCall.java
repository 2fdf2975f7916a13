/*
 * Represents a function-call node in a condition tree. It holds an interned name and an array of
 * argument sub-conditions. step evaluates every argument first, then picks one of three paths: a
 * name equal to one decoded constant logs the first argument and yields a null result; an action
 * registered in MatchOptions under the name runs with its result's flag cleared; otherwise the
 * options' ScriptBridge handler is called after onFunctionCall is signalled. Equality and hashing
 * use only the name and the argument contents.
 */
package com.dralatec.traceback.adapters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Condition {

    public FunctionCall(String name, List<Condition> argsList, LabeledCounter labeledCounter) {
        super(labeledCounter);
        this.name = InternPool.intern(name);
        // The list is copied into a fixed-size array, so later changes to argsList do not affect
        // this node.
        this.args = new Condition[argsList.size()];
        argsList.toArray(this.args);
    }

    @Override
    public MatchResult step(AdRequestContext adRequestContext, MatchOptions matchOptions) {

        // Arguments are evaluated before any dispatch, so every branch sees the same values. The
        // logging branch reads argValues.get(0), which throws IndexOutOfBoundsException when the
        // call has no arguments.
        List<Object> argValues = evaluateArgs(adRequestContext, matchOptions);

        if (this.name.equals(decodeString("", new int[0], true).intern())) {
            Logger2.errorUnchecked(decodeString("", new int[0], true).intern() + matchOptions.getTag(), String.valueOf(argValues.get(0)));
            return new MatchResult(null);
        }

        // A registered action takes precedence over the generic handler.
        if (matchOptions.getAction(this.name) != null) {
            return matchOptions.getAction(this.name).execute(adRequestContext, matchOptions, argValues).setFlag(false);
        }
        else {
            ScriptBridge handler = matchOptions.getFunctionHandler();
            // onFunctionCall is signalled before handler.call runs, so it happens even if the call
            // throws.
            matchOptions.onFunctionCall();
            Object result = handler.call(matchOptions, this.name, argValues, adRequestContext);
            MatchResult matchResult = new MatchResult(result);
            return matchResult;
        }
    }

    final List<Object> evaluateArgs(AdRequestContext adRequestContext, MatchOptions matchOptions) {
        List<Object> args = new ArrayList<Object>();

        // Each argument is run in declaration order and only its value is kept. Null values are
        // added too, so the list always has args.length entries.
        for (Condition arg : this.args) {
            args.add(
                    arg.run(adRequestContext, matchOptions).getValue());
        }
        return args;
    }

    final String getName() {
        return this.name;
    }

    /**
     * Returns the internal array itself, so a caller that writes to it changes this node.
     */
    final Condition[] getArgs() {
        return this.args;
    }

    @Override
    public String toString() {
        return formatCall(this.args);
    }

    String formatCall(Object[] args) {
        // Concatenates the name, a decoded prefix, join(args) and a decoded suffix; toString
        // passes the argument conditions themselves.
        return this.name + decodeString("", new int[0], true).intern() + join(args) + decodeString(null, new int[0], true).intern();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        FunctionCall that = (FunctionCall) obj;

        if (!name.equals(that.name)) return false;
        // Arrays.equals calls each Condition's equals element by element, so calls with the same
        // name and structurally equal arguments compare equal.
        return Arrays.equals(args, that.args);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // This combines the same two fields that equals compares, keeping hashCode consistent with
        // it.
        result = 31 * result + Arrays.hashCode(args);
        return result;
    }

    private String name;
    private Condition[] args;

    private static char[] charTable = new char[0];

    // Decodes an obfuscated string from a slice of the shared character table.
    private static String decodeString(String key, int[] data, boolean shuffle) {
        try {
            byte[] keys = key != null ? key.getBytes("ISO-8859-1") : null;
            int start = data[0];
            int len = data[1];
            int skip = data[2];
            int shift = data[3];
            char[] source = new char[len];
            System.arraycopy(charTable, start, source, 0, len);
            char[] res;
            if (keys != null) {
                char base_a = 0;
                res = new char[len];
                for (int i = 0; i < len; i++) {
                    if (keys[i] == 1) res[i] = (char) ((source[i] << 1) + 1 - base_a);
                    else res[i] = (char) ((source[i] << 1) - base_a);
                    base_a = res[i];
                }
            } else {
                res = source;
            }

            if (shift > 0) {
                char[] buffer = new char[len];
                System.arraycopy(res, 0, buffer, 0, len);
                System.arraycopy(buffer, 0, res, len - shift, shift);
                System.arraycopy(buffer, shift, res, 0, len - shift);
            }
            if (shuffle) {
                char[] resArray = new char[len];
                int i = 0;
                while (i < len) {
                    resArray[i] = res[len - i - 1];
                    i += 1;
                }
                res = resArray;
            }

            if (skip > 0) {
                for (int n = 0; n < len; n++) res[n] -= data[2];
            }

            return new String(res);
        } catch (Throwable hahaha) {
            // sneakyThrow rethrows any Throwable, checked or not, without declaring it. Its
            // RuntimeException return type lets this line be written as a throw statement.
            throw sneakyThrow(hahaha);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
