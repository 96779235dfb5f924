/*
 * A settable-view adapter with no constructors of its own, so the inherited no-arg constructor
 * leaves BindableAdapter's inflater null. createView falls back to the parent's context in that
 * case, and bindView passes each item to the view through ISettableView. items and layoutResId are
 * protected fields for subclasses to fill; nothing shown here assigns them.
 */
package eu.inmite.android.fw.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 *
 * Simple adapter for settable views.
 *
 * @param <T> Type of item in adapter.
 *
 */
public class ViewAdapter<T> extends BindableAdapter<T> {

    public static interface IIDProvider {
        long getId();
    }

    public static interface ISettableView<T> {
        public void setData(Object data);
    }

    /**
     * This starts false and becomes true after the first notifyDataSetChanged; nothing shown reads
     * it.
     */
    private boolean notifyEnabled;
    protected List items;
    protected int layoutResId;

    @Override
    public void bindView(Object item, int position, View view) {
        ((ISettableView)view).setData(getItem(position));
    }

    @Override
    public View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        if (inflater == null) {
            // The inflater is null when the base adapter was built without a context, so the
            // parent ViewGroup's context supplies one instead.
            inflater = LayoutInflater.from(parent.getContext());
        }
        return inflater.inflate(layoutResId, parent, false);
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
         // An IIDProvider item uses its own id, such as 42; any other item uses its position as
         // the id.
         return getItem(position) instanceof IIDProvider ? ((IIDProvider)getItem(position)).getId() : position;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        notifyEnabled = true;
    }
}
