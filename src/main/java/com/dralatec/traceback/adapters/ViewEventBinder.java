package com.dralatec.traceback.adapters;

import android.view.View;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LocalEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ties the view and WebView events to the app's local events: the named adapters it makes report
 * each event to the local event kept under their name, which runs on the connector's thread, as do the
 * library's click listeners it puts on views and the writes it forwards to a JsonWriter.
 */
public final class ViewEventBinder {
   private final IAgent agent;
   private final Map<String, LocalEvent> localEvents = new ConcurrentHashMap<>();

   public ViewEventBinder(IAgent agent) {
      this.agent = agent;
   }

   final IAgent getAgent() {
      return this.agent;
   }

   final void postOnConnectorThread(Runnable task) {
      this.agent.getConnectorHandler().post(task);
   }

   // Keeps the app's local event under the name; it is called on the connector's thread. Gives what is kept.
   public final LocalEvent addLocalEvent(String name, LocalEvent event) {
      LocalEvent onConnector = new ViewEventBinder$4(this, event);
      this.localEvents.put(name, onConnector);
      return onConnector;
   }

   // The adapter whose view events (a View in an Activity) reach the local event kept under the name.
   public final ViewEventAdapter newViewEventAdapter(String name) {
      return new ViewEventBinder$8(this, name);
   }

   // The handler whose WebView events (a View in a WebView) reach the local event kept under the name.
   public final ViewEventHandler newWebViewEventHandler(String name) {
      return new ViewEventBinder$5(this, name);
   }

   // Puts the library's click listener on the view through the agent, on the main thread; it runs on the connector's thread.
   public final void bindClick(View view, View.OnClickListener listener) {
      HandlerUtil.runOnMain(new ViewEventBinder$7(this, view, listener));
   }

   static void dispatchViewEvent(ViewEventBinder owner, String event, String name, JSONObject data, Object target, Object host) {
      owner.dispatch(event, name, data, target, host);
   }

   static void dispatchViewEventWithExtra(ViewEventBinder owner, String event, String name, JSONObject data, Object target, Object extra, Object host) {
      owner.dispatch(event, name, data, target, extra, host);
   }

   private void dispatch(String event, String name, JSONObject data, Object... args) {
      LocalEvent localEvent = this.localEvents.get(name);
      if (localEvent == null) {
         return;
      }
      try {
         data.put(JsonKeys.EVENT_NAME, event);
      } catch (JSONException e) {
      }
      localEvent.onEvent(data, args);
   }

   public final void forwardEntry(JsonWriter writer, JSONObject data, Object key, Object value) {
      postOnConnectorThread(new ViewEventBinder$EntryForwarder$2(writer, data, key, value));
   }

   public final void forwardEntryWith(JsonWriter writer, JSONObject data, Object key, Object extra, Object value) {
      postOnConnectorThread(new ViewEventBinder$EntryWithForwarder$2(writer, data, key, extra, value));
   }

   public final void forwardValue(JsonWriter writer, JSONObject data, Object key, Object value) {
      postOnConnectorThread(new ViewEventBinder$ValueForwarder$2(writer, data, key, value));
   }

   public final void forwardItem(JsonWriter writer, JSONObject data, Object key, Object value) {
      postOnConnectorThread(new ViewEventBinder$ItemForwarder$4(writer, data, key, value));
   }

   public final void forwardItemWith(JsonWriter writer, JSONObject data, Object key, Object extra, Object value) {
      postOnConnectorThread(new ViewEventBinder$ItemWithForwarder$5(writer, data, key, extra, value));
   }

   public final void forwardField(JsonWriter writer, JSONObject data, Object key, Object value) {
      postOnConnectorThread(new ViewEventBinder$FieldForwarder$2(writer, data, key, value));
   }

   public final void forwardFieldWith(JsonWriter writer, JSONObject data, Object key, Object extra, Object value) {
      postOnConnectorThread(new ViewEventBinder$FieldWithForwarder$3(writer, data, key, extra, value));
   }

   public final void forwardSetting(JsonWriter writer, JSONObject data, Object key, Object value) {
      postOnConnectorThread(new ViewEventBinder$SettingForwarder$5(writer, data, key, value));
   }
}
