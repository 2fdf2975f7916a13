/*
 * Connects activity lifecycle callbacks and incoming JSON events to one ActivityTracker built from
 * the config. Resume and pause go straight to the tracker. Events are moved to the main thread,
 * copied, given an Advertising.AdType in place of a numeric ad type, and then handed over. The
 * other callbacks do nothing.
 */
package com.dralatec.traceback.adapters;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLocalEvent extends LocalEvent implements LocalEventListener {
   /**
    * Every forwarded call and event goes to this one tracker.
    */
   ActivityTracker delegate;

   public ActivityLocalEvent(JSONObject config) {
      this.delegate = new ActivityTracker(config);
   }

   public final void handleResumed(Activity activity) {
      this.delegate.activityResumed(activity);
   }

   public final void handlePaused(Activity activity) {
      this.delegate.activityPaused(activity);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.delegate.activityResumed(activity);
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      this.delegate.activityPaused(activity);
   }

   @Override
   public final void onEvent(final JSONObject event, Object... args) {
      // The caller returns at once and the event runs later on the main thread; the extra args are
      // ignored.
      HandlerUtil.postToMain(new SafeRunnable() {
         @Override
         public final void safeRun() {
            forwardEvent(event);
         }
      });
   }

   // Copies the event, turns a numeric ad type into its enum and hands it to the tracker.
   private void forwardEvent(JSONObject event) {
      // If parsing the copy fails, the event is dropped without reaching the tracker.
      try {
         // Round-tripping through toString gives a separate object, so replacing the ad type
         // leaves the caller's event untouched.
         JSONObject copy = new JSONObject(event.toString());
         if (copy.has(StringDecoder.adTypeKey)) {
            // A non-numeric value makes optInt return UNKNOWN's int, and that is what fromInt
            // receives.
            Advertising.AdType type = Advertising.AdType.fromInt(copy.optInt(StringDecoder.adTypeKey, Advertising.AdType.UNKNOWN.getValue()));
            try {
               // If putOpt fails, the copy keeps its numeric value and is still forwarded.
               copy.putOpt(StringDecoder.adTypeKey, type);
            } catch (JSONException e) {
            }
         }

         this.delegate.handleEvent(copy);
      } catch (JSONException e) {
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onAppReturnedToForeground(Activity activity) {
   }

   @Override
   public final void onAppSentToBackground(Activity activity) {
   }
}
