package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.TatraFormattedTextView;

/**
 * The binding that DataBindingUtil makes for fragment_dsa_private_detail: its views found by id,
 * the loading and error part bound as its own layout.
 */
public class FragmentDsaPrivateDetailBindingImpl extends FragmentDsaPrivateDetailBinding {
   private static final SparseIntArray sViewsWithIds;

   private long dirtyFlags;

   public FragmentDsaPrivateDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
   }

   private FragmentDsaPrivateDetailBindingImpl(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
      super(bindingComponent, root, 0
            , (View) bindings[1]
            , (AppCompatButton) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (View) bindings[5]
            , (RowHolderLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (RowHolderLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , bindings[10] != null ? DataBindingUtil.<PartLoadingErrorFullscreenBinding>bind((View) bindings[10]) : null
            , (TextView) bindings[11]
            , (TatraFormattedTextView) bindings[12]
            , (TatraFormattedTextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
      this.dirtyFlags = -1L;
      ((View) bindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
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
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      // No expressions are bound, so a rebind only clears the dirty flags.
      synchronized(this) {
         this.dirtyFlags = 0x0L;
      }
   }

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.separator_view, 1);
      sViewsWithIds.put(R.id.action_button, 2);
      sViewsWithIds.put(R.id.details_layout, 3);
      sViewsWithIds.put(R.id.info_layout, 4);
      sViewsWithIds.put(R.id.divider_view, 5);
      sViewsWithIds.put(R.id.header_row, 6);
      sViewsWithIds.put(R.id.body_layout, 7);
      sViewsWithIds.put(R.id.footer_row, 8);
      sViewsWithIds.put(R.id.footer_layout, 9);
      sViewsWithIds.put(R.id.loading_error_state, 10);
      sViewsWithIds.put(R.id.title_text, 11);
      sViewsWithIds.put(R.id.description_text, 12);
      sViewsWithIds.put(R.id.notes_text, 13);
      sViewsWithIds.put(R.id.date_text, 14);
      sViewsWithIds.put(R.id.number_text, 15);
      sViewsWithIds.put(R.id.status_text, 16);
      sViewsWithIds.put(R.id.type_text, 17);
   }
}
