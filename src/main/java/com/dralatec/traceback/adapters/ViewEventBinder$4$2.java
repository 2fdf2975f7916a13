/*
 * Defers one call to the local event held by a ViewEventBinder$4: data and arguments are captured
 * at construction and passed on unchanged when safeRun runs.
 */
package com.dralatec.traceback.adapters;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class ViewEventBinder$4$2 extends SafeRunnable {
   private ViewEventBinder$4 outer;
   private JSONObject data;
   private Object[] args;

   ViewEventBinder$4$2(ViewEventBinder$4 outer, JSONObject data, Object[] args) {
      this.outer = outer;
      this.data = data;
      this.args = args;
   }

   @Override
   public final void safeRun() {
      this.outer.event.onEvent(this.data, this.args);
   }
}
