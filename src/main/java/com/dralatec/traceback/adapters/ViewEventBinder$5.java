package com.dralatec.traceback.adapters;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

final class ViewEventBinder$5 extends ViewEventHandler {
   private ViewEventBinder owner;
   private String name;

   ViewEventBinder$5(ViewEventBinder owner, String name) {
      this.owner = owner;
      this.name = name;
   }

   @Override
   public final void onViewClicked(JSONObject data, Object webView, Object target) {
      View view = (View)target;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString012, this.name, data, (WebView)webView, view);
   }

   @Override
   public final void onViewClickedWithExtra(JSONObject data, Object webView, Object extra, Object target) {
      View view = (View)target;
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString011, this.name, data, (WebView)webView, extra, view);
   }

   @Override
   public final void onViewLongClicked(JSONObject data, Object webView, Object target) {
      View view = (View)target;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString009, this.name, data, (WebView)webView, view);
   }

   @Override
   public final void onViewFocused(JSONObject data, Object webView, Object target) {
      View view = (View)target;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString010, this.name, data, (WebView)webView, view);
   }

   @Override
   public final void onViewFocusedWithExtra(JSONObject data, Object webView, Object extra, Object target) {
      View view = (View)target;
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString011, this.name, data, (WebView)webView, extra, view);
   }

   @Override
   public final void onViewSelected(JSONObject data, Object webView, Object target) {
      View view = (View)target;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString093, this.name, data, (WebView)webView, view);
   }

   @Override
   public final void onViewSelectedWithExtra(JSONObject data, Object webView, Object extra, Object target) {
      View view = (View)target;
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString015, this.name, data, (WebView)webView, extra, view);
   }

   @Override
   public final void onViewTouched(JSONObject data, Object webView, Object target) {
      View view = (View)target;
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString008, this.name, data, (WebView)webView, view);
   }

   @Override
   public final void handleViewSelect(JSONObject data, WebView webView, View view) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString008, this.name, data, webView, view);
   }

   @Override
   public final void handleViewClick(JSONObject data, WebView webView, View view) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString009, this.name, data, webView, view);
   }

   @Override
   public final void handleViewTouchWithExtra(JSONObject data, WebView webView, Object extra, View view) {
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString011, this.name, data, webView, extra, view);
   }

   @Override
   public final void handleViewSelectWithExtra(JSONObject data, WebView webView, Object extra, View view) {
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString011, this.name, data, webView, extra, view);
   }

   @Override
   public final void handleViewLongClick(JSONObject data, WebView webView, View view) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString012, this.name, data, webView, view);
   }

   @Override
   public final void handleViewTouch(JSONObject data, WebView webView, View view) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString010, this.name, data, webView, view);
   }

   @Override
   public final void handleViewLongClickWithExtra(JSONObject data, WebView webView, Object extra, View view) {
      ViewEventBinder.dispatchViewEventWithExtra(this.owner, JsonKeys.decodedString015, this.name, data, webView, extra, view);
   }

   @Override
   public final void handleViewFocus(JSONObject data, WebView webView, View view) {
      ViewEventBinder.dispatchViewEvent(this.owner, JsonKeys.decodedString093, this.name, data, webView, view);
   }
}
