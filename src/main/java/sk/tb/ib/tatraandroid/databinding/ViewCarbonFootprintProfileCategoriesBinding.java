package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The carbon footprint profile's categories part: the list container, and its empty and error parts.
 */
public abstract class ViewCarbonFootprintProfileCategoriesBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PartEmptyNewBinding emptyPart;

    @NonNull
    public final PartLoadingErrorPartialBinding errorPart;

    protected ViewCarbonFootprintProfileCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container,
            PartEmptyNewBinding emptyPart,
            PartLoadingErrorPartialBinding errorPart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyPart = emptyPart;
        this.errorPart = errorPart;
    }
}
