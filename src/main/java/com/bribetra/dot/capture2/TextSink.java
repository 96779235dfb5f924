/*
 * Pairs a TextView with its own ChangeDebouncer, giving each sink a separate debouncer instance.
 */
package com.bribetra.dot.capture2;

import android.widget.TextView;

import com.bribetra.dot.animation.ChangeDebouncer;

public final class TextSink {
    public final ChangeDebouncer buffer = new ChangeDebouncer();
    public final TextView textView;

    public TextSink(TextView textView) {
        this.textView = textView;
    }
}
