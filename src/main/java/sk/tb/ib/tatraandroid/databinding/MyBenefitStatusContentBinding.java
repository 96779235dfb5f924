/*
 * Binds a LinearLayout that holds three nested sections: activated, not-activated and
 * loading-error content. Each section is turned into its own binding as soon as its view is found.
 * bind fails with a NullPointerException naming the first missing view, so a returned instance
 * always holds all three nested bindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.NativeReporter;

public final class MyBenefitStatusContentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CardDetailMyBenefitActivatedBinding activatedContent;

    public final CardDetailMyBenefitNotActivatedBinding notActivatedContent;

    public final PartLoadingErrorPartialBinding loadingErrorContent;

    private MyBenefitStatusContentBinding(LinearLayout rootView,
            CardDetailMyBenefitActivatedBinding activatedContent,
            CardDetailMyBenefitNotActivatedBinding notActivatedContent,
            PartLoadingErrorPartialBinding loadingErrorContent) {
        this.rootView = rootView;
        this.activatedContent = activatedContent;
        this.notActivatedContent = notActivatedContent;
        this.loadingErrorContent = loadingErrorContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in the order activated, not-activated, loading-error. A nested bind call can
     * itself throw before a later view is checked. On a miss the labelled block is left with id
     * still set to the view being searched for, and that view's resource name ends the message.
     */
    public static MyBenefitStatusContentBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        missingId: {
            id = 2131364243;
            View activatedContent = ViewBindings.findChildViewById(rootView, id);
            if (activatedContent == null) {
                break missingId;
            }
            CardDetailMyBenefitActivatedBinding binding_activatedContent = CardDetailMyBenefitActivatedBinding.bind(activatedContent);

            id = 2131364251;
            View notActivatedContent = ViewBindings.findChildViewById(rootView, id);
            if (notActivatedContent == null) {
                break missingId;
            }
            CardDetailMyBenefitNotActivatedBinding binding_notActivatedContent = CardDetailMyBenefitNotActivatedBinding.bind(notActivatedContent);

            id = 2131364253;
            View loadingErrorContent = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorContent == null) {
                break missingId;
            }
            PartLoadingErrorPartialBinding binding_loadingErrorContent = PartLoadingErrorPartialBinding.bind(loadingErrorContent);

            // rootView must be a LinearLayout, or this cast throws ClassCastException even after
            // every lookup succeeded.
            return new MyBenefitStatusContentBinding((LinearLayout) rootView,
                    binding_activatedContent, binding_notActivatedContent,
                    binding_loadingErrorContent);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(NativeReporter.get(63490).concat(resourceName));
    }
}
