/*
 * Checks the request helpers end to end against a local HTTP server. Each request is posted as a
 * runnable to the tracking work handler, and the listener puts one line per answer into a blocking
 * queue that the test thread reads. The line encodes which callback fired and with what, so one
 * string comparison covers status code, parsed status field or failure text. The last test instead
 * parks the work thread, so the network helpers only prepare their payloads and the test can
 * inspect how the JSON was changed.
 */
package com.reyun.inter.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.reyun.inter.tracking.common.ReYunConst;
import com.reyun.inter.tracking.sdk.ReYunWorkHandler;
import com.reyun.inter.tracking.utils.HttpNetworkUtil;
import com.reyun.inter.tracking.utils.ReYunHttp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import testsupport.LocalHttpServer;

@RunWith(RobolectricTestRunner.class)
public class ReYunHttpTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalHttpServer server;
    /**
     * Blocking, because callbacks arrive on the work thread while the test thread waits.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();

    private final ReYunHttp.IReYunHttpListener listener = new ReYunHttp.IReYunHttpListener() {
        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            // A body without a status field shows as -1, so a missing field cannot pass for 0.
            results.add("success " + statusCode + " " + response.optInt("status", -1));
        }

        @Override
        public void onFailure(Throwable error, String content) {
            results.add("failure " + content);
        }
    };

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, closed again in
     * stop.
     */
    public ReYunHttpTest() throws Exception {
        server = new LocalHttpServer();
    }

    @After
    public void stop() {
        server.close();
    }

    private String runOnWorkHandler(Runnable request) throws InterruptedException {
        ReYunWorkHandler.getInstance(ReYunConst.BusinessType.Tracking).postRunnableSafely(request);
        // Waits up to 20 seconds for the single answer; a request that never calls back fails on
        // the null check instead of hanging.
        String result = results.poll(20, TimeUnit.SECONDS);
        assertNotNull("no answer from the request", result);
        return result;
    }

    @Test
    public void statusZeroReachesOnSuccess() throws Exception {
        server.response = "{\"status\":0}";

        assertEquals("success 200 0", runOnWorkHandler(ReYunHttp.get(server.url("/event"), listener)));
        // The server records each request, so its method can be read after the answer.
        assertEquals("GET", server.takeRequest().method);
    }

    @Test
    public void postSendsTheBodyAndANonZeroStatusFailsWithTheMessage() throws Exception {
        server.response = "{\"status\":2,\"message\":\"appid not found\"}";
        String body = "{\"what\":\"install\",\"context\":{\"level\":3}}";

        // A 200 answer whose status field is not 0 goes to onFailure with the body's message as
        // content.
        assertEquals("failure appid not found", runOnWorkHandler(ReYunHttp.postJson(app, server.url("/receive"), body, listener)));
        LocalHttpServer.Request request = server.takeRequest();
        assertEquals("POST", request.method);
        assertEquals(body, request.text());
    }

    @Test
    public void errorStatusBodyThatIsNotJsonAndRefusedConnectionGiveTheirCodes() throws Exception {
        // An error status fails with its code in the text, for GET and POST alike.
        server.status = 500;
        assertEquals("failure response Code=500", runOnWorkHandler(ReYunHttp.get(server.url("/"), listener)));
        assertEquals("failure response Code=500", runOnWorkHandler(ReYunHttp.postJson(app, server.url("/"), "{}", listener)));

        server.status = 200;
        server.response = "<html>busy</html>";
        // A 200 answer that is not JSON gives -6, whether the body was a JSONObject or the request
        // a GET.
        assertEquals("failure response Code=-6", runOnWorkHandler(ReYunHttp.postJson(app, server.url("/"), new JSONObject(), listener)));
        assertEquals("failure response Code=-6", runOnWorkHandler(ReYunHttp.get(server.url("/"), listener)));

        // Nothing listens at this URL; the failed connection gives -3.
        String refused = LocalHttpServer.refusedUrl();
        assertEquals("failure response Code=-3", runOnWorkHandler(ReYunHttp.get(refused, listener)));
        assertEquals("failure response Code=-3", runOnWorkHandler(ReYunHttp.postJson(app, refused, "{}", listener)));
    }

    /**
     * HttpNetworkUtil sends to the library's own hosts, so the work thread is held while the call
     * is made and its queue is dropped before anything goes out.
     */
    @Test
    public void httpNetworkUtilAddsMacAndTimeStampBeforeSending() throws Exception {
        ReYunWorkHandler handler = ReYunWorkHandler.getInstance(ReYunConst.BusinessType.Tracking);
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch held = new CountDownLatch(1);
        // Posts a blocker until one actually runs on a looper thread: the first to run counts held
        // down and waits on release, parking the work thread, while later ones see the count at 0
        // and return. Retrying every 200 ms covers a handler whose thread is not running yet.
        while (held.getCount() > 0) {
            handler.postRunnableSafely(() -> {
                if (Looper.myLooper() != null && held.getCount() > 0) {
                    held.countDown();
                    await(release);
                }
            });
            held.await(200, TimeUnit.MILLISECONDS);
        }

        JSONObject batch = new JSONObject().put("data", new JSONArray().put(new JSONObject().put("what", "a"))
                .put(new JSONObject().put("what", "b")));
        // The fields must be added on the calling thread: the queued sends are cleared before they
        // can run, yet the checks below still find them.
        HttpNetworkUtil.postBatchJson(app, "event", batch, listener, ReYunConst.BusinessType.Tracking);
        JSONObject single = new JSONObject().put("what", "install");
        // Taken before the call, so the single event's stamp must be at least this.
        long before = System.currentTimeMillis();
        HttpNetworkUtil.postJson(app, "install", single, listener, ReYunConst.BusinessType.Tracking);

        // Clears the queued sends before the parked thread is freed, so none of them runs.
        handler.clearTasks();
        release.countDown();

        // In a batch each element of data gets its own mac and timestamp, while the wrapper object
        // gets no mac.
        for (int i = 0; i < 2; i++) {
            JSONObject item = batch.getJSONArray("data").getJSONObject(i);
            assertTrue(item.has("mac"));
            assertTrue(item.getLong("timestamp") > 0);
        }
        assertFalse(batch.has("mac"));
        assertTrue(single.has("mac"));
        assertTrue(single.getLong("timestamp") >= before);
        // No callback within a second confirms the cleared sends never ran.
        assertEquals(null, results.poll(1, TimeUnit.SECONDS));
    }

    /**
     * Restores the interrupt flag instead of rethrowing, since the runnable posted to the handler
     * cannot throw a checked exception.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
