package com.dralatec.traceback.adapters;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the library's events and sends them in batches: each kept event restarts the flush timer, which
 * sends a batch after a delay, or at once when a full batch waits; a batch leaves the store once the
 * server took it. A failed post leaves it there for the next flush.
 */
public class EventRecord implements HttpCallback {

    /**
     * Takes one event for the record.
     */
    public interface Sink {
        void onEvent(JSONObject event);
    }

    private static final long FLUSH_DELAY_MILLIS = 15000L;
    private static final int BATCH_SIZE = 20;

    private final Context context;
    private final Endpoint endpoint;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EventDispatcher dispatcher;
    private final RemoteClient httpClient = new RemoteClient();
    private final TimerListener timerListener;
    private final List<Payload2> pending = new ArrayList<>();
    private final List<JSONObject> generatedEvents = new ArrayList<>();
    private final List<RemoteClient.ClientCallback> clientCallbacks = new ArrayList<>();
    private final List<EventReceiver> receivers = new ArrayList<>();

    // The endpoint gives the URL batches are posted to.
    public EventRecord(Context context, Endpoint endpoint) {
        this.context = context.getApplicationContext();
        this.endpoint = endpoint;
        this.dispatcher = new EventDispatcher(this);
        this.timerListener = new EventRecord$3(this, false);
    }

    // Makes this record the place where the logs, the flushed sessions, timers and errors and the
    // app's activity starts and stops go, and keeps the app-list and start events, sent at once.
    public final void start() {
        Logger.setDispatcher(this.dispatcher);
        Dispatcher.getInstance().setRecord(this);
        ((Application) this.context).registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter(new EventRecord$11(this)));
        try {
            new AppListCallback(new EventCallback(this)).onAppList(this.context.getPackageManager().getInstalledApplications(0));
        } catch (Throwable th) {
            Logger.logThrowable(EventRecord.class.getSimpleName(), String.valueOf(th), th);
        }
        EventGenerator.generate(new JSONObject(), new EventFlushListener(this));
    }

    public final EventDispatcher getDispatcher() {
        return this.dispatcher;
    }

    // A sink whose events are recorded like the others.
    public final Sink getSink() {
        return new EventRecord$10(this);
    }

    public final synchronized void addClientCallback(RemoteClient.ClientCallback callback) {
        this.clientCallbacks.add(callback);
    }

    public final synchronized void addEventReceiver(EventReceiver receiver) {
        this.receivers.add(receiver);
    }

    // Sends what is kept now, without waiting for the timer.
    public final void flushNow() {
        new EventRecord$3(this, true).onTick(getPendingCount());
    }

    public final synchronized int getPendingCount() {
        return this.pending.size();
    }

    // An event of the given type, seen first by the dispatcher's filters.
    public final void recordEvent(String type, JSONObject payload) {
        this.dispatcher.dispatch(type, payload);
    }

    final void record(String type, JSONObject payload, JSONObject header) {
        try {
            payload.put(EventKeys.HEADER, header);
        } catch (JSONException e) {
            Logger2.errorUnchecked(EventRecord.class.getSimpleName(), String.valueOf(e), e);
        }
        store(type, payload);
    }

    final void store(String type, JSONObject event) {
        try {
            event.put(EventKeys.EVENT_TYPE, type);
        } catch (JSONException e) {
            Logger2.errorUnchecked(EventRecord.class.getSimpleName(), String.valueOf(e), e);
        }
        add(new Payload2(event));
    }

    final void add(Payload2 payload) {
        int count;
        List<EventReceiver> listeners;
        synchronized (this) {
            this.pending.add(payload);
            count = this.pending.size();
            listeners = new ArrayList<>(this.receivers);
        }
        HandlerUtil.runOnMain(new NotifyListenersTask(listeners, payload.getJson()));
        this.timerListener.onTick(count);
    }

    // Takes up to a batch of the kept events and has them posted.
    private void send() {
        JSONArray array = new JSONArray();
        List<JsonWrapper> list = new ArrayList<>();
        synchronized (this) {
            if (this.pending.isEmpty()) {
                return;
            }
            for (Payload2 payload : this.pending) {
                if (list.size() >= BATCH_SIZE) {
                    break;
                }
                JsonWrapper item = new JsonWrapper(payload);
                list.add(item);
                array.put(item.getJsonObject());
            }
        }
        JSONObject content = new JSONObject();
        try {
            content.put(EventKeys.EVENTS, array);
        } catch (JSONException e) {
            Logger2.errorUnchecked(EventRecord.class.getSimpleName(), String.valueOf(e), e);
        }
        EventGenerator.generate(content, new EventSendListener(this, array, list, this));
    }

    final synchronized void markSent(Payload2 payload) {
        this.pending.remove(payload);
    }

    // The batch sent has already left the store.
    @Override
    public final void onResponse(HttpResult result) {
    }

    @Override
    public final void onFailure(HttpResult result, String message) {
        Logger2.warnUnchecked(EventRecord.class.getSimpleName(), String.valueOf(message));
    }

    static Handler getHandler(EventRecord record) {
        return record.handler;
    }

    // A full batch is sent without the delay.
    static boolean shouldSkip(EventRecord record, int pending) {
        return pending >= BATCH_SIZE;
    }

    static long getDelay(EventRecord record) {
        return FLUSH_DELAY_MILLIS;
    }

    static void flush(EventRecord record) {
        record.send();
    }

    // After a failed flush the timer stops: the next event or an on-demand flush starts it again.
    static void reset(EventRecord record) {
        record.handler.removeCallbacksAndMessages(null);
    }

    static List<JSONObject> getGeneratedEvents(EventRecord record) {
        return record.generatedEvents;
    }

    // Keeps the event, then runs the task.
    static void sendEvent(EventRecord record, JSONObject event, SafeRunnable then) {
        record.add(new Payload2(event));
        record.handler.post(then);
    }

    static RemoteClient getHttpClient(EventRecord record) {
        return record.httpClient;
    }

    static Endpoint getEndpoint(EventRecord record) {
        return record.endpoint;
    }

    static List<RemoteClient.ClientCallback> getClientCallbacks(EventRecord record) {
        return record.clientCallbacks;
    }

    static EventRecord getEventStore(EventRecord record) {
        return record;
    }

    // A log event: where it was logged, what, the stack trace, and the fields given with it.
    static JSONObject create(String category, String action, String key, String entry, JSONObject context) {
        JSONObject event = JsonHelper.copy(context);
        try {
            event.put(EventKeys.CATEGORY, category);
            event.put(EventKeys.ACTION, action);
            event.put(EventKeys.KEY, key);
            event.put(EventKeys.ENTRY, entry);
        } catch (JSONException e) {
            Logger2.errorUnchecked(EventRecord.class.getSimpleName(), String.valueOf(e), e);
        }
        return event;
    }
}
