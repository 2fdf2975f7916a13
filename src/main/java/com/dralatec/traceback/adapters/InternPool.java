/*
 * Deduplicates strings by value: the first string seen is stored in a static HashMap and returned
 * for later equal strings.
 */
package com.dralatec.traceback.adapters;

import java.util.HashMap;
import java.util.Map;

public final class InternPool {
    private static Map<String, String> pool = new HashMap<>();

    public static String intern(String input) {
        String cached = pool.get(input);
        if (cached == null) {
            pool.put(input, input);
        } else {
            input = cached;
        }
        return input;
    }
}
