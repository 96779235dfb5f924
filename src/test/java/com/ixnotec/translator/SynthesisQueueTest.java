package com.ixnotec.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SynthesisQueueTest {

    /** Speech requests come out in the order they went in, also across an emptied queue. */
    @Test
    public void requestsLeaveInArrivalOrder() {
        SynthesisQueue<String> queue = new SynthesisQueue<>();
        queue.enQueue("a");
        queue.enQueue("b");
        queue.deQueue();
        queue.enQueue("c");

        assertEquals("b", queue.peek());
        queue.deQueue();
        assertEquals("c", queue.peek());
        queue.deQueue();
        assertTrue(queue.isEmpty());
        assertNull(queue.peek());
        queue.enQueue("d");
        assertEquals("d", queue.peek());
    }
}
