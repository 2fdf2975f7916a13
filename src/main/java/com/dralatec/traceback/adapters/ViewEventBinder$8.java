package com.dralatec.traceback.adapters;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

final class ViewEventBinder$8 extends ViewEventAdapter {
   private ViewEventBinder owner;
   private String name;

   ViewEventBinder$8(ViewEventBinder owner, String name) {
      this.owner = owner;
      this.name = name;
   }

   @Override
   public final void writeEntry(JSONObject data, Object target, Object host) {
      View view = (View)target;
      Activity activity = (Activity)host;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString012, this.name, data, view, activity);
   }

   @Override
   public final void writeEntryWith(JSONObject data, Object target, Object extra, Object host) {
      View view = (View)target;
      Activity activity = (Activity)host;
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString011, this.name, data, view, extra, activity);
   }

   @Override
   public final void writeValue(JSONObject data, Object target, Object host) {
      View view = (View)target;
      Activity activity = (Activity)host;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString009, this.name, data, view, activity);
   }

   @Override
   public final void writeItem(JSONObject data, Object target, Object host) {
      View view = (View)target;
      Activity activity = (Activity)host;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString010, this.name, data, view, activity);
   }

   @Override
   public final void writeItemWith(JSONObject data, Object target, Object extra, Object host) {
      View view = (View)target;
      Activity activity = (Activity)host;
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString011, this.name, data, view, extra, activity);
   }

   @Override
   public final void writeField(JSONObject data, Object target, Object host) {
      View view = (View)target;
      Activity activity = (Activity)host;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString093, this.name, data, view, activity);
   }

   @Override
   public final void writeFieldWith(JSONObject data, Object target, Object extra, Object host) {
      View view = (View)target;
      Activity activity = (Activity)host;
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString015, this.name, data, view, extra, activity);
   }

   @Override
   public final void writeSetting(JSONObject data, Object target, Object host) {
      View view = (View)target;
      Activity activity = (Activity)host;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString008, this.name, data, view, activity);
   }

   @Override
   public final void handleViewClick(JSONObject data, View view, Activity activity) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString008, this.name, data, view, activity);
   }

   @Override
   public final void handleViewSelect(JSONObject data, View view, Activity activity) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString009, this.name, data, view, activity);
   }

   @Override
   public final void handleViewFocusWithExtra(JSONObject data, View view, Object extra, Activity activity) {
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString011, this.name, data, view, extra, activity);
   }

   @Override
   public final void handleViewSelectWithExtra(JSONObject data, View view, Object extra, Activity activity) {
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString011, this.name, data, view, extra, activity);
   }

   @Override
   public final void handleViewFocus(JSONObject data, View view, Activity activity) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString012, this.name, data, view, activity);
   }

   @Override
   public final void handleViewTouch(JSONObject data, View view, Activity activity) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString010, this.name, data, view, activity);
   }

   @Override
   public final void handleViewTouchWithExtra(JSONObject data, View view, Object extra, Activity activity) {
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString015, this.name, data, view, extra, activity);
   }

   @Override
   public final void handleViewLongClick(JSONObject data, View view, Activity activity) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString093, this.name, data, view, activity);
   }
}
