package com.ixnotec.nina.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request's promise piped to the observer's target settles it once, with the request's value. */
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
}
