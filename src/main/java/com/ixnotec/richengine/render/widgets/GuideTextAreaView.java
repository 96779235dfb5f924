/*
 * Turns the inherited single-line input into a fixed-height text area. The number of visible lines
 * comes from the props, and the text scrolls inside.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixnotec.richengine.store.nodestore.controls.PropsBase;
import com.ixnotec.richengine.store.nodestore.controls.TextAreaProps;

import strings.NativeReporter;

public class GuideTextAreaView extends GuideInputView {

    private TextAreaProps textAreaProps;

    public GuideTextAreaView(@NonNull Context context, @NonNull PropsBase base) {
        super(context, base);
        textAreaProps = (TextAreaProps) base;
        // Multi-line input is enabled only when an action type is present and differs from one
        // fixed value. Otherwise the single-line setting is kept.
        if (textAreaProps.getActionType() != null && !textAreaProps.getActionType().equals(NativeReporter.getString(46506))) {
            guideEditText.setSingleLine(false);
        }
        // Setting both lines and maxLines to rows fixes the height. With rows = 4, the box shows
        // four lines, and any further text scrolls inside it.
        guideEditText.setLines(textAreaProps.getRows());
        guideEditText.setGravity(Gravity.START);
        guideEditText.setMaxLines(textAreaProps.getRows());
        guideEditText.setVerticalScrollBarEnabled(true);
        guideEditText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        guideEditText.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
