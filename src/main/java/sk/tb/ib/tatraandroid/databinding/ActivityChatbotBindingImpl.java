/*
 * Binds the chatbot layout. mapBindings fills an 8-slot array with the root in slot 0 and the
 * seven id-matched views in slots 1 to 7, and the constructor passes them to the parent fields.
 * With no includes, no observed fields and no expressions, the dirty mask only tracks whether
 * invalidateAll() has run since the last executeBindings().
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import sk.tb.ib.tatraandroid.R;

public class ActivityChatbotBindingImpl extends ActivityChatbotBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final CoordinatorLayout mboundView0;

  static {
    // There are no included layouts, so mapBindings receives null and resolves every view by id
    // alone.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.action_menu, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.bottom_frame, 5);
    sViewsWithIds.put(R.id.top_frame, 6);
    sViewsWithIds.put(R.id.middle_frame, 7);
  }

  public ActivityChatbotBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityChatbotBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields, and onFieldChange accordingly returns false for any input.
    super(bindingComponent, root, 0
        , (Toolbar) bindings[2]
        , (AppBarLayout) bindings[1]
        , (ActionMenuView) bindings[3]
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[4]
        );
    // Slot 0 is the root CoordinatorLayout, kept here because no parent field holds it.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
