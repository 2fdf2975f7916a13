package com.dralatec.traceback.adapters;

import com.aerserv.sdk.utils.UrlBuilder;
import com.dralatec.traceback.IAgent;

/**
 * Describes the ad SDK whose marker class is UrlBuilder to the AdNetwork interface: a name, the
 * class object, an identifier pair, a version and a new AerServAdapter bound to the caller's
 * IAgent. Every string goes through decode, which rebuilds characters from the static table and
 * key, and is then interned. The static counter and index are shared by all methods and by decode,
 * each step storing a sum mod 128 so both stay within 0 to 127, and the parity of those sums
 * selects branches. There is no instance state, so call order only shifts counter and index.
 */
public final class AerServSdkProvider implements AdNetwork {
    private static int counter = 1;
    /**
     * Subtracted in decode from every looked-up table entry to give the output character.
     */
    private static int key = 111;
    /**
     * Read by decode only when byteMode is false: true picks the char-string path, false the
     * int-code path.
     */
    private static boolean flag = true;
    private static int index;
    /**
     * When true, decode builds its output from the bytes of the encoded string and never reads
     * chars or codes.
     */
    private static boolean byteMode = true;
    /**
     * Indexed in decode by each input unit shifted by the offset argument, so every shifted value
     * must fall inside it.
     */
    private static char[] table = {};

    @Override
    public final String getSdkName() {
        int i = counter + 43;
        index = i % 128;
        int cond = i % 2;
        String name = decode(null, null, 127,
                "")
                .intern();
        // Advances index from counter; the parity of this sum picks the return path below.
        int i2 = counter + 11;
        index = i2 % 128;
        if ((i2 % 2 != 0 ? 16 : 67) != 16) {
            return name;
        }
        try {
            int trap = 8 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the class object of the sdk
     */
    @Override
    public final Class getSdkClass() {
        int i = counter + 91;
        index = i % 128;
        int cond = i % 2;
        Class<UrlBuilder> clazz = UrlBuilder.class;
        int i2 = index + 37;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 79 / 0;
                return clazz;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clazz;
    }

    @Override
    public final AdapterInfo getIdentifiers() {
        AdapterInfo info = new AdapterInfo(decode(null, null, 127,
                "")
                .intern(), decode(null, null, 127, "").intern());
        int i = index + 113;
        counter = i % 128;
        if ((i % 2 == 0 ? 14 : 68) != 14) {
            return info;
        }
        try {
            int length = ((Object[]) null).length;
            return info;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Creates an instance of the adapter for the particular sdk
     */
    @Override
    public final Adapter2 createAdapter(IAgent agent) {
        // Each call builds a new adapter from the decoded string and the caller's agent; this
        // provider keeps no reference to it.
        Adapter2 adapter = new AerServAdapter(decode(null, null, 127, "").intern(), agent);
        int i = counter + 103;
        index = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 48 / 0;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }

    @Override
    public final String getVersionName() {
        int i = counter + 101;
        index = i % 128;
        // The parity of counter + 101 picks the decode offset: with counter 1, i is 102, which is
        // even, so offset 127 is used; an even counter gives an odd sum and offset 87.
        return decode(null, null, (i % 2 != 0 ? 1 : 0) != 0 ? 87 : 127, "")
                .intern();
    }

    // Decodes an obfuscated string constant from bytes, chars or int codes through the lookup table.
    private static String decode(int[] codes, String chars, int offset, String encoded) {
        try {
            Object source = chars;
            // Bytes are taken from encoded only when it is non-null; any exception thrown while
            // converting reaches the catch at the end and is rethrown unchanged.
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            // Only a non-null chars string is split into an array, and the char path needs it.
            if ((chars != null ? 26 : 71) == 26) {
                int i = counter + 103;
                index = i % 128;
                int cond = i % 2;
                source = chars.toCharArray();
            }
            char[] charCodes = (char[]) source;
            char[] lookup = table;
            int subtract = key;
            boolean useBytes = byteMode;
            int pos = 0;
            // byteMode is tested first, so when it is true, flag, chars and codes are never
            // consulted.
            if ((useBytes ? 0 : 1) != 1) {
                int length = bytes.length;
                char[] result = new char[length];
                while (pos < length) {
                    // Units are read from last to first, so the output is the input order
                    // reversed; for example, with offset 127 a byte of -5 reads table[122], and
                    // key is then subtracted.
                    result[pos] = (char) (lookup[bytes[length - 1 - pos] + offset] - subtract);
                    pos++;
                    int i = index + 83;
                    counter = i % 128;
                    int cond = i % 2;
                }
                return new String(result);
            }
            if (flag) {
                int length = charCodes.length;
                char[] result = new char[length];
                while (pos < length) {
                    // This is the same reversed walk over char codes, but here offset is
                    // subtracted, so each code must be at least offset.
                    result[pos] = (char) (lookup[charCodes[length - 1 - pos] - offset] - subtract);
                    pos++;
                    int i = index + 77;
                    counter = i % 128;
                    int cond = i % 2;
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (; pos < length; pos++) {
                // This path, taken when both byteMode and flag are false, mirrors the char path
                // over int codes.
                result[pos] = (char) (lookup[codes[length - 1 - pos] - offset] - subtract);
            }
            return new String(result);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword lets the compiler accept that this
            // branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // whether checked or not.
        throw (T) thrown;
    }
}
