/*
 * Adds single-row selection on top of GuideListGroupView. The list reports clicks through the
 * GuideListItemClick callback, and this view tracks the one highlighted row in
 * previousSelectedView, recoloring the old row before highlighting the new one. A preselected
 * index from the props is applied on a Handler after 100 ms, shifted by one when a header row
 * occupies position 0. Force-disable dims the selected row to half alpha and removes item click
 * handling. Hiding the view resets the props to their default selection and fires the props event
 * if the selection had changed.
 */
package com.ixnotec.richengine.render.widgets;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixnotec.chat.R;
import com.ixnotec.richengine.event.GlobalBus;
import com.ixnotec.richengine.render.util.EnableStateHandler;
import com.ixnotec.richengine.render.util.VisibilityHandler;
import com.ixnotec.richengine.store.nodestore.controls.ListSelectableGroupProps;
import com.ixnotec.richengine.store.nodestore.controls.PropsBase;

public class GuideListSelectableGroupView extends GuideListGroupView implements EnableStateHandler.OnEnabledStateListener, GuideListView.GuideListItemClick, VisibilityHandler.OnVisibilityChangeListener {

    private final ListSelectableGroupProps listSelectableGroupProps;

    /**
     * The single highlighted row, or null when nothing is highlighted.
     */
    private View previousSelectedView;

    public GuideListSelectableGroupView(final Context context, final PropsBase base) {
        super(context, base);

        guideListView.setGuideListItemClick(this);
        listSelectableGroupProps = (ListSelectableGroupProps) base;
        final boolean forceDisable = listSelectableGroupProps.isForceDisable();

        // A negative selected index means nothing is preselected.
        if (listSelectableGroupProps.getSelectedIndex() >= 0) {
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The index is read when the runnable runs, not at construction; for
                            // example, index 2 with a header becomes position 3.
                            int operatedIndex = listSelectableGroupProps.getSelectedIndex();
                            if (listSelectableGroupProps.getHeader() != null)
                                ++operatedIndex;
                            guideListView.setSelection(operatedIndex);
                            // getChildAt indexes laid-out child views; when it returns null,
                            // highlighting is skipped.
                            View selectedView = guideListView.getChildAt(operatedIndex);
                            if (selectedView != null) {
                                selectRow(selectedView);
                                if (forceDisable)
                                    previousSelectedView.setAlpha(.5f);
                            }
                        }
                    }, 100);
        }

        // With force-disable the list's own item listener is removed, so clicks neither update the
        // props index nor fire events; otherwise this view registers for enabled-state callbacks.
        if (forceDisable)
            guideListView.setOnItemClickListener(null);
        else
            base.getEngine().getEnableStateHandler().setOnSubmitEvent(this);

        // Registers under the props' visibility trigger only when the props define a visibility
        // block.
        if (listSelectableGroupProps.getVisible() != null)
            listSelectableGroupProps.getEngine().getVisibilityHandler().setOnVisibilityChangeListener(listSelectableGroupProps.getVisible().getTrigger(), this);
    }

    @Override
    public void click(AdapterView<?> adapterView, View view, int i, long l) {
        if (previousSelectedView != null)
            unSelectRow();
        selectRow(view);
    }

    @Override
    public void onEnabledState() {
    }

    @Override
    public void onForceDisable() {
        // Recording the flag on the props keeps the disabled state in the node data as well as in
        // the view.
        listSelectableGroupProps.setForceDisable(true);
        if(previousSelectedView!=null)previousSelectedView.setAlpha(.5f);
        guideListView.setOnItemClickListener(null);
    }

    @Override
    public void onVisibilityChange() {
        // Only clears the highlight; the selected index in the props is left as it is.
        unSelectRow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Resets only when the view becomes GONE and the selection differs from the default; the
        // event fires after the reset, so handlers see the default selection.
        if(visibility == View.GONE && listSelectableGroupProps.getSelectedIndex() != listSelectableGroupProps.getDefaultSelected()){
            listSelectableGroupProps.reset();
            if(listSelectableGroupProps.getEvent() != null){
                GlobalBus.fireEvent(listSelectableGroupProps.getEvent(), listSelectableGroupProps.getEngine());
            }
        }
    }

    void selectRow(View view) {
        // The cast assumes each row view is a TextView, as with the default item layout used
        // through ArrayAdapter.
        view.setBackgroundResource(R.color.guidelistitemSelectedBackground);
        ((TextView) view).setTextColor(getResources().getColor(R.color.guidelistitemSelectedTextColor));
        previousSelectedView = view;
    }

    void unSelectRow() {
        // Does nothing when no row is highlighted, and clears the reference so the next click has
        // nothing to undo.
        if (previousSelectedView != null) {
            previousSelectedView.setBackgroundResource(R.color.guidelistitemBackground);
            ((TextView) previousSelectedView).setTextColor(getResources().getColor(R.color.guidelistitemTextColor));
            previousSelectedView = null;
        }
    }
}
