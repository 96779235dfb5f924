/*
 * Binds the document row: the root LinearLayout goes in slot 0 and the view with id documentButton
 * in slot 1, which becomes the inherited button field. Construction maps the tree, clears the
 * root's tag, attaches this binding to the root and requests a first bind. The bind then only
 * clears the dirty flag.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.ErrorableButton;

public class ItemTamDocumentBindingImpl extends ItemTamDocumentBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // The layout id is documentButton, but it fills the base field named button through slot 1.
    viewsWithIds.put(R.id.documentButton, 1);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public ItemTamDocumentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 2 is the root plus the one mapped id, so a second id needs both a put and a larger
    // size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private ItemTamDocumentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ErrorableButton) bindings[1]
    );
    // Slot 0 is always the root view that mapBindings walked.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must come after setRootTag, so the requested rebind finds the binding already attached to
    // its root.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Done under the lock, so a concurrent invalidateAll does not lose its flag halfway through a
    // write.
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
