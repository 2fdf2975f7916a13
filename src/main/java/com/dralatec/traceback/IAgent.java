package com.dralatec.traceback;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.dralatec.traceback.adapters.AdConfig;
import com.dralatec.traceback.adapters.FieldKey;
import com.dralatec.traceback.adapters.Link;
import com.dralatec.traceback.adapters.MethodKey;

import org.json.JSONObject;

/**
 * What the adapters, connectors and rules ask of the running library.
 */
public interface IAgent {
    boolean hasImpExtra(JSONObject extra);

    long currentTimeInMilis();

    JSONObject getLastTouch();

    Activity getCurrentActivity();

    void sendErrorForIntegration(String integration, String errorTag, String tag, Throwable throwable, JSONObject extra, boolean firstExec);

    <T> Link<T> createLink(Object root, AdConfig config);

    FieldKey.Builder createFieldDefBuilder();

    MethodKey.Builder createMethodDefBuilder();

    Handler getConnectorHandler();

    void replaceOnClickListener(View view, View.OnClickListener listener);

    boolean isViewVisible(View view);
}
