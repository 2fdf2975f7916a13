package com.dralatec.traceback.adapters;

/**
 * Marks a client of the library's WebView hooks.
 */
public interface ClientCallback {
}
