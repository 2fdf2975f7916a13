package com.dralatec.traceback.adapters;

/**
 * Loop node with an optional init step, a condition, an optional update step and a body.
 */
public final class RecoveryLoopNode extends Node {

    /**
     * The guard runs once before the first condition check, and its result is discarded.
     */
    private Condition guard;
    private Condition condition;
    /**
     * The recovery step runs after each body pass that neither breaks nor returns; it is skipped
     * when the loop exits early.
     */
    private Condition recovery;
    private Node body;

    public RecoveryLoopNode(Condition guard, Condition condition, Condition recovery, Node body) {
        this.guard = guard;
        this.condition = condition;
        this.recovery = recovery;
        this.body = body;
    }

    @Override
    public MatchResult execute(AdRequestContext context, MatchOptions options) {
        if (guard != null) {
            guard.run(context, options);
        } else {
            new MatchResult(null);
        }
        // The condition is never null-checked, so a null condition throws here on the first pass.
        while (condition.run(context, options).asBoolean()) {
            MatchResult response = body.execute(context, options);
            // A marked-second result ends the loop and is checked before the flag, so a result
            // carrying both ends the loop without being returned.
            if (response.getMarkedSecond()) {
                break;
            }
            // A flagged result is passed straight up to the caller, which skips the recovery step
            // and the final empty result.
            if (response.getFlag()) {
                return response;
            }
            if (recovery != null) {
                recovery.run(context, options);
            } else {
                new MatchResult(null);
            }
        }
        // Normal exit and break both return an empty result, never the body's last response.
        return new MatchResult(null);
    }

    @Override
    public String toString() {
        StringBuilder response = new StringBuilder().append(decodeText("\u2ab9\ud8a9\ua76b\u722f\u58b2\u27c3").intern());
        if (guard != null) {
            response.append(guard);
        }
        response.append(decodeText("\u6971\u9b3c\u20b4").intern())
            .append(condition)
            .append(decodeText("\u6971\u9b3c\u20b4").intern());
        if (recovery != null) {
            response.append(recovery);
        }
        return response.append(decodeText("\ub33f\u4160\u9428").intern())
            .append(body)
            .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        RecoveryLoopNode that = (RecoveryLoopNode) o;

        if (guard != null) {
            if (!guard.equals(that.guard)) return false;
        } else {
            if (that.guard != null) return false;
        }
        if (condition != null ? !condition.equals(that.condition) : that.condition != null) return false;
        if (recovery != null ? !recovery.equals(that.recovery) : that.recovery != null) return false;
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public int hashCode() {
        int result = guard != null ? guard.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + ((recovery != null) ? recovery.hashCode() : 0);
        result = 31 * result + ((body != null) ? body.hashCode() : 0);
        return result;
    }

    private static long decodeKey = 4948062116448563830L;

    /**
     * Decodes an obfuscated string literal.
     */
    private static String decodeText(String text) {
        char[] txt = text != null ? text.toCharArray() : null;

        char c1 = txt[0];
        char[] ec = new char[txt.length - 1];

        for (int f = 1; f < txt.length; f++) {
            ec[f - 1] = (char) (txt[f] ^ ((f) * c1) ^ decodeKey);
        }
        return new String(ec);
    }
}
