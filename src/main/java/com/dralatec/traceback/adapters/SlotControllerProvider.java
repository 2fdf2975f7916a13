/*
 * Implements AdNetwork for the SlotController class: strings come from decodeString, which maps
 * each encoded input element through charTable, and createAdapter wraps one with the IAgent in a
 * SlotControllerAdapter. stateCounter and stateIndex are static and advanced by each call. In
 * getSdkName their parity also picks the offset passed to decodeString. The fixed flags
 * reverseFlag and useFlag decide which of decodeString's inputs is read.
 */
package com.dralatec.traceback.adapters;

import com.lifestreet.android.lsmsdk.SlotController;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;

public final class SlotControllerProvider implements AdNetwork {
    @Override
    public final String getSdkName() {
        int step = stateCounter + 101;
        stateIndex = step % 128;
        // The offset is 97 when step is odd and 127 otherwise. With stateCounter at its initial 1,
        // step is 102, so 127 is used, the same as in the other methods.
        String name = decodeString(null, null, step % 2 != 0 ? 97 : 127, "").intern();
        step = stateCounter + 53;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }
    
    @Override
    public final Class getSdkClass() {
        int step = stateIndex + 47;
        stateCounter = step % 128;
        Class<SlotController> cls = SlotController.class;
        step = stateCounter + 77;
        stateIndex = step % 128;
        return cls;
    }
    
    @Override
    public final AdapterInfo getIdentifiers() {
        // Both identifiers are built from identical arguments, and decodeString's output depends
        // only on its arguments and fixed statics, so the two strings are equal.
        AdapterInfo info = new AdapterInfo(decodeString(null, null, 127, "").intern(), decodeString(null, null, 127, "").intern());
        int step = stateCounter + 121;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return info;
    }
    
    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        SlotControllerAdapter adapter = new SlotControllerAdapter(decodeString(null, null, 127, "").intern(), agent);
        int step = stateIndex + 29;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return adapter;
    }
    
    @Override
    public final String getVersionName() {
        int step = stateIndex + 3;
        stateCounter = step % 128;
        String version = decodeString(null, null, 127, "").intern();
        step = stateCounter + 39;
        stateIndex = step % 128;
        return version;
    }
    
    // Counters that only drive the opaque branch conditions
    private static int stateCounter = 1;
    private static int stateIndex;
    private static char[] charTable = {};
    private static boolean useFlag = true;
    /**
     * Subtracted from each charTable entry to form the output char; for example, an entry of 341
     * gives char 100.
     */
    private static int key = 241;
    /**
     * Because this is true, decodeString reads the encoded bytes and ignores codes and text.
     */
    private static boolean reverseFlag = true;
    
    /**
     * Reads the codes in reverse order, looks each one up in charTable and subtracts key.
     */
    private static String decodeString(int[] codes, String text, int offset, String encoded) {
        int step = stateCounter + 47;
        stateIndex = step % 128;
        if (step % 2 != 0) {
            ((SlotControllerProvider) null).hashCode();
        }
        byte[] bytes;
        try {
            // An UnsupportedEncodingException from getBytes is rethrown unchecked through
            // sneakyThrow, so decodeString declares no checked exception.
            bytes = encoded != null ? encoded.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] chars = text != null ? text.toCharArray() : null;
        char[] table = charTable;
        int k = key;

        if (reverseFlag) {
            int length = bytes.length;
            char[] temp = new char[length];
            step = stateCounter + 57;
            stateIndex = step % 128;
            for (int i = 0; i < length; i++) {
                step = stateIndex + 55;
                stateCounter = step % 128;
                // Reading bytes[length-1-i] reverses the order. Bytes are signed, so offset lifts
                // them into the table's index range; for example, byte -100 with offset 127 reads
                // charTable[27].
                temp[i] = (char) (table[bytes[length - 1 - i] + offset] - k);
            }
            String result = new String(temp);
            step = stateCounter + 37;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                int npe = ((Object[]) null).length;
            }
            return result;
        }
        // Reached only when reverseFlag is false. If useFlag is false, codes is read; otherwise
        // text is read. Both paths subtract offset instead of adding it.
        if (!useFlag) {
            int length = codes.length;
            char[] r = new char[length];
            for (int i = 0; i < length; i++) {
                r[i] = (char) (table[codes[length - 1 - i] - offset] - k);
            }
            return new String(r);
        }
        int length = chars.length;
        char[] r = new char[length];
        for (int i = 0; i < length; i++) {
            r[i] = (char) (table[chars[length - 1 - i] - offset] - k);
        }
        return new String(r);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
