package com.dralatec.traceback.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper class for wrapping common package-related operations, such as
 * detecting permissions or getting package information.
 */
public final class PackageHelper {
    private static int flowState;
    private static int flowCounter = 1;
    private static char[] cipherData = {};
    private static long cipherKey = 1463215414212963707L;

    /**
     * This method tries to detect whether or not the @param permission is granted.
     *
     * @param context
     *            the application context
     * @param permission
     *            The name of the permission being checked.
     * @return whether or not the @param permission is granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        int step = flowCounter + 57;
        flowState = step % 128;
        int parity = step % 2;
        if (context.checkCallingOrSelfPermission(permission) == 0) {
            return true;
        }
        int nextStep = flowState + 49;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            // deliberately throws a NullPointerException
            int length = ((Object[]) null).length;
            return false;
        }
        return false;
    }

    /**
     * This method tries to fill the @param toFill {@code JSONObject} with various
     * pieces of information about @param context's package.
     *
     * @param context
     *            the context to get the package information from
     * @param toFill
     *            the JSONObject to place the package information in
     */
    public static void putPackageInfo(Context context, JSONObject toFill) {
        int step = flowCounter + 11;
        flowState = step % 128;
        int parity = step % 2;
        String tag = decodeString('\u33d4', 2, 8).intern();
        String packageName = context.getPackageName();
        try {
            toFill.put(decodeString('\0', 0, 2).intern(), packageName);
            int nextStep = flowState + 101;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (JSONException e) {
            Logger2.errorUnchecked(tag, decodeString('\uce61', 10, 34).intern(), e);
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            toFill.put(decodeString('\u8eee', 44, 2).intern(), packageManager.getInstallerPackageName(packageName));
        } catch (JSONException e2) {
            Logger2.debug(tag, new StringBuilder().append(decodeString('\0', 46, 52).intern()).append(e2.getLocalizedMessage()).toString());
        }
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            toFill.put(decodeString('\0', 98, 2).intern(), Integer.toString(packageInfo.versionCode));
            toFill.put(decodeString('\0', 100, 2).intern(), packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e3) {
            Logger2.debug(tag, new StringBuilder().append(decodeString('\0', 102, 33).intern()).append(packageName).append(decodeString('\0', 135, 10).intern()).append(e3.getLocalizedMessage()).toString());
        } catch (JSONException e4) {
            Logger2.debug(tag, new StringBuilder().append(decodeString('\0', 145, 46).intern()).append(e4.getLocalizedMessage()).toString());
        }
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            toFill.put(decodeString('\0', 191, 2).intern(), packageManager.getApplicationLabel(applicationInfo).toString());
            int lastStep = flowState + 95;
            flowCounter = lastStep % 128;
            int lastParity = lastStep % 2;
        } catch (PackageManager.NameNotFoundException e5) {
            Logger2.debug(tag, new StringBuilder().append(decodeString('\0', 102, 33).intern()).append(packageName).append(decodeString('\0', 135, 10).intern()).append(e5.getLocalizedMessage()).toString());
        } catch (JSONException e6) {
            Logger2.debug(tag, new StringBuilder().append(decodeString('\u0c29', 193, 43).intern()).append(e6.getLocalizedMessage()).toString());
        }
    }

    /**
     * This method tries to get the version name of the current app
     *
     * @param context
     *            the context whose package is looked up
     * @return the version name or null if the version could not be detected
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo;
        String packageName;
        int step = flowState + 109;
        flowCounter = step % 128;
        boolean z2 = step % 2 == 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageName = context.getPackageName();
            if (z2) {
                packageInfo = packageManager.getPackageInfo(packageName, 1);
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
        } catch (PackageManager.NameNotFoundException e2) {
            Logger2.debug(decodeString('\u33d4', 2, 8).intern(), new StringBuilder().append(decodeString('\0', 102, 33).intern()).append(context.getPackageName()).append(decodeString('\0', 135, 10).intern()).append(e2.getLocalizedMessage()).toString());
            return null;
        }
        String versionName = packageInfo.versionName;
        int nextStep = flowState + 47;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return versionName;
    }

    /**
     * Checks which of a few classes can be loaded and returns a matching code.
     *
     * @return the code for the first class found, or a fallback code if none is found.
     */
    public static String checkClassPresence() {
        int step = flowCounter + 9;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        String result;
        try {
            Class.forName(odd ? decodeString('\ub1a8', 26484, 33).intern() : decodeString('\ub1a8', 236, 30).intern());
            result = (odd ? decodeString('\0', 26636, 1) : decodeString('\0', 266, 1)).intern();
        } catch (ClassNotFoundException e) {
            try {
                Class.forName(decodeString('\0', 267, 49).intern());
                return decodeString('\u19c7', 316, 1).intern();
            } catch (ClassNotFoundException e2) {
                return decodeString('\0', 317, 1).intern();
            }
        }
        int nextStep = flowCounter + 99;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            // deliberately throws an ArithmeticException
            int trap = 81 / 0;
            return result;
        }
        return result;
    }

    private static String decodeString(char key, int offset, int length) {
        char[] chars = new char[length];
        int index = 0;
        int step = flowCounter + 69;
        flowState = step % 128;
        int parity = step % 2;
        while (index < length) {
            int loopStep = flowCounter + 85;
            flowState = loopStep % 128;
            if (loopStep % 2 != 0) {
                chars[index] = (char) (int) ((cipherData[offset % index] & (index & cipherKey)) - key);
                index += 74;
                continue;
            }
            chars[index] = (char) (int) (cipherData[offset + index] ^ index * cipherKey ^ key);
            index++;
        }
        return new String(chars);
    }
}
