package com.ixnotec.dragon.toolkit.util;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LooperThreadTest {

    /** A looper thread built on a worker thread that has no Looper still runs what is posted to it. */
    @Test
    public void builtOnAWorkerThreadRunsPostedWork() throws Exception {
        final LooperThread[] built = new LooperThread[1];
        Thread worker = new Thread(() -> built[0] = new LooperThread("worker"));
        worker.start();
        worker.join();
        CountDownLatch ran = new CountDownLatch(1);
        built[0].getHandler().post(ran::countDown);
        built[0].start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        built[0].stop();
    }
}
