/*
 * Holds three strings, name, value and key, each set in the constructor from decodeString, and
 * combine joins the name and a decoded separator with a caller's string. decodeString depends on
 * the static xorKey, offset and mask, which resetState sets; the static initializer calls
 * resetState before its own decodeString call, so that order must be kept. The static counter and
 * index fields are shared by all instances and stepped modulo 128 by most methods.
 */
package com.dralatec.traceback.adapters;

/**
 * Holds a name, a value and a key, each initialised from an encoded constant.
 */
public final class KeyedString {

    private String name;
    private String value;
    private String key;

    public KeyedString() {

        this.name = decodeString("", "", (char) 0, 0, "\0\0\0\0").intern();
        this.value = decodeString("", "", (char) 0, 0, "\0\0\0\0").intern();

        // Only the key field gets a non-zero leadKey and charOffset, so its decoding key differs
        // from the one used for the other two fields.
        this.key = decodeString("", "", '\ub708', -1081491005, "\0\0\0\0").intern();
    }

    /**
     * Builds name + separator + backup and writes an empty string for a null name or a null
     * backup. For example, with both null the result is only the decoded separator.
     */
    public String combine(String backup) {
        StringBuilder builder = new StringBuilder();
        String prefix = name;
        if (prefix != null) {
            int step = index + 99;
            counter = step % 128;
            if (step % 2 == 0) {
                ((KeyedString) null).superHashCode();
            }
        } else {
            prefix = "";
        }
        StringBuilder withSeparator = builder
                .append(prefix)
                .append(decodeString("", "", '\u0082', 253232774, "\0\0\0\0").intern());
        if (backup != null) {
            int step = counter + 119;
            index = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            backup = "";
        }
        // The separator is appended before backup, so it always sits between the two parts even
        // when either one is empty.
        String result = withSeparator.append(backup).toString();
        int last = counter + 61;
        index = last % 128;
        if (last % 2 != 0) {
            ((KeyedString) null).superHashCode();
        }
        return result;
    }

    public String getName() {
        int step = counter + 95;
        index = step % 128;
        String result = name;
        if (step % 2 != 0) {
            int fault = 67 / 0;
        }
        return result;
    }

    public String getValue() {
        int step = counter + 17;
        index = step % 128;
        String result = value;
        int next = counter + 107;
        index = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public void setName(String name) {
        int step = index + 33;
        counter = step % 128;
        // setName accepts null, and combine later treats a null name as empty.
        this.name = name;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = counter + 111;
        index = next % 128;
        if (next % 2 != 0) {
            ((KeyedString) null).superHashCode();
        }
    }

    public void setValue(String value) {
        int step = index + 39;
        counter = step % 128;
        this.value = value;
        if (step % 2 == 0) {
            int fault = 87 / 0;
        }
    }

    public String getKey() {
        int step = index + 113;
        counter = step % 128;
        String result = key;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = index + 1;
        counter = next % 128;
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String xorByteKey, String encoded, char leadKey, int charOffset, String offsetKey) {
        int step = index + 55;
        counter = step % 128;
        char[] offsetKeyArr = null;
        if (offsetKey != null) {
            offsetKeyArr = offsetKey.toCharArray();
            int next = index + 121;
            counter = next % 128;
        }

        char[] encodedArr = encoded != null ? encoded.toCharArray() : null;

        char[] xorByteKeyArr = xorByteKey != null ? xorByteKey.toCharArray() : null;

        // The clones are the working keys that CharMixer.mix changes for each character.
        char[] xorByteKeyArrKeys = (char[]) xorByteKeyArr.clone();

        char[] offsetKeyArrKeys = (char[]) offsetKeyArr.clone();

        // leadKey is XORed into the first key character and charOffset is added to the third
        // offset character before the loop, so the same encoded text decodes differently for each
        // call site.
        xorByteKeyArrKeys[0] ^= leadKey;
        offsetKeyArrKeys[2] += (char) charOffset;

        int arrayLen = encodedArr.length;
        char[] charResultArr = new char[arrayLen];
        int loopStep = counter + 79;
        index = loopStep % 128;
        for (int i = 0; i < arrayLen; i++) {

            // mix is called with the loop index before each character is read, so later characters
            // are decoded with keys already changed by earlier steps.
            CharMixer.mix(xorByteKeyArrKeys, offsetKeyArrKeys, i);

            char mixedChar = encodedArr[i];
            // (i + 3) % 4 cycles through key slots 3, 0, 1, 2: slot 3 is used for i = 0 and slot 0
            // for i = 1. The key arrays therefore need at least four entries.
            mixedChar ^= xorByteKeyArrKeys[(i + 3) % 4];
            // The compound ^= narrows the result back to char, so only the low 16 bits of the long
            // mask affect the output.
            mixedChar ^= mask;
            mixedChar ^= offset;
            mixedChar ^= xorKey;

            charResultArr[i] = mixedChar;
        }
        return new String(charResultArr);
    }

    /**
     * Sets the static terms that decodeString XORs into every character. It must run before any
     * decoding, as the static initializer does.
     */
    static void resetState() {

        offset = 0;
        xorKey = (char) 0xfe3c;
        mask = 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int counter;
    private static int index;
    private static char xorKey;
    private static int offset;
    private static long mask;
    static {
        counter = 1;
        // resetState is called before the decodeString call below, which reads the terms it sets.
        KeyedString.resetState();
        decodeString("", "", '\uf33a', 871162076, "\0\0\0\0").intern();
        int step = index + 27;
        counter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }
}
