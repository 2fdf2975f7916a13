package com.dralatec.traceback.adapters;

import com.dralatec.traceback.LocalEvent;

import org.json.JSONObject;

final class ViewEventBinder$4 extends LocalEvent {
   private ViewEventBinder owner;
   final LocalEvent event;

   ViewEventBinder$4(ViewEventBinder owner, LocalEvent event) {
      this.owner = owner;
      this.event = event;
   }

   @Override
   public final void onEvent(JSONObject data, Object... args) {
      this.event.setBroadcastReceiver(this.getBroadcastReceiver());
      this.owner.getAgent().getConnectorHandler().post(new ViewEventBinder$4$2(this, data, args));
   }
}
