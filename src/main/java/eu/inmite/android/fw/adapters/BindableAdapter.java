/*
 * Splits the adapter's view lookup into creation, which runs only when no recycled view is
 * supplied, and binding, which runs every time. The final getView and getDropDownView implement
 * this recycle-or-create path. Subclasses supply createView, bindView and getItem, and may
 * override createDropDownView, which defaults to createView. The inflater is set only by the
 * context constructor and is passed into the creation calls, so with the no-arg constructor it
 * stays null.
 */
package eu.inmite.android.fw.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import strings.NativeReporter;

/**
 *
 * Generic adapter, which supports {@link #createView(android.view.LayoutInflater, int, android.view.ViewGroup)} and
 * {@link #bindView(Object, int, android.view.View)} structure.
 */
public abstract class BindableAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;

    public BindableAdapter() {
    }

    /**
     * Views are then inflated with the context's inflater.
     */
    public BindableAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public abstract View createView(LayoutInflater inflater, int position, ViewGroup parent);

    /**
     * The drop-down path binds through this overridable hook, while getView calls bindView
     * directly.
     */
    public void bind(Object item, int position, View view) {
        bindView(item, position, view);
    }

    public abstract void bindView(Object item, int position, View view);

    @Override
    public abstract Object getItem(int position);

    public View createDropDownView(LayoutInflater inflater, int position, ViewGroup parent) {
        return createView(inflater, position, parent);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View result;

        // A null convertView means there is nothing to recycle. A reused view skips creation and
        // is only rebound with the current position's item.
        if (convertView == null) {
            result = createDropDownView(inflater, position, parent);

            // If a subclass returns null from creation, the call fails here with
            // IllegalStateException rather than later inside the list widget.
            if (result == null) {
                throw new IllegalStateException(NativeReporter.get(65769));
            }
        } else {
            result = convertView;
        }

        bind(getItem(position), position, result);

        return result;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View result;

        if (convertView == null) {
            result = createView(inflater, position, parent);

            if (result == null) {
                throw new IllegalStateException(NativeReporter.get(65770));
            }
        } else {
            result = convertView;
        }

        bindView(getItem(position), position, result);

        return result;
    }
}
