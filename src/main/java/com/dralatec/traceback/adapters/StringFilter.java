/*
 * Accepts a link only when its value is a String.
 */
package com.dralatec.traceback.adapters;

final class StringFilter implements AdRequest {
    @Override
    public final boolean accept(Link link) {
        return link.getValue() instanceof String;
    }
}
