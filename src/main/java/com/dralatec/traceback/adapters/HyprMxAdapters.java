/*
 * Holds two AdNetwork implementations for the HyprMX library: one reports the Offer class and the
 * other the PlacementType class. Each builds its SDK name, identifier pair and version string at
 * run time with its own decode. Its createAdapter wraps a decoded string and the caller's agent in
 * the matching HyprMxNetworkAdapters adapter. Each nested class has its own counter and index pair
 * and its own four key chars. Methods add a constant to one counter, store the sum modulo 128 in
 * the other, and branch on its parity, so branch choice depends only on earlier calls within the
 * same nested class.
 */
package com.dralatec.traceback.adapters;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.dralatec.traceback.IAgent;

public final class HyprMxAdapters {

    /**
     * AdNetwork entry keyed on the Offer class. Its strings come from decode with keys applied in
     * the order keyC, keyD, keyB, keyA.
     */
    public static final class OfferAdapter implements AdNetwork {
        private static int counter = 1;
        private static int index;
        /**
         * Key chars passed to CharCipher.transform for every pair that decode processes. Changing
         * any of them changes every decoded string in this class.
         */
        private static char keyA = 64723;
        private static char keyB = 7180;
        private static char keyC = 35042;
        private static char keyD = 43769;

        @Override
        public String getSdkName() {
            int n = counter + 55;
            index = n % 128;
            if (n % 2 == 0) {
                return decode("").intern();
            }
            String name = decode("").intern();
            Object obj = null;
            obj.hashCode();
            return name;
        }

        @Override
        public Class getSdkClass() {
            int n = index + 113;
            counter = n % 128;
            n %= 2;
            // The class literal needs the HyprMX library on the classpath when this line runs.
            Class cls = Offer.class;
            n = counter + 5;
            index = n % 128;
            n %= 2;
            return cls;
        }

        @Override
        public AdapterInfo getIdentifiers() {
            // Both strings are decoded before the counter step and given to AdapterInfo in
            // argument order.
            AdapterInfo adapterInfo = new AdapterInfo(decode("").intern(), decode("").intern());
            int n = counter + 103;
            index = n % 128;
            if (n % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return adapterInfo;
        }

        @Override
        public AdAdapter createAdapter(IAgent agent) {
            // The decoded string and the caller's agent go straight to the new adapter. This class
            // keeps no reference to either.
            AdAdapter hyprMxOfferAdapter = new HyprMxNetworkAdapters.HyprMxOfferAdapter(decode("").intern(), agent);
            int n = counter + 103;
            index = n % 128;
            if (n % 2 != 0) {
                int i = 4 / 0;
            }
            return hyprMxOfferAdapter;
        }

        @Override
        public String getVersionName() {
            String name;
            int n = counter + 77;
            index = n % 128;
            if (n % 2 == 0) {
                // Both branches decode the same input, so they differ only in what else runs.
                name = decode("").intern();
            } else {
                name = decode("").intern();
                int i = 90 / 0;
            }
            n = index + 33;
            counter = n % 128;
            if (n % 2 == 0) {
                Object obj = null;
                obj.hashCode();
            }
            return name;
        }

        // Decodes an encoded string constant; the first decoded char holds the length.
        private static String decode(String str) {
            int n;
            char[] chars = null;
            // str must be non-null and of even length: chars.length is read without a guard, and
            // the loop reads chars[i + 1].
            if (str != null) {
                n = counter + 29;
                index = n % 128;
                n %= 2;
                chars = str.toCharArray();
            }
            char[] result = new char[chars.length];
            char[] pair = new char[2];
            n = counter + 23;
            index = n % 128;
            n %= 2;
            int i = 0;
            // Works two chars at a time through the reused pair buffer. Each transformed pair is
            // written back at the same positions in result.
            while (i < chars.length) {
                n = counter + 21;
                index = n % 128;
                n %= 2;
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                CharCipher.transform(pair, keyC, keyD, keyB, keyA);
                result[i] = pair[0];
                result[i + 1] = pair[1];
                i += 2;
            }
            // The first decoded char gives the length of the text that follows. For example, a
            // result of {3, 'x', 'y', 'z', ...} yields "xyz". result[0] + 1 must not exceed
            // result.length.
            return new String(result, 1, result[0]);
        }
    }

    /**
     * AdNetwork entry keyed on the PlacementType class. Its structure matches OfferAdapter, but it
     * uses its own keys and key order.
     */
    public static final class PlacementAdapter implements AdNetwork {
        private static int counter = 1;
        private static int index;
        /**
         * Key chars for this class only. decode passes them as keyC, keyA, keyB, keyD, an order
         * that differs from OfferAdapter's.
         */
        private static char keyA = 10208;
        private static char keyB = 33673;
        private static char keyC = 10203;
        private static char keyD = 54293;

        @Override
        public String getSdkName() {
            String name;
            int n = index + 73;
            counter = n % 128;
            if (n % 2 == 0) {
                name = decode("").intern();
                Object[] array = null;
                int length = array.length;
            } else {
                name = decode("").intern();
            }
            n = index + 101;
            counter = n % 128;
            n %= 2;
            return name;
        }

        @Override
        public Class getSdkClass() {
            int n = counter + 57;
            index = n % 128;
            n %= 2;
            // The class literal needs the HyprMX library on the classpath when this line runs.
            Class cls = PlacementType.class;
            n = counter + 45;
            index = n % 128;
            n %= 2;
            return cls;
        }

        @Override
        public AdapterInfo getIdentifiers() {
            // The name comes first and the value second, both decoded before the counter step.
            AdapterInfo adapterInfo = new AdapterInfo(decode("").intern(), decode("").intern());
            int n = counter + 115;
            index = n % 128;
            if (n % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            return adapterInfo;
        }

        @Override
        public AdAdapter createAdapter(IAgent agent) {
            // The adapter gets a decoded string and the caller's agent, and is returned unchanged
            // after the counter step.
            AdAdapter hyprMxPlacementAdapter = new HyprMxNetworkAdapters.HyprMxPlacementAdapter(decode("").intern(), agent);
            int n = counter + 115;
            index = n % 128;
            n %= 2;
            return hyprMxPlacementAdapter;
        }

        @Override
        public String getVersionName() {
            String name;
            int n = counter + 85;
            index = n % 128;
            if (n % 2 == 0) {
                // Both branches decode the same input, so the name returned is the same on either
                // path.
                name = decode("").intern();
            } else {
                name = decode("").intern();
                Object obj = null;
                obj.hashCode();
            }
            return name;
        }

        // Decodes an encoded string constant; the first decoded char holds the length.
        private static String decode(String str) {
            int n = index + 111;
            counter = n % 128;
            n %= 2;
            // As in OfferAdapter.decode, str must be non-null and of even length for the pair
            // loop.
            char[] chars = str != null ? str.toCharArray() : null;
            int length = chars.length;
            char[] result = new char[length];
            char[] pair = new char[2];
            int i = 0;
            while (i < chars.length) {
                n = index + 69;
                counter = n % 128;
                n %= 2;
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                // Each pair is transformed with this class's keys, and the result is read back
                // from the pair buffer.
                CharCipher.transform(pair, keyC, keyA, keyB, keyD);
                result[i] = pair[0];
                result[i + 1] = pair[1];
                i += 2;
            }
            // result[0] is the text length and the text starts at index 1, so result[0] + 1 must
            // fit in result.
            return new String(result, 1, result[0]);
        }
    }
}
