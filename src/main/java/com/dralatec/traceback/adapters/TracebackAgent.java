/*
 * Builds the agent around a dedicated HandlerThread, registers a lifecycle listener that tracks
 * the activity in front, and starts the event record; start then posts a scan of the provider
 * registry to that thread, building one connector for each adapter it gets. Touches on views given
 * the touch callback arrive in onTouchEvent, which keeps the latest raw position and time under
 * the agent's lock for getLastTouch. Member lookups go through the reference holder's finder and
 * the field finder, and errors go straight to Logger.
 */
package com.dralatec.traceback.adapters;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.View;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The running library: what the connectors, adapters and rules ask of it, with its events, the activity
 * in front, the last touch on a watched view and the connector thread. {@link #start} is what a host app calls.
 */
public final class TracebackAgent implements IAgent, TouchListenerWrapper.TouchCallback {
    /**
     * The application context, so the agent outlives any activity; the lifecycle registration
     * casts it to Application.
     */
    private final Context context;
    /**
     * Posts to the HandlerThread made in the constructor; start runs connector setup there, and
     * getConnectorHandler hands it out.
     */
    private final Handler connectorHandler;
    private final EventRecord eventRecord;
    /**
     * Registered as the activity lifecycle listener; its delegate answers getCurrentActivity.
     */
    private final ActivityLocalEvent activityEvent = new ActivityLocalEvent(new JSONObject());
    private final ReferenceHolder referenceHolder = new ReferenceHolder();
    private final FieldFinder fieldFinder = new FieldFinder();
    /**
     * The latest touch as {x, y, time}, null until the first one; reads and writes hold this
     * object's lock.
     */
    private JSONObject lastTouch;

    TracebackAgent(Context context) {
        this.context = context.getApplicationContext();
        HandlerThread connectorThread = new HandlerThread(TracebackAgent.class.getSimpleName());
        // The thread must be running before getLooper, which gives null for a thread not yet
        // started.
        connectorThread.start();
        this.connectorHandler = new Handler(connectorThread.getLooper());
        ((Application) this.context).registerActivityLifecycleCallbacks(activityEvent);
        this.eventRecord = new EventRecord(this.context, null);
        this.eventRecord.start();
    }

    /**
     * Starts the library in the host app: the agent and its events, then, on the connector thread, one
     * connector with the given rules' configuration for each adapter of the ad networks whose SDK is present.
     */
    public static TracebackAgent start(final Context context, final String configuration) {
        final TracebackAgent agent = new TracebackAgent(context);
        // Runs off the caller's thread: start returns the agent at once, before any connector
        // exists.
        agent.connectorHandler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                for (String name : ProviderRegistry.getProviderNames()) {
                    // Names the registry does not support are skipped; a supported name may give
                    // several networks.
                    if (ProviderRegistry.isSupported(name)) {
                        for (AdNetwork network : ProviderRegistry.providersFor(name)) {
                            Adapter2 adapter = network.createAdapter(agent);
                            // A network whose createAdapter gives null gets no connector.
                            if (adapter != null) {
                                // A fresh JsonConfig for each adapter, parsed from the same text
                                // with new globals, so no two connectors get the same config
                                // object.
                                JsonConfig config = new JsonConfig(configuration, AdRequestContext.createGlobals());
                                new AdConnector(context, config, agent, new BuiltInFunctions(), adapter).loadAds();
                            }
                        }
                    }
                }
            }
        });
        return agent;
    }

    public EventRecord getEventRecord() {
        return eventRecord;
    }

    @Override
    public boolean hasImpExtra(JSONObject extra) {
        // A missing or empty object counts as no extra: null and {} give false, {"a":1} gives
        // true.
        return extra != null && extra.length() > 0;
    }

    @Override
    public long currentTimeInMilis() {
        return System.currentTimeMillis();
    }

    @Override
    public synchronized JSONObject getLastTouch() {
        // Locked like the write in onTouchEvent, so a caller on another thread sees the latest
        // touch.
        return lastTouch;
    }

    @Override
    public Activity getCurrentActivity() {
        return activityEvent.delegate.getCurrentActivity();
    }

    @Override
    public void sendErrorForIntegration(String integration, String errorTag, String tag, Throwable throwable,
                                        JSONObject extra, boolean firstExec) {
        Logger.dispatchEvent(integration, errorTag, tag, throwable, extra, firstExec);
    }

    @Override
    public <T> Link<T> createLink(Object root, AdConfig config) {
        return referenceHolder.getFinder().lookup(root, config);
    }

    @Override
    public FieldKey.Builder createFieldDefBuilder() {
        return FieldFinder.newBuilder();
    }

    @Override
    public MethodKey.Builder createMethodDefBuilder() {
        return new MethodKey.Builder();
    }

    @Override
    public Handler getConnectorHandler() {
        return connectorHandler;
    }

    // The library's listener runs before the view's own; touches on the view become the last touch.
    @Override
    public void replaceOnClickListener(View view, final View.OnClickListener listener) {
        FieldFinder.installClickHandler(view, new ClickListenerWrapper.ClickHandler() {
            @Override
            public void handle(ClickListenerWrapper self, View clicked) {
                listener.onClick(clicked);
            }
        });
        FieldFinder.installTouchCallback(view, this);
    }

    @Override
    public boolean isViewVisible(View view) {
        return fieldFinder.isOnScreen(view);
    }

    @Override
    public boolean onTouchEvent(TouchListenerWrapper wrapper, View view, MotionEvent event) {
        JSONObject touch = new JSONObject();
        try {
            // Raw coordinates are on-screen positions, not relative to the view; if a put fails,
            // the earlier touch is kept.
            touch.put("x", event.getRawX()).put("y", event.getRawY()).put("time", currentTimeInMilis());
        } catch (JSONException e) {
            return false;
        }
        // The JSON is built before taking the lock, so only the swap of the reference is guarded.
        synchronized (this) {
            lastTouch = touch;
        }
        // Gives false whether or not the touch was kept.
        return false;
    }
}
