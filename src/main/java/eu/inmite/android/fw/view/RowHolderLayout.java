package eu.inmite.android.fw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The root of a row layout: a LinearLayout that holds the row's views.
 */
public class RowHolderLayout extends LinearLayout {

    public RowHolderLayout(final Context context) {
        super(context);
    }

    public RowHolderLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
