package com.dralatec.traceback.adapters;

/**
 * Node for while statements.
 */
public final class WhileNode extends Node {

    private Condition condition;
    private Node body;

    public WhileNode(Condition condition, Node body) {
        this.condition = condition;
        this.body = body;
    }

    @Override
    public MatchResult execute(AdRequestContext context, MatchOptions options) {
        while (condition.run(context, options).asBoolean()) {
            MatchResult response = body.execute(context, options);
            if (response.getMarkedSecond()) {
                break;
            }
            if (response.getFlag()) {
                return response;
            }
        }
        return new MatchResult(null);
    }

    @Override
    public String toString() {
        return new StringBuilder().append(decodeText("\u0000\u0000\u0000\u0000", -527847887, "\ud22e\ub6e0\u8c41\u347b\uc78d\ued02\ua5d1", '\u0000', "\u31b8\u89ae\u94e0\u2a1a").intern())
            .append(condition)
            .append(decodeText("\u0000\u0000\u0000\u0000", 0x00000000, "\u5ccc\ua3b0", '\u786a', "\ub926\ua82f\u6a6f\ucc78").intern())
            .append(body)
            .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;

        WhileNode whileNode = (WhileNode) o;

        if (condition != null ? !condition.equals(whileNode.condition) : whileNode.condition != null) return false;
        return body != null ? body.equals(whileNode.body) : whileNode.body == null;
    }

    @Override
    public int hashCode() {
        int result = condition != null ? condition.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    private static int intKey = 0x00000000;
    private static char charKey = (char)0xC34D;
    private static long longKey = 0L;

    /**
     * Decodes an obfuscated string literal.
     */
    private static String decodeText(String seed, int offset, String data, char mask, String key) {
        char[] keyChars = key != null ?
            key.toCharArray() :
            null;
        char[] dataChars = data != null ?
            data.toCharArray() :
            null;
        char[] seedChars = seed != null ?
            seed.toCharArray() :
            null;

        char[] state = (char[])(keyChars.clone());
        char[] counter =
            (char[])(
                seedChars.clone());
        int index = 0;
        state[0] = (char)(state[0] ^ (mask));
        counter[2] += (char)(offset);

        char[] result = new char[dataChars.length];
        while (index < result.length) {
            CharMixer.mix(state, counter, index);
            result[index] = (char) (dataChars[index] ^ (
                state[(index + 3) % 4] ^ charKey ^ intKey ^
                    longKey));
            index = index + 1;
        }
        return new String(result);
    }
}
