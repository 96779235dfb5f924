/*
 * Declares the fields of a lighter bottom bar, which holds a fifth label in addition to the fields
 * of the regular bar. Subclasses resolve the nine views and pass them through the protected
 * constructor. That constructor forwards the binding component, root and observable-field count to
 * ViewDataBinding and stores each view in its field.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.PlanetView;

public abstract class BottomBarLiteBinding extends ViewDataBinding {
  public final TextView fifthLabel;

  public final View backgroundView;

  public final TextView fourthLabel;

  public final TextView badgeText;

  public final FrameLayout contentFrame;

  public final TextView thirdLabel;

  public final TextView firstLabel;

  public final PlanetView planetView;

  public final TextView secondLabel;

  /**
   * The parameter order (backgroundView, firstLabel, fourthLabel, contentFrame, and so on) differs
   * from both the field order and BottomBarBinding's constructor. Subclasses must follow this list
   * exactly.
   */
  protected BottomBarLiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, TextView firstLabel, TextView fourthLabel, FrameLayout contentFrame,
      TextView thirdLabel, TextView secondLabel, TextView badgeText, TextView fifthLabel,
      PlanetView planetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.contentFrame = contentFrame;
    this.thirdLabel = thirdLabel;
    this.secondLabel = secondLabel;
    this.badgeText = badgeText;
    this.fifthLabel = fifthLabel;
    this.planetView = planetView;
  }
}
