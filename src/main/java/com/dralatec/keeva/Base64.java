package com.dralatec.keeva;

/**
 * Base64 decoding, handed on to android.util.Base64.
 */
public final class Base64 {

    public static byte[] decode(String source) throws Base64DecoderException {
        try {
            return android.util.Base64.decode(source, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException ex) {
            throw new Base64DecoderException(ex.getMessage());
        }
    }
}
