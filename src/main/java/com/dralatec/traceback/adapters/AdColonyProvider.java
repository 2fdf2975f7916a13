/*
 * Implements AdNetwork for the SDK whose AdColony class getSdkClass returns. Name, identifiers,
 * adapter string and version are each rebuilt at run time by decode, which maps input codes
 * through the static charTable and subtracts offset. createAdapter wraps one such string and the
 * caller's agent in an AdColonyAdapter. Every method also moves the shared static pair stateIndex
 * and counter, setting one to the other plus a constant modulo 128. getSdkName branches on the
 * parity of that sum to choose its decode key.
 */
package com.dralatec.traceback.adapters;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;

public final class AdColonyProvider implements AdNetwork {

    /**
     * Paired with counter: every write sets one of the two to the other plus a positive constant,
     * modulo 128, so both stay within 0..127.
     */
    private static int stateIndex = 1;
    /**
     * Subtracted from every table entry that decode reads; 0x66 is 102.
     */
    private static int offset = 0x66;
    private static boolean reverseFlag = true;
    /**
     * While this is true, the test in decode selects the byte-array branch and reverseFlag is
     * never consulted.
     */
    private static boolean flagEnabled = true;
    /**
     * Indexed by decode with each input code shifted by the key, so every shifted code must fall
     * inside the table.
     */
    private static char[] charTable = {
    };
    private static int counter = 0;

    @Override
    public final String getSdkName() {
        // The key depends on the parity of counter + 103. With counter at its initial 0 the sum
        // 103 is odd, so the key stays 127; an even sum gives 82.
        int v = counter + 103;
        stateIndex = v % 128;
        int key = 127;
        if ((v % 2 == 0))
            key = 82;
        // Only the byte source argument is non-null, so decode takes the byte branch while
        // flagEnabled is true; intern returns the pooled copy of the result.
        return decode(null, null, key, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        Class<AdColony> clazz = AdColony.class;
        int v = counter + 13;
        stateIndex = v % 128;
        if ((v % 2 == 0)) {
            int length = ((Object[]) null).length;
        }
        // Trace from the initial state: counter 0 made stateIndex 13 above, and here counter
        // becomes (13 + 77) % 128 = 90.
        counter = (stateIndex + 77) % 128;
        return clazz;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        // Both identifiers decode the same byte source with the same key 127 (0x7f), and the
        // output does not depend on stateIndex or counter, so the two strings are equal.
        AdapterInfo info = new AdapterInfo(decode(null, null, 127, "").intern(), decode(null, null, 0x7f, "").intern());
        int v = counter + 109;
        stateIndex = v % 128;
        int parity = v % 2;
        return info;
    }

    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        // The adapter gets the decoded string and the caller's agent; this provider keeps neither.
        Adapter2 adapter2 = new AdColonyAdapter(decode(null, null, 0x7f, "").intern(), agent);
        counter = (stateIndex + 35) % 128;
        int parity = (stateIndex + 35) % 2;
        return adapter2;
    }

    @Override
    public final String getVersionName() {
        // The empty initial value is replaced by the decode result below before return.
        String result = "";
        int v = counter + 115;
        stateIndex = v % 128;
        int parity = v % 2;
        result = decode(null, null, 0x7f, "").intern();
        int v2 = counter + 51;
        stateIndex = v2 % 128;
        int parity2 = v2 % 2;
        return result;
    }

    // Decodes an obfuscated string through the character table, from bytes, chars or codes
    private static String decode(int[] codes, String str, int k, String byteSource) {
        try {
            byte[] decodeBytes = null;

            int v = counter + 13;
            stateIndex = v % 128;
            int parity = v % 2;
            if (parity == 0) {
                ((AdColonyProvider) null).superHashCode();
            }
            // Converting with a charset name can raise UnsupportedEncodingException, which the
            // catch at the end rethrows unchecked.
            if (byteSource != null) {
                decodeBytes = byteSource.getBytes("");
            }
            char[] decodeChars = str != null ? str.toCharArray() : null;

            char[] table = charTable;
            int o = offset;

            char[] decodeValue;
            // With flagEnabled true this compares 'R' with 'R', so the else branch (bytes) runs;
            // only a false flag reaches the char or int-code paths.
            if ((flagEnabled ? 'R' : '\\') != 'R') {
                if (reverseFlag) {

                    int decodeValueLen = decodeChars.length;
                    decodeValue = new char[decodeValueLen];
                    for (int i = 0; i < decodeValueLen; ++i) {

                        stateIndex = (counter + 19) % 128;
                        int parity2 = (counter + 19) % 2;

                        // Input is read from the end, so output index 0 takes the last input char.
                        // Each code minus k indexes the table, and the entry minus offset becomes
                        // the output char.
                        int i2 = decodeChars[decodeValueLen - 1 - i];
                        int tableVal = table[i2 - k];
                        tableVal -= o;
                        decodeValue[i] = (char) tableVal;
                    }
                    return new String(decodeValue);
                } else {
                    // Same mapping as the char branch but over int codes, so codes must be
                    // non-null on this path.
                    int decodeValueLen = codes.length;
                    decodeValue = new char[decodeValueLen];
                    for (int i = 0; i < decodeValueLen; ++i) {
                        int i2 = codes[decodeValueLen - 1 - i];
                        int tableVal = table[i2 - k];
                        tableVal -= o;
                        decodeValue[i] = (char) tableVal;
                    }
                    return new String(decodeValue);
                }

            } else {
                int decodeValueLen = decodeBytes.length;
                decodeValue = new char[decodeValueLen];

                for (int i = 0; i < decodeValueLen; ++i) {
                    stateIndex = (counter + 75) % 128;
                    int parity2 = (counter + 75) % 2;
                    int i2 = decodeBytes[decodeValueLen - 1 - i];
                    // Here k is added rather than subtracted, and bytes are signed. For example,
                    // byte -5 with k 127 reads table[122], and that entry minus 102 is the char.
                    int tableVal = table[i2 + k];
                    tableVal -= o;
                    decodeValue[i] = (char) tableVal;
                }
                return new String(decodeValue);
            }
        } catch (Throwable thrown) {
            // Any throwable leaves unchanged; the throw keyword only satisfies Java's
            // definite-return rule, since sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is rethrown without
        // wrapping.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
