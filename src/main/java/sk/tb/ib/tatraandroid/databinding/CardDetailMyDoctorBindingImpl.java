/*
 * Concrete binding for the doctor section: it maps twelve slots from the inflated tree, in which
 * the container includes six copies of one row layout and the root includes an error part, and
 * registers those seven child bindings as contained. Each child has one dirty bit, 0x1 to 0x40,
 * and bit 0x80 stands for a full rebind. executeBindings fills the six rows' labels and icons only
 * when 0x80 is set, then runs the children's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach all seven children, so the tree stays in step.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;

import strings.NativeReporter;

public class CardDetailMyDoctorBindingImpl extends CardDetailMyDoctorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots: root 0, container 1, six rows 2 to 7, error part 8, and the three id-mapped
    // views 9 to 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Slot 0, the root, includes one layout that lands in slot 8 and becomes errorBinding.
    sIncludes.setIncludes(0, new String[]{NativeReporter.getString(69683)}, new int[]{8}, new int[]{2131559235});
    // Slot 1, the container, includes the same row layout six times into slots 2 to 7; the include
    // names from NativeReporter are paired with those slots by position.
    sIncludes.setIncludes(1, new String[]{NativeReporter.getString(69686),NativeReporter.getString(69687),NativeReporter.getString(69688),NativeReporter.getString(69689),NativeReporter.getString(69684),NativeReporter.getString(69685)}, new int[]{2,3,4,5,6,7}, new int[]{2131559055,2131559055,2131559055,2131559055,2131559055,2131559055});
    sViewsWithIds = new SparseIntArray();
    // These three ids fill label (slot 9), titleText (slot 10) and divider (slot 11).
    sViewsWithIds.put(2131364260, 9);
    sViewsWithIds.put(2131364255, 10);
    sViewsWithIds.put(2131364258, 11);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80.
   */
  private long mDirtyFlags = -1L;

  public CardDetailMyDoctorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CardDetailMyDoctorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 7 matches the seven children handled in onFieldChange. Rows are not
    // in slot order: slot 7 becomes firstRow, slot 2 secondRow, slot 4 thirdRow, slot 5 fourthRow,
    // slot 3 fifthRow and slot 6 sixthRow.
    super(bindingComponent, root, 7
        , (ItemMyDoctorRowBinding) bindings[7]
        , (ItemMyDoctorRowBinding) bindings[2]
        , (ItemMyDoctorRowBinding) bindings[4]
        , (ItemMyDoctorRowBinding) bindings[5]
        , (ItemMyDoctorRowBinding) bindings[3]
        , (TextView) bindings[10]
        , (PartLoadingErrorPartialBinding) bindings[8]
        , (View) bindings[11]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (ItemMyDoctorRowBinding) bindings[6]
        );
    // Registering each child as contained makes it route its rebind requests through this binding;
    // all seven are registered before invalidateAll below touches them.
    setContainedBinding(this.firstRow);
    setContainedBinding(this.secondRow);
    setContainedBinding(this.thirdRow);
    setContainedBinding(this.fourthRow);
    setContainedBinding(this.fifthRow);
    setContainedBinding(this.errorBinding);
    // Tags on the container and root are cleared after mapping, and setRootTag then links the root
    // view to this binding.
    this.container.setTag(null);
    this.contentLayout.setTag(null);
    setContainedBinding(this.sixthRow);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any per-child bits are dropped; 0x80 already forces the
        // full pass.
        mDirtyFlags = 0x80L;
    }
    // Each child is invalidated too, so a full rebind also refreshes the rows and the error part.
    this.secondRow.invalidateAll();
    this.fifthRow.invalidateAll();
    this.thirdRow.invalidateAll();
    this.fourthRow.invalidateAll();
    this.sixthRow.invalidateAll();
    this.firstRow.invalidateAll();
    this.errorBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked first, then each child in turn; the first child with pending work
    // returns true.
    if (secondRow.hasPendingBindings()) {
        return true;
    }
    if (fifthRow.hasPendingBindings()) {
        return true;
    }
    if (thirdRow.hasPendingBindings()) {
        return true;
    }
    if (fourthRow.hasPendingBindings()) {
        return true;
    }
    if (sixthRow.hasPendingBindings()) {
        return true;
    }
    if (firstRow.hasPendingBindings()) {
        return true;
    }
    if (errorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The same owner is passed to this binding and to all seven children, so the children run
    // under the same lifecycle as their parent.
    super.setLifecycleOwner(lifecycleOwner);
    this.secondRow.setLifecycleOwner(lifecycleOwner);
    this.fifthRow.setLifecycleOwner(lifecycleOwner);
    this.thirdRow.setLifecycleOwner(lifecycleOwner);
    this.fourthRow.setLifecycleOwner(lifecycleOwner);
    this.sixthRow.setLifecycleOwner(lifecycleOwner);
    this.firstRow.setLifecycleOwner(lifecycleOwner);
    this.errorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId selects the child and its dirty bit: ids 0 to 4 and 6 are rows, and 5 is the
    // error part. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLocalField0((ItemMyDoctorRowBinding) object, fieldId);
      case 1 :
        return onChangeLocalField1((ItemMyDoctorRowBinding) object, fieldId);
      case 2 :
        return onChangeLocalField2((ItemMyDoctorRowBinding) object, fieldId);
      case 3 :
        return onChangeLocalField3((ItemMyDoctorRowBinding) object, fieldId);
      case 4 :
        return onChangeLocalField4((ItemMyDoctorRowBinding) object, fieldId);
      case 5 :
        return onChangeLocalField5((PartLoadingErrorPartialBinding) object, fieldId);
      case 6 :
        return onChangeLocalField6((ItemMyDoctorRowBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means that all properties of the observed binding changed
  private boolean onChangeLocalField0(ItemMyDoctorRowBinding ViewModel,
      int fieldId) {
    // Only a whole-object change counts; a change to a single property of the child leaves the
    // flags untouched and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocalField1(ItemMyDoctorRowBinding ViewModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocalField2(ItemMyDoctorRowBinding ViewModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocalField3(ItemMyDoctorRowBinding ViewModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocalField4(ItemMyDoctorRowBinding ViewModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocalField5(PartLoadingErrorPartialBinding ViewModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x20 belongs to the error part; for example, with 0x80 pending, this makes the
          // flags 0xA0.
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLocalField6(ItemMyDoctorRowBinding ViewModel,
      int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a change arriving during the pass sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only the full-rebind bit enters this block; bits 0x1 to 0x40 alone skip it. After
    // invalidateAll the flags are 0x80, and 0x80 & 0x80 is nonzero, so all six rows get a label
    // and icon. If only 0x20 were set, 0x20 & 0x80 is zero and the rows keep their values.
    if ((dirtyFlags & 0x80L) != 0) {
        // Strings and drawables are read through the root's current resources and context each
        // time this block runs.
        this.firstRow.setLabel(getRoot().getResources().getString(2131954657));
        this.firstRow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231504));
        this.secondRow.setLabel(getRoot().getResources().getString(2131954658));
        this.secondRow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231459));
        this.thirdRow.setLabel(getRoot().getResources().getString(2131954661));
        this.thirdRow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231506));
        this.fourthRow.setLabel(getRoot().getResources().getString(2131954659));
        this.fourthRow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231505));
        this.fifthRow.setLabel(getRoot().getResources().getString(2131954660));
        this.fifthRow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231507));
        this.sixthRow.setLabel(getRoot().getResources().getString(2131954662));
        this.sixthRow.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231330));
    }
    // The children run their own bindings after the labels are set, whatever bits were dirty, so
    // the values set above reach their views in this same pass.
    executeBindingsOn(this.secondRow);
    executeBindingsOn(this.fifthRow);
    executeBindingsOn(this.thirdRow);
    executeBindingsOn(this.fourthRow);
    executeBindingsOn(this.sixthRow);
    executeBindingsOn(this.firstRow);
    executeBindingsOn(this.errorBinding);
  }
}
