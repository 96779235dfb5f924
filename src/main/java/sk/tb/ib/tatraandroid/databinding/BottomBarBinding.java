/*
 * Declares the view fields shared by every bottom-bar binding class, so calling code can hold one
 * type whichever concrete class was built. Subclasses resolve the views and pass them up through
 * the protected constructor. That constructor forwards the binding component, root and
 * observable-field count to ViewDataBinding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.PlanetView;

public abstract class BottomBarBinding extends ViewDataBinding {
  public final View backgroundView;

  public final TextView firstLabel;

  public final TextView fourthLabel;

  public final TextView badgeText;

  public final FrameLayout contentFrame;

  public final TextView thirdLabel;

  public final TextView secondLabel;

  public final PlanetView planetView;

  /**
   * The parameter order differs from the field declaration order. Subclasses must pass views in
   * this parameter order, not in the order the fields are listed.
   */
  protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, TextView firstLabel, TextView fourthLabel, TextView badgeText,
      TextView thirdLabel, FrameLayout contentFrame, TextView secondLabel,
      PlanetView planetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.badgeText = badgeText;
    this.thirdLabel = thirdLabel;
    this.contentFrame = contentFrame;
    this.secondLabel = secondLabel;
    this.planetView = planetView;
  }
}
