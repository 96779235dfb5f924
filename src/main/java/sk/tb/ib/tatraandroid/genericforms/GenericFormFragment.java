/*
 * Renders one server-described screen (a form, an info screen, a payment method screen or a
 * document view) inside a scroll view, building its controls through a GenericFormHelper that the
 * hosting activity supplies. onCreate reads the screen from the arguments, resolves the form
 * action and starts its icon load. onViewCreated creates a vertical content layout, dispatches to
 * a per-type renderer through a ScreenVisitor and then sends screen analytics once. Dialog
 * callbacks and activity results carry a position back into the controls list, while formControls
 * maps control ids to controls and goes along with every performed action. controlStates keeps
 * edited control copies across view recreation so rebuilt controls can restore them.
 */
package sk.tb.ib.tatraandroid.genericforms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import eu.inmite.android.fw.async.execution.Tasks;
import eu.inmite.android.fw.async.iterface.ICallback;
import eu.inmite.android.fw.async.iterface.ITask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.common.GeneralKt;
import sk.tb.ib.tatraandroid.common.IntExtensionsKt;
import sk.tb.ib.tatraandroid.common.RecyclerListView;
import sk.tb.ib.tatraandroid.common.Recycler_deprecatedKt;
import sk.tb.ib.tatraandroid.common.MessagesKt;
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity;
import sk.tb.ib.tatraandroid.fragment.FormControls;
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment;
import sk.tb.ib.tatraandroid.fragment.dialog.DatePickerDialogFragment;
import sk.tb.ib.tatraandroid.fragment.dialog.MultichoiceDialogFragment;
import sk.tb.ib.tatraandroid.fragment.dialog.SpinnerDialogFragment;
import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl;
import sk.tb.ib.tatraandroid.genericforms.controls.CampaignCarouselControl;
import sk.tb.ib.tatraandroid.genericforms.controls.DateFieldControl;
import sk.tb.ib.tatraandroid.genericforms.controls.LifecycleAwareControl;
import sk.tb.ib.tatraandroid.genericforms.controls.MultiPickerFieldControl;
import sk.tb.ib.tatraandroid.genericforms.controls.PickerFieldControl;
import sk.tb.ib.tatraandroid.genericforms.controls.PickerItemWrapper;
import sk.tb.ib.tatraandroid.genericforms.controls.PickerVerticalFieldControl;
import sk.tb.ib.tatraandroid.genericforms.controls.ScannerFieldControl;
import sk.tb.ib.tatraandroid.genericforms.controls.ScannerFieldControlKt;
import sk.tb.ib.tatraandroid.genericforms.controls.ScannerFieldWithValue;
import sk.tb.ib.tatraandroid.genericforms.controls.SearchFieldControl;
import sk.tb.ib.tatraandroid.genericforms.controls.video.PlayerState;
import sk.tb.ib.tatraandroid.genericforms.controls.video.VideoControl;
import sk.tb.ib.tatraandroid.prelogin.PublicWebActivity;
import sk.tb.ib.tatraandroid.task.BaseTask;
import sk.tb.ib.tatraandroid.utils.FormattedTextParser;
import sk.tb.ib.tatraandroid.utils.GenericUtilsKt;
import sk.tb.ib.tatraandroid.view.TatraScrollView;
import sk.tb.mobapp.common.extensions.ContextKt;
import sk.tb.mobapp.common.extensions.FragmentKt;
import sk.tb.mobapp.common.extensions.ViewKt;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.Snack;
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse;
import sk.tb.mobapp.types.forms.controls.BannerControl;
import sk.tb.mobapp.types.forms.controls.Control;
import sk.tb.mobapp.types.forms.controls.PickerItem;
import sk.tb.mobapp.types.forms.controls.ScannerFieldValue;
import sk.tb.mobapp.types.forms.controls.ScannerSupportedType;
import sk.tb.mobapp.types.forms.controls.SearchFieldResponseItem;
import sk.tb.mobapp.types.forms.screens.DocumentView;
import sk.tb.mobapp.types.forms.screens.Form;
import sk.tb.mobapp.types.forms.screens.FormAction;
import sk.tb.mobapp.types.forms.screens.InfoScreen;
import sk.tb.mobapp.types.forms.screens.InfoScreenText;
import sk.tb.mobapp.types.forms.screens.InfoScreenTextStyle;
import sk.tb.mobapp.types.forms.screens.ListScreen;
import sk.tb.mobapp.types.forms.screens.PaymentMethodScreen;
import sk.tb.mobapp.types.forms.screens.PictureAspectRatio;
import sk.tb.mobapp.types.forms.screens.PictureSize;
import sk.tb.mobapp.types.forms.screens.Screen;
import sk.tb.mobapp.types.forms.screens.ScreenVisitor;

import strings.NativeReporter;

public class GenericFormFragment extends ProjectBaseFragment implements TatraScrollView.OnScrollChangedListener, SpinnerDialogFragment.SpinnerDialogItemSelectListener<PickerItemWrapper>, MultichoiceDialogFragment.IMultichoiceDialogFragment<PickerItem>, DatePickerDialogFragment.DateDialogListener, GenericFormHelper.GenericFormControlStateHandler {

    /**
     * Set in onCreate from the arguments and swapped by replaceScreen. Methods such as
     * getScreenId, onPrepareOptionsMenu and onDestroy read it directly, so they rely on onCreate
     * having run first.
     */
    private Screen screen;

    /**
     * Resolved by loadFormIcon: a Form or ListScreen supplies it, and every other screen type
     * leaves it null. A null value hides the form menu item.
     */
    private FormAction formAction;

    /**
     * Taken from the inflated view in onViewCreated and cleared in onDestroyView. Code that
     * dereferences it, such as onActivityResult, therefore needs a live view.
     */
    private TatraScrollView scrollView;

    private LinearLayout contentLayout;

    private ViewGroup controlsContainer;

    private ViewGroup bannerContainer;

    /**
     * Holds the BaseControls in the order the helper created them. A position in this list is the
     * index that picker and date dialogs and result intents pass back, so each callback
     * bounds-checks the index before it looks a control up.
     */
    private List controls = new ArrayList<>();

    /**
     * Maps a control id to its control. rebuildControlMap rebuilds it for forms and documents,
     * performAction passes it to the helper, and scanner results search it by id.
     */
    private FormControls formControls = new FormControls();

    /**
     * The edited copies of this form's controls (hidden flag, values) by control id, as the
     * controls store them; a control rebuilt for the same id starts from its stored copy.
     */
    private final Map<String, Control> controlStates = new HashMap<>();

    /**
     * Holds the last vertical offset reported to onScrollChanged. onDestroyView does not reset it,
     * so a view recreated for the same fragment instance scrolls back to this position in
     * onViewCreated.
     */
    private int scrollY = 0;

    /**
     * Holds the form action icon after the asynchronous load has scaled it. It stays null until
     * then, or for good if the load gives nothing, and in that case the menu item keeps its
     * default icon.
     */
    private Bitmap formIcon;

    /**
     * Guards trackScreen so it runs once per fragment instance. Recreating the view calls
     * onViewCreated again but does not report the screen a second time.
     */
    private boolean analyticsSent = false;

    /**
     * Taken from the activity in onCreate. The activity must implement GenericFormHelperListener,
     * otherwise the cast there throws.
     */
    private GenericFormHelper formHelper;

    /**
     * Stores the screen data with putSerializable, so GenericScreenData must be Serializable.
     * onCreate reads it back from the arguments.
     */
    public static Bundle createArguments(GenericScreenData screenData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(NativeReporter.get(70213), screenData);
        return bundle;
    }

    public static GenericFormFragment newInstance(GenericScreenData screenData) {
        GenericFormFragment instance = new GenericFormFragment();
        Bundle arguments = createArguments(screenData);
        instance.setArguments(arguments);
        return instance;
    }

    public Screen getScreen() {
        return screen;
    }

    /**
     * Normalizes both a missing screen and a null or empty id to null, so an empty string is never
     * returned as an analytics id.
     */
    public String getAnalyticsId() {
        if (screen == null) {
            return null;
        }
        return (screen.getAnalyticsId() == null || screen.getAnalyticsId().isEmpty()) ? null : screen.getAnalyticsId();
    }

    public String getScreenId() {
        return screen.getId();
    }

    /**
     * Runs the screen's back action, if it has one, instead of navigating; the action goes through
     * performAction and so carries the field values. With no back action it goes back through the
     * activity. It returns true in both cases, so the press is always reported as handled.
     */
    @Override
    public boolean onBackPressed(boolean isMenuMainFragment) {
        Action backAction = resolveBackAction();
        if (backAction != null) {
            performAction(backAction);
        } else {
            FragmentKt.goToBack(getActivity());
        }
        return true;
    }

    /**
     * Does nothing for a null list. Otherwise the helper marks validation errors on the current
     * formControls.
     */
    public void updateControlValues(List controlValues) {
        if (controlValues != null) {
            formHelper.showValidationErrors(formControls, controlValues);
        }
    }

    public boolean isScreen(String screenId) {
        return screen != null && screenId != null && screenId.equals(screen.getId());
    }

    /**
     * Clears the content layout and both containers before rendering, so nothing from the old
     * screen remains. contentLayout must already exist, so this only works after onViewCreated.
     * formAction is not resolved again here, so the form menu item still follows the screen loaded
     * in onCreate, while the help item and the title follow the new screen.
     */
    public void replaceScreen(Screen newScreen) {
        contentLayout.removeAllViews();
        ViewGroup container = controlsContainer;
        if (container != null) {
            container.removeAllViews();
        }
        ViewGroup banners = bannerContainer;
        if (banners != null) {
            banners.removeAllViews();
        }
        screen = newScreen;
        showScreen(newScreen);
        refreshOptionsMenu();
        refreshTitle();
    }

    @Override
    public String getScreenTitle() {
        // Falls back to a fixed string while no screen is set.
        return screen == null ? NativeReporter.get(70225) : screen.getTitle();
    }

    private void refreshTitle() {
        getBaseActivity().setActionbarTitle(getScreenTitle());
    }

    /**
     * Runs again after every refreshOptionsMenu, including the one that follows the icon load. The
     * help item shows only when the screen has a help topic, and the form item takes its label
     * and, once loaded, its icon from formAction.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem helpMenuItem = menu.findItem(2131365423);
        helpMenuItem.setVisible(screen.getHelpTopic() != null);

        MenuItem formMenuItem = menu.findItem(2131363278);
        if (formAction != null) {
            formMenuItem.setVisible(true);
            formMenuItem.setTitle(formAction.getLabel());
            if (formIcon != null) {
                formMenuItem.setIcon(new BitmapDrawable(getResources(), formIcon));
            }
        } else {
            formMenuItem.setVisible(false);
        }
    }

    @Override
    public void createOptionsMenu(Menu menu, MenuInflater inflater) {
        super.createOptionsMenu(menu, inflater);
        inflater.inflate(2131689498, menu);
    }

    /**
     * The help link opens in WebActivity during a secure session and in PublicWebActivity
     * otherwise. Both items consume the click even when there is no topic or no form action to
     * run.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2131365423) {
            if (screen.getHelpTopic() != null) {
                if (TatraApp.getInstance().isSecureSession()) {
                    WebActivity.startLink(getActivity(), screen.getHelpTopic());
                } else {
                    PublicWebActivity.startLink(getActivity(), screen.getHelpTopic());
                }
            }
            return true;
        } else if (item.getItemId() == 2131363278) {
            if (formAction != null) {
                performAction(formAction.getAction());
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558786, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen must be set before loadFormIcon visits it and before setSnack shows the snack
        // that came with the same data.
        GenericScreenData screenData = (GenericScreenData) getArguments().getSerializable(NativeReporter.get(70226));
        screen = screenData.getScreen();
        // The cast fails at this point if the host activity does not provide a GenericFormHelper.
        formHelper = ((GenericFormHelper.GenericFormHelperListener) getActivity()).getGenericFormHelper();
        setHasOptionsMenu(true);
        loadFormIcon();
        setSnack(screenData.getSnack());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = view.findViewById(2131364919);
        controlsContainer = view.findViewById(2131363270);
        bannerContainer = view.findViewById(2131365473);

        // The content layout is created in code as a child of the scroll view, and every renderer
        // adds its views to it.
        contentLayout = createContentLayout(scrollView);

        showScreen(screen);
        // This runs after showScreen because collectAnalytics reads the controls list that
        // showScreen fills in.
        sendAnalytics(screen.getAnalyticsId(), controls);

        // A non-zero value comes only from scrolling in an earlier view of this fragment instance,
        // so a fresh fragment starts at the top.
        if (scrollY != 0) {
            scrollView.scrollTo(0, scrollY);
        }

        scrollView.setOnScrollChangedListener(this);
    }

    public FormControls getFormControls() {
        return formControls;
    }

    /**
     * The form's actions go out with the values of its fields as their params.
     */
    public void performAction(Action action) {
        formHelper.performActionWithControls(action, formControls);
    }

    public List<BaseControl> getControls2() {
        return controls;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwards the start event only to controls that implement LifecycleAwareControl; other
        // controls are skipped.
        for (Object control : controls) {
            BaseControl baseControl = (BaseControl) control;
            if (baseControl instanceof LifecycleAwareControl) {
                LifecycleAwareControl awareControl = (LifecycleAwareControl) baseControl;
                awareControl.onStart();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Run actions stashed for this screen
        List<Action> stashedActions = ((TatraApp) requireActivity().getApplication()).popStashedActions(screen.getId());
        if (stashedActions != null && !stashedActions.isEmpty()) {
            for (Action action : stashedActions) {
                performAction(action);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: only lifecycle-aware controls receive the stop event.
        for (Object control : controls) {
            BaseControl baseControl = (BaseControl) control;
            if (baseControl instanceof LifecycleAwareControl) {
                LifecycleAwareControl aware = (LifecycleAwareControl) baseControl;
                aware.onStop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GeneralKt.log(NativeReporter.get(70227), NativeReporter.get(70228));

        // requireActivity throws if the fragment has already been detached. The popped list is
        // discarded, so any actions still stashed for this screen id are not run.
        TatraApp tatraApp = (TatraApp) requireActivity().getApplication();
        tatraApp.popStashedActions(screen.getId());

        // Hands the screen's navigation context back to the base activity when this fragment goes
        // away.
        getBaseActivity().releaseNavigationContext(screen.getNavigationContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped and the controls list and map start empty. Dialog
        // callbacks that arrive before a new view exists then fail their index checks, and the
        // fragment does not hold on to views that are gone. controlStates is kept so edits can be
        // restored later.
        scrollView = null;
        controlsContainer = null;
        bannerContainer = null;
        controls = new ArrayList<>();
        formControls = new FormControls();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is handled later from the scroll view's message queue, after view work
        // already queued there. scrollView must be non-null, so the view has to exist when the
        // result arrives.
        scrollView.post(() -> handleActivityResult(requestCode, resultCode, data));
    }

    /**
     * Re-runs the placeholder pass so separators follow controls whose visibility has changed.
     */
    public void refreshControlVisibility() {
        hideTrailingPlaceholder(contentLayout);
    }

    private void loadFormIcon() {
        // Only Form and ListScreen screens supply a form action; InfoScreen, PaymentMethodScreen
        // and DocumentView give null, and no icon is loaded for them.
        formAction = screen.accept(new ScreenVisitor<FormAction, Void>() {
            @Override
            public FormAction visit(Form screen, Void ignore) {
                return screen.getFormAction();
            }

            @Override
            public FormAction visit(InfoScreen screen, Void ignore) {
                return null;
            }

            @Override
            public FormAction visit(ListScreen screen, Void unused) {
                return screen.getFormAction();
            }

            @Override
            public FormAction visit(PaymentMethodScreen screen, Void ignore) {
                return null;
            }

            @Override
            public FormAction visit(DocumentView documentView, Void o) {
                return null;
            }
        }, null);

        // The load runs off the calling thread. When it finishes, the scaled bitmap is stored in
        // formIcon and the menu is refreshed so onPrepareOptionsMenu can show it.
        if (formAction != null && formAction.getIcon() != null) {
            // The icon is loaded asynchronously; the options menu is refreshed once it is ready
            final BaseTask<Bitmap> loadIconTask = new BaseTask<Bitmap>() {
                @Override
                public Bitmap run() throws InterruptedException, ExecutionException {
                    // This runs inside the task. A null result is possible, and onDone skips it,
                    // leaving formIcon unset.
                    return ContextKt.loadBitmapOrNullFrom(GenericFormFragment.this.requireContext(), GenericFormFragment.this.formAction.getIcon());
                }
            };

            Tasks.executeDefault(loadIconTask, new ICallback<Bitmap>() {
                @Override
                public void onSucceeded(ITask task) {
                }

                @Override
                public void onDone(Bitmap bitmap, ITask task) {
                    if (bitmap == null) {
                        return;
                    }
                    // Scale the icon down to fit 28dp
                    float a = 28.0f * GenericFormFragment.this.getResources().getDisplayMetrics().density;
                    // The icon is scaled to fit a square of 28 times the display density while
                    // keeping its aspect ratio. For example, at density 3 the side is 84 px; a
                    // 168x84 bitmap gives scaleX 0.5 and scaleY 1, the minimum is 0.5, and the
                    // result is 84x42. A 42x42 bitmap gets a scale of 2, so small icons are
                    // enlarged too.
                    float scaleX = a / bitmap.getWidth();
                    float scaleY = a / bitmap.getHeight();
                    float scale = Math.min(scaleX, scaleY);

                    Matrix a2 = new Matrix();
                    a2.preScale(scale, scale);
                    // The matrix is applied to the whole source bitmap, and the true flag turns on
                    // filtering while it scales.
                    formIcon = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), a2, true);

                    // The menu is refreshed so onPrepareOptionsMenu picks up the new icon.
                    refreshOptionsMenu();
                }

                @Override
                public void onError(ITask task, Throwable cause) {
                }
            });
        }
    }

    void showScreen(Screen screen) {
        // Each screen type goes to its own renderer. A ListScreen renders nothing, which leaves
        // the content layout and controls as they were.
        screen.accept(new ScreenVisitor<Void, Void>() {
            @Override
            public Void visit(Form screen, Void ignore) {
                applyForm(screen);
                return null;
            }

            @Override
            public Void visit(InfoScreen screen, Void ignore) {
                showInfoScreen(screen);
                return null;
            }

            @Override
            public Void visit(PaymentMethodScreen screen, Void ignore) {
                showPaymentMethods(screen);
                return null;
            }

            @Override
            public Void visit(DocumentView screen, Void ignore) {
                showDocument(screen);
                return null;
            }

            @Override
            public Void visit(ListScreen listScreen, Void ignore) {
                // No support for this screen
                return null;
            }
        }, null);
    }

    /**
     * Returns early after the first call, so the screen is tracked once per fragment instance. The
     * helper derives the extra analytics from the built controls.
     */
    private void sendAnalytics(String currentScreenId, List<BaseControl<?, ?>> controls) {
        if (analyticsSent) {
            return;
        }
        getAnalytics().trackScreen(currentScreenId, formHelper.collectAnalytics(controls));
        analyticsSent = true;
    }

    protected void showInfoScreen(InfoScreen infoScreen) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // With a null root the attach flag has no effect, so the inflated view is returned
        // unattached and added to the content layout on the next line.
        View infoScreenView = layoutInflater.inflate(2131558902, null, true);

        contentLayout.addView(infoScreenView);
        scrollView.setBackground(ViewKt.drawable(infoScreenView, 2131230985));

        View icon = infoScreenView.findViewById(2131363615);
        // The icon view is hidden when there is no icon reference. When a reference exists, it is
        // made visible again below and the icon is loaded into it.
        ViewKt.visibleIf(icon, infoScreen.getIconRef() != null);

        if (infoScreen.getBanner() != null) {
            addBanner(infoScreen.getBanner(), infoScreen.getAnalyticsId());
        }

        if (infoScreen.getIconRef() != null) {
            ImageView iconView = infoScreenView.findViewById(2131363615);
            iconView.setVisibility(View.VISIBLE);
            GenericUtilsKt.loadIcon(iconView, infoScreen.getIconRef());
        }

        String picture = infoScreen.getPicture();
        if (picture != null) {
            ImageView pictureView = infoScreenView.findViewById(2131363614);
            // A MAX_WIDTH picture is sized by an aspect ratio constraint; any other size gets
            // fixed dp dimensions.
            if (infoScreen.getPictureSize() == PictureSize.MAX_WIDTH) {
                applyFixedAspectPicture(pictureView, infoScreen.getPictureAspectRatio(), picture);
            } else {
                applySizedPicture(pictureView, infoScreen.getPictureSize(), infoScreen.getPictureAspectRatio(), picture);
            }
        }

        RecyclerListView recyclerListView = infoScreenView.findViewById(2131365432);
        List items = new ArrayList();
        // Each text becomes one recycler item. CAPTION texts use one layout and every other style
        // uses another, and the binder parses the formatted value into the item's text view and
        // wires up its click action.
        for (InfoScreenText text : infoScreen.getText()) {
            int layout = text.getStyle() == InfoScreenTextStyle.CAPTION ? 2131558860 : 2131558859;
            items.add(Recycler_deprecatedKt.createItem(layout, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View itemView) {
                    FormattedTextParser parser = new FormattedTextParser(getContext(), text.getValue().getValue());
                    TextView textView = itemView.findViewById(androidx.core.R.id.text);
                    parser.applyTo(textView);
                    bindTextAction(itemView, textView, text);
                    return Unit.INSTANCE;
                }
            }));
        }
        recyclerListView.setItems(items);

        // The controls list is replaced only when the screen has a non-empty button group;
        // otherwise it keeps its previous contents.
        if (infoScreen.getButtons() != null && !infoScreen.getButtons().getControls().isEmpty()) {
            controls = formHelper.createControlList(this, contentLayout, controlsContainer, CollectionsKt.listOf(infoScreen.getButtons()));
        }

        // The content starts centered. The posted check runs after layout, when the heights are
        // measured, and drops the centering for content taller than the viewport so it is laid out
        // from the top.
        setContentGravity(Gravity.CENTER);

        contentLayout.post(() -> resetGravityIfContentTall());
    }

    private void onInfoTextClick(InfoScreenText text, View view) {
        performTextAction(text, view);
    }

    private void resetGravityIfContentTall() {
        if (!isContentTallerThanScroll()) {
            return;
        }
        setContentGravity(Gravity.NO_GRAVITY);
    }

    private boolean isContentTallerThanScroll() {
        int contentHeight = contentLayout.getHeight();
        // The usable viewport is the scroll view height minus its vertical padding. For example, a
        // height of 1000 with 50 of padding at top and bottom leaves 900, so content 950 tall
        // counts as taller.
        int viewportHeight = scrollView.getHeight() - scrollView.getPaddingTop() - scrollView.getPaddingBottom();

        return viewportHeight < contentHeight;
    }

    private void setContentGravity(int gravity) {
        // New params replace the old ones with match-parent width and wrap-content height, the
        // same size createContentLayout sets, so only the gravity actually changes.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = gravity;
        contentLayout.setLayoutParams(params);
    }

    private void bindTextAction(View textView, TextView titleView, InfoScreenText text) {
        // Only texts that have an action become clickable. The click listener goes on the whole
        // item view, and the title is recolored.
        if (text.getAction() == null) {
            return;
        }

        textView.setOnClickListener(v -> onInfoTextClick(text, v));

        // To distinguish text that responds to click, give it a different color
        titleView.setTextColor(getResources().getColor(2131099716));
    }

    private void performTextAction(InfoScreenText text, View textView) {
        Action action = text.getAction();
        performAction(action);
    }

    private void applyFixedAspectPicture(ImageView pictureView, PictureAspectRatio aspectRatio, String picture) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pictureView.getLayoutParams();

        String ratioText;
        // The chosen string becomes the ConstraintLayout dimension ratio. DEFAULT and W1H1 share
        // one value, and any other constant throws.
        switch (aspectRatio) {
            case DEFAULT:
            case W1H1:
                ratioText = NativeReporter.get(70224);
                break;
            case W3H4:
                ratioText = NativeReporter.get(70223);
                break;
            case W16H9:
                ratioText = NativeReporter.get(70222);
                break;
            default:
                throw new IncompatibleClassChangeError();
        }

        params.dimensionRatio = ratioText;
        // Both dimensions are set to MATCH_CONSTRAINT so the ratio, rather than a fixed size,
        // decides the picture's size.
        params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
        params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;

        pictureView.setLayoutParams(params);
        loadOptionalImage(pictureView, picture);

    }

    private void applySizedPicture(ImageView pictureView, PictureSize size, PictureAspectRatio aspectRatio, String picture) {
        int baseSize;
        // The base size is in dp: S is 32, M is 72, L is 120, and any other size is 209.
        switch (size) {
            case S:
                baseSize = 32;
                break;
            case M:
                baseSize = 72;
                break;
            case L:
                baseSize = 120;
                break;
            default:
                baseSize = 209;
                break;
        }

        int width = baseSize;
        int height = baseSize;

        // Division happens before multiplication, so the result is truncated. For W3H4 the width
        // becomes base/4*3, for example 72 gives 54 and 209 gives 156. For W16H9 the height
        // becomes base/16*9, for example 72 gives 36 and 120 gives 63. Any other ratio keeps the
        // square.
        switch (aspectRatio) {
            case W3H4:
                height = baseSize;
                width = baseSize / 4 * 3;
                break;
            case W16H9:
                height = baseSize / 16 * 9;
                break;
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pictureView.getLayoutParams();
        // The dp sizes are converted to pixels against the current context before they are
        // applied.
        params.width = IntExtensionsKt.dpToPx(width, requireContext());
        params.height = IntExtensionsKt.dpToPx(height, requireContext());
        pictureView.setLayoutParams(params);
        loadOptionalImage(pictureView, picture);
    }

    private void loadOptionalImage(ImageView imageView, String picture) {
        // Visibility follows whether a picture is present, and the image is loaded only when it
        // is.
        ViewKt.visibleIf(imageView, picture != null);
        if (picture != null) {
            ViewKt.loadImg(imageView, picture, null, null, true);
        }
    }

    protected void showDocument(DocumentView documentView) {
        // The document's button group is its only control source, and the helper may place views
        // in either contentLayout or controlsContainer.
        controls = formHelper.createControlList(this, contentLayout, controlsContainer, CollectionsKt.listOf(documentView.getButtons()));

        // No controls were added to the container, so drop the content padding
        if (controlsContainer.getChildCount() == 0) {
            resetContentPadding();
        }
        // The id map is rebuilt from the new list so that actions and lookups see only this
        // screen's controls.
        rebuildControlMap(controls);
        hideTrailingPlaceholder(contentLayout);
    }

    private void showPaymentMethods(PaymentMethodScreen screen) {
        ComposeView paymentView = new ComposeView(requireContext());
        // The payment methods are drawn by a ComposeView. setupPaymentMethodView binds the screen
        // to it before the view is added to the content layout.
        PaymentMethodScreenKt.setupPaymentMethodView(paymentView, screen);

        contentLayout.addView(paymentView);
        if (screen.getButtons() != null && !screen.getButtons().getControls().isEmpty()) {
            // As on info screens, the controls list is replaced only when there is a non-empty
            // button group, and no id map is built here.
            controls = formHelper.createControlList(this, contentLayout, controlsContainer, CollectionsKt.listOf(screen.getButtons()));
        }

        scrollView.setBackground(ViewKt.drawable(paymentView, 2131230985));
        setContentGravity(Gravity.CENTER);
    }

    protected void setSnack(Snack snack) {
        // A null snack shows nothing.
        if (snack != null) {
            MessagesKt.showSnack(this, snack);
        }
    }

    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are dropped for every request code. For the codes handled
        // below, data is read without a null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (101 == requestCode) {
            // A missing extra defaults to -1, which fails the range check just like a stale index
            // from a rebuilt list.
            int controlIndex = data.getIntExtra(NativeReporter.get(70214), -1);
            if (controlIndex < 0 || controlIndex >= controls.size()) {
                return;
            }

            BaseControl control = (BaseControl) controls.get(controlIndex);
            if (control instanceof SearchFieldControl) {
                // The response is applied only if the control at that position is still a
                // SearchFieldControl.
                SearchFieldResponseItem response = (SearchFieldResponseItem) data.getSerializableExtra(NativeReporter.get(70215));
                ((SearchFieldControl) control).applyResponse(response);
            }

        } else if (103 == requestCode) {
            int controlIndex = data.getIntExtra(NativeReporter.get(70216), -1);
            PlayerState playerState = (PlayerState) data.getSerializableExtra(NativeReporter.get(70217));

            // A missing player state is rejected together with an out-of-range index, so a video
            // control never receives a null state.
            if (controlIndex < 0 || controlIndex >= controls.size() || playerState == null) {
                return;
            }

            BaseControl control = (BaseControl) controls.get(controlIndex);
            if (control instanceof VideoControl) {
                ((VideoControl) control).setPlayerState(playerState);
            }

        } else if (102 == requestCode) {
            // 102 carries a submit response whose follow-up action is run, and 104 below carries
            // an action to run directly; both are skipped when the extra is absent.
            SubmitFormResponse response = (SubmitFormResponse) data.getSerializableExtra(NativeReporter.get(70218));
            if (response != null) {
                performAction(response.getAction());
            }
        } else if (104 == requestCode) {
            Action action = (Action) data.getSerializableExtra(NativeReporter.get(70219));
            if (action != null) {
                performAction(action);
            }
        } else if (105 == requestCode) {
            String value = data.getStringExtra(NativeReporter.get(70220));
            String typeName = data.getStringExtra(NativeReporter.get(70221));

            // The scanner control is looked up in formControls by the id the helper reports as
            // current. The lookup finds nothing when no control has that id.
            String currentControlId = formHelper.getCurrentScreenId();

            if (value != null && typeName != null) {
                // An unknown type name maps to null, and the result is then ignored.
                ScannerSupportedType type = ScannerFieldControlKt.toSupportedType(typeName);
                ScannerFieldControl control = (ScannerFieldControl) formControls.find(currentControlId);

                if (control != null && type != null) {
                    // The new value is stored before the control's onChange action runs, so the
                    // action is sent with the updated value among the field params.
                    control.setValue2(new ScannerFieldValue(value, type));
                    Action onChange = ((ScannerFieldWithValue) control.getControl()).getOnChange();
                    if (onChange != null) {
                        performAction(onChange);
                    }
                }
            }
        }
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Only the vertical offset is kept, because onViewCreated restores scrolling along y
        // alone.
        scrollY = y;
    }

    @Override
    public void onSpinnerItemSelected(int index, int resultCode, PickerItemWrapper itemWrapper) {
        // The dialog returns the control's position in controls. Both picker types are checked
        // because either one can be at that position.
        if (index >= 0 && index < controls.size()) {

            BaseControl control = (BaseControl) controls.get(index);
            if (control instanceof PickerFieldControl) {
                PickerFieldControl pickerFieldControl = (PickerFieldControl) control;
                pickerFieldControl.selectItem(itemWrapper);
            }

            if (control instanceof PickerVerticalFieldControl) {
                PickerVerticalFieldControl pickerVerticalFieldControl = (PickerVerticalFieldControl) control;
                pickerVerticalFieldControl.selectItem(itemWrapper);
            }
        }
    }

    @Override
    public void onMultichoiceItemsSelected(int index, List<PickerItem> selectedItems) {
        if (index >= 0 && index < controls.size()) {

            BaseControl control = (BaseControl) controls.get(index);
            // The selection is applied only when the control at that index is a multi-picker.
            if (control instanceof MultiPickerFieldControl) {
                MultiPickerFieldControl pickerFieldControl = (MultiPickerFieldControl) control;
                pickerFieldControl.onSelectionChanged(selectedItems);
            }
        }
    }

    @Override
    public void onDateSet(Date date, int index) {
        if (index >= 0 && index < controls.size()) {

            BaseControl control = (BaseControl) controls.get(index);
            // A date arriving for a control that is not a date field is ignored.
            if (control instanceof DateFieldControl) {
                DateFieldControl dateFieldControl = (DateFieldControl) control;
                dateFieldControl.setDate(date);
            }
        }
    }

    private void applyForm(Form form) {
        // The helper builds the form's controls into the content layout and the controls container
        // and returns them in order.
        controls = formHelper.createControlList(this, contentLayout, controlsContainer, form.getControls());

        // No controls were added to the container, so drop the content padding
        if (controlsContainer.getChildCount() == 0) {
            resetContentPadding();
        }
        rebuildControlMap(controls);
        hideTrailingPlaceholder(contentLayout);
    }

    private void resetContentPadding() {
        View content = contentLayout;
        if (content != null) {
            content.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * These two return Unit so they can serve as the banner carousel's callbacks: 150 is applied
     * as top padding while banners show, and 0 when they are hidden.
     */
    private Unit applyLargeTopPadding() {
        setContentTopPadding(150);
        return Unit.INSTANCE;
    }

    private Unit resetTopPadding() {
        setContentTopPadding(0);
        return Unit.INSTANCE;
    }

    private void setContentTopPadding(int topPadding) {
        View layout = contentLayout;
        // Left, right and bottom padding are kept; only the top value changes, and it is passed
        // through ViewKt.px first.
        layout.setPadding(layout.getPaddingLeft(), ViewKt.px(contentLayout, topPadding), contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
    }

    private LinearLayout createContentLayout(ViewGroup rootView) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setId(2131363318);
        layout.setOrientation(LinearLayout.VERTICAL);

        // The view is added to the root before its params are adjusted, because the params only
        // exist after addView.
        rootView.addView(layout);
        layout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // The dimension resource pads the left, top and right, and the bottom gets ViewKt.px of
        // 80. resetContentPadding later clears all of it, and setContentTopPadding overrides only
        // the top.
        int a = (int) getResources().getDimension(2131166149);
        layout.setPadding(a, a, a, ViewKt.px(rootView, 80));
        return layout;
    }

    private void rebuildControlMap(List<BaseControl> controls) {
        formControls = new FormControls();
        // Controls that have no model or no id are left out of the map, so they cannot be found by
        // id or passed as keyed values.
        for (BaseControl control : controls) {
            if (control.getControl() != null && control.getControl().getId() != null) {
                formControls.addControl(control.getControl().getId(), control);
            }
        }
    }

    private void addBanner(BannerControl bannerControl, String campaignViewId) {
        // The carousel adjusts the content's top padding through its display and hide callbacks,
        // and its view goes into the separate banner container.
        CampaignCarouselControl control = new CampaignCarouselControl(this, bannerControl, bannerContainer, campaignViewId);
        control.setOnBannersDisplayed(() -> applyLargeTopPadding());
        control.setOnHideBanners(() -> resetTopPadding());

        bannerContainer.addView(control.getView());
    }

    private Action resolveBackAction() {
        // Form, InfoScreen and PaymentMethodScreen screens supply their own back action.
        // ListScreen and DocumentView give null, which makes onBackPressed simply navigate back.
        return screen.accept(new ScreenVisitor<Action, Void>() {
            @Override
            public Action visit(Form form, Void unused) {
                return form.getBackAction();
            }

            @Override
            public Action visit(InfoScreen infoScreen, Void unused) {
                return infoScreen.getBackAction();
            }

            @Override
            public Action visit(ListScreen listScreen, Void unused) {
                // No support for this screen
                return null;
            }

            @Override
            public Action visit(PaymentMethodScreen paymentMethodScreen, Void unused) {
                return paymentMethodScreen.getBackAction();
            }

            @Override
            public Action visit(DocumentView documentView, Void o) {
                return null;
            }
        }, null);
    }

    private Boolean hasChildViews(View view) {
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0;
    }

    private Boolean isPlaceholderView(View view) {
        // A view counts as a placeholder when its tag equals GenericFormHelper.separatorTag; a
        // null view never counts.
        return view != null && GenericFormHelper.separatorTag.equals(view.getTag());
    }

    /**
     * Hides the separator that trails the last visible control, and recurses into child groups
     * first. Each placeholder copies the visibility of the child before it. For example, with
     * children A visible, P1, B gone and P2, P1 becomes visible and P2 gone. A sets
     * lastVisibleControl to P1, B is skipped because it is gone, and at the end P1 is hidden, so
     * nothing trails A.
     */
    private void hideTrailingPlaceholder(ViewGroup container) {
        View lastVisibleControl = null;
        View placeholderControl;

        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);

            if (hasChildViews(child)) {
                hideTrailingPlaceholder((ViewGroup) child);
            }

            // At the last index this lookup is out of range, and getChildAt returns null, which
            // the placeholder check rejects.
            View potentialPlaceholder = container.getChildAt(i + 1);
            if (isPlaceholderView(potentialPlaceholder)) {
                // A hidden control therefore also hides the separator that follows it.
                potentialPlaceholder.setVisibility(child.getVisibility());
            }

            if (!isPlaceholderView(child) && ViewKt.isVisible(child)) {
                if (isPlaceholderView(potentialPlaceholder)) {
                    lastVisibleControl = potentialPlaceholder;
                } else {
                    // A visible control without a following placeholder ends the trailing run
                    lastVisibleControl = null;
                }
            }
        }

        // Here lastVisibleControl holds a placeholder, set only when the last visible control was
        // followed by one.
        if (lastVisibleControl != null) {
            placeholderControl = lastVisibleControl;
            ViewKt.gone(placeholderControl);
        }
    }

    @Override
    public void onControlChanged(Control oldValue, Control newValue) {
        // The new copy is stored under the old control's id, and a control without an id is not
        // tracked. The map survives onDestroyView, so edits carry over when the view is rebuilt.
        if (oldValue.getId() != null) {
            controlStates.put(oldValue.getId(), newValue);
        }
    }

    @Override
    public boolean shouldRestore(Control oldValue) {
        // Restoring applies only when a copy has been stored for this id.
        return oldValue.getId() != null && controlStates.containsKey(oldValue.getId());
    }

    @Override
    public Control restoreControl(Control value) {
        // Returns the latest stored copy for this id; shouldRestore should be checked first,
        // because a missing id gives null.
        return controlStates.get(value.getId());
    }
}
