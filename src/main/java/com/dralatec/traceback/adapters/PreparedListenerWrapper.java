package com.dralatec.traceback.adapters;

import android.media.MediaPlayer;

public final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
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

    public interface PreparedHandler {
        public void handle(PreparedListenerWrapper self, MediaPlayer mediaPlayer);
    }

    private PreparedHandler handler;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int k = counter + 9;
        lastCounter = k % 128;
        int i = k % 2 != 0 ? 1 : 0;
        try {
            handler.handle(this, mediaPlayer);
            if (i == 1) {
                // fails on purpose in odd rounds
                ((PreparedListenerWrapper) null).superHashCode();
            }
        } catch (Throwable catchVar0) {
            Logger.logThrowable(decode(27, "", (byte) 94).intern(), decode(31, "", (byte) 77).intern(), catchVar0);
        }
        if (get() != null) {
            int k2 = counter + 119;
            lastCounter = k2 % 128;
            get().onPrepared(mediaPlayer);
            if (k2 % 2 != 0) {
                int l2 = 98 / 0;
            }
            int k3 = lastCounter + 55;
            counter = k3 % 128;
        }
    }

    // Decodes a string constant stored as character pairs over a square key table.
    private static String decode(int a, String b, byte c) {
        char[] chars = null;
        if (b != null) {
            int k1 = lastCounter + 17;
            counter = k1 % 128;
            chars = b.toCharArray();
        }
        char[] e = KEY_CHARS;
        char f = mask;
        char[] g = new char[a];
        if (a % 2 != 0) {
            a--;
            g[a] = (char) (chars[a] - c);
        }
        int k = 1;
        if (a > 1) {
            int j = counter + 35;
            lastCounter = j % 128;
            if (j % 2 == 0) {
                k = 0;
            }
            for (; k < a; k += 2) {
                char first = chars[k];
                int k3 = k + 1;
                char second = chars[k3];
                if (first == second) {
                    g[k] = (char) (first - c);
                    g[k3] = (char) (second - c);
                    int k2 = counter + 15;
                    lastCounter = k2 % 128;
                } else {
                    int k8 = MathUtil.divide(first, f);
                    int j9 = MathUtil.remainder(first, f);
                    int k10 = MathUtil.divide(second, f);
                    int l10 = MathUtil.remainder(second, f);
                    if (j9 != l10) {
                        if (k8 == k10) {
                            int k9 = lastCounter + 21;
                            counter = k9 % 128;
                            int l11 = MathUtil.previousIndex(j9, f);
                            int i12 = MathUtil.previousIndex(l10, f);
                            int i16 = MathUtil.multiplyAdd(k8, l11, f);
                            int j16 = MathUtil.multiplyAdd(k10, i12, f);
                            g[k] = e[i16];
                            g[k3] = e[j16];
                        } else {
                            int l7 = MathUtil.multiplyAdd(k8, l10, f);
                            int i8 = MathUtil.multiplyAdd(k10, j9, f);
                            g[k] = e[l7];
                            g[k3] = e[i8];
                        }
                    } else {
                        int l11 = MathUtil.previousIndex(k8, f);
                        int i12 = MathUtil.previousIndex(k10, f);
                        int i16 = MathUtil.multiplyAdd(l11, j9, f);
                        int j16 = MathUtil.multiplyAdd(i12, l10, f);
                        g[k] = e[i16];
                        g[k3] = e[j16];
                    }
                }
            }
        }
        return new String(g);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
