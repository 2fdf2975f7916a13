/*
 * Wraps one string in a JSON object under a single key and sends it through a MessageSink under a
 * message name. A JSONException is logged through Logger2.error and ends the call. decodeString
 * produces every key and log text. The active and enabled flags choose one of three loops, and
 * each loop walks its source back to front. Each loop offsets every code by keyOffset to index
 * table, then subtracts shift from the entry. Any throwable raised while decoding is rethrown
 * unchecked through sneakyThrow.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatusReporter {

    public static void sendString(String str, MessageSink messageSink) {
        JSONObject sendJson = new JSONObject();

        try {
            sendJson.put(decodeString(null, null, 127, "").intern(), str);
            messageSink.send(decodeString(null, null, 127, "").intern(),
                    sendJson);
        } catch (JSONException e) {
            Logger2.error(decodeString(null, null, 127, "").intern(),
                    decodeString(null, null, 127, "").intern(), e);
            return;
        }
        int i = phase + 107;
        index = i % 128;
        int i2 = i % 2;
    }

    /**
     * With active and enabled both starting true, decodeString takes the keyStr byte path unless
     * these flags are changed.
     */
    private static int index = 0;
    private static int phase = 1;
    private static char[] table = {};
    private static boolean active = true;
    private static int shift = 30;
    private static boolean enabled = true;

    // Decodes an obfuscated string constant through the lookup table.
    private static String decodeString(int[] codes, String str, int keyOffset, String keyStr) {
        try {
            byte[] decodedKeyBytes = null;
            int i1 = phase + 5;
            index = i1 % 128;
            int i2 = i1 % 2;
            if (i2 != 0) {
                int length = ((Object[]) null).length;
                if (keyStr != null) {
                    // getBytes with a charset name can throw UnsupportedEncodingException, which
                    // the catch around the whole body passes on through sneakyThrow.
                    decodedKeyBytes = keyStr.getBytes("");
                }
            } else if ((keyStr != null ? 0 : 1) != 1) {
                decodedKeyBytes = keyStr.getBytes("");
            }
            char[] decodeChars = str != null ? str.toCharArray() : null;
            char[] tab = table;
            int sh = shift;
            if (active ? false : true) {
                // With active false, enabled chooses between the chars of str and the codes array;
                // both subtract keyOffset before indexing table.
                if ((enabled ? 4 : 91) != 91) {
                    int len = decodeChars.length;
                    char[] out = new char[len];
                    for (int idx = 0; idx < len; idx++) {
                        int val = decodeChars[len - 1 - idx];
                        int idx2 = val - keyOffset;
                        char ch = tab[idx2];
                        // The table entry minus shift becomes the output char; an entry of 98 with
                        // shift 30 gives 68.
                        out[idx] = (char) (ch - sh);
                    }
                    return new String(out);
                }
                int len = codes.length;
                char[] out = new char[len];
                for (int idx = 0; idx < len; idx++) {
                    int val = codes[len - 1 - idx];
                    int idx2 = val - keyOffset;
                    char ch = tab[idx2];
                    out[idx] = (char) (ch - sh);
                }
                return new String(out);
            } else {
                int len = decodedKeyBytes.length;
                char[] out = new char[len];
                for (int idx = 0; idx < len; idx++) {
                    int i3 = phase + 9;
                    index = i3 % 128;
                    int i4 = i3 % 2;
                    int val = decodedKeyBytes[len - 1 - idx];
                    // Bytes are signed, so keyOffset is added here to lift them into table range.
                    // A byte of -100 with keyOffset 127 reads table[27].
                    int idx2 = val + keyOffset;
                    char ch = tab[idx2];
                    out[idx] = (char) (ch - sh);
                }
                return new String(out);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, escapes without a
     * throws clause. Callers write "throw sneakyThrow(t)" only to satisfy the compiler, since the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

}
