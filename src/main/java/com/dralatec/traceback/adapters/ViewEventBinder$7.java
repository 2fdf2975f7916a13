package com.dralatec.traceback.adapters;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ViewEventBinder$7 extends SafeRunnable {
   final ViewEventBinder owner;
   private View view;
   final View.OnClickListener listener;

   ViewEventBinder$7(ViewEventBinder owner, View view, View.OnClickListener listener) {
      this.owner = owner;
      this.view = view;
      this.listener = listener;
   }

   @Override
   public final void safeRun() {
      this.owner.getAgent().replaceOnClickListener(this.view, new ViewEventBinder$7$1(this));
   }
}
