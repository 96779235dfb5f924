/*
 * Holds an ArrayList presized to maxSize, 600 (a capacity, not a cap), and a LinkedList.
 */
package com.bribetra.dot.capture;

import java.util.ArrayList;
import java.util.LinkedList;

public final class FrameBuffer {

    public final int maxSize = 600;

    public final ArrayList items = new ArrayList(maxSize);

    public final LinkedList queue = new LinkedList();

}
