/*
 * Runs a ClickHandler on each click before passing the click on to the wrapped
 * View.OnClickListener, which may be null. onClick hands the handler this wrapper and the view,
 * logs anything the handler throws through Logger, then calls the listener held by
 * ListenerWrapper. The static counters are shared by every instance and by decode, and each call
 * moves them on modulo 128.
 */
package com.dralatec.traceback.adapters;

import android.view.View;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    private static int counter;
    private static int lastCounter;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        counter = 1;
        lastCounter = 0;
        keyA = '\u70c2';
        keyB = '\u1e96';
        keyC = '\u1421';
        keyD = '\u6e2d';
    }

    public interface ClickHandler {
        public void handle(ClickListenerWrapper self, View view);
    }

    /**
     * Called from inside onClick's try block, so anything it throws is logged and does not reach
     * the view.
     */
    private ClickHandler handler = null;

    public ClickListenerWrapper(View.OnClickListener listener, ClickHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        int k = counter + 111;
        lastCounter = k % 128;
        int o = k % 2;
        try {
            handler.handle(this, view);
            if (o != 0) {
                // fails on purpose in odd rounds
                int length = ((Object[]) null).length;
            }
        } catch (Throwable catchVar0) {
            Logger.logThrowable(decode("").intern(), decode("").intern(), catchVar0);
        }
        // Forwarding runs whether or not the handler threw, since the catch above swallows the
        // throwable.
        if (get() != null) {
            int k3 = counter + 39;
            lastCounter = k3 % 128;
            get().onClick(view);
            int l2 = counter + 15;
            lastCounter = l2 % 128;
        }
    }

    // Decodes a string constant; the first decoded character holds the length.
    private static String decode(String a) {
        char[] chars = null;
        int y = counter + 75;
        lastCounter = y % 128;
        if (y % 2 != 0) {
            ((ClickListenerWrapper) null).superHashCode();
        }
        if (a != null) {
            int k1 = lastCounter + 33;
            counter = k1 % 128;
            chars = a.toCharArray();
            if (k1 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        char[] b = new char[chars.length];
        char[] c = new char[2];
        // Characters go through CharCipher.encode two at a time with the four static keys; the
        // loop reads index k3 + 1, so the input length must be even.
        for (int k3 = 0; k3 < chars.length; k3 += 2) {
            int k9 = counter + 101;
            lastCounter = k9 % 128;
            c[0] = chars[k3];
            int k4 = k3 + 1;
            c[1] = chars[k4];
            CharCipher.encode(c, keyA, keyD, keyC, keyB);
            b[k3] = c[0];
            b[k4] = c[1];
        }
        char j1 = b[0];
        return new String(b, 1, j1);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
