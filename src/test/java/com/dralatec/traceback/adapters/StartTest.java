package com.dralatec.traceback.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void idle(TracebackAgent agent) {
        shadowOf(agent.getConnectorHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // As the host example starts it: from an activity, which becomes the one in front; the start event
    // is kept, and the providers' step stops at the registry, whose names are hidden.
    @Test
    public void startTracksActivityKeepsStartEventAndStopsAtRegistry() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        TracebackAgent agent = TracebackAgent.start(activity, "{}");
        Robolectric.buildActivity(Activity.class).setup();
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        idle(agent);

        assertSame(front, agent.getCurrentActivity());
        assertEquals(1, agent.getEventRecord().getPendingCount());
        boolean stopped = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            stopped |= item.throwable instanceof ExceptionInInitializerError;
        }
        assertTrue(stopped);
    }

    // The library's click listener goes in front of the view's own, and a touch on it is the last touch.
    @Test
    public void replacedClickListenerRunsBeforeAppsAndTouchIsKept() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TracebackAgent agent = new TracebackAgent(activity);
        List<String> calls = new ArrayList<>();
        View view = new View(activity);
        view.setOnClickListener(v -> calls.add("app"));
        agent.replaceOnClickListener(view, v -> calls.add("library"));

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 3, 4, 0));
        view.performClick();

        assertEquals(Arrays.asList("library", "app"), calls);
        assertNotNull(agent.getLastTouch());
        assertEquals(3, agent.getLastTouch().optInt("x"));
    }

    // A rule's call by a name no rule function defines runs the built-in of that name; an unknown name fails.
    @Test
    public void builtInFunctionsAnswerByName() {
        BuiltInFunctions functions = new BuiltInFunctions();
        StringBuilder target = new StringBuilder();
        assertEquals(true, functions.call(null, "isNotNull", Arrays.asList(target, "length", new ArrayList<>()), null));
        assertEquals(false, functions.call(null, "isNotNull", Arrays.asList(target, "noSuchMethod", new ArrayList<>()), null));
        try {
            functions.call(null, "noSuchFunction", new ArrayList<Object>(), null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
