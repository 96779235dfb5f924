/*
 * Shows the detail screen for one spending-report movement, read from the host activity's intent
 * extras. Loading and rendering are delegated to a view model that is created lazily from the
 * movement's id, type and posting date. Once the view exists, a four-action context menu is built,
 * and its clicks launch edit or split activities with the detail the view model currently holds.
 * Between onViewCreated and onDestroyView the fragment is registered on the event bus: it reloads
 * the movement on category or reset changes and closes the activity after a split.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.movements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import kotlin.Lazy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.activity.SpendingReportMovementSplitActivity;
import sk.tb.ib.tatraandroid.activity.SpendingReportMovementSplitMode;
import sk.tb.ib.tatraandroid.databinding.FragmentSpendingMovementDetailBinding;
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent;
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment;
import sk.tb.ib.tatraandroid.injection.Singletons;
import sk.tb.ib.tatraandroid.view.ContextMenu;
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementDetail;

import strings.NativeReporter;

public class SpendingReportMovementDetailFragment extends ProjectBaseFragment implements ContextMenu.ContextMenuClickListener {

    private FragmentSpendingMovementDetailBinding binding;
    /**
     * The view model is built on the first getValue() call. createViewModel goes through
     * getMovement, which dereferences getActivity(), so that first access needs the fragment to be
     * attached.
     */
    private final Lazy<SpendingReportMovementDetailViewModel> viewModel = lazyViewModel(SpendingReportMovementDetailViewModel.class, t -> createViewModel(t));

    private SpendingReportMovementDetailViewModel createViewModel(Singletons t) {
        // Each getMovement call re-reads the extra from the intent, so the three values are
        // fetched separately.
        return new SpendingReportMovementDetailViewModel(getMovement().getMovementId(), getMovement().getMovementType(), getMovement().getPostingDate());
    }

    private void startEditMovement() {
        // Every launch in this class uses request code 111, so the code alone does not identify
        // which action started an activity.
        EditSpendingReportMovementActivity.startEdit(this, 111, viewModel.getValue().getMovementDetail());
    }

    private void startSplitReset() {
        SpendingReportMovementSplitActivity.startForResult(this, 111, viewModel.getValue().getMovementDetail(), SpendingReportMovementSplitMode.RESET);
    }

    private void startSplit() {
        SpendingReportMovementDetail detail = viewModel.getValue().getMovementDetail();
        // An already split movement opens the split screen in MODIFY mode, and an unsplit one
        // opens it in CREATE mode.
        SpendingReportMovementSplitMode mode = detail.isSplit() ? SpendingReportMovementSplitMode.MODIFY : SpendingReportMovementSplitMode.CREATE;
        SpendingReportMovementSplitActivity.startForResult(this, 111, detail, mode);
    }

    private void startEditMovementDetail() {
        EditSpendingReportMovementActivity.startCreate(this, 111, viewModel.getValue().getMovementDetail());
    }

    private void setupContextMenu(ContextMenu contextMenu) {
        // Each action pairs an identifier string, an icon and a localized title. The identifier is
        // the string onContextActionClick later receives.
        contextMenu.setActions(Arrays.asList(
                createContextAction(NativeReporter.a(44398), R.drawable.ic_context_change_category, R.string.edit_category),
                createContextAction(NativeReporter.a(44399), R.drawable.ic_context_split_movement, R.string.spending_report_movement_split),
                createContextAction(NativeReporter.a(44400), R.drawable.vector_icon_add, R.string.spending_report_movement_reset_split),
                createContextAction(NativeReporter.a(44401), R.drawable.ic_context_edit_movement, R.string.edit_movement)
        ));
        contextMenu.setClickListener(this);
        // The menu is handed to the view model only after this fragment is attached as its click
        // listener.
        viewModel.getValue().setContextMenu(contextMenu);
    }

    private ContextMenu.ContextAction createContextAction(String action, int iconId, int titleId) {
        return new ContextMenu.ContextAction(action, iconId, getString(titleId));
    }

    private SpendingReportMovementDetail getMovement() {
        // Throws if the activity or its extras are absent. The movement must have been put into
        // the intent as a Serializable under this key.
        return (SpendingReportMovementDetail) getActivity().getIntent().getExtras().getSerializable(NativeReporter.a(44402));
    }

    @Override
    public void onContextActionClick(String action) {
        // Identifiers are compared in order, and one that matches no branch is ignored.
        if (action.equals(NativeReporter.a(44406))) {
            startSplitReset();
        } else if (action.equals(NativeReporter.a(44405))) {
            startSplit();
        } else if (action.equals(NativeReporter.a(44404))) {
            startEditMovement();
        } else if (action.equals(NativeReporter.a(44403))) {
            startEditMovementDetail();
        }
    }

    @Override
    public String getScreenTitle() {
        return getString(R.string.spending_report_menu_spending_report);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen tracking runs only on a fresh creation, not when the fragment is recreated from
        // saved state.
        if (savedInstanceState == null) {
            getTracker().trackScreen(NativeReporter.a(44407), java.util.Collections.emptyMap());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSpendingMovementDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the destroyed view from being held. Unregistering pairs with
        // the registration in onViewCreated, so events stop arriving once the view is gone.
        binding = null;
        viewModel.getValue().onDestroyView();
        getEventBus().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpendingReportChangedEvent event) {
        // isAdded() skips events that arrive while the fragment is detached, since this handler
        // may call getActivity().
        if (viewModel != null && isAdded()) {
            if (event.getType() == SpendingReportChangedEvent.Type.MOVEMENT_ASSIGNED_TO_CATEGORY ||
                    event.getType() == SpendingReportChangedEvent.Type.FACTORY_RESET ||
                    event.getType() == SpendingReportChangedEvent.Type.RELOAD_MOVEMENT ||
                    event.getType() == SpendingReportChangedEvent.Type.CATEGORY_UPDATED ||
                    event.getType() == SpendingReportChangedEvent.Type.CATEGORY_DELETED) {
                viewModel.getValue().loadSpendingReportMovement();
            }
            // A split replaces this movement, so the host activity is closed instead of reloading
            // it.
            if (event.getType() == SpendingReportChangedEvent.Type.MOVEMENT_SPLIT) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model gets the binding and the menu before its own onViewCreated runs. The
        // fragment registers for events last, so no event reaches a half-initialised screen.
        viewModel.getValue().setBinding(binding);
        setupContextMenu(binding.contextMenu);
        viewModel.getValue().onViewCreated(view);
        getEventBus().register(this);
    }

}
