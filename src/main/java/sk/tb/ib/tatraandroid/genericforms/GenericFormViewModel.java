/*
 * Runs a generic form's server calls in the background and hands their results to whichever
 * activity is attached. The calls are a form submit, a two-step authorization (init, then commit),
 * a repeating long poll shown in a progress dialog, and loads of picker data sources. Each call is
 * a small ITask that calls RestGenericFormService and is started through run with a
 * ViewModelCallback. Every callback stores its outcome in a LoadingState field or in
 * pendingPickerSources before using the UI, so attachView can replay results that arrived while no
 * activity was attached. The attached activity also acts as the listener that receives
 * onProcessing, onFinished and the actions to perform.
 */
package sk.tb.ib.tatraandroid.genericforms;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import eu.inmite.android.fw.async.execution.Tasks;
import eu.inmite.android.fw.async.iterface.ITask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.activity.base.BaseActivity;
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator;
import sk.tb.ib.tatraandroid.api.service.rest.RestGenericFormService;
import sk.tb.ib.tatraandroid.common.Error_dialog_utilsKt;
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment;
import sk.tb.ib.tatraandroid.fragment.dialog.GenericLongPoolDialogFragment;
import sk.tb.ib.tatraandroid.genericforms.controls.BaseControl;
import sk.tb.ib.tatraandroid.genericforms.controls.MultiPickerFieldControl;
import sk.tb.ib.tatraandroid.genericforms.controls.PickerFieldControl;
import sk.tb.ib.tatraandroid.injection.Api;
import sk.tb.ib.tatraandroid.model.generic.actions.AuthorizeConfirmed;
import sk.tb.ib.tatraandroid.utils.DataStoreHelper;
import sk.tb.ib.tatraandroid.utils.FormattingUtils;
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper;
import sk.tb.ib.tatraandroid.vm.AbstractViewModel;
import sk.tb.ib.tatraandroid.vm.AnalyticsWrapper;
import sk.tb.ib.tatraandroid.vm.LoadingState;
import sk.tb.mobapp.common.extensions.FragmentKt;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.ValidationError;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.AuthorizeInitResult;
import sk.tb.mobapp.types.forms.actions.Confirm;
import sk.tb.mobapp.types.forms.actions.LongPollResponse;
import sk.tb.mobapp.types.forms.actions.SimpleAuthorizeInitResult;
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse;
import sk.tb.mobapp.types.forms.controls.ServerPickerSourceResponse;

public class GenericFormViewModel extends AbstractViewModel {
    private String formName;
    private SubmitFormTask submitFormTask;

    private final RestGenericFormService service;
    /**
     * Set by attachView only when the context is both a GenericFormHelperListener and a
     * BaseActivity, and set to null otherwise. getHostActivity casts this same object, so a null
     * listener means no host activity.
     */
    private GenericFormHelper.GenericFormHelperListener listener;
    private DataStoreHelper dataStore;

    /**
     * Keeps the formId together with the response, so a response replayed in attachView can
     * restart polling for the same form.
     */
    private LoadingState<LongPollResponseWrapper> longPollState = new LoadingState<>();
    /**
     * Like the other LoadingState fields, it takes the outcome of the latest run before the
     * attached check; attachView replays a DONE or ERROR outcome and then calls consume.
     */
    private LoadingState<SubmitFormResponse> submitState = new LoadingState<>();

    private LoadingState<AuthorizeInitResult> authorizeInitState = new LoadingState<>();
    private LoadingState<SubmitFormResponse> authorizeCommitState = new LoadingState<>();
    private AuthorizeInitTask authorizeInitTask;
    private AuthorizeCommitTask authorizeCommitTask;
    private LongPollTestTask longPollTask;
    /**
     * Keyed by source name. An entry stays until its callback removes it, and loadServerSource
     * uses it to skip a second load of a source that is still running.
     */
    private Map<String, LoadServerSourceTask> serverSourceTasks;
    /**
     * Sources whose data arrived while detached. attachView applies them from dataStore and then
     * clears the set.
     */
    private Set<String> pendingPickerSources;
    /**
     * Sources that have loaded successfully at least once. Nothing removes from it, so reload
     * keeps re-requesting a source even after a later load of it fails.
     */
    private final Set<String> loadedSources = new HashSet<>();

    private String currentScreenId;

    /**
     * Returns null while detached, because casting a null listener yields null.
     */
    public BaseActivity getHostActivity() {
        return (BaseActivity) listener;
    }

    public GenericFormViewModel(Api api, DataStoreHelper dataStoreHelper) {
        this.service = api.getGenericFormService();
        this.serverSourceTasks = new HashMap<>();
        this.pendingPickerSources = new HashSet<>();
        this.dataStore = dataStoreHelper;
    }

    public String getFormName() {
        return formName;
    }

    /**
     * The id of the scanner field that a started scanner answers to (see GenericFormHelper).
     */
    public String currentScreenId() {
        return currentScreenId;
    }

    public void updateScreenId(String screenId) {
        this.currentScreenId = screenId;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public interface ActivityListener {
        void onActivityReady(BaseActivity activity);
    }

    /**
     * Holds at most one callback, so a second call made while detached replaces the first.
     */
    private ActivityListener pendingListener = null;

    /**
     * Runs the callback at once if an activity is attached; otherwise attachView runs it once on
     * the next attach and then drops it.
     */
    public void runWhenActivityReady(ActivityListener listener) {
        if (getHostActivity() != null) {
            listener.onActivityReady(getHostActivity());
        } else {
            pendingListener = listener;
        }
    }

    /**
     * Cancels any earlier submit first, so only the latest submit's outcome is stored in
     * submitState. onProcessing is sent only when an activity can receive it.
     */
    public void submitForm(final String func, final Map<String, String> params, final AnalyticsWrapper analyticsWrapper) {
        if (submitFormTask != null) {
            cancelTask(submitFormTask);
        }

        this.submitFormTask = new SubmitFormTask(func, params);
        if (isActivityAttached()) {
            listener.onProcessing();
        }

        run(this.submitFormTask, new ViewModelCallback<SubmitFormResponse>() {
            @Override
            protected void onError(Throwable e, String msg) {
                // The error is stored before the attached check so that attachView can show it
                // later if no activity is attached now.
                GenericFormViewModel.this.submitState.setError(e, msg);
                if (GenericFormViewModel.this.isActivityAttached()) {
                    GenericFormViewModel.this.submitState.consume();
                    showSubmitError(e, msg, analyticsWrapper);
                }
            }

            @Override
            public void onSuccess(SubmitFormResponse data, ITask task) {
                GenericFormViewModel.this.submitState.setData(data);
                if (GenericFormViewModel.this.isActivityAttached()) {
                    GenericFormViewModel.this.submitState.consume();
                    handleSubmitResponse(data);
                }
            }
        });
    }

    /**
     * First step of authorization. A successful result goes through handleInitResult, which may
     * lead to authorizeCommit. An error is shown the same way as a submit error.
     */
    public void authorizeInit(final String func, final Map<String, String> params, final AnalyticsWrapper analyticsWrapper) {
        if (authorizeInitTask != null) {
            cancelTask(authorizeInitTask);
        }

        this.authorizeInitTask = new AuthorizeInitTask(func, params);
        if (isActivityAttached()) {
            listener.onProcessing();
        }

        run(this.authorizeInitTask, new ViewModelCallback<AuthorizeInitResult>() {
            @Override
            protected void onError(Throwable e, String msg) {
                GenericFormViewModel.this.authorizeInitState.setError(e, msg);
                if (GenericFormViewModel.this.isActivityAttached()) {
                    GenericFormViewModel.this.authorizeInitState.consume();
                    handleInitError(e, msg, analyticsWrapper);
                }
            }

            @Override
            public void onSuccess(AuthorizeInitResult data, ITask task) {
                GenericFormViewModel.this.authorizeInitState.setData(data);
                if (GenericFormViewModel.this.isActivityAttached()) {
                    GenericFormViewModel.this.authorizeInitState.consume();
                    handleInitResult(data);
                }
            }
        });
    }

    /**
     * Requests one picker source. On success it caches the data in dataStore and pushes it into
     * the matching picker controls, or marks it pending if no activity is attached.
     */
    public void loadServerSource(final String source) {
        LoadServerSourceTask oldTask = serverSourceTasks.get(source);

        // A load for this source is still running, so the new request is dropped rather than
        // started twice.
        if (oldTask != null && !Tasks.isFinished(oldTask)) {
            return;
        }

        LoadServerSourceTask loadServerSourceTask = new LoadServerSourceTask(source);
        serverSourceTasks.put(source, loadServerSourceTask);

        run(loadServerSourceTask, new ViewModelCallback<ServerPickerSourceResponse>() {
            @Override
            protected void onError(Throwable e, String msg) {
                // On failure the cached data and the task entry are both removed, so the next call
                // starts a fresh load.
                dataStore.remove(source);
                serverSourceTasks.remove(source);
            }

            @Override
            public void onSuccess(ServerPickerSourceResponse data, ITask task) {
                // The data goes into dataStore even when applied right away, because attachView
                // reads pending sources back from there.
                dataStore.put(source, data);
                loadedSources.add(source);
                serverSourceTasks.remove(source);
                if (isActivityAttached()) {
                    applyPickerSource(source, data);
                } else {
                    // applied once an activity attaches again
                    pendingPickerSources.add(source);
                }
            }
        });
    }

    /**
     * Loads again every picker source that this view model has loaded.
     */
    public void reload() {
        // Iterates over a snapshot, so additions made to loadedSources while the loop runs do not
        // affect it.
        for (String source : new ArrayList<>(loadedSources)) {
            loadServerSource(source);
        }
    }

    /**
     * Second step of authorization. It commits only the operation id from initResult, and its
     * outcome is kept in authorizeCommitState for replay.
     */
    public void authorizeCommit(final String formId, final InitResult initResult) {
        if (authorizeCommitTask != null) {
            cancelTask(authorizeCommitTask);
        }

        this.authorizeCommitTask = new AuthorizeCommitTask(formId, initResult);
        if (isActivityAttached()) {
            listener.onProcessing();
        }

        run(authorizeCommitTask, new ViewModelCallback<SubmitFormResponse>() {
            @Override
            protected void onError(Throwable e, String msg) {
                authorizeCommitState.setError(e, msg);
                if (isActivityAttached()) {
                    authorizeCommitState.consume();
                    showAuthorizeError(e, msg);
                }
            }

            @Override
            public void onSuccess(SubmitFormResponse data, ITask task) {
                authorizeCommitState.setData(data);
                if (isActivityAttached()) {
                    authorizeCommitState.consume();
                    handleAuthorized(data);
                }
            }
        });
    }

    /**
     * Ends processing with the warnings and then picks the action to run. If the result names a
     * target, the action is an AuthorizeConfirmed carrying the result and, for a
     * SimpleAuthorizeInitResult, its info text. Otherwise the server-supplied action is used.
     */
    private void handleInitResult(AuthorizeInitResult data) {
        listener.onFinished(data.getWarnings());

        Action action;
        if (data.getTarget() != null) {
            FormattedText info = null;
            if (data instanceof SimpleAuthorizeInitResult) {
                info = ((SimpleAuthorizeInitResult) data).getInfo();
            }

            action = new AuthorizeConfirmed(data.getTarget(), data, info);
        } else {
            action = data.getAction();
        }

        // With a non-empty warnings list, the chosen action becomes the positive button of a
        // Confirm dialog that lists the warnings. The user has to accept it before the action
        // runs.
        if (data.getWarnings() != null && !data.getWarnings().isEmpty()) {
            Confirm confirm = new Confirm();
            confirm.setDialogTitle(getHostActivity().getString(R.string.warning));
            confirm.setMessage(FormattingUtils.formatValidationErrors(data.getWarnings()));
            confirm.setNegativeButtonTitle(getHostActivity().getString(R.string.cancel));
            confirm.setPositiveButtonTitle(getHostActivity().getString(R.string.ok));
            confirm.setPositiveAction(action);

            listener.performAction(confirm);
        } else {
            listener.performAction(action);
        }
    }

    private void handleInitError(Throwable e, String msg, AnalyticsWrapper analyticsWrapper) {
        showSubmitError(e, msg, analyticsWrapper);
    }

    /**
     * Ends processing and reports authorization success even when data is null; it performs an
     * action only when there is a response to take it from.
     */
    private void handleAuthorized(SubmitFormResponse data) {
        this.listener.onFinished(null);
        this.listener.onAuthorized();

        if (data != null) {
            this.listener.performAction(data.getAction());
        }
    }

    /**
     * Passes a null field list to the error translator, unlike showSubmitError, which passes the
     * ids of the form's controls.
     */
    private void showAuthorizeError(Throwable e, String msg) {
        this.listener.onFinished(null);
        this.listener.onAuthorizeFailed();

        String err = ApiErrorTranslator.getErrorMessage(e, getHostActivity(), msg, null);
        ErrorDialogFragment.show(getHostActivity(), getHostActivity().getSupportFragmentManager(), err, null, e);
    }

    /**
     * Attaching takes several steps in order. First it runs the pending ActivityListener. Then it
     * replays any stored submit, authorize-init, authorize-commit and long-poll outcome. Last it
     * applies picker sources that loaded while detached. A context that is not a suitable activity
     * detaches the view model instead.
     */
    public void attachView(Context context) {
        if (context instanceof  GenericFormHelper.GenericFormHelperListener && context instanceof BaseActivity)  {
            this.listener = (GenericFormHelper.GenericFormHelperListener) context;

            // A local variable with the same name as the field shadows it here, so this calls the
            // queued ActivityListener, not the form listener.
            ActivityListener listener = pendingListener;
            if (listener != null) {
                listener.onActivityReady((BaseActivity) context);
                pendingListener = null;
            }

            // deliver results that arrived while no activity was attached
            if (submitState.isInState(LoadingState.State.DONE)) {
                handleSubmitResponse(submitState.getData());
                submitState.consume();
            } else if (submitState.isInState(LoadingState.State.ERROR)) {
                // Replayed errors pass a null AnalyticsWrapper, so showSubmitError does not track
                // them again.
                showSubmitError(submitState.getError(), submitState.getErrorMessage(), null);
                submitState.consume();
            }

            if (authorizeInitState.isInState(LoadingState.State.DONE)) {
                handleInitResult(authorizeInitState.getData());
                authorizeInitState.consume();
            } else if (authorizeInitState.isInState(LoadingState.State.ERROR)) {
                handleInitError(authorizeInitState.getError(), authorizeInitState.getErrorMessage(), null);
                authorizeInitState.consume();
            }

            if (authorizeCommitState.isInState(LoadingState.State.DONE)) {
                handleAuthorized(authorizeCommitState.getData());
                authorizeCommitState.consume();
            } else if (authorizeCommitState.isInState(LoadingState.State.ERROR)) {
                showAuthorizeError(authorizeCommitState.getError(), authorizeCommitState.getErrorMessage());
                authorizeCommitState.consume();
            }

            if (longPollState.isInState(LoadingState.State.DONE)) {
                // The outcome is consumed only when the progress dialog was found. Otherwise it
                // stays stored and is tried again on the next attach.
                if (handleLongPollResponse(longPollState.getData().getFormId(), longPollState.getData().getResponse())) {
                    longPollState.consume();
                }
            } else if (longPollState.isInState(LoadingState.State.ERROR)) {
                if (closeLongPollWithError(longPollState.getErrorMessage())) {
                    longPollState.consume();
                }
            }

            for (String formKey : pendingPickerSources) {
                // Reads the data back from dataStore, where loadServerSource put it, because only
                // the source name was queued.
                applyPickerSource(formKey, (ServerPickerSourceResponse) dataStore.get(formKey));
            }


            pendingPickerSources.clear();
        } else {
            this.listener = null;
        }
    }

    /**
     * A null response still ends processing and then shows a generic error fragment instead of
     * running an action.
     */
    private void handleSubmitResponse(SubmitFormResponse data) {
        if (data == null) {
            this.listener.onFinished(null);
            Error_dialog_utilsKt.showErrorFragment(getHostActivity(), null);
            return;
        }

        this.listener.onFinished(data.getWarnings());

        // Same warning handling as handleInitResult: with warnings, the response's action runs
        // only after the user confirms the dialog.
        if (data.getWarnings() != null && !data.getWarnings().isEmpty()) {
            Confirm confirm = new Confirm();
            confirm.setDialogTitle(getHostActivity().getString(R.string.warning));
            confirm.setMessage(FormattingUtils.formatValidationErrors(data.getWarnings()));
            confirm.setNegativeButtonTitle(getHostActivity().getString(R.string.cancel));
            confirm.setPositiveButtonTitle(getHostActivity().getString(R.string.ok));
            confirm.setPositiveAction(data.getAction());

            this.listener.performAction(confirm);
        } else {
            this.listener.performAction(data.getAction());
        }
    }

    /**
     * Ends processing with the validation errors and, when the current fragment is a
     * GenericFormFragment, focuses the first control whose id matches a failing property. For
     * example, with controls "amount" and "iban" and one error on "iban", both ids go into
     * allFields and only the iban control gets focus.
     */
    private void showSubmitError(Throwable e, String msg, AnalyticsWrapper analyticsWrapper) {
        List<ValidationError> validationErrors = new ArrayList<>(ApiErrorTranslator.getValidationErrors(e));
        boolean foundFocus = false;
        listener.onFinished(validationErrors);

        List<String> allFields = new ArrayList<>();

        if (FragmentKt.getCurrentFragment(getHostActivity()) instanceof GenericFormFragment) {
            GenericFormFragment formFragment = (GenericFormFragment) FragmentKt.getCurrentFragment(getHostActivity());
            // Focus is cleared first, so only the focus call below decides which control ends up
            // focused.
            formFragment.getContentLayout().clearFocus();

            // focus the first control that has a validation error
            for (BaseControl ab : formFragment.getControls2()) {
                if (ab.getControl() != null && ab.getControl().getId() != null) {
                    allFields.add(ab.getControl().getId());
                    // After a match, later controls are still added to allFields but are no longer
                    // checked against the errors.
                    if (!foundFocus) {
                        for (ValidationError ve : validationErrors) {
                            if (ve.getProperty().equals(ab.getControl().getId())) {
                                foundFocus = true;
                                ab.focus();
                            }
                        }
                    }
                }
            }
        }

        // The ids of all controls on the form are passed with the error, so the translator can
        // tell which properties belong to this form. The list stays empty when the current
        // fragment is not a form.
        String error = ApiErrorTranslator.getErrorMessage(e, getHostActivity(), msg, allFields);

        ErrorDialogFragment.show(getHostActivity(), getHostActivity().getSupportFragmentManager(), error, null, e);
        // Null on replay from attachView, so an error is tracked only when it is first shown live.
        if (analyticsWrapper != null) {
            analyticsWrapper.trackError(error);
        }
    }

    /**
     * Starts one poll request and cancels any earlier one. handleLongPollResponse starts a new
     * request after each unfinished response, so polling continues until the server reports it
     * finished or cancelLongPoll is called.
     */
    public void startLongPoll(final String formId) {
        if (longPollTask != null) {
            cancelTask(longPollTask);
        }

        this.longPollTask = new LongPollTestTask(formId);

        run(this.longPollTask, new ViewModelCallback<LongPollResponse>() {
            @Override
            protected void onError(Throwable e, String errorMsg) {
                longPollState.setError(e, errorMsg);
                if (isActivityAttached()) {
                    if (closeLongPollWithError(errorMsg)) {
                        longPollState.consume();
                    }
                }
            }

            @Override
            public void onSuccess(LongPollResponse data, ITask task) {
                longPollState.setData(new LongPollResponseWrapper(formId, data));
                if (isActivityAttached()) {
                    if (handleLongPollResponse(formId, data)) {
                        longPollState.consume();
                    }
                }
            }
        });
    }

    /**
     * Returns false when the long-poll dialog is not in the fragment manager, leaving
     * longPollState unconsumed for a later attach. Otherwise it dismisses the dialog and shows the
     * error message.
     */
    private boolean closeLongPollWithError(String errorMsg) {
        Fragment frag = getHostActivity().getSupportFragmentManager().findFragmentByTag(GenericLongPoolDialogFragment.class.getName());
        if (frag instanceof GenericLongPoolDialogFragment) {
            ((GenericLongPoolDialogFragment) frag).dismiss();
            TatraDialogHelper.showErrorDialog(FragmentKt.getCurrentFragment(getHostActivity()), getHostActivity().getSupportFragmentManager(), errorMsg);
            return true;
        }
        return false;
    }

    /**
     * Needs the long-poll dialog to be showing and returns false without doing anything if it is
     * not. A finished response closes the dialog and runs the finished action if there is one. An
     * unfinished one updates the dialog message when the new message is non-empty and polls again.
     */
    private boolean handleLongPollResponse(String formId, LongPollResponse data) {
        Fragment frag = getHostActivity().getSupportFragmentManager().findFragmentByTag(GenericLongPoolDialogFragment.class.getName());

        if (frag instanceof GenericLongPoolDialogFragment) {
            GenericLongPoolDialogFragment gf = (GenericLongPoolDialogFragment) frag;

            if (data.isFinished()) {
                gf.dismiss();
                if (data.getFinishedAction() != null) {
                    listener.performAction(data.getFinishedAction());
                }
            } else {
                if (!TextUtils.isEmpty(data.getNewMessage())) {
                    gf.updateMessage(data.getNewMessage());
                }
                // Polls again for the same form. The new request replaces longPollTask, and its
                // outcome overwrites longPollState.
                startLongPoll(formId);
            }
            return true;
        }

        return false;
    }

    /**
     * The state is cleared before the task is cancelled, so a stored response is not replayed by a
     * later attach.
     */
    public void cancelLongPoll() {
        this.longPollState.clear();
        if (longPollTask != null) {
            cancelTask(longPollTask);
        }
    }

    /**
     * Matches controls by source name: plain pickers by their service key, multi-pickers by their
     * service name or its default. Every matching control gets the same response. Nothing happens
     * while detached.
     */
    private void applyPickerSource(String source, ServerPickerSourceResponse psr) {
        if (isActivityAttached()) {
            for (BaseControl bc : listener.getGenericFormHelper().readLayoutControls()) {
                if (bc instanceof PickerFieldControl) {
                    if (((PickerFieldControl) bc).getServiceKey().equals(source)) {
                        ((PickerFieldControl) bc).applyServerResponse(psr);
                    }
                } else if (bc instanceof MultiPickerFieldControl) {
                    if (((MultiPickerFieldControl) bc).getServiceNameOrDefault().equals(source)) {
                        ((MultiPickerFieldControl) bc).applyServerResponse(psr);
                    }
                }
            }
        }
    }

    /**
     * True only when the listener is set and it is a host activity; every UI-touching callback
     * checks this first.
     */
    public boolean isActivityAttached() {
        return this.listener != null && getHostActivity() != null;
    }

    public GenericFormHelper.GenericFormHelperListener getListener() {
        return listener;
    }

    class AuthorizeInitTask implements ITask<AuthorizeInitResult> {
        private final String formId;
        private final Map<String, String> params;

        AuthorizeInitTask(String formId, Map<String, String> params) {
            this.formId = formId;
            this.params = params;
        }

        @Override
        public AuthorizeInitResult run() {
            return service.authorizeInit(formId, params);
        }
    }

    class AuthorizeCommitTask implements ITask<SubmitFormResponse> {
        private final String formId;
        private final InitResult initResult;

        AuthorizeCommitTask(String formId, InitResult initResult) {
            this.formId = formId;
            this.initResult = initResult;
        }

        @Override
        public SubmitFormResponse run() {
            // Sends only the operation id from the init result, with null as the second
            // CommitRequest argument.
            return service.authorizeCommit(formId, new CommitRequest(initResult.getOperationId(), null));
        }
    }

    class SubmitFormTask implements ITask<SubmitFormResponse> {
        private String func;
        private Map<String, String> params;

        SubmitFormTask(String func, Map<String, String> params) {
            this.func = func;
            this.params = params;
        }

        @Override
        public SubmitFormResponse run() {
            return service.submitForm(func, params);
        }
    }

    class LoadServerSourceTask implements ITask<ServerPickerSourceResponse> {
        private String source;

        LoadServerSourceTask(String source) {
            this.source = source;
        }

        @Override
        public ServerPickerSourceResponse run() {
            return service.loadServerSource(source);
        }
    }

    class LongPollTestTask implements ITask<LongPollResponse> {
        /**
         * Holds the form id passed to startLongPoll.
         */
        private String func;

        LongPollTestTask(String func) {
            this.func = func;
        }

        @Override
        public LongPollResponse run() {
            return service.longPoll(func);
        }
    }

    /**
     * Pairs a long-poll response with the form it was polled for, so replay in attachView can
     * restart polling with the right id.
     */
    class LongPollResponseWrapper {
        private final String formId;
        private final LongPollResponse response;

        LongPollResponseWrapper(String formId, LongPollResponse response) {
            this.formId = formId;
            this.response = response;
        }

        public LongPollResponse getResponse() {
            return response;
        }

        public String getFormId() {
            return formId;
        }
    }
}
