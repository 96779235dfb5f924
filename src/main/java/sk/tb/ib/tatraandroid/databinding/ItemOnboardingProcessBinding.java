/*
 * Wraps an OnboardingProcessItemView as the root of a ViewBinding, returned by getRoot, with no
 * child view fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import androidx.viewbinding.ViewBinding;

import sk.tb.ib.tatraandroid.view.item.OnboardingProcessItemView;

public final class ItemOnboardingProcessBinding implements ViewBinding {
   private OnboardingProcessItemView rootView;

   @Override
   public OnboardingProcessItemView getRoot() {
      return rootView;
   }
}
