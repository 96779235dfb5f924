/*
 * Binds a list of items to views inflated from one layout resource. Each item reaches its view
 * through ISettableView.setData, and ISeparatorContainer views hide their separator on the last
 * row. The items list is shared mutable state: addItems appends to it, clear swaps in a new empty
 * list, and setItems replaces the reference. Each of these calls notifyDataSetChanged while
 * notifyEnabled is true. Item ids come from IIDProvider items or fall back to the position.
 */
package eu.inmite.android.fw.adapter;

import android.content.Context;

import eu.inmite.android.fw.adapters.BindableAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple adapter for settable views.
 *
 * @param <T> Type of item in adapter.
 */
public class ViewAdapter<T> extends BindableAdapter<T> {

    public static interface IIDProvider {
        long getId();
    }

    public static interface ISettableView<T> {
        void setData(Object data);
    }

    public static interface ISeparatorContainer {
        /**
         * Called for every item; the separator is hidden for the last item in the list.
         */
        void setSeparatorVisible(boolean visible);
    }

    /**
     * This starts true, and the only shown assignment sets it true again, so each mutation that
     * reaches the check notifies.
     */
    private boolean notifyEnabled = true;
    protected List items;
    protected int layoutResId;

    /**
     * The caller's list is kept by reference, so addItems writes into that same list.
     */
    public ViewAdapter(Context context, List toBindTo, int layoutId) {
        super(context);
        this.items = toBindTo;
        this.layoutResId = layoutId;
    }

    public ViewAdapter(Context context, int layoutId) {
        super(context);
        this.layoutResId = layoutId;
        this.items = new ArrayList();
    }

    @Override
    public void bindView(Object item, int position, View view) {
        ((ISettableView) view).setData(getItem(position));
        if (view instanceof ISeparatorContainer) {
            ((ISeparatorContainer) view).setSeparatorVisible(position != items.size() - 1);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        int layoutId = layoutResId;
        // attachToRoot is false, so the parent only supplies layout params; the list widget
        // attaches the view itself.
        View v = inflater.inflate(layoutId, parent, false);
        return v;
    }

    // edit existing list

    public void addItems(List items) {
        // A null argument is ignored without notifying. A null internal list is created on demand
        // before appending.
        if (items != null) {
            if (this.items == null) {
                this.items = new ArrayList();
            }
            this.items.addAll(items);
            if (notifyEnabled) {
                notifyDataSetChanged();
            }
        }
    }

    public void clear() {
        List current = this.items;
        if (current != null) {
            // The old list is locked only while the reference is swapped. Its contents are left
            // untouched, so anyone holding it still sees the old items.
            synchronized (current) {
                this.items = new ArrayList();
            }
        }
        if (notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    // replace the list completely
    public void setItems(List items) {
        // null is accepted here, and getCount then reports 0.
        this.items = items;
        if (notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // An IIDProvider item whose getId returns 42 at position 5 gets id 42; a plain item at
        // position 5 gets id 5.
        return getItem(position) instanceof IIDProvider ? ((IIDProvider) getItem(position)).getId() : position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifyEnabled = true;
    }
}
