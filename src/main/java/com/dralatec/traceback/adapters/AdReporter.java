/*
 * AdReporter builds JSON objects that describe an object and an ad type, and passes them to an
 * AdEventSink. buildEvent records the object's hash code in hex, the ad type's value and a source
 * string. buildPackageEvent adds the advertiser ID and the package-name ID type on top of that.
 * Each report method picks which sink method receives which form. Its string constants come from
 * decodeInts, and its two static counters are shared by all instances.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdReporter {
    /**
     * Every event goes to this sink, which the constructor sets once.
     */
    private final AdEventSink sink;

    public AdReporter(AdEventSink adEventSink) {

        this.sink = adEventSink;
    }

    /**
     * This sends two objects: the base event through sendEvent and the package event through
     * sendStatus. buildEvent runs once for each, so the two JSON objects are separate instances.
     */
    public final void reportAll(Object obj, Advertising.AdType adType, String str) {
        int i = counterB + 113;
        counterA = i % 128;
        this.sink.sendEvent(buildEvent(obj, adType));
        this.sink.sendStatus(buildPackageEvent(obj, adType, str));
        int i2 = counterB + 37;
        counterA = i2 % 128;
    }

    /**
     * This sends only the package form, through sendPackage.
     */
    public final void reportPackage(Object obj, Advertising.AdType adType, String str) {
        int i = counterA + 1;
        counterB = i % 128;
        this.sink.sendPackage(buildPackageEvent(obj, adType, str));
        if (i % 2 == 0) {
            ((AdReporter) null).hashCode();
        }
        int i2 = counterA + 111;
        counterB = i2 % 128;
    }

    /**
     * This sends the package form through sendError.
     */
    public final void reportError(Object obj, Advertising.AdType adType, String str) {
        int i = counterA + 99;
        counterB = i % 128;
        this.sink.sendError(buildPackageEvent(obj, adType, str));
        if (i % 2 == 0) {
            ((AdReporter) null).hashCode();
        }
        int i2 = counterA + 125;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 59 / 0;
        }
    }

    /**
     * obj.hashCode() is called unconditionally, so a null obj throws NullPointerException, which
     * the JSONException handler does not catch. A hash code of 255 is written as "ff". With a null
     * adType, the AD_TYPE key is written with a null value, which org.json treats as removing it.
     */
    private static JSONObject buildEvent(Object obj, Advertising.AdType adType) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(EventKeys.OBJECT_ID, Integer.toHexString(obj.hashCode()));
            Integer adTypeValue = null;
            if (adType != null) {
                int i = counterB + 19;
                counterA = i % 128;
                adTypeValue = adType.getValue();
            }
            jSONObject.put(EventKeys.AD_TYPE, adTypeValue);
            jSONObject.put(EventKeys.SOURCE, decodeInts(new int[]{}, 10).intern());
            int i = counterB + 33;
            counterA = i % 128;
        } catch (JSONException e) {
            // A failed put is logged, and the partly filled object is still returned.
            Logger2.error(decodeInts(new int[]{}, 26).intern(), decodeInts(new int[]{}, 25).intern(), e);
        }

        return jSONObject;
    }

    /**
     * This starts from buildEvent's result and adds str as the advertiser ID, with its ID type. If
     * a put fails here, the keys written before it stay in place.
     */
    private static JSONObject buildPackageEvent(Object obj, Advertising.AdType adType, String str) {
        int i = counterA + 71;
        counterB = i % 128;
        JSONObject buildEvent = buildEvent(obj, adType);

        try {
            buildEvent.put(EventKeys.ADVERTISER_ID, str);
            buildEvent.put(EventKeys.ADVERTISER_ID_TYPE,
                    Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (JSONException e) {
            Logger2.error(decodeInts(new int[]{}, 26).intern(),
                    decodeInts(new int[]{}, 29).intern(), e);
        }

        int i1 = counterB + 75;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((AdReporter) null).hashCode();
        }
        return buildEvent;
    }

    private static int counterA = 0;
    private static int counterB = 1;
    private static int[] keyTable = {};

    /**
     * Each pass reads two ints and splits each into its high and low 16 bits as chars. It runs the
     * four chars through BlockCipher.process and stores them from output index 2*i2. For example,
     * when i2 is 2 it writes indexes 4 to 7. The step of 2 assumes iArr has an even length. The
     * result keeps only the first i chars.
     */
    private static String decodeInts(int[] iArr, int i) {
        char[] cArr = new char[4];
        char[] cArr2 = new char[(iArr.length << 1)];
        // BlockCipher.process works on a copy, so whatever it does to its key array never touches
        // keyTable between calls.
        int[] iArr2 = (int[]) keyTable.clone();
        int i2 = 0;
        while (i2 < iArr.length) {
            int i3 = counterB + 113;
            counterA = i3 % 128;

            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            cArr[2] = (char) (iArr[i2 + 1] >> 16);
            cArr[3] = (char) iArr[i2 + 1];
            BlockCipher.process(cArr, iArr2, false);
            cArr2[i2 << 1] = cArr[0];
            cArr2[(i2 << 1) + 1] = cArr[1];
            cArr2[(i2 << 1) + 2] = cArr[2];
            cArr2[(i2 << 1) + 3] = cArr[3];
            i2 += 2;

            int i4 = counterA + 43;
            counterB = i4 % 128;
        }
        return new String(cArr2, 0, i);
    }
}
