/*
 * Concrete binding for the spending screen. Its constructor asks mapBindings to walk the inflated
 * tree into a 16-slot array, guided by the include and id tables built in the static block. It
 * then passes the slots to the superclass fields and registers the eight included bindings as
 * children. The layout declares no variables, so the dirty flags track only child changes plus one
 * whole-binding bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to all eight children.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import sk.tb.ib.tatraandroid.BR;
import sk.tb.ib.tatraandroid.R;

import strings.NativeReporter;

public class FragmentSpendingBindingImpl extends FragmentSpendingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 0–2 are the root frame, inner layout and content container. Slot 3 and slots 12–15
    // come from sViewsWithIds, and slots 4–11 hold the included layouts.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // Each setIncludes call gives the parent slot, a string per include obtained from
    // NativeReporter.get, the slot that include fills, and the layout it inflates. Slot 0 holds
    // the loading error at 10 and the empty state at 11.
    sIncludes.setIncludes(0, new String[]{NativeReporter.get(26325), NativeReporter.get(26326)},
        new int[]{10, 11},
        new int[]{R.layout.part_loading_error_fullscreen, R.layout.part_empty_new});
    // The inner layout at slot 1 contains only the date picker include, which lands in slot 4.
    sIncludes.setIncludes(1, new String[]{NativeReporter.get(26327)},
        new int[]{4},
        new int[]{R.layout.item_spending_date_picker});
    // The content container at slot 2 holds five includes in slots 5–9. The three arrays are
    // matched by position, so a change must keep each string, slot and layout at the same index.
    sIncludes.setIncludes(2, new String[]{NativeReporter.get(26330), NativeReporter.get(26331), NativeReporter.get(26332), NativeReporter.get(26328), NativeReporter.get(26329)},
        new int[]{5, 6, 7, 8, 9},
        new int[]{R.layout.item_spending_income_expenses_overview, R.layout.item_spending_chart, R.layout.item_spending_categories, R.layout.item_spending_frequent, R.layout.item_spending_highest_payments});
    // Maps resource id to slot, so mapBindings stores each of these views where the constructor
    // reads it by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.unavailable, 3);
    sViewsWithIds.put(R.id.swipeRefresh, 12);
    sViewsWithIds.put(R.id.frame, 13);
    sViewsWithIds.put(R.id.campaigns, 14);
    sViewsWithIds.put(R.id.separator, 15);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final LinearLayout innerLayout;

  /**
   * Starting at -1, with all bits set, makes work appear pending until invalidateAll sets 0x100.
   * Bits 0x1–0x80 mark the eight children, and 0x100 marks the whole binding.
   */
  private long mDirtyFlags = -1L;

  public FragmentSpendingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 16 must match the size given to sIncludes and cover the highest slot index,
    // 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentSpendingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 matches cases 0–7 in onFieldChange. Slot 3 is wrapped by SpendingUnavailableBinding.bind
    // only when mapBindings found a view there; otherwise null is passed.
    super(bindingComponent, root, 8
        , (sk.tb.ib.tatraandroid.home.widget.CampaignsView) bindings[14]
        , (android.widget.FrameLayout) bindings[13]
        , (sk.tb.ib.tatraandroid.databinding.ItemSpendingCategoriesBinding) bindings[7]
        , (sk.tb.ib.tatraandroid.databinding.ItemSpendingChartBinding) bindings[6]
        , (sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding) bindings[4]
        , (sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) bindings[11]
        , (sk.tb.ib.tatraandroid.databinding.ItemSpendingFrequentBinding) bindings[8]
        , (sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) bindings[10]
        , (sk.tb.ib.tatraandroid.databinding.ItemSpendingHighestPaymentsBinding) bindings[9]
        , (sk.tb.ib.tatraandroid.databinding.ItemSpendingIncomeExpensesOverviewBinding) bindings[5]
        , (View) bindings[15]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , ((bindings[3]) != null) ? sk.tb.ib.tatraandroid.databinding.SpendingUnavailableBinding.bind((android.view.View) bindings[3]) : null
        );
    // Registering each include as a contained binding routes its rebind requests through this
    // binding.
    setContainedBinding(this.categories);
    setContainedBinding(this.chart);
    setContainedBinding(this.datePicker);
    setContainedBinding(this.emptyState);
    setContainedBinding(this.frequent);
    setContainedBinding(this.fullscreenLoadingError);
    setContainedBinding(this.highestPayments);
    setContainedBinding(this.incomeExpensesOverview);
    this.rootFrame = (FrameLayout) bindings[0];
    // Clearing the tags removes the binding markers mapBindings used to locate these views.
    this.rootFrame.setTag(null);
    this.innerLayout = (LinearLayout) bindings[1];
    this.innerLayout.setTag(null);
    this.content.setTag(null);
    // setRootTag records this binding on the root view so DataBindingUtil.getBinding can find it
    // later.
    setRootTag(root);

    // This must run after every child field is assigned, because invalidateAll calls into all
    // eight of them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 sits just above the eight child bits; setting it alone makes the flags non-zero,
        // so pending work is reported.
        mDirtyFlags = 0x100L;
    }
    datePicker.invalidateAll();
    incomeExpensesOverview.invalidateAll();
    chart.invalidateAll();
    categories.invalidateAll();
    frequent.invalidateAll();
    highestPayments.invalidateAll();
    fullscreenLoadingError.invalidateAll();
    emptyState.invalidateAll();
    // requestRebind schedules executeBindings to run later rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own flags are read under the lock, and the children are queried after it is released, so
        // this lock is not held while a child runs its own checks.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (datePicker.hasPendingBindings()) {
        return true;
    }
    if (incomeExpensesOverview.hasPendingBindings()) {
        return true;
    }
    if (chart.hasPendingBindings()) {
        return true;
    }
    if (categories.hasPendingBindings()) {
        return true;
    }
    if (frequent.hasPendingBindings()) {
        return true;
    }
    if (highestPayments.hasPendingBindings()) {
        return true;
    }
    if (fullscreenLoadingError.hasPendingBindings()) {
        return true;
    }
    if (emptyState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so any id is reported as set and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The children get the same owner so any LiveData they observe follows that owner's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    datePicker.setLifecycleOwner(lifecycleOwner);
    incomeExpensesOverview.setLifecycleOwner(lifecycleOwner);
    chart.setLifecycleOwner(lifecycleOwner);
    categories.setLifecycleOwner(lifecycleOwner);
    frequent.setLifecycleOwner(lifecycleOwner);
    highestPayments.setLifecycleOwner(lifecycleOwner);
    fullscreenLoadingError.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index in the observed-field table, and each case casts to the child type
    // registered there. For example, a change from the frequent section arrives as 1 and sets bit
    // 0x2.
    switch (localFieldId) {
      case 0 :
        return onChangeChart((sk.tb.ib.tatraandroid.databinding.ItemSpendingChartBinding) object, fieldId);
      case 1 :
        return onChangeFrequent((sk.tb.ib.tatraandroid.databinding.ItemSpendingFrequentBinding) object, fieldId);
      case 2 :
        return onChangeEmptyState((sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding) object, fieldId);
      case 3 :
        return onChangeCategories((sk.tb.ib.tatraandroid.databinding.ItemSpendingCategoriesBinding) object, fieldId);
      case 4 :
        return onChangeHighestPayments((sk.tb.ib.tatraandroid.databinding.ItemSpendingHighestPaymentsBinding) object, fieldId);
      case 5 :
        return onChangeDatePicker((sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding) object, fieldId);
      case 6 :
        return onChangeIncomeExpenses((sk.tb.ib.tatraandroid.databinding.ItemSpendingIncomeExpensesOverviewBinding) object, fieldId);
      case 7 :
        return onChangeLoadingError((sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding) object, fieldId);
    }
    // An unknown index reports no change, so the superclass schedules no rebind.
    return false;
  }
  private boolean onChangeChart(sk.tb.ib.tatraandroid.databinding.ItemSpendingChartBinding ChartVar, int fieldId) {
    // Only BR._all, a change of the whole object, marks the chart dirty; narrower property ids
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFrequent(sk.tb.ib.tatraandroid.databinding.ItemSpendingFrequentBinding FrequentVar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyState(sk.tb.ib.tatraandroid.databinding.PartEmptyNewBinding EmptyStateVar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCategories(sk.tb.ib.tatraandroid.databinding.ItemSpendingCategoriesBinding CategoriesVar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHighestPayments(sk.tb.ib.tatraandroid.databinding.ItemSpendingHighestPaymentsBinding HighestPaymentsVar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDatePicker(sk.tb.ib.tatraandroid.databinding.ItemSpendingDatePickerBinding DatePickerVar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncomeExpenses(sk.tb.ib.tatraandroid.databinding.ItemSpendingIncomeExpensesOverviewBinding IncomeExpensesVar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingError(sk.tb.ib.tatraandroid.databinding.PartLoadingErrorFullscreenBinding LoadingErrorVar, int fieldId) {
    // 0x80 is the last child bit. With all eight children changed, the flags read 0xFF, one step
    // below the whole-binding bit 0x100.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children execute, so a change raised during their execution
      // sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    // The children execute in the same order used by invalidateAll and setLifecycleOwner.
    executeBindingsOn(datePicker);
    executeBindingsOn(incomeExpensesOverview);
    executeBindingsOn(chart);
    executeBindingsOn(categories);
    executeBindingsOn(frequent);
    executeBindingsOn(highestPayments);
    executeBindingsOn(fullscreenLoadingError);
    executeBindingsOn(emptyState);
  }
}
