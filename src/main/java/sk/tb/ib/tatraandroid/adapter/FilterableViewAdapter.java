package sk.tb.ib.tatraandroid.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import eu.inmite.android.fw.adapter.ViewAdapter;

/**
 * A list of settable views that shows the items matching the filter input (all items until one
 * is given).
 *
 * @param <T> Type of item in adapter.
 */
public abstract class FilterableViewAdapter<T> extends ViewAdapter<T> {

    private List<T> allItems = new ArrayList<>();
    private CharSequence input;

    public FilterableViewAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public abstract boolean matches(T item, CharSequence input);

    @Override
    @SuppressWarnings("unchecked")
    public void setItems(List items) {
        allItems = items != null ? new ArrayList<>((List<T>) items) : new ArrayList<>();
        applyFilter();
    }

    public void clearItems() {
        setItems(null);
    }

    public void filterItems(CharSequence input) {
        this.input = input;
        applyFilter();
    }

    private void applyFilter() {
        List<T> shown = new ArrayList<>();
        for (T item : allItems) {
            if (input == null || matches(item, input)) {
                shown.add(item);
            }
        }
        super.setItems(shown);
    }
}
