package com.dralatec.traceback.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dralatec.traceback.adapters.EventReceiver;
import com.dralatec.traceback.adapters.TracebackAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A host app, played under Robolectric: its activity starts the library, shows an ad-like button and a
 * WebView and is clicked; then the example prints what the library recorded and where it stopped.
 * Run: mvn -B -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    public static class HostActivity extends Activity {
        TracebackAgent agent;
        Button ad;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            agent = TracebackAgent.start(this, "{}");
            agent.getEventRecord().addEventReceiver(new EventReceiver() {
                @Override
                public void onEventReceived(JSONObject event) {
                    System.out.println("recorded event: " + event);
                }
            });
            LinearLayout layout = new LinearLayout(this);
            ad = new Button(this);
            ad.setText("Ad");
            ad.setOnClickListener(v -> System.out.println("the app's own click listener ran"));
            WebView web = new WebView(this);
            web.loadData("<p>ad</p>", "text/html", "UTF-8");
            layout.addView(ad);
            layout.addView(web);
            setContentView(layout);
        }
    }

    @Test
    public void run() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.ad.performClick();
        shadowOf(activity.agent.getConnectorHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("events kept for the next flush: " + activity.agent.getEventRecord().getPendingCount());
        System.out.println("activity in front: " + activity.agent.getCurrentActivity());
        System.out.println("ad button visible: " + activity.agent.isViewVisible(activity.ad));
        System.out.println("last touch on a watched view: " + activity.agent.getLastTouch());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.throwable != null) {
                System.out.println("library log: " + item.tag + ": " + item.msg + (item.throwable != null ? " (" + item.throwable + ")" : ""));
            }
        }
    }
}
