/*
 * Concrete drawer-menu binding. The constructor has ViewDataBinding.mapBindings collect 56 views
 * into an array: slot 0 is the root LinearLayout and slots 1 to 55 are found through the
 * id-to-slot table in sViewsWithIds. Slots 1 to 55 then go positionally to the superclass
 * constructor. There are no variables or expressions, so the rebind cycle only sets and clears
 * dirtyFlags, always inside synchronized(this).
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDrawerMenuBindingImpl extends FragmentDrawerMenuBinding {
   /**
    * Null because the layout has no included layouts.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;

   private static final SparseIntArray sViewsWithIds;

   private final LinearLayout rootLayout;

   private long dirtyFlags;

   public FragmentDrawerMenuBindingImpl(DataBindingComponent bindingComponent,
      View root) {
      // 56 is the root plus the 55 table entries; a new table entry with slot 56 would need this
      // size raised, or the array would have no room for it.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
   }

   private FragmentDrawerMenuBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      // Slot order differs from field order: homeItem takes bindings[15], the view whose id is put
      // with value 15 below, and inboxItem takes bindings[6]. To move a view to another field,
      // change the slot index here or the table entry, not the argument position.
      super(bindingComponent, root, 0
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[15]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[6]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[44]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[23]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[11]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[47]
            , (sk.tb.ib.tatraandroid.view.DrawerMenuViewGroup) bindings[17]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[18]
            , (android.view.View) bindings[19]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[20]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[2]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[5]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[55]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[52]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[26]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[41]
            , (android.view.View) bindings[40]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[13]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[51]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[39]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[42]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[31]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[25]
            , (sk.tb.ib.tatraandroid.view.DrawerMenuViewGroup) bindings[38]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[49]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[54]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[34]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[27]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[16]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[50]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[33]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[32]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[53]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[14]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[45]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[8]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[9]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[22]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[7]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[24]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[10]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[21]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[12]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[48]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[46]
            , (sk.tb.ib.tatraandroid.view.DrawerMenuViewGroup) bindings[30]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[37]
            , (sk.tb.ib.tatraandroid.view.MenuItem) bindings[43]
            );
      // -1 marks every bit dirty until invalidateAll narrows it to 1.
      this.dirtyFlags = -1L;
      this.rootLayout = (LinearLayout) bindings[0];
      // rootLayout is the only slot this class keeps for itself; clearing its tag drops the
      // mapping marker, and setRootTag then tags root with this binding so it can be looked up
      // from the view.
      this.rootLayout.setTag(null);
      setRootTag(root);
      // Schedules the first executeBindings, which clears dirtyFlags.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // True from construction until the first executeBindings has run.
      synchronized(this) {
         return dirtyFlags != 0;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int localFieldId, Object variable) {
      // No variables exist; every id and value give true without storing anything.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

   // No observable fields are registered, since the local field count is 0, so no change is
   // handled.
   return false;
   }

   @Override
   protected void executeBindings() {
      // There are no expressions to evaluate; clearing the flag completes the rebind.
      synchronized(this) {
         this.dirtyFlags = 0x0L;
      }
   }

   static {
      sIncludes = null;
      // Each put maps one view resource id to its slot in the bindings array; the values run from
      // 1 to 55 and each appears once, and slot 0 is absent because the root is mapped separately.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131364037, 1);
      sViewsWithIds.put(2131364038, 2);
      sViewsWithIds.put(2131364036, 3);
      sViewsWithIds.put(2131364035, 4);
      sViewsWithIds.put(2131364039, 5);
      sViewsWithIds.put(2131364024, 6);
      sViewsWithIds.put(2131364068, 7);
      sViewsWithIds.put(2131364065, 8);
      sViewsWithIds.put(2131364066, 9);
      sViewsWithIds.put(2131364070, 10);
      sViewsWithIds.put(2131364027, 11);
      sViewsWithIds.put(2131364072, 12);
      sViewsWithIds.put(2131364045, 13);
      sViewsWithIds.put(2131364063, 14);
      sViewsWithIds.put(2131362515, 15);
      sViewsWithIds.put(2131364056, 16);
      sViewsWithIds.put(2131364029, 17);
      sViewsWithIds.put(2131364030, 18);
      sViewsWithIds.put(2131364031, 19);
      sViewsWithIds.put(2131364032, 20);
      sViewsWithIds.put(2131364071, 21);
      sViewsWithIds.put(2131364067, 22);
      sViewsWithIds.put(2131364026, 23);
      sViewsWithIds.put(2131364069, 24);
      sViewsWithIds.put(2131364050, 25);
      sViewsWithIds.put(2131364042, 26);
      sViewsWithIds.put(2131364055, 27);
      sViewsWithIds.put(2131364062, 28);
      sViewsWithIds.put(2131364061, 29);
      sViewsWithIds.put(2131364075, 30);
      sViewsWithIds.put(2131364049, 31);
      sViewsWithIds.put(2131364059, 32);
      sViewsWithIds.put(2131364058, 33);
      sViewsWithIds.put(2131364054, 34);
      sViewsWithIds.put(2131364034, 35);
      sViewsWithIds.put(2131364033, 36);
      sViewsWithIds.put(2131364076, 37);
      sViewsWithIds.put(2131364051, 38);
      sViewsWithIds.put(2131364047, 39);
      sViewsWithIds.put(2131364044, 40);
      sViewsWithIds.put(2131364043, 41);
      sViewsWithIds.put(2131364048, 42);
      sViewsWithIds.put(2131364077, 43);
      sViewsWithIds.put(2131364025, 44);
      sViewsWithIds.put(2131364064, 45);
      sViewsWithIds.put(2131364074, 46);
      sViewsWithIds.put(2131364028, 47);
      sViewsWithIds.put(2131364073, 48);
      sViewsWithIds.put(2131364052, 49);
      sViewsWithIds.put(2131364057, 50);
      sViewsWithIds.put(2131364046, 51);
      sViewsWithIds.put(2131364041, 52);
      sViewsWithIds.put(2131364060, 53);
      sViewsWithIds.put(2131364053, 54);
      sViewsWithIds.put(2131364040, 55);
   }
}
