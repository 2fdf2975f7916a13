package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class ViewEventBinder$FieldWithForwarder$3 extends SafeRunnable {
   private JsonWriter writer;
   private JSONObject data;
   private Object key;
   private Object extra;
   private Object value;

   ViewEventBinder$FieldWithForwarder$3(JsonWriter writer, JSONObject data, Object key, Object extra, Object value) {
      this.writer = writer;
      this.data = data;
      this.key = key;
      this.extra = extra;
      this.value = value;
   }

   @Override
   public final void safeRun() {
      this.writer.writeFieldWith(this.data, this.key, this.extra, this.value);
   }
}
