package com.ixnotec.nina.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request's promise piped to the observer's target settles it once, with the request's value; a
 * promise's worker ends once idle, and a callback added later gets a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class DeferredObjectTest {

    @Test
    public void pipedPromiseResolvesTargetOnceAndIgnoresLaterReject() throws Exception {
        DeferredObject<String, String, Object> request = new DeferredObject<>(7);
        DeferredObject<String, String, Object> target = new DeferredObject<>(request.getId());
        final CountDownLatch done = new CountDownLatch(1);
        final String[] got = new String[1];
        target.addDoneCallback(new ResultListener<String>() {
            @Override
            public void onResult(String result) {
                got[0] = result;
                done.countDown();
            }
        });
        request.pipe(target);

        request.resolve("heard");
        request.reject("late");

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("heard", got[0]);
        assertEquals(Promise.State.RESOLVED, target.getState());
        assertEquals(Promise.State.RESOLVED, request.getState());
    }

    @Test
    public void settledPromiseLetsItsWorkerEndAndStillRunsLaterCallbacks() throws Exception {
        DeferredObject<String, String, Object> promise = new DeferredObject<>(8);
        final LinkedBlockingQueue<Thread> workers = new LinkedBlockingQueue<>();
        ResultListener<String> callback = new ResultListener<String>() {
            @Override
            public void onResult(String result) {
                workers.add(Thread.currentThread());
            }
        };
        promise.addDoneCallback(callback);
        promise.resolve("heard");

        Thread worker = workers.poll(5, TimeUnit.SECONDS);
        worker.join(5000);
        assertFalse(worker.isAlive());
        promise.addDoneCallback(callback);
        assertNotNull(workers.poll(5, TimeUnit.SECONDS));
    }
}
