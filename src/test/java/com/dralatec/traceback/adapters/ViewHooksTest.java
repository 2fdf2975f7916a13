package com.dralatec.traceback.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dralatec.traceback.LocalEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The library's side of each hook records into `record`; the app's own listener into `app`.
@RunWith(RobolectricTestRunner.class)
public class ViewHooksTest {
    private final List<Object> record = new ArrayList<>();
    private final List<Object> app = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private final TracebackAgent agent = new TracebackAgent(context);

    private void idle() {
        shadowOf(agent.getConnectorHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clickReachesLibraryOnConnectorThreadAndApp() {
        View view = new View(context);
        view.setOnClickListener(app::add);
        new ViewEventBinder(agent).bindClick(view, record::add);

        view.performClick();
        assertEquals(List.of(view), app);
        idle();
        assertEquals(List.of(view), record);
    }

    @Test
    public void touchReachesLibraryAndAppWhoseAnswerCounts() {
        View view = new View(context);
        view.setOnTouchListener((v, e) -> app.add(e));
        FieldFinder.installTouchCallback(view, (self, v, e) -> record.add(e));

        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 3, 4, 0);
        assertTrue(view.dispatchTouchEvent(down));
        assertEquals(List.of(down), record);
        assertEquals(List.of(down), app);
    }

    @Test
    public void completionReachesLibraryAndApp() {
        MediaPlayer mp = new MediaPlayer();
        new CompletionListenerWrapper(app::add, new CompletionAdapter(record::add)).onCompletion(mp);
        assertEquals(List.of(mp), record);
        assertEquals(List.of(mp), app);
    }

    @Test
    public void infoReachesLibraryAndAppWhoseAnswerCounts() {
        MediaPlayer mp = new MediaPlayer();
        InfoListenerWrapper wrapper = new InfoListenerWrapper((p, what, extra) -> app.add(what),
                (self, p, what, extra) -> record.add(extra));
        assertTrue(wrapper.onInfo(mp, MediaPlayer.MEDIA_INFO_BUFFERING_START, 7));
        assertEquals(List.of(7), record);
        assertEquals(List.of(MediaPlayer.MEDIA_INFO_BUFFERING_START), app);
    }

    @Test
    public void preparedReachesLibraryAndApp() {
        MediaPlayer mp = new MediaPlayer();
        new PreparedListenerWrapper(app::add, new PreparedAdapter(record::add)).onPrepared(mp);
        assertEquals(List.of(mp), record);
        assertEquals(List.of(mp), app);
    }

    @Test
    public void seekCompleteReachesLibraryAndApp() {
        MediaPlayer mp = new MediaPlayer();
        new SeekCompleteWrapper(app::add, (self, p) -> record.add(p)).onSeekComplete(mp);
        assertEquals(List.of(mp), record);
        assertEquals(List.of(mp), app);
    }

    // Error path: with no listener of the app's, the library's side still runs.
    @Test
    public void wrappersRunWithoutAnAppListener() {
        MediaPlayer mp = new MediaPlayer();
        new ClickListenerWrapper(null, (self, v) -> record.add(v)).onClick(null);
        assertFalse(new TouchListenerWrapper(null, (self, v, e) -> record.add(e)).onTouch(null, null));
        new CompletionListenerWrapper(null, (self, p) -> record.add(p)).onCompletion(mp);
        assertFalse(new InfoListenerWrapper(null, (self, p, w, e) -> record.add(p)).onInfo(mp, 1, 2));
        new PreparedListenerWrapper(null, (self, p) -> record.add(p)).onPrepared(mp);
        new SeekCompleteWrapper(null, (self, p) -> record.add(p)).onSeekComplete(mp);
        assertEquals(6, record.size());
    }

    @Test
    public void webViewClientCallsReachLibraryAndAppEvenWhenLibraryThrows() {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                app.add(url);
            }
        });
        WebViewHolder holder = new WebViewHolder(webView);
        holder.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                record.add(url);
                throw new IllegalStateException();
            }
        });

        assertTrue(holder.isClientSet());
        webView.getWebViewClient().onPageFinished(webView, "page");
        assertEquals(List.of("page"), record);
        assertEquals(List.of("page"), app);
    }

    @Test
    public void visibilityNeedsAShownViewOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View shown = new View(activity);
        View gone = new View(activity);
        gone.setVisibility(View.GONE);
        root.addView(shown, new FrameLayout.LayoutParams(100, 100));
        root.addView(gone, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        idle();

        FieldFinder finder = new FieldFinder();
        assertTrue(finder.isOnScreen(shown));
        assertFalse(finder.isOnScreen(gone));
        assertFalse(finder.isOnScreen(new View(activity)));
    }

    @Test
    public void viewEventsAndWritesReachTheirTargetsOnConnectorThread() throws Exception {
        ViewEventBinder binder = new ViewEventBinder(agent);
        binder.addLocalEvent("banner", new LocalEvent() {
            @Override
            public void onEvent(JSONObject event, Object... args) {
                record.add(event);
                record.add(Arrays.asList(args));
            }
        });
        View view = new View(context);
        JSONObject data = new JSONObject().put("id", 1);
        binder.newViewEventAdapter("banner").writeEntry(data, view, null);
        binder.newViewEventAdapter("other").writeEntry(new JSONObject(), view, null);
        JsonWriter writer = (JsonWriter) Proxy.newProxyInstance(JsonWriter.class.getClassLoader(),
                new Class<?>[]{JsonWriter.class}, (proxy, m, a) -> app.add(m.getName() + a[2] + a[3]));
        binder.forwardItemWith(writer, data, "key", 2, "value");

        idle();
        assertSame(data, record.get(0));
        assertEquals(1, data.getInt("id"));
        assertEquals(Arrays.asList(view, null), record.get(1));
        assertEquals(2, record.size());
        assertEquals(List.of("writeItemWith2value"), app);
    }

    // The activity in front is the one last resumed; a late pause of an older one keeps it.
    @Test
    public void localEventTracksTheResumedActivity() {
        ActivityLocalEvent event = new ActivityLocalEvent(new JSONObject());
        ((Application) context).registerActivityLifecycleCallbacks(event);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), event.delegate.getCurrentActivity());

        event.onActivityPaused(Robolectric.buildActivity(Activity.class).get());
        assertSame(first.get(), event.delegate.getCurrentActivity());
        first.pause();
        assertNull(event.delegate.getCurrentActivity());
    }
}
