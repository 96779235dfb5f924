package com.ixnotec.translator;

import java.util.ArrayList;
import java.util.List;

/**
 *  Normal FIFO Queue for TTS synthesis requests.
 */
class SynthesisQueue<T> {
    /**
     * front and rear are indices into messages. The pair -1/-1 means empty.
     */
    private int front = -1, rear = -1;
    private final List<T> messages = new ArrayList<>();

    /**
     * Add item to the rear of the synthesis queue.
     *
     * @param message item to add.
     */
    void enQueue(T message) {
        // Dequeued items stay in the list; only empty() removes them. Example: enqueue A and B,
        // dequeue twice, then enqueue C. The list becomes [C, A, B] with front = rear = 0.
        if (isEmpty()) {
            front = 0;
        }

        // rear must point to last element
        messages.add(++rear, message);
    }

    /**
     * Remove item from the front of the synthesis queue.
     */
    void deQueue() {
        // empty queue, no element to remove
        if (isEmpty())
            return;

        // Removing the last item resets both indices, which is what isEmpty() checks.
        if (front == rear) {
            front = rear = -1;
        } else {
            ++front;
        }
    }

    /**
     * Clear the synthesis queue.
     */
    void empty() {
        messages.clear();
        front = rear = -1;
    }

    /**
     * Return the item at the front of the synthesis queue.
     */
    T peek() {
        if (isEmpty())
            return null;
        return messages.get(front);
    }

    /**
     * Return whether the synthesis queue is empty.
     */
    boolean isEmpty() {
        // both indices reset means nothing is queued
        return ((front == -1) && (rear == -1));
    }

    /**
     * Get the index of the front of the synthesis queue.
     */
    int getFront() {
        // Returns -1 when the queue is empty.
        return front;
    }
}
