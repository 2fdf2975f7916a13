/*
 * Watches system broadcasts for network changes and tells registered listeners when a connection
 * becomes available. The constructor registers the receiver on the application context for a
 * single action, and stop() must later unregister it. onReceive checks that action and reads a
 * boolean extra. If the extra is false or absent, it asks ConnectivityManager whether the active
 * network is connected and, if so, sets the notifying flag and calls onConnected on a snapshot of
 * the listeners. The listener set and the flag are guarded by the instance lock, and the listener
 * callbacks run outside it.
 */
package com.dralatec.traceback.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Sets the char table and the 64-bit seed that decode() combines. It runs first in the static
     * block so both are in place before tag is built.
     */
    static void initTables() {
        table = new char[]{};
        seedKey = 1242050426377823481L;

    }

    private static int counterA=1;
    private static int counterB=0;
    private static String tag;

    static {
        initTables();
        // Built once and used as the log tag for every log call in the class.
        tag = decode('\0', 187, 20).intern();
        int i = counterA;
        int i2 = i + 29;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }


    /**
     * Keeps the application context rather than the caller's, so the registration is not tied to a
     * possibly short-lived component.
     */
    private Context context;
    /**
     * True after the last handled broadcast found a connected network. It is written only through
     * setNotifying and read through isNotifying, which are both synchronized.
     */
    private boolean notifying = false;
    /**
     * A HashSet, so adding the same listener twice keeps one entry and a single remove drops it.
     */
    private Set<ConnectivityListener> listeners = new HashSet<>();

    public ConnectivityReceiver(Context context) {
        this.context = context.getApplicationContext();

        Logger2.debug(tag, decode('\ua768', 0, 30).intern());

        IntentFilter filter = new IntentFilter();
        filter.addAction(decode('\ub195', 30, 36).intern());

        // Registration happens in the constructor, so each instance is live as soon as it is built
        // and needs a matching stop().
        this.context.registerReceiver(this, filter);
    }

    public final void stop() {
        int i = counterB;
        int i2 = i + 1;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so calling stop() a second time fails.
        this.context.unregisterReceiver(this);
        int i3 = counterA;
        int i4 = i3 + 65;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
            ((ConnectivityReceiver) null).baseHashCode();
        }
    }

    public final synchronized void addListener(ConnectivityListener listener) {
        int i = counterB;
        int i2 = i + 31;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        this.listeners.add(listener);
        int i3 = counterB;
        int i4 = i3 + 109;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }

    public final synchronized void removeListener(ConnectivityListener listener) {
        int i = counterB;
        int i2 = i + 123;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        this.listeners.remove(listener);
        int i3 = counterB;
        int i4 = i3 + 1;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Copies under the lock so that callers iterate and call listeners without holding it. A
     * listener that adds or removes itself during a callback then changes only the live set, not
     * the copy being iterated, and no ConcurrentModificationException is thrown.
     */
    private synchronized Set<ConnectivityListener> copyListeners() {
        HashSet<ConnectivityListener> copy = new HashSet<>(this.listeners);
        int i3 = counterA;
        int i4 = i3 + 123;
        counterB = i4 % 128;
        if (i4 % 2 != 0) {
        }
        return copy;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Compares against the same decoded action that was registered in the constructor. A
            // null action throws here and is handled by the catch below.
            if (intent.getAction().equals(decode('\ub195', 30, 36).intern())) {
                Logger2.info(tag, decode('\0', 66, 27).intern());
                // A true extra clears the flag without querying the network. A missing extra
                // defaults to false and falls through to hasConnection().
                if (intent.getBooleanExtra(decode('\uac94', 93, 14).intern(), false)) {
                    Logger2.info(tag, decode('\ua4ff', 107, 31).intern());
                    for (ConnectivityListener listener : copyListeners()) {
                    }
                    setNotifying(false);
                } else if (hasConnection()) {
                    int i4 = counterA;
                    int i5 = i4 + 11;
                    counterB = i5 % 128;
                    int i6 = i5 % 2;
                    // The flag is set before the callbacks, so a listener that calls isNotifying()
                    // inside onConnected sees true.
                    setNotifying(true);
                    Iterator<ConnectivityListener> it = copyListeners().iterator();
                    while (it.hasNext()) {
                        it.next().onConnected();
                    }
                } else {
                    setNotifying(false);
                    for (ConnectivityListener listener : copyListeners()) {
                        int i11 = counterB;
                        int i12 = i11 + 99;
                        counterA = i12 % 128;
                        int i13 = i12 % 2;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null action, is logged and swallowed so it does
            // not escape onReceive.
            Logger.error(tag, decode('\uc0eb', 138, 18).intern(), e);
        }
    }

    public final synchronized boolean isNotifying() {
        int i = counterB;
        int i2 = i + 47;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        // Read under the same lock as setNotifying, so callers on other threads see the latest
        // value.
        boolean current = this.notifying;
        int i3 = counterB;
        int i4 = i3 + 71;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        return current;
    }

    private synchronized void setNotifying(boolean notifying) {
        int i = counterB;
        int i2 = i + 65;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        this.notifying = notifying;
        int i3 = counterB;
        int i4 = i3 + 47;
        counterA = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }

    private boolean hasConnection() {
        int i = counterB;
        int i2 = i + 33;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
        // The active network is fetched fresh on each broadcast rather than cached.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService(decode('\0', 175, 12).intern())).getActiveNetworkInfo();
        // A null active network means there is none, which reaches the false return.
        if (activeNetworkInfo != null) {
            int i3 = counterB;
            int i4 = i3 + 41;
            counterA = i4 % 128;
            if (i4 % 2 != 0) {
            }
            if (activeNetworkInfo.isConnected()) {
                // Logs the network type name only on the connected path.
                Logger2.info(tag, decode('\u3321', 156, 8).intern() + activeNetworkInfo.getTypeName() + decode('\0', 164, 11).intern());
                return true;
            }
        }
        int i5 = counterB;
        int i6 = i5 + 13;
        counterA = i6 % 128;
        if (i6 % 2 != 0) {
        }
        return false;
    }

    // Decodes a slice of the obfuscated character table.
    private static String decode(char key, int offset, int length) {
        // Each output char i is the key XOR the low bits of i times seedKey, XOR table[offset +
        // i]. At i = 0 the seed term is zero, so the first char is just key ^ table[offset].
        char[] chars = new char[length];
        int i3 = counterB;
        int i4 = i3 + 125;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        int index = 0;
        while (true) {
            if (index >= length) {
                return new String(chars);
            }
            int i6 = counterA;
            int i7 = i6 + 35;
            counterB = i7 % 128;
            if (i7 % 2 != 0) {
            }
            // The slice from offset to offset + length must lie inside table, or indexing throws
            // ArrayIndexOutOfBoundsException.
            chars[index] = (char) ((int) (key ^ (((long) index) * seedKey)) ^ table[index + offset]);
            index++;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * Neither field has an initializer. Static initialization runs in textual order, so an
     * initializer here would run after the static block and overwrite what initTables() set.
     */
    private static long seedKey;
    private static char[] table;
}
