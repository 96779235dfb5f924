package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import sk.tb.ib.tatraandroid.view.CoverPullLayout;

import sk.tb.ib.tatraandroid.R;

/**
 * Binds the entrance layout. It declares no variables, so a rebind only clears the flags.
 */
public class FragmentEntranceBindingImpl extends FragmentEntranceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 1);
        sViewsWithIds.put(R.id.placeholder_image, 2);
        sViewsWithIds.put(R.id.cover_pull, 3);
        sViewsWithIds.put(R.id.menu_button, 4);
        sViewsWithIds.put(R.id.environment_button, 5);
        sViewsWithIds.put(R.id.help_button, 6);
        sViewsWithIds.put(R.id.settings_button, 7);
        sViewsWithIds.put(R.id.loading_layout, 8);
        sViewsWithIds.put(R.id.hello_content, 9);
        sViewsWithIds.put(R.id.greeting_text, 10);
        sViewsWithIds.put(R.id.error_layout, 11);
        sViewsWithIds.put(R.id.error_text, 12);
        sViewsWithIds.put(R.id.retry_button, 13);
        sViewsWithIds.put(R.id.account_balance, 14);
        sViewsWithIds.put(R.id.location_layout, 15);
        sViewsWithIds.put(R.id.country_text, 16);
        sViewsWithIds.put(R.id.actions_divider, 17);
        sViewsWithIds.put(R.id.actions_layout, 18);
        sViewsWithIds.put(R.id.continue_button, 19);
        sViewsWithIds.put(R.id.resume_button, 20);
        sViewsWithIds.put(R.id.guest_button, 21);
        sViewsWithIds.put(R.id.not_client_button, 22);
        sViewsWithIds.put(R.id.sign_in_description, 23);
        sViewsWithIds.put(R.id.poi_button, 24);
        sViewsWithIds.put(R.id.poi_label, 25);
        sViewsWithIds.put(R.id.exchange_rates_button, 26);
        sViewsWithIds.put(R.id.chatbot_button, 27);
        sViewsWithIds.put(R.id.activation_code_label, 28);
        sViewsWithIds.put(R.id.help_label, 29);
        sViewsWithIds.put(R.id.consents_label, 30);
        sViewsWithIds.put(R.id.initial_layout_label, 31);
        sViewsWithIds.put(R.id.version_text, 32);
    }

    @NonNull
    private final FrameLayout mboundView0;
    // pending-binding flags, 0 when nothing is left to execute
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEntranceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 to 32 are the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private FragmentEntranceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ItemEntranceAccountBalanceBinding.bind((View) bindings[14])
            , (View) bindings[17]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[28]
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[27]
            , (TextView) bindings[30]
            , (AppCompatButton) bindings[19]
            , (TextView) bindings[16]
            , (CoverPullLayout) bindings[3]
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (AppCompatButton) bindings[26]
            , (TextView) bindings[10]
            , (AppCompatButton) bindings[21]
            , (LinearLayout) bindings[9]
            , (AppCompatButton) bindings[6]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[15]
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[22]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[25]
            , (AppCompatButton) bindings[20]
            , (AppCompatButton) bindings[13]
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[23]
            , (TextView) bindings[32]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The app sets its variables through the typed setters; ids are not looked up.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An included binding reports a change; it rebinds itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
