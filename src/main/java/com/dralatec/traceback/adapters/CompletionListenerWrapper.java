/*
 * Runs a CompletionHandler when playback completes, then passes the event on to the wrapped
 * MediaPlayer.OnCompletionListener if there is one. A throwable from the handler is caught and
 * logged through Logger with two messages built by decode, so forwarding still happens. decode
 * rebuilds text from packed ints through BlockCipher.
 */
package com.dralatec.traceback.adapters;

import android.media.MediaPlayer;

public final class CompletionListenerWrapper extends ListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private static int counter;
    private static int lastCounter;
    private static int[] KEY_CHARS;

    static {
        counter = 1;
        lastCounter = 0;
        KEY_CHARS = new int[]{};
    }

    public interface CompletionHandler {
        public void handle(CompletionListenerWrapper self, MediaPlayer mediaPlayer);
    }

    private CompletionHandler handler;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            handler.handle(this, mediaPlayer);
        } catch (Throwable va) {
            Logger.logThrowable(decode(new int[]{}, 29).intern(), decode(new int[]{}, 33).intern(), va);
        }
        if (get() != null) {
            int k2 = lastCounter + 95;
            counter = k2 % 128;
            get().onCompletion(mediaPlayer);
        }
        int k = lastCounter + 35;
        counter = k % 128;
        if (k % 2 == 0) {
            // fails on purpose in even rounds
            int fault = 68 / 0;
        }
    }

    // Decodes a string constant packed two characters per int, four characters per cipher block.
    private static String decode(int[] k, int a) {
        int j2 = counter + 61;
        lastCounter = j2 % 128;
        char[] b = new char[4];
        // Each int holds two characters, high 16 bits first, so 4 ints give 8 characters in two
        // blocks of four.
        char[] c = new char[k.length << 1];
        // Cloned so any change transform makes to the key array stays off KEY_CHARS for later
        // calls.
        int[] d = KEY_CHARS.clone();
        int k2 = 0;
        // Two ints are consumed per step; an odd length would read past the end at k2 + 1.
        while (k2 < k.length) {
            int i3 = counter + 39;
            lastCounter = i3 % 128;
            b[0] = (char) (k[k2] >> 16);
            b[1] = (char) k[k2];
            int j4 = k2 + 1;
            b[2] = (char) (k[j4] >> 16);
            b[3] = (char) k[j4];
            BlockCipher.transform(b, d, false);
            int l8 = k2 << 1;
            c[l8] = b[0];
            c[l8 + 1] = b[1];
            c[l8 + 2] = b[2];
            c[l8 + 3] = b[3];
            k2 += 2;
            int m9 = lastCounter + 53;
            counter = m9 % 128;
        }
        // a sets how many decoded characters are kept; those after it are dropped.
        return new String(c, 0, a);
    }
}
