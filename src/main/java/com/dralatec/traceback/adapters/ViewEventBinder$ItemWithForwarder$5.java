package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class ViewEventBinder$ItemWithForwarder$5 extends SafeRunnable {
   private JsonWriter writer;
   private JSONObject data;
   private Object key;
   private Object extra;
   private Object value;

   ViewEventBinder$ItemWithForwarder$5(JsonWriter writer, JSONObject data, Object key, Object extra, Object value) {
      this.writer = writer;
      this.data = data;
      this.key = key;
      this.extra = extra;
      this.value = value;
   }

   @Override
   public final void safeRun() {
      this.writer.writeItemWith(this.data, this.key, this.extra, this.value);
   }
}
