package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The carbon footprint profile's movements part: the list container, its empty and error parts, and the button that opens all movements.
 */
public abstract class ViewCarbonFootprintProfileMovementsBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final PartEmptyNewBinding emptyPart;

    @NonNull
    public final PartLoadingErrorPartialBinding errorPart;

    @NonNull
    public final Button loadMoreButton;

    protected ViewCarbonFootprintProfileMovementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container,
            PartEmptyNewBinding emptyPart,
            PartLoadingErrorPartialBinding errorPart,
            Button loadMoreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyPart = emptyPart;
        this.errorPart = errorPart;
        this.loadMoreButton = loadMoreButton;
    }
}
