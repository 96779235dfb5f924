/*
 * Wraps a GuideListView in a vertical, full-width container and gives the list an outline
 * background and small padding. When the props carry a header, it adds a non-selectable header row
 * above the items. The layout argument is passed straight through to the list, where -1 means its
 * default item layout.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.store.nodestore.controls.ListGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideListGroupView extends LinearLayout {

    protected final GuideListView guideListView;
    private ListGroupProps listGroupProps;

    public GuideListGroupView(Context context, PropsBase base) {
        this(context, base, -1);
    }

    /**
     * Passing -1 for layout makes GuideListView use its default item layout.
     */
    public GuideListGroupView(Context context, PropsBase base, int layout) {
        super(context);

        setContainerLayoutParams();

        // base must be a ListGroupProps here and also a ListProps for GuideListView, or one of the
        // two casts throws.
        listGroupProps = (ListGroupProps) base;

        this.guideListView = new GuideListView(context, base, layout);
        this.guideListView.setBackground(getResources().getDrawable(R.drawable.guide_outline_list_background));

        // Raw pixel padding on all sides.
        this.guideListView.setPadding(5, 5, 5, 5);

        if (listGroupProps.getHeader() != null) {
            TextView textView = new TextView(new ContextThemeWrapper(context, R.style.GuideListHeaderDefault_GuideListHeader));
            textView.setText(listGroupProps.getHeader());
            // The header becomes position 0 and is not selectable, which shifts every item
            // position by one; GuideListView and the selectable subclass subtract or add that
            // offset.
            this.guideListView.addHeaderView(textView, null, false);
        }

        addView(guideListView);
        setTag(R.id.STYLE_LOADED, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    protected void setContainerLayoutParams () {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
