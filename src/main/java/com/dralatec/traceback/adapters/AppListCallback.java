package com.dralatec.traceback.adapters;

import android.content.pm.ApplicationInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class AppListCallback implements AppListProvider.AppListListener {

    private static int cursor3 = 1;

    private static int cursor2 = 0;

    private static char mask = '\u0005';

    private static char[] dict = {};

    AppListCallback(EventRecord.Sink callback) {
        this.callback = callback;
    }

    @Override
    public final void onAppList(List<ApplicationInfo> list) {
        JSONObject j = new JSONObject();
        try {
            j.put(decodeString("", (byte) 72, 4)
                            .intern(), list.size());
        } catch (JSONException e) {
            Logger2.errorUnchecked(
                    decodeString("", (byte) 97, 9)
                            .intern(),
                    decodeString("", (byte) 34, 36)
                            .intern(),
                    e);
            callback.onEvent(j);
            return;
        }
        int step = cursor2 + 3;
        cursor3 = step % 128;
        callback.onEvent(j);
    }

    private EventRecord.Sink callback;

    // decodes an obfuscated string two characters at a time
    private static String decodeString(String s, byte seed, int length) {
        int step = cursor2 + 113;
        cursor3 = step % 128;
        if (step % 2 == 0) {
            // not reached in practice: cursor2 only ever holds even values
            int trap = 81 / 0;
        }
        char[] r = s != null ? s.toCharArray() : null;
        char[] rem = AppListCallback.dict;
        char div = AppListCallback.mask;
        char[] out = new char[length];
        int limit = length;
        if (length % 2 != 0) {
            limit--;
            out[limit] = (char) (r[limit] - seed);
        }
        if (limit > 1) {
            step = cursor2 + 87;
            cursor3 = step % 128;
            int start = 0;
            if (step % 2 == 0) {
                start = 1;
            }
            for (int i = start; i < limit; i += 2) {
                char c0 = r[i];
                char c1 = r[i + 1];
                if (c0 == c1) {
                    step = cursor2 + 3;
                    cursor3 = step % 128;
                    if (step % 2 == 0) {
                        out[i] = (char) (c0 - seed);
                        out[i * 1] = (char) (c1 << seed);
                    } else {
                        out[i] = (char) (c0 - seed);
                        out[i + 1] = (char) (c1 - seed);
                    }
                } else {
                    int d0 = MathUtil.divide(c0, div);
                    int r0 = MathUtil.remainder(c0, div);
                    int d1 = MathUtil.divide(c1, div);
                    int r1 = MathUtil.remainder(c1, div);
                    if (r0 == r1) {
                        step = cursor2 + 5;
                        cursor3 = step % 128;
                        d0 = MathUtil.previousIndex(d0, div);
                        d1 = MathUtil.previousIndex(d1, div);
                        d0 = MathUtil.multiplyAdd(d0, r0, div);
                        d1 = MathUtil.multiplyAdd(d1, r1, div);
                        out[i] = rem[d0];
                        out[i + 1] = rem[d1];
                    } else if (d0 == d1) {
                        step = cursor3 + 13;
                        cursor2 = step % 128;
                        int p0 = MathUtil.previousIndex(r0, div);
                        int p1 = MathUtil.previousIndex(r1, div);
                        d0 = MathUtil.multiplyAdd(d0, p0, div);
                        d1 = MathUtil.multiplyAdd(d1, p1, div);
                        out[i] = rem[d0];
                        out[i + 1] = rem[d1];
                    } else {
                        int m0 = MathUtil.multiplyAdd(d0, r1, div);
                        int m1 = MathUtil.multiplyAdd(d1, r0, div);
                        out[i] = rem[m0];
                        out[i + 1] = rem[m1];
                    }
                }
            }
        }
        return new String(out);
    }
}
