package com.dralatec.traceback.adapters;

import android.media.MediaPlayer;

public final class InfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    private static int counter;
    private static int lastCounter;
    private static char mask;
    private static char[] KEY_CHARS;

    static {
        counter = 1;
        lastCounter = 0;
        mask = '\u0005';
        KEY_CHARS = new char[]{};
    }

    public interface InfoHandler {
        public boolean handle(InfoListenerWrapper self, MediaPlayer mediaPlayer, int what, int extra);
    }

    private InfoHandler handler;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            handler.handle(this, mediaPlayer, what, extra);
        } catch (Throwable va) {
            Logger.logThrowable(decode(23, "", (byte) 102).intern(), decode(27, "", (byte) 101).intern(), va);
        }
        if (get() != null) {
            int k2 = lastCounter + 33;
            counter = k2 % 128;
            boolean handled = get().onInfo(mediaPlayer, what, extra);
            int k4 = counter + 119;
            lastCounter = k4 % 128;
            return handled;
        }
        return false;
    }

    // Decodes a string constant stored as character pairs over a square key table.
    private static String decode(int a, String b, byte c) {
        char[] chars = null;
        int j2 = counter + 123;
        lastCounter = j2 % 128;
        if (j2 % 2 != 0) {
            // fails on purpose in odd rounds
            int length = ((Object[]) null).length;
        }
        if (b != null) {
            int k2 = lastCounter + 83;
            counter = k2 % 128;
            chars = b.toCharArray();
            int k4 = lastCounter + 93;
            counter = k4 % 128;
        }
        char[] e = KEY_CHARS;
        char f = mask;
        char[] g = new char[a];
        if (a % 2 != 0) {
            a--;
            g[a] = (char) (chars[a] - c);
        }
        if (a > 1) {
            for (int l = 0; l < a; l += 2) {
                char first = chars[l];
                int k3 = l + 1;
                char second = chars[k3];
                if (first == second) {
                    int i10 = lastCounter + 21;
                    counter = i10 % 128;
                    g[l] = (char) (first - c);
                    g[k3] = (char) (second - c);
                } else {
                    int k8 = MathUtil.divide(first, f);
                    int j9 = MathUtil.remainder(first, f);
                    int k10 = MathUtil.divide(second, f);
                    int l10 = MathUtil.remainder(second, f);
                    if (j9 == l10) {
                        int k9 = counter + 73;
                        lastCounter = k9 % 128;
                        int l11 = MathUtil.previousIndex(k8, f);
                        int i12 = MathUtil.previousIndex(k10, f);
                        int i16 = MathUtil.multiplyAdd(l11, j9, f);
                        int j16 = MathUtil.multiplyAdd(i12, l10, f);
                        g[l] = e[i16];
                        g[k3] = e[j16];
                    } else if (k8 != k10) {
                        int l7 = MathUtil.multiplyAdd(k8, l10, f);
                        int i8 = MathUtil.multiplyAdd(k10, j9, f);
                        g[l] = e[l7];
                        g[k3] = e[i8];
                    } else {
                        int l11 = MathUtil.previousIndex(j9, f);
                        int i12 = MathUtil.previousIndex(l10, f);
                        int i16 = MathUtil.multiplyAdd(k8, l11, f);
                        int j16 = MathUtil.multiplyAdd(k10, i12, f);
                        g[l] = e[i16];
                        g[k3] = e[j16];
                    }
                }
            }
        }
        return new String(g);
    }
}
