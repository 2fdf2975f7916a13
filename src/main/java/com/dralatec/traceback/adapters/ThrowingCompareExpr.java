/*
 * Comparison base for ordering operators, where a non-numeric pair has no defined order:
 * compareObjects throws instead of returning a result, so CompareExpr.step fails with a
 * RuntimeException whose message carries both operand values.
 */
package com.dralatec.traceback.adapters;

public abstract class ThrowingCompareExpr extends CompareExpr {

    public ThrowingCompareExpr(Condition left, Condition right, LabeledCounter counter) {
        super(left, right, counter);
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        // Thrown from inside CompareExpr's catch block, so it escapes step rather than being
        // caught again; the message joins two built text fragments with the left and right values.
        throw new RuntimeException(decodeString("\0\0\0\0", 620734706, "", '\u8d65', "").intern() + left +
                decodeString("\0\0\0\0", -513664952, "", '\u32ab', "").intern() + right);
    }

    private static int keyA = -894038455;
    private static long seed = 0;
    private static char pad = 0;
    /**
     * Produces a string as long as msg by XORing each char with a key stream that CharMixer.mix
     * updates at every index; both key arrays are cloned first so the callers' arrays stay
     * unchanged.
     */
    private static String decodeString(String keyString, int cycleKey, String msg, char cryptKey, String cycleString) {
        char[] keyChars = keyString != null
                ? keyString.toCharArray()
                : keyString.toCharArray();
        char[] keyChars2 = (cycleString != null ? cycleString.toCharArray() : cycleString.toCharArray());
        char[] messageChars = (msg != null ? msg.toCharArray() : msg.toCharArray());

        keyChars2 = keyChars2.clone();
        keyChars = keyChars.clone();
        keyChars2[0] = (char)(keyChars2[0] ^ cryptKey);
        keyChars[2] += (char)cycleKey;

        int msgLength = messageChars.length;
        char[] decoded = new char[msgLength];
        // xor decoding with a key stream mixed per char
        for (int i = 0; i < msgLength; ++i) {
            CharMixer.mix(keyChars2, keyChars, i);
            decoded[i] = (char) (messageChars[i] ^ keyChars2[(i + 3) % 4] ^ seed ^ keyA ^ pad);
        }
        return new String(decoded);
    }
}
