/*
 * Looks up a single named value in the request context. The name is interned at construction, and
 * step wraps whatever adRequestContext.get returns for it. Any exception from the lookup is logged
 * with the tag, the expression's own text and describe(), and a null-valued result is returned
 * instead of the exception propagating. toString is the bare name, and equality and hashing use
 * only the name.
 */
package com.dralatec.traceback.adapters;

final public class NameExpression extends Condition {

            public NameExpression(String value, LabeledCounter labeledCounter) {
        super(labeledCounter);
        this.name = InternPool.intern(value);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final MatchResult step(AdRequestContext adRequestContext, MatchOptions matchOptions) {
        MatchResult result;
        // Only Exception is caught, so an Error from the lookup still propagates.
        try {
            result = new MatchResult(adRequestContext.get(this.name));
        } catch (Exception ex) {
            ErrorLog.logError(matchOptions.getTag(), decodeString(true, 27, "", 28, 232).intern() + this + describe(), ex);
            return new MatchResult(null);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null)
            return false;
        NameExpression that;
        if (getClass() == obj.getClass()) {
            that = (NameExpression) obj;
            return this.name.equals(that.name);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.name != null ? this.name.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return this.name;
    }

    private String name;

    private static int offset = 133;

    // Shifts each character, rotates the result left and optionally reverses it.
    private static String decodeString(boolean reverse, int rotation, String subject, int length, int key) {
        char[] subject0 = subject != null ? subject.toCharArray() : (char[]) null;
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            buffer[i] = (char) (subject0[i] + key);
            buffer[i] -= NameExpression.offset;
        }
        if (rotation > 0) {
            char[] clone = new char[length];
            System.arraycopy(buffer, 0, clone, 0, length);
            System.arraycopy(clone, 0, buffer, length - rotation, rotation);
            System.arraycopy(clone, rotation, buffer, 0, length - rotation);
        }
        char[] targetCopy;
        if (reverse) {
            targetCopy = new char[length];
            for (int j = 0; j < length; j++) {
                targetCopy[j] = buffer[length - j - 1];
            }
        } else {
            targetCopy = buffer;
        }

        return new String(targetCopy);
    }
}
