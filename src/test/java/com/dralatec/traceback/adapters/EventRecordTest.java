/*
 * Drives EventRecord through the main looper under Robolectric. Work the record posts runs only
 * when a test idles the looper, and idleFor also moves the looper's clock so that delayed flushes
 * come due. getGeneratedEvents counts what the record has produced, while getPendingCount counts
 * what it still keeps. Besides the record's own flush paths, the tests call the response callback
 * directly, post to a closed local port, feed a timer and a session store through the shared
 * Dispatcher, and check the Base64 encoder.
 */
package com.dralatec.traceback.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The events kept by EventRecord, batched and flushed. The URL of a post joins hidden strings
 * (Endpoint), so no record here has an endpoint: a flush builds its batch, then stops at the URL,
 * and the batch stays kept.
 */
@RunWith(RobolectricTestRunner.class)
public class EventRecordTest {

    private EventRecord record;

    @Before
    public void setUp() {
        // A new record for each test, so counts never carry over through this field; the
        // Dispatcher reached through getInstance is not reset here.
        record = new EventRecord(RuntimeEnvironment.getApplication(), null);
    }

    private static JSONObject event(int n) throws Exception {
        return new JSONObject().put("n", n);
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due, so the flush delay
     * passes without real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void sinkEventsAreKeptAndFlushedWhenTheDelayEnds() throws Exception {
        record.getSink().onEvent(event(1));
        assertEquals(1, record.getPendingCount());

        // At 14,000 ms nothing has been produced. One more second, 15,000 ms in all, yields the
        // batch, so the flush delay lies past 14 s and no later than 15 s.
        idleFor(14000);
        assertEquals(0, EventRecord.getGeneratedEvents(record).size());
        idleFor(1000);
        assertEquals(1, EventRecord.getGeneratedEvents(record).size());
        // The flush added a generated event yet took nothing out of the store.
        assertEquals(1, record.getPendingCount());
    }

    @Test
    public void aFullBatchIsFlushedAtOnce() throws Exception {
        // Twenty events are enough to count as a full batch. The plain idle below runs tasks that
        // are due now without moving the clock, so the one batch comes from the count, not from
        // the timer.
        for (int i = 0; i < 20; i++) {
            record.getSink().onEvent(event(i));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EventRecord.getGeneratedEvents(record).size());
    }

    @Test
    public void flushNowSendsOnDemandAndAnEmptyStoreSendsNothing() throws Exception {
        // On an empty store flushNow produces nothing; after one event it produces one batch.
        record.flushNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, EventRecord.getGeneratedEvents(record).size());

        record.getSink().onEvent(event(1));
        record.flushNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EventRecord.getGeneratedEvents(record).size());
    }

    @Test
    public void filtersAddTheirFieldsAndReceiversAreTold() throws Exception {
        final List<JSONObject> received = new ArrayList<>();
        // The listener's answer is merged into the event, so the receiver should see both "seen"
        // and the event's own "n". JSONObject.put throws the checked JSONException, which the
        // lambda must wrap.
        record.getDispatcher().addListener((type, e) -> {
            try {
                return new JSONObject().put("seen", true);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        record.addEventReceiver(received::add);

        record.recordEvent("type", event(7));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertTrue(received.get(0).getBoolean("seen"));
        assertEquals(7, received.get(0).getInt("n"));
    }

    @Test
    public void a403TellsTheClientCallbacksAndKeepsTheBatch() throws Exception {
        // A one-slot array lets the lambda change the count, since captured locals must be
        // effectively final.
        final int[] told = {0};
        record.addClientCallback(() -> told[0]++);
        record.getSink().onEvent(event(1));
        List<JsonWrapper> list = new ArrayList<>();
        list.add(new JsonWrapper(new Payload2(event(1))));

        // Calling onResponse with a 403 result skips the network; the one-item list stands for the
        // batch that was sent.
        new ResponseCallback(new EventSendListener(record, new JSONArray(), list, record))
                .onResponse(new HttpResult("", 403, "Forbidden", 5));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, told[0]);
        assertEquals(1, record.getPendingCount());
    }

    @Test
    public void aPostThatFailsReachesOnFailure() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        // Starts non-null, so the null check below proves that onFailure replaced it with the null
        // result it was given.
        final HttpResult[] given = {new HttpResult("", 0, "", 0)};
        // Port 9 on the loopback address normally has no listener, so the post fails. The latch
        // waits up to ten seconds for the callback from whichever thread send runs it on.
        new RemoteClient().send("http://127.0.0.1:9/", event(1), new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
            }

            @Override
            public void onFailure(HttpResult result, String message) {
                given[0] = result;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(given[0]);
    }

    @Test
    public void startKeepsTheStartEventFlushesItAndTakesFlushedTimers() throws Exception {
        record.start();
        shadowOf(Looper.getMainLooper()).idle();
        // The start event, then the batch that carries it.
        assertEquals(2, EventRecord.getGeneratedEvents(record).size());
        assertEquals(1, record.getPendingCount());

        // A TimerRecord dispatched through the shared Dispatcher is taken by this record, raising
        // the pending count from one to two.
        Dispatcher.getInstance().dispatch(new TimerRecord(event(3)));
        assertEquals(2, record.getPendingCount());
    }

    @Test
    public void sessionsCannotBeKeyedWithoutTheirHiddenKeys() throws Exception {
        // The store's output goes through the shared Dispatcher to this record; with the null
        // arguments nothing arrives, so the count stays at zero.
        Dispatcher.getInstance().setRecord(record);
        SessionStore store = new SessionStore();
        store.recordSession(event(1), null, null);
        store.flushSessions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, record.getPendingCount());
    }

    @Test
    public void encoderGivesBase64OnOneLine() {
        // The expected value is the padded Base64 of the seven-character input, with no line break
        // appended.
        assertEquals("eyJhIjoxfQ==", Encoder.encode("{\"a\":1}"));
    }
}
