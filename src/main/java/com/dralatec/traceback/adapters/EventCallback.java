/*
 * Hands each JSON event from an EventRecord.Sink producer back to the owning EventRecord through
 * recordEvent, tagged with a constant event name built by decodeString.
 */
package com.dralatec.traceback.adapters;

import org.json.JSONObject;

final class EventCallback implements EventRecord.Sink {

    EventCallback(EventRecord owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(JSONObject source) {
        owner.recordEvent(decodeString(0xFD, "", 0xD, 2, false)
                .intern(), source);
    }

    private EventRecord owner;

    /**
     * Builds the name in three steps: each char gets offset added and the static shift subtracted,
     * the buffer is rotated left by move, and the result is reversed when reverse is true.
     */
    private static String decodeString(int offset, String in, int length, int move, boolean reverse) {
        char[] array
                = (char[]) (in != null
                ? in.toCharArray() : null);
        char[] out = new char[length];
        for (int i = 0; i < length; ++i) {
            out[i] = (char) (array[i]
                    + offset);
            out[i] -= shift;
        }
        if (move > 0) {
            char[] tmp = new char[length];
            System.arraycopy(out, 0, tmp, 0, length);
            // Rotation example: with length 5 and move 2, tmp[0..1] lands at out[3..4] and
            // tmp[2..4] at out[0..2].
            int delta = length - move;
            System.arraycopy(tmp, 0, out, delta, move);
            System.arraycopy(tmp, move, out, 0, delta);
        }
        char[] ret = reverse
                ? new char[length] : out;
        if (reverse) {
            for (int i = 0; i < length; ++i) {
                ret[i] = out[length - i - 1];
            }
        }
        return new String(ret);
    }

    private static int shift = 0x90;
}
