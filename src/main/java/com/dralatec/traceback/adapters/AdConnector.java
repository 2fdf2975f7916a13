package com.dralatec.traceback.adapters;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.DralatecConnector;

import java.util.List;

public final class AdConnector extends DralatecConnector {
    private static char[] encodedChars = {};

    private JsonConfig mediationConfig;

    private ScriptBridge jsBridge;

    private Adapter2 adapterListener;

    public AdConnector(Context context, final JsonConfig mediationConfig,
                       IAgent entityProvider, ScriptBridge jsBridge, Adapter2 adapterListener) {
        super(context, entityProvider);
        this.jsBridge = jsBridge;
        this.mediationConfig = mediationConfig;
        this.adapterListener = adapterListener;
    }


    @Override
    public final void loadAds()
    {
        final AppCredentials appCreds = mediationConfig.getSettings();
        if (appCreds != null) {
            if (TextUtils.isEmpty(appCreds.getAppSecret())) {
                loadWebViewJs(null, appCreds.getAppId(), appCreds.getAppKey());
            } else {
                loadWebViewJs(appCreds.getAppSecret());
            }
        }

        for (String key : mediationConfig.getRuleMap().keySet()) {
            TracebackRule tb = (TracebackRule) mediationConfig.getRuleMap().get(key);
            if (!tb.isActive()) {
                    AdListenerBinding adNetworkBridge = createBinding(tb);
                    MatchOptions listeners = new MatchOptions(this, jsBridge, adapterListener, adNetworkBridge, mediationConfig.getGroup());
                    addAdListener(listeners);
            }
        }
    }

    private AdListenerBinding createBinding(TracebackRule tb1) {
        if (tb1 != null) {
            TracebackRule inner = (TracebackRule) mediationConfig.getRuleMap().get(tb1.getLabel());
            return new AdListenerBinding(tb1, createBinding(inner));
        }
        return null;
    }

    @Override
    public final String getPackageName() {
        return mediationConfig.getCategory();
    }

    @Override
    public final String getUserId() {
        return mediationConfig.getCategory2();
    }

    @Override
    public final String getSecret() {
        return mediationConfig.getSource();
    }

    @Override
    public final String getSessionKey() {
        return adapterListener.getSessionId();
    }

    @Override
    public final String getFullSdkVersion() {
        return adapterListener.getVersion();
    }

    @Override
    public final String getAppId() {
        String artItemId = adapterListener.getSessionId();
        if (!TextUtils.isEmpty(artItemId) &&
                !(decode("", new int[]{}, false).intern()).equals(artItemId)) {
            return mediationConfig.findMatch(adapterListener.getSessionId());
        } else {
            return null;
        }
    }

    @Override
    public final String getEndpoint() {
        return mediationConfig.getPath();
    }

    @Override
    public final String getAppName() {
        return mediationConfig.getType();
    }

    @Override
    public final List<String> getAdFields() {
        return mediationConfig.getNames();
    }

    // Decodes a string from the packed character table: optional bit unpacking,
    // rotation, reversal and a final shift.
    private static String decode(String mask, int[] params, boolean reverse) {
        try {
            byte[] bits = null;
            if (mask != null) {
                bits = mask.getBytes("");
            }
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (bits != null) {
                char[] unpacked = new char[length];
                char previous = '\0';
                for (int index = 0; index < length; index++) {
                    if (bits[index] == 1) {
                        unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        unpacked[index] = (char) ((chars[index] << 1) - previous);
                    }
                    previous = unpacked[index];
                }
                chars = unpacked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            char[] result;
            if (reverse) {
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = chars[length - index - 1];
                }
            } else {
                result = chars;
            }
            if (shift > 0) {
                for (int index = 0; index < length; index++) {
                    result[index] -= params[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
