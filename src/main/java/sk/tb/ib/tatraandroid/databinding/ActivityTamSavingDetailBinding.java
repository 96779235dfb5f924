/*
 * Holds the three parts of the activity_tam_saving_detail layout that code needs: the included
 * toolbar and loading/error bindings and a RecyclerListViewVB list, all set once by the
 * constructor. The two inflate methods build the binding from that layout through
 * ViewDataBinding.inflateInternal, with either the default DataBindingComponent or a given one.
 * Both inflate without a parent and without attaching the root.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;

public abstract class ActivityTamSavingDetailBinding extends ViewDataBinding {
    @NonNull
    public final PartToolbarActivityBinding toolbar;

    @NonNull
    public final PartLoadingErrorFullscreenBinding loadingErrorFullscreen;

    @NonNull
    public final RecyclerListViewVB recyclerList;

    /**
     * _localFieldCount comes from the subclass and sizes the observed slots; the three references
     * are stored without null checks.
     */
    protected ActivityTamSavingDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PartToolbarActivityBinding toolbar,
        PartLoadingErrorFullscreenBinding loadingErrorFullscreen, RecyclerListViewVB recyclerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.loadingErrorFullscreen = loadingErrorFullscreen;
        this.recyclerList = recyclerList;
    }

    @NonNull
    public static ActivityTamSavingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast fails with ClassCastException if the binding built for this layout is of another
     * type.
     */
    @NonNull
    public static ActivityTamSavingDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityTamSavingDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tam_saving_detail, null, false, component);
    }
}
