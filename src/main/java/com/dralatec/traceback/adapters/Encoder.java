package com.dralatec.traceback.adapters;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the JSON body that {@link HttpUtil} sends, to be placed inside that body as a string value.
 */
final class Encoder {

    // Base64 of the UTF-8 bytes, on one line so that it stays a valid JSON string.
    static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
