package com.dralatec.traceback.adapters;

import android.view.View;

final class ViewEventBinder$7$1 implements View.OnClickListener {
   final ViewEventBinder$7 outer;

   ViewEventBinder$7$1(ViewEventBinder$7 outer) {
      this.outer = outer;
   }

   @Override
   public final void onClick(View view) {
      this.outer.owner.postOnConnectorThread(new ViewEventBinder$7$1$1(this, view));
   }
}
