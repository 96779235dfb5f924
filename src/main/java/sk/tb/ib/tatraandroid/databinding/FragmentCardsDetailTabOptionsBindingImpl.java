/*
 * Builds the card options binding. mapBindings fills a 32-slot array, the private constructor
 * casts those slots into the parent's fields, and fourteen divider views are wrapped in
 * DividerBinding objects when present. Only slots 29 to 31 are found by view id; the root at 0 and
 * the other slots are located through binding tags, which the constructor then clears. With no
 * variables or observed fields, the only state is the dirty-flag word, which invalidateAll sets to
 * 0x1 and executeBindings clears without touching any view.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCardsDetailTabOptionsBindingImpl extends FragmentCardsDetailTabOptionsBinding {

    /**
     * Null, so mapBindings does no include handling here; the dividers are bound by hand in the
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only three views are mapped by id, to slots 29, 30 and 31, which are the title text and
        // the two icons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364386, 29);
        sViewsWithIds.put(2131364393, 30);
        sViewsWithIds.put(2131364391, 31);
    }
    // views
    private final LinearLayout mboundView0;
    // dividers, null when the view is missing
    private final DividerBinding mTitleDivider;
    private final DividerBinding mBlockCardDivider;
    private final DividerBinding mChangePinDivider;
    private final DividerBinding mLimitsDivider;
    private final DividerBinding mSettingsDivider;
    private final DividerBinding mReplaceCardDivider;
    private final DividerBinding mOnlinePaymentsDivider;
    private final DividerBinding mContactlessDivider;
    private final DividerBinding mAtmDivider;
    private final DividerBinding mAbroadCardDivider;
    private final DividerBinding mNotificationsDivider;
    private final DividerBinding mPinDivider;
    private final DividerBinding mAliasDivider;
    private final DividerBinding mShareDivider;
    
	/**
	 * Starts at -1L, with every bit set, so the binding reports pending work even before
	 * invalidateAll runs.
	 */
	private long mDirtyFlags = -1L;

    public FragmentCardsDetailTabOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 slots, indexes 0 to 31, the highest being an icon at slot 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    
    private FragmentCardsDetailTabOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 14 feed the layout fields and slots 29 to 31 the title text and icons, while
        // slots 15 to 28 are left for the dividers below. Passing 0 as localFieldCount means
        // nothing is observed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[29]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[31]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[30]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        
        // Each divider is wrapped only if its slot was filled, so a missing view gives a null
        // field instead of a crash. Slot order does not follow field order: for example, slot 16
        // is mOnlinePaymentsDivider and slot 24 is mBlockCardDivider.
        this.mTitleDivider = bindings[15] != null ? DividerBinding.bind((View) bindings[15]) : null;
        this.mBlockCardDivider = bindings[24] != null ? DividerBinding.bind((View) bindings[24]) : null;
        this.mChangePinDivider = bindings[25] != null ? DividerBinding.bind((View) bindings[25]) : null;
        this.mLimitsDivider = bindings[26] != null ? DividerBinding.bind((View) bindings[26]) : null;
        this.mSettingsDivider = bindings[27] != null ? DividerBinding.bind((View) bindings[27]) : null;
        this.mReplaceCardDivider = bindings[28] != null ? DividerBinding.bind((View) bindings[28]) : null;
        this.mOnlinePaymentsDivider = bindings[16] != null ? DividerBinding.bind((View) bindings[16]) : null;
        this.mContactlessDivider = bindings[17] != null ? DividerBinding.bind((View) bindings[17]) : null;
        this.mAtmDivider = bindings[18] != null ? DividerBinding.bind((View) bindings[18]) : null;
        this.mAbroadCardDivider = bindings[19] != null ? DividerBinding.bind((View) bindings[19]) : null;
        this.mNotificationsDivider = bindings[20] != null ? DividerBinding.bind((View) bindings[20]) : null;
        this.mPinDivider = bindings[21] != null ? DividerBinding.bind((View) bindings[21]) : null;
        this.mAliasDivider = bindings[22] != null ? DividerBinding.bind((View) bindings[22]) : null;
        this.mShareDivider = bindings[23] != null ? DividerBinding.bind((View) bindings[23]) : null;

        // Clears the binding tags that were used to locate these layouts during mapping.
        this.menuLayout.setTag(null);
        this.blockCardLayout.setTag(null);
        this.changePinLayout.setTag(null);
        this.limitsLayout.setTag(null);
        this.settingsLayout.setTag(null);
        this.replaceCardLayout.setTag(null);
        this.onlinePaymentsLayout.setTag(null);
        this.contactlessLayout.setTag(null);
        this.atmLayout.setTag(null);
        this.abroadLayout.setTag(null);
        this.notificationsLayout.setTag(null);
        this.pinLayout.setTag(null);
        this.aliasLayout.setTag(null);
        this.shareLayout.setTag(null);
        
        setRootTag(root);
        // Requests the first bind, in which executeBindings will only clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit, since no field or variable can mark only part of the layout dirty.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can require a rebind.
        return false ;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and its value dropped; the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass; nothing in the layout is updated from data.
            mDirtyFlags = 0;
        }
    }
}
