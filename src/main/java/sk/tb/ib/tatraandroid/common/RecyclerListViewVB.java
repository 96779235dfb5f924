package sk.tb.ib.tatraandroid.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of view-binding rows (ListItemVB): a RecyclerView with a linear layout manager (vertical
 * unless the layout names another) and a RecyclerAdapterVB.
 */
public class RecyclerListViewVB extends RecyclerView {

    public RecyclerListViewVB(Context context) {
        this(context, null);
    }

    public RecyclerListViewVB(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerListViewVB(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (super.getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        setAdapter(new RecyclerAdapterVB());
    }

    @NonNull
    @Override
    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) super.getLayoutManager();
    }

    public RecyclerAdapterVB getItemsAdapter() {
        Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof RecyclerAdapterVB)) {
            adapter = new RecyclerAdapterVB();
            setAdapter(adapter);
        }
        return (RecyclerAdapterVB) adapter;
    }

    public void setItems(List<ListItemVB> items) {
        getItemsAdapter().setItems(items);
    }

    public void submitItems(List<ListItemVB> items) {
        setItems(items);
    }
}
