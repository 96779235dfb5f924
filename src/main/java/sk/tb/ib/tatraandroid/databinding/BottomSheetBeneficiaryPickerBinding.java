/*
 * Holds direct references to the beneficiary picker bottom sheet's views using plain view binding,
 * with no observable state and no rebind cycle. inflate always inflates unattached and then adds
 * the view to the parent if asked. bind then looks up each required child by id in a fixed order
 * and wraps the four included parts in their own binding classes as it finds them. The first
 * lookup that returns null ends the labelled block and throws a NullPointerException naming that
 * resource. As a result, a binding that is returned has no null fields.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.RoundedDivider;
import sk.tb.ib.tatraandroid.view.SearchView;

import strings.NativeReporter;

public final class BottomSheetBeneficiaryPickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ConstraintLayout contentLayout;

    public final PartEmptyBeneficiaryBinding emptyBeneficiary;

    public final PartEmptyNewBinding emptyNew;

    public final PartEmptyTemplateBinding emptyTemplate;

    public final RoundedDivider divider;

    public final SearchView searchView;

    public final LinearLayout listContainer;

    public final RecyclerListViewVB recyclerList;

    public final PartLoadingErrorPartialBinding loadingError;

    public final LinearLayout pickerLayout;

    public final TabLayout tabLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Parameter order differs from field order; bind, the only caller, passes arguments by
     * position in this order.
     */
    private BottomSheetBeneficiaryPickerBinding(LinearLayout rootView, TextView titleView,
            ConstraintLayout contentLayout, TextView subtitleView, LinearLayout pickerLayout,
            PartEmptyBeneficiaryBinding emptyBeneficiary, PartEmptyNewBinding emptyNew,
            PartEmptyTemplateBinding emptyTemplate, PartLoadingErrorPartialBinding loadingError,
            LinearLayout listContainer, RoundedDivider divider, RecyclerListViewVB recyclerList,
            SearchView searchView, TabLayout tabLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.emptyBeneficiary = emptyBeneficiary;
        this.emptyNew = emptyNew;
        this.emptyTemplate = emptyTemplate;
        this.divider = divider;
        this.searchView = searchView;
        this.listContainer = listContainer;
        this.recyclerList = recyclerList;
        this.loadingError = loadingError;
        this.pickerLayout = pickerLayout;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that pickerLayout also references.
        return rootView;
    }

    public static BottomSheetBeneficiaryPickerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means root is always the sheet's own
        // view, not the parent, which bind needs for its LinearLayout cast. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(sk.tb.ib.tatraandroid.R.layout.bottom_sheet_beneficiary_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetBeneficiaryPickerBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the exception below.
        missingId: {
            id = 2131362029;
            TextView titleView = ViewBindings.findChildViewById(rootView, 2131362029);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362030;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362030);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362215;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, 2131362215);
            if (subtitleView == null) {
                break missingId;
            }

            // pickerLayout is the root itself, so there is no lookup and no missing-id case. The
            // cast throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout pickerLayout = (LinearLayout) rootView;

            id = 2131363014;
            View emptyBeneficiary = ViewBindings.findChildViewById(rootView, 2131363014);
            if (emptyBeneficiary == null) {
                break missingId;
            }
            // The included part is wrapped only after its view is known to be non-null, so its own
            // bind never receives null.
            PartEmptyBeneficiaryBinding binding_emptyBeneficiary = PartEmptyBeneficiaryBinding.bind(emptyBeneficiary);

            id = 2131363031;
            View emptyNew = ViewBindings.findChildViewById(rootView, 2131363031);
            if (emptyNew == null) {
                break missingId;
            }
            // Same pattern: the view is found first, then wrapped in the part's binding.
            PartEmptyNewBinding binding_emptyNew = PartEmptyNewBinding.bind(emptyNew);

            id = 2131363032;
            View emptyTemplate = ViewBindings.findChildViewById(rootView, 2131363032);
            if (emptyTemplate == null) {
                break missingId;
            }
            PartEmptyTemplateBinding binding_emptyTemplate = PartEmptyTemplateBinding.bind(emptyTemplate);

            id = 2131363923;
            View loadingError = ViewBindings.findChildViewById(rootView, 2131363923);
            if (loadingError == null) {
                break missingId;
            }
            // The loading and error part is wrapped the same way as the three empty-state parts.
            PartLoadingErrorPartialBinding binding_loadingError = PartLoadingErrorPartialBinding.bind(loadingError);

            id = 2131363964;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, 2131363964);
            if (listContainer == null) {
                break missingId;
            }

            id = 2131364323;
            RoundedDivider divider = ViewBindings.findChildViewById(rootView, 2131364323);
            if (divider == null) {
                break missingId;
            }

            id = 2131364711;
            RecyclerListViewVB recyclerList = ViewBindings.findChildViewById(rootView, 2131364711);
            if (recyclerList == null) {
                break missingId;
            }

            id = 2131364953;
            SearchView searchView = ViewBindings.findChildViewById(rootView, 2131364953);
            if (searchView == null) {
                break missingId;
            }

            id = 2131365273;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, 2131365273);
            if (tabLayout == null) {
                break missingId;
            }

            // The root is cast a second time here, so rootView and pickerLayout end up as the same
            // object.
            return new BottomSheetBeneficiaryPickerBinding((LinearLayout) rootView, titleView, contentLayout,
                    subtitleView, pickerLayout, binding_emptyBeneficiary, binding_emptyNew, binding_emptyTemplate,
                    binding_loadingError, listContainer, divider, recyclerList, searchView, tabLayout);
        }
        // getResourceName turns the failing id into its package:type/name form for the message. It
        // throws Resources.NotFoundException instead if the id is not defined.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the NativeReporter prefix with the resource name appended.
        throw new NullPointerException(NativeReporter.getString(50750).concat(missingId));
    }
}
