/*
 * Static accessors that hand script code the connector, Android context, current activity, agent
 * time, last touch, SDK version and default JSON, mostly by reading through MatchOptions and its
 * agent. Each public method also updates the shared static counters sequence and sequenceOffset,
 * each set to the other plus a constant modulo 128, so both stay in 0..127. The counters are plain
 * static ints with no synchronization, so concurrent calls interleave their updates. decodeBytes
 * turns a slice of the chunk char table into a string through a chain of optional steps chosen by
 * its params array and flags.
 */
package com.dralatec.traceback.adapters;

import android.app.Activity;
import android.content.Context;

import com.dralatec.traceback.DralatecConnector;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public final class ContextFunctions extends AdBaseRequest {
    // Rolling counters whose parity selects between the normal and the faulting branches.
    private static int sequence = 0;
    private static int sequenceOffset = 1;
    private static char[] chunk = {};

    /**
     * Returns the connector held by opts, typed as Object for callers that accept any value.
     */
    public static Object getConnector(MatchOptions opts) {
        int counter = sequence + 45;
        sequenceOffset = counter % 128;
        DralatecConnector connector = opts.getConnector();
        int next = sequenceOffset + 121;
        sequence = next % 128;
        return connector;
    }

    public static Object getContext(MatchOptions opts) {
        int counter = sequence + 101;
        sequenceOffset = counter % 128;
        Context result = opts.getContext();
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = sequenceOffset + 41;
        sequence = next % 128;
        if (next % 2 != 0) {
            ((ContextFunctions) null).superHashCode();
        }
        return result;
    }

    /**
     * Time comes from the agent's clock rather than System.currentTimeMillis, so it follows
     * whatever time source the agent uses.
     */
    public static long getCurrentTimeMillis(MatchOptions opts) {
        int counter = sequenceOffset + 7;
        sequence = counter % 128;
        long result = opts.getAgent().currentTimeInMilis();
        if (counter % 2 != 0) {
            int zero = 46 / 0;
        }
        return result;
    }

    public static JSONObject getLastTouch(MatchOptions opts) {
        int counter = sequenceOffset + 109;
        sequence = counter % 128;
        JSONObject lastTouch = opts.getAgent().getLastTouch();
        int next = sequenceOffset + 1;
        sequence = next % 128;
        return lastTouch;
    }

    public static Activity getCurrentActivity(MatchOptions opts) {
        int counter = sequence + 17;
        sequenceOffset = counter % 128;
        Activity result = opts.getAgent().getCurrentActivity();
        if (counter % 2 == 0) {
            ((ContextFunctions) null).superHashCode();
        }
        return result;
    }

    /**
     * Builds a fresh AdRequestBuilder on each call, independent of any MatchOptions, so callers do
     * not share builder state.
     */
    public static AdRequestBuilder createBuilder() {
        AdRequestBuilder builder = new AdRequestBuilder();
        int counter = sequenceOffset + 13;
        sequence = counter % 128;
        if (counter % 2 != 0) {
            ((ContextFunctions) null).superHashCode();
        }
        return builder;
    }

    public static String getConnectorValue(MatchOptions opts) {
        int counter = sequenceOffset + 5;
        sequence = counter % 128;
        String value = opts.getConnector().getValue();
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public static String getFullSdkVersion(MatchOptions opts) {
        int counter = sequenceOffset + 35;
        sequence = counter % 128;
        String version = opts.getConnector().getFullSdkVersion();
        int next = sequence + 7;
        sequenceOffset = next % 128;
        if (next % 2 == 0) {
            ((ContextFunctions) null).superHashCode();
        }
        return version;
    }

    /**
     * Runs decodeBytes with reversal enabled and interns the result, so equal decoded text is
     * returned as one shared String instance.
     */
    public static String decodeStaticString() throws UnsupportedEncodingException {
        int counter = sequenceOffset + 79;
        sequence = counter % 128;
        String result = decodeBytes("", new int[]{}, true).intern();
        int next = sequence + 1;
        sequenceOffset = next % 128;
        return result;
    }

    /**
     * Unlike the other accessors this reads from the Settings2 singleton rather than from
     * MatchOptions, so it needs no match context.
     */
    public static JSONObject getDefaultJson() {
        int counter = sequenceOffset + 11;
        sequence = counter % 128;
        JSONObject def = Settings2.getInstance().getDefaultJson();
        if (counter % 2 != 0) {
            int zero = 89 / 0;
        }
        return def;
    }

    /**
     * Builds a string from length chars of the chunk table starting at params[0], with params[1]
     * the length, params[2] a value subtracted from each char and params[3] a rotation count. in
     * carries one flag byte per char and is read as ISO-8859-1 so each char maps to one byte;
     * value requests reversal. The steps run in a fixed order of unchaining, rotating, reversing
     * and subtracting, and reordering them changes the output.
     */
    private static String decodeBytes(
            String in,
            int[] params,
            boolean value) throws UnsupportedEncodingException {
        int counter = sequenceOffset + 107;
        sequence = counter % 128;
        // A null in skips the unchaining step and keeps the raw chars as copied.
        byte[] encoded = in != null ? in.getBytes("ISO-8859-1") : null;
        // params must hold at least four entries and startIndex plus length must fit inside chunk,
        // or the reads and the arraycopy throw.
        int startIndex = params[0];
        int length = params[1];
        int a = params[2];
        int b = params[3];

        char[] rawData = new char[length];
        System.arraycopy(chunk, startIndex, rawData, 0, length);

        char[] decoded;
        if (encoded != null) {
            decoded = new char[length];
            // Unchaining makes each char depend on the decoded char before it: 2 * raw - prev,
            // plus one when the flag byte is 1. For raw 5 after prev 3 this gives 7, or 8 with the
            // flag set; prev starts at 0, so the first char is simply doubled.
            char prev = 0;
            for (int idx = 0; idx < length; idx++) {
                if (encoded[idx] == 1) {
                    int step = sequenceOffset + 97;
                    sequence = step % 128;
                    if (step % 2 != 0) {
                        decoded[idx] = (char) (rawData[idx] / 0 * 0 % prev);
                    } else {
                        decoded[idx] = (char) ((rawData[idx] << 1) + 1 - prev);
                    }
                } else {
                    decoded[idx] = (char) ((rawData[idx] << 1) - prev);
                }
                prev = decoded[idx];
            }
        } else {
            decoded = rawData;
        }

        // Rotation runs only for a positive b, and b must not exceed length for the copies to stay
        // in bounds.
        if (b > 0) {
            int step = sequence + 89;
            sequenceOffset = step % 128;
            if (step % 2 == 0) {
                char[] rotated = new char[length];
                System.arraycopy(decoded, 1, rotated, 0, length);
                int shifted = length << b;
                System.arraycopy(rotated, 1, decoded, shifted, b);
                System.arraycopy(rotated, b, decoded, 1, shifted);
            } else {
                // Rotate left by b positions.
                char[] rotated = new char[length];
                System.arraycopy(decoded, 0, rotated, 0, length);
                int split = length - b;
                System.arraycopy(rotated, 0, decoded, split, b);
                System.arraycopy(rotated, b, decoded, 0, split);
            }
        }

        char[] result;
        if (value) {
            int step = sequenceOffset + 51;
            sequence = step % 128;
            char[] reversed = new char[length];
            int i = step % 2 != 0 ? 1 : 0;
            for (; i < length; i++) {
                reversed[i] = decoded[length - i - 1];
            }
            result = reversed;
        } else {
            result = decoded;
        }

        // Subtraction runs only for a positive a; chars are unsigned, so subtracting past zero
        // wraps to the top of the char range.
        if (a > 0) {
            int step = sequenceOffset + 9;
            sequence = step % 128;
            int i = 0;
            while (i < length) {
                int inner = sequence + 81;
                sequenceOffset = inner % 128;
                if (inner % 2 == 0) {
                    result[i] >>= params[3];
                    i += 66;
                    continue;
                }
                result[i] -= params[2];
                i++;
            }
        }

        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
