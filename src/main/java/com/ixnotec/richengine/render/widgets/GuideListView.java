/*
 * Shows the props' string items in a ListView through an ArrayAdapter and handles its own item
 * clicks. Each click stores the selected index in the props, minus one when a header row sits at
 * position 0. It then forwards the raw click to an optional GuideListItemClick and fires the props
 * event on the global bus. onMeasure sizes the list to the full height of its rows and writes that
 * height into its layout params.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;
import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.store.nodestore.controls.ListProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideListView extends ListView implements AdapterView.OnItemClickListener {

    public static final String TAG = FragmentTransaction.class.getSimpleName();
    private String[] items;
    private ListProps props;
    private GuideListItemClick guideListItemClick;

    public GuideListView(Context context, PropsBase base) {
        this(context, base, -1);
    }

    /**
     * An item value of -1 selects guide_list_item as the row layout.
     */
    public GuideListView(Context context, PropsBase base, int item) {
        super(context);
        props = (ListProps) base;
        if (item == -1) {
            item = R.layout.guide_list_item;
        }

        // The items are copied into an array here, so later changes to the props' list are not
        // reflected in the adapter.
        ArrayAdapter listAdapter = new ArrayAdapter(context, item, props.getItems().toArray(new String[props.getItems().size()]));
        setAdapter(listAdapter);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Callback.v(view, position);
        try {
            // For example, with a header, a click at position 3 stores index 2.
            if(props.getHeader() != null)props.setSelectedIndex((position-1));
            else props.setSelectedIndex(position);
            // The listener receives the raw position, header included, not the stored index.
            if (guideListItemClick != null)
                guideListItemClick.click(adapterView, view, position, l);
            if (props.getEvent() != null) {
                GlobalBus.fireEvent(props.getEvent(), props.getEngine());
            }
        } finally {
            Callback.w();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every row is laid out
        int maxHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, maxHeight);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Layout params must already exist, which holds once the list has been added to a parent.
        params.height = getMeasuredHeight();
    }

    /**
     * Sets the click listener on the List view.
     *
     * @param guideListItemClick single click listener
     */
    public void setGuideListItemClick(GuideListItemClick guideListItemClick) {
        this.guideListItemClick = guideListItemClick;
    }

    /**
     * Receives each item click after the props' selected index has been updated.
     */
    public interface GuideListItemClick {
        void click(AdapterView<?> adapterView, View view, int i, long l);
    }
}
