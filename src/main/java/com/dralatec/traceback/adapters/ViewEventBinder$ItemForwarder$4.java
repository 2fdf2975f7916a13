package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class ViewEventBinder$ItemForwarder$4 extends SafeRunnable {
   private JsonWriter writer;
   private JSONObject data;
   private Object key;
   private Object value;

   ViewEventBinder$ItemForwarder$4(JsonWriter writer, JSONObject data, Object key, Object value) {
      this.writer = writer;
      this.data = data;
      this.key = key;
      this.value = value;
   }

   @Override
   public final void safeRun() {
      this.writer.writeItem(this.data, this.key, this.value);
   }
}
