/*
 * Concrete binding for the onboarding intro layout. The static tables tell mapBindings where each
 * view and the one included layout go in a 12-slot array filled from the inflated tree. The
 * private constructor then hands those slots to the base class. The layout has no binding
 * expressions of its own, so dirtyFlags only records whether a rebind is due. executeBindings just
 * clears it and forwards to the included loading-error binding.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.view.ErrorableButton;

import strings.NativeReporter;

public class ActivitySkinOnboardingIntroBindingImpl extends ActivitySkinOnboardingIntroBinding {
  /**
   * Slot 0 of the include table is the root; it declares a single include, placed at slot 1 and
   * inflated from the layout resource given with it.
   */
  private static final IncludedLayouts includedLayouts;

  /**
   * Maps a view id to its slot in the bindings array; a view whose id is not listed here is not
   * captured.
   */
  private static final SparseIntArray viewIdIndexes = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 at once. Bit
   * 0x1 marks a change reported by loadingErrorPart and bit 0x2 a full invalidation: 2 after
   * construction, 2|1 = 3 once the include reports, 0 after executeBindings.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    includedLayouts = new IncludedLayouts(12);
    includedLayouts.setIncludes(0, new String[] { NativeReporter.get(54083) }, new int[] { 1 }, new int[] { 2131559234 });
    viewIdIndexes.put(2131365467, 2);
    viewIdIndexes.put(2131362425, 3);
    viewIdIndexes.put(2131365068, 4);
    viewIdIndexes.put(2131363644, 5);
    viewIdIndexes.put(2131363643, 6);
    viewIdIndexes.put(2131363645, 7);
    viewIdIndexes.put(2131362601, 8);
    viewIdIndexes.put(2131362596, 9);
    viewIdIndexes.put(2131362330, 10);
    viewIdIndexes.put(2131362287, 11);
  }

  public ActivitySkinOnboardingIntroBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The 12 must be one more than the highest slot used by the two tables (slots 0 to 11), or
    // mapping would index past the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdIndexes));
  }

  private ActivitySkinOnboardingIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is fixed by the tables: for example the view mapped to slot 10 becomes
    // actionButton and the include at slot 1 becomes loadingErrorPart.
    super(bindingComponent, root, 1, (ErrorableButton)bindings[10], (AppCompatButton)bindings[11], (TextView)bindings[3], (AppCompatCheckBox)bindings[9], (ConstraintLayout)bindings[8], (TextView)bindings[6], (ImageView)bindings[5], (TextView)bindings[7], (PartLoadingErrorFullscreenBinding)bindings[1], (ScrollView)bindings[4], (ConstraintLayout)bindings[2]);
    setContainedBinding(this.loadingErrorPart);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the tag that was used to find the root while mapping; setRootTag then stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onLoadingErrorChanged(PartLoadingErrorFullscreenBinding loadingErrorBinding, int fieldId) {
    // Only whole-object notifications (BR._all) mark this binding dirty; any other field id
    // returns false and is ignored.
    if (fieldId == BR._all)
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the include also counts, because executeBindings forwards to it.
    if (this.loadingErrorPart.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    this.loadingErrorPart.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only observed slot, matching the count of 1 given to the base
    // constructor.
    if (localFieldId != 0)
      return false; 
    return onLoadingErrorChanged((PartLoadingErrorFullscreenBinding)object, fieldId);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.loadingErrorPart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so the value is discarded and true is returned for every
    // id.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared under the lock before the include runs, so a change reported during its
      // rebind sets a fresh bit instead of being lost.
      this.dirtyFlags = 0L;
    } 
    ViewDataBinding.executeBindingsOn(this.loadingErrorPart);
  }
}
