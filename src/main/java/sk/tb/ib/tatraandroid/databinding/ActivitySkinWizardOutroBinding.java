/*
 * Declares the typed view references of the skin wizard outro layout and the factory that inflates
 * it. The constructor stores views and the included loading error binding that a subclass took out
 * of the mapBindings array. Both inflate methods go through ViewDataBinding.inflateInternal for
 * the layout id, and the one without a component uses the default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

public abstract class ActivitySkinWizardOutroBinding extends ViewDataBinding {
    public final AppCompatButton backButton;
    public final PartLoadingErrorFullscreenBinding loadingErrorBinding;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final AppCompatButton continueButton;
    public final TatraFormattedTextView bodyText;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final AppCompatButton skipButton;

    /**
     * loadingErrorBinding is an included part, not a view. The subclass registers it as a
     * contained binding and forwards invalidation and bindings to it.
     */
    protected ActivitySkinWizardOutroBinding(Object _bindingComponent, View _root
        , int _localFieldCount, AppCompatButton backButton
        , PartLoadingErrorFullscreenBinding loadingErrorBinding, ConstraintLayout rootLayout
        , TextView titleText, TextView messageText, AppCompatButton continueButton
        , TatraFormattedTextView bodyText, FrameLayout topFrame, FrameLayout bottomFrame
        , AppCompatButton skipButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.loadingErrorBinding = loadingErrorBinding;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.continueButton = continueButton;
        this.bodyText = bodyText;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.skipButton = skipButton;
    }

    public static ActivitySkinWizardOutroBinding inflate(LayoutInflater inflater) {
        // Uses the component returned by DataBindingUtil.getDefaultComponent().
        return ActivitySkinWizardOutroBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySkinWizardOutroBinding inflate(LayoutInflater inflater,
                                                         Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to the screen.
        return (ActivitySkinWizardOutroBinding) ViewDataBinding.inflateInternal(inflater, 2131558515, null, false,
                component);
    }
}
