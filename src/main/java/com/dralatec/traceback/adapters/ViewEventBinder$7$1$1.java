package com.dralatec.traceback.adapters;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ViewEventBinder$7$1$1 extends SafeRunnable {
   private ViewEventBinder$7$1 outer;
   private View view;

   ViewEventBinder$7$1$1(ViewEventBinder$7$1 outer, View view) {
      this.outer = outer;
      this.view = view;
   }

   @Override
   public final void safeRun() {
      this.outer.outer.listener.onClick(this.view);
   }
}
