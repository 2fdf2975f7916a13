/*
 * Holds images as Base64 strings that the static initializer rebuilds from a 5116-char buffer by
 * XOR with a fixed key and a per-string seed, then turns one of them into a Drawable chosen by
 * screen density. The static block must call initData first, because decodeString reads blob and
 * xorKey. loadDrawable picks a row of variantTable by index, decodeVariant picks a column by
 * densityDpi and Base64-decodes it, and Drawable.createFromResourceStream parses the bytes.
 * stateIndex and tickCounter are shared modulo-128 counters that every method updates and tests.
 */
package com.dralatec.traceback.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dralatec.keeva.Base64;
import com.dralatec.keeva.Base64DecoderException;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

/**
 * Retrieves images that are embedded in encoded form.
 */
public final class DrawableDecoder {
    private static long xorKey;
    private static int stateIndex = 1;
    /**
     * Each decodeString call reads its own slice, start up to start plus length, and the twelve
     * slices sit end to end and cover the whole buffer: the last one is 4816 plus 300, which is
     * 5116.
     */
    private static char[] blob;
    private static final String[] variantsA;
    private static final String[] variantsB;
    private static final String[] variantsC;
    private static final String[][] variantTable;
    private static int tickCounter;

    static {
        initData();
        variantsA = new String[]{
                decodeString((char) 0, 0, 316).intern(),
                decodeString((char) 15155, 316, 576).intern(),
                decodeString((char) 0, 892, 472).intern(),
                decodeString((char) 30061, 1364, 568).intern()
        };
        variantsB = new String[]{
                decodeString((char) 24444, 1932, 396).intern(),
                decodeString((char) 0, 2328, 508).intern(),
                decodeString((char) 0, 2836, 556).intern(),
                decodeString((char) 37403, 3392, 776).intern()
        };
        variantsC = new String[]{
                decodeString((char) 56046, 4168, 180).intern(),
                decodeString((char) 17059, 4348, 224).intern(),
                decodeString((char) 57103, 4572, 244).intern(),
                decodeString((char) 64966, 4816, 300).intern()
        };
        // The row comes from loadDrawable's index, and the column inside a row is the density
        // bucket picked in decodeVariant.
        variantTable = new String[][]{
                variantsA,
                variantsB,
                variantsC,
        };
        int step = stateIndex + 121;
        tickCounter = step % 128;
    }

    private static byte[] decodeVariant(int index) throws Base64DecoderException {
        final String[] variants = variantTable[index];
        final DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int choice = 1;

        // Pick the entry that matches the screen density
        int dpi = dm. densityDpi;
        // dpi of 160 or less gives 0, 161 to 240 keeps 1, 241 to 320 gives 2, 321 to 640 gives 3,
        // and anything above 640 falls back to 0. For example, 480 dpi fails the first test and
        // picks 3.
        if( dpi > DisplayMetrics.DENSITY_XXXHIGH || dpi <= DisplayMetrics.DENSITY_XHIGH) {
            if( dpi > DisplayMetrics.DENSITY_XHIGH || dpi <= DisplayMetrics.DENSITY_HIGH) {
                if( dpi <= DisplayMetrics.DENSITY_HIGH) {
                    stateIndex = (tickCounter + 61) % 128;
                    if( dpi > DisplayMetrics.DENSITY_MEDIUM) {
                        tickCounter = (stateIndex + 23) % 128;
                    } else {
                        choice = 0;
                    }
                } else {
                    choice = 0;
                }
            } else {
                choice = 2;
            }
        } else {
            choice = 3;
            stateIndex = (tickCounter + 63) % 128;
        }

        // A Base64DecoderException thrown here is not caught in this method; loadDrawable turns it
        // into a null result.
        byte[] data = Base64.decode(variants[choice]);
        int step = stateIndex + 53;
        tickCounter = step % 128;
        // The counters keep stateIndex odd here, so this is never taken
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return data;
    }

    public static Drawable loadDrawable(int index) {
        Drawable drawable;
        try {
            TypedValue val = new TypedValue();
            // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException, which is not caught
            // here.
            byte[] data = decodeVariant(index);

            // Resources is null and the TypedValue is empty, so no resource density is applied to
            // the image.
            drawable = Drawable.createFromResourceStream(null, val, new ByteArrayInputStream(data), null);
        } catch (Base64DecoderException ex) {
            return null;
        }
        int step = tickCounter + 57;
        stateIndex = step % 128;
        // The counters keep tickCounter even here, so this is never taken
        if (step % 2 == 0) {
            throw new NullPointerException();
        }
        return drawable;
    }

    private static String decodeString(char seed, int start, int length) {
        char[] result = new char[length];
        int step = stateIndex + 121;
        tickCounter = step % 128;

        // The first branch is only taken when stateIndex is even
        int i = 0;
        while (i < length) {
            step = stateIndex + 15;
            tickCounter = step % 128;
            if (step % 2 != 0) {
                result[i] = (char) ((blob[start % i] ^ (xorKey | ((long) i))) / (int) seed);
                i += 22;
                continue;
            }
            // At i equal to 0, xorKey times i is zero, so the first char is blob[start] XOR seed.
            // The cast to char keeps the low 16 bits.
            result[i] = (char) (blob[start + i] ^ (xorKey * i) ^ ((long)seed));
            i++;
        }
        return new String(result);
    }

    static void initData() {
        try {
            char[] data = new char[5116];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(data, 0, 5116);
            blob = data;
            // The key is multiplied by each char's index in decodeString, so every char of a
            // string has its own mask.
            xorKey = 6747591218334971829L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
