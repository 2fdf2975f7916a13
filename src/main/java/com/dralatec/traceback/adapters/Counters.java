/*
 * Counters holds two int counts and two long millisecond values, set through the four-argument
 * constructor or left at zero by the no-arg one, with no setters. Nested inside it, HeyzapNetwork
 * implements AdNetwork for the Heyzap SDK: it returns HeyzapAds.class and decodes its name,
 * identifiers, adapter label and version from packed int arrays, using BlockCipher keyed by
 * keyWords. Its methods and decode step the static slotA and slotB counters modulo 128, so their
 * values track the order and number of calls.
 */
package com.dralatec.traceback.adapters;

import com.heyzap.sdk.ads.HeyzapAds;
import com.dralatec.traceback.IAgent;

public final class Counters {
    private int firstCount;
    private int secondCount;
    private long startMillis;
    private long endMillis;

    public Counters() {
    }

    /**
     * Values are stored exactly as given; nothing checks that the counts are non-negative or that
     * startMillis precedes endMillis.
     */
    public Counters(int i, int i2, long j, long j2) {
        this.firstCount = i;
        this.secondCount = i2;
        this.startMillis = j;
        this.endMillis = j2;
    }

    public final int getFirstCount() {
        return this.firstCount;
    }

    public final int getSecondCount() {
        return this.secondCount;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final long getEndMillis() {
        return this.endMillis;
    }

    public static final class HeyzapNetwork implements AdNetwork {
        private static int slotA;
        private static int slotB;
        private static int[] keyWords = new int[]{};

        static {
            slotA = 1;
            slotB = 0;
        }

        @Override
        public final String getSdkName() {
            // Example: slotA at 1 gives i3 = 50, and the even sum selects the first branch,
            // decoding 28 chars.
            int i3 = slotA + 49;
            slotB = i3 % 128;
            int[] data;
            int length;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                data = new int[]{};
                length = 28;
            } else {
                data = new int[]{};
                length = 123;
            }
            return decode(data, length).intern();
        }

        @Override
        public final Class getSdkClass() {
            Class cls;
            int i3 = slotB + 3;
            slotA = i3 % 128;
            if ((i3 % 2 == 0 ? 59 : 82) != 82) {
                cls = HeyzapAds.class;
                int length = ((Object[]) null).length;
            } else {
                cls = HeyzapAds.class;
            }
            int i4 = slotB + 49;
            slotA = i4 % 128;
            if ((i4 % 2 != 0 ? 56 : 3) != 56) {
                ((HeyzapNetwork) null).superHashCode();
            }
            return cls;
        }

        @Override
        public final AdapterInfo getIdentifiers() {
            // The identifier pair is built from two decoded strings, kept to 22 and 3 chars.
            AdapterInfo adapterInfo = new AdapterInfo(decode(new int[]{}, 22).intern(), decode(new int[]{}, 3).intern());
            int i = slotA + 105;
            slotB = i % 128;
            int i2 = i % 2;
            return adapterInfo;
        }

        @Override
        public final Adapter2 createAdapter(IAgent iAgent) {
            // The adapter receives a 10-char decoded label and the caller's agent.
            HeyzapAdapters.Adapter adapter = new HeyzapAdapters.Adapter(decode(new int[]{}, 10).intern(), iAgent);
            int i = slotB + 35;
            slotA = i % 128;
            int i2 = i % 2;
            return adapter;
        }

        @Override
        public final String getVersionName() {
            int i = slotB + 121;
            slotA = i % 128;
            int i2 = i % 2;
            String intern = decode(new int[]{}, 6).intern();
            int i3 = slotA + 53;
            slotB = i3 % 128;
            int i4 = i3 % 2;
            return intern;
        }

        // Decodes an obfuscated string constant from packed 32-bit words.
        private static String decode(int[] data, int length) {
            char[] block = new char[4];
            // Each int yields two chars, so four words produce eight output chars.
            char[] out = new char[data.length << 1];
            // A fresh copy of keyWords is handed to the cipher on each call, so the shared array
            // itself is never passed out.
            int[] key = keyWords.clone();
            // Words are consumed in pairs, so data.length must be even; an odd length makes
            // data[i1 + 1] go out of range.
            for (int i1 = 0; i1 < data.length; i1 += 2) {
                int i2 = slotB + 11;
                slotA = i2 % 128;
                int i3 = i2 % 2;
                // Each pair splits into four 16-bit chars, taking the high then the low half of
                // the first word, then of the second.
                block[0] = (char) (data[i1] >> 16);
                block[1] = (char) data[i1];
                int i4 = i1 + 1;
                block[2] = (char) (data[i4] >> 16);
                block[3] = (char) data[i4];
                // The four chars are transformed in place before being copied out.
                BlockCipher.process(block, key, false);
                // A pair starting at i1 fills out from offset 2*i1; for example, i1 2 fills
                // out[4..7].
                int i5 = i1 << 1;
                out[i5] = block[0];
                out[i5 + 1] = block[1];
                out[i5 + 2] = block[2];
                out[i5 + 3] = block[3];
            }
            // Only the first length chars are kept, trimming the tail of the last block; a length
            // larger than out.length throws StringIndexOutOfBoundsException.
            String s = new String(out, 0, length);
            int i1 = slotA + 103;
            slotB = i1 % 128;
            int i2 = i1 % 2;
            return s;
        }

        // Calls Object.hashCode; with a null receiver it throws.
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
