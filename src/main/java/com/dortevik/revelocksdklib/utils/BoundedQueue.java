package com.dortevik.revelocksdklib.utils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last capacity items added; older ones drop out.
 */
public class BoundedQueue {

    private final int capacity;
    private final ArrayDeque<Object> items;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>(capacity);
    }

    public synchronized void writeObjects(Object[] item) {
        if (items.size() == capacity) {
            items.removeFirst();
        }
        items.addLast(item);
    }

    /** The items, oldest first. */
    public synchronized List drain() {
        return new ArrayList<>(items);
    }

    public synchronized void clear() {
        items.clear();
    }
}
