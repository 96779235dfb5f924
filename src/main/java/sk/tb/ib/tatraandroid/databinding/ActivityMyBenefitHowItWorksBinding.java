/*
 * Holds the typed handles for a data-binding layout made of a toolbar include, a loading/error
 * include, a scroll view and a linear content layout, plus static inflate helpers. The fields are
 * final and set once through the protected constructor by a subclass. inflate passes the layout
 * resource to the data-binding library with no parent and no attach.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyBenefitHowItWorksBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

    public final ScrollView scrollView;

    public final PartToolbarActivityBinding toolbarBinding;

    /**
     * The parameter order must match the call in ActivityMyBenefitHowItWorksBindingImpl, which
     * takes each argument from its mapped view slot.
     */
    protected ActivityMyBenefitHowItWorksBinding(Object bindingComponent, View root, int localFieldCount,
            PartToolbarActivityBinding toolbarBinding, PartLoadingErrorFullscreenBinding loadingErrorBinding,
            ScrollView scrollView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.loadingErrorBinding = loadingErrorBinding;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
    }

    public static ActivityMyBenefitHowItWorksBinding inflate(LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBenefitHowItWorksBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The caller must attach the returned root, since no parent is given.
        return (ActivityMyBenefitHowItWorksBinding) ViewDataBinding.inflateInternal(inflater, 2131558472, null, false, bindingComponent);
    }
}
