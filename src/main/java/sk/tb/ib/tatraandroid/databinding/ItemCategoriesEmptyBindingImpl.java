/*
 * Concrete empty-state binding that resolves eight slots with mapBindings, seven registered child
 * ids plus the ConstraintLayout root, and casts them into the parent's fields. The layout has no
 * variables, so the rebind cycle only sets the dirty flag in invalidateAll and clears it in
 * executeBindings.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCategoriesEmptyBindingImpl extends ItemCategoriesEmptyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long dirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // As the constructor casts show, slot 1 is the start guideline, slot 2 the end guideline and
    // slot 3 the icon.
    sparseIntArray.put(2131363446, 1);
    sparseIntArray.put(2131363443, 2);
    sparseIntArray.put(2131363465, 3);
    // R.id.title lands in titleView through slot 4, and R.id.text in messageView through slot 5.
    sparseIntArray.put(R.id.title, 4);
    sparseIntArray.put(R.id.text, 5);
    // An id from the Lottie library's R class fills slot 6, the container LinearLayout;
    // mapBindings matches by id value, whichever R class declares it.
    sparseIntArray.put(com.airbnb.lottie.R.id.add, 6);
    sparseIntArray.put(2131362035, 7);
  }

  public ItemCategoriesEmptyBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 8 is the root plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemCategoriesEmptyBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (Guideline) bindings[2]
        , (Guideline) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing, since this layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
