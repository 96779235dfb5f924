/*
 * Collects a PIN typed digit by digit into a PINContext that exists only between ON_RESUME and
 * ON_PAUSE of a bound lifecycle owner, and publishes one dot state per PIN position for the UI.
 * The nested commit tasks run a two-step PIN authorization: the security module works on the
 * entered PIN, the login service returns a challenge, and the security module works on that
 * challenge. They then hand the resulting response to an ICommitProvider. bindLifecycle must be
 * called before input works, because digit methods return false while pinContext is null. A failed
 * task clears the typed digits through errorCallback.
 */
package sk.tb.ib.tatraandroid.vm.authorization_vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import eu.inmite.android.fw.async.execution.impl.SimpleCallback;
import eu.inmite.android.fw.async.iterface.ITask;

import java.io.Serializable;

import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ICommitProvider;
import sk.tb.ib.tatraandroid.exception.SessionOperationException;
import sk.tb.ib.tatraandroid.injection.Api;
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveData;
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveDataLoader;
import sk.tb.ib.tatraandroid.securitymodule.ErrorableSecureStringResult;
import sk.tb.ib.tatraandroid.securitymodule.PINContext;
import sk.tb.ib.tatraandroid.securitymodule.PinAuthStep2Param;
import sk.tb.ib.tatraandroid.securitymodule.PinAuthStep2Result;
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule;
import sk.tb.ib.tatraandroid.session.DeviceIdentifier;
import sk.tb.ib.tatraandroid.task.BaseTask;
import sk.tb.ib.tatraandroid.utils.FormattingUtils;
import sk.tb.ib.tatraandroid.vm.AbstractViewModel;
import sk.tb.mobapp.login.types.PinAuthorizationInitRequest;
import sk.tb.mobapp.login.types.PinLoginActionInitRequest;
import sk.tb.mobapp.login.types.PinSrpChallenge;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.authorization.AuthorizationResponse;
import sk.tb.mobapp.types.authorization.PINAuthorizationResponse;

import strings.NativeReporter;

@Deprecated
public class PINAuthorizableViewModel extends AbstractViewModel {
    /**
     * Null before the first ON_RESUME and after each ON_PAUSE, which destroys it. The digit
     * methods check for null, but the authorize methods pass it straight to the security module.
     */
    PINContext pinContext;
    protected Api api = TatraApp.getAppComponent().getApi();
    protected DeviceIdentifier deviceIdentifier = new DeviceIdentifier(TatraApp.getContext());
    protected SecurityModule securityModule = TatraApp.getAppComponent().getSecurityModule();

    /**
     * Holds a boolean[] of PINContext.PIN_LENGTH entries, where true means the dot at that
     * position is still empty.
     */
    private ObservableField pinDotStates = new ObservableField();

    protected ErrorableLiveDataLoader loader = new ErrorableLiveDataLoader();

    /**
     * Registered by bindLifecycle, so the entered PIN lives only while the owner is resumed.
     */
    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            // Destroying and then nulling leaves no entered digits behind after a pause. The null
            // check covers a pause with no buffer present.
            if (pinContext != null) {
                pinContext.destroy();
                pinContext = null;
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            // Each resume starts from an empty PIN, so digits typed before a pause are never
            // restored. updateDots then shows every dot as empty.
            pinContext = new PINContext();
            updateDots();
        }
    };

    /**
     * Given to loader.execute by subclasses. On any task failure the digits are wiped and the dots
     * are reset, so the whole PIN must be typed again.
     */
    protected SimpleCallback errorCallback = new SimpleCallback<Serializable>() {
        @Override
        public void onFailure(ITask iTask, Throwable throwable) {
            if (pinContext != null) {
                pinContext.clear();
                updateDots();
            }
        }
    };

    // a dot is marked empty while its digit has not been entered yet
    private void updateDots() {
        int count = 0;
        if (pinContext != null) {
            count = pinContext.length();
        }
        boolean[] dots = new boolean[PINContext.PIN_LENGTH];
        // Example: with 2 digits entered, dots[0] and dots[1] are false (filled) and every later
        // index is true (empty).
        for (int i = 0; i < dots.length; i++) {
            dots[i] = count <= i;
        }
        pinDotStates.set(dots);
    }

    /**
     * Step 1's result, when its errorCode is zero, becomes the login-action init request. The
     * server challenge is requested only after that. Step 2 then yields M1 and a signature, which
     * make up the response. A non-zero errorCode from either step throws SessionOperationException
     * carrying that code, and the server is not reached if step 1 fails.
     */
    protected PINAuthorizationResponse authorizeWithPin(byte[] initRequestSalt) throws SessionOperationException {
        final ErrorableSecureStringResult firstStepResult = securityModule.pinAuthStep1(TatraApp.getSingletons().getSessionManager().pairedUser(), pinContext);
        if (firstStepResult.errorCode != 0) {
            throw new SessionOperationException(NativeReporter.a(0xd841), firstStepResult.errorCode);
        }
        // FormattingUtils.decode and encode convert between the security module's string results
        // and the values that the API request and challenge types carry.
        PinLoginActionInitRequest action = new PinLoginActionInitRequest(FormattingUtils.decode(firstStepResult.result));

        PinSrpChallenge challenge = api.getLoginService().initPinLoginAction(action);

        PinAuthStep2Param param = new PinAuthStep2Param();
        // The challenge's salt key, salt and B go into step 2 unchanged apart from encoding. Only
        // initRequestSalt comes from the caller.
        param.saltId = challenge.getSaltKey();
        param.salt = FormattingUtils.encode(challenge.getS());
        param.B = FormattingUtils.encode(challenge.getB());
        param.initRequestSalt = FormattingUtils.encode(initRequestSalt);

        final PinAuthStep2Result secondStepResult = securityModule.pinAuthStep2(param);
        if (secondStepResult.errorCode != 0) {
            throw new SessionOperationException(NativeReporter.a(0xd840), secondStepResult.errorCode);
        }
        return new PINAuthorizationResponse(FormattingUtils.decode(secondStepResult.M1), FormattingUtils.decode(secondStepResult.initRequestSignature));
    }

    public ObservableField getPinDots() {
        return pinDotStates;
    }

    /**
     * Same two steps as authorizeWithPin, with three differences: the init request carries
     * operationId, the challenge comes from pinAuthorizationInit, and step 2 also receives
     * initRequestContent. Its error messages are built from different constants than
     * authorizeWithPin's.
     */
    protected PINAuthorizationResponse authorizeOperation(OperationId operationId, byte[] initRequestContent, byte[] initRequestSalt) throws SessionOperationException {
        final ErrorableSecureStringResult firstStepResult = securityModule.pinAuthStep1(TatraApp.getSingletons().getSessionManager().pairedUser(), pinContext);
        if (firstStepResult.errorCode != 0) {
            throw new SessionOperationException(NativeReporter.a(0xd843), firstStepResult.errorCode);
        }
        PinAuthorizationInitRequest action = new PinAuthorizationInitRequest(operationId, FormattingUtils.decode(firstStepResult.result));

        PinSrpChallenge challenge = api.getLoginService().pinAuthorizationInit(action);

        PinAuthStep2Param param = new PinAuthStep2Param();
        param.saltId = challenge.getSaltKey();
        param.salt = FormattingUtils.encode(challenge.getS());
        param.B = FormattingUtils.encode(challenge.getB());

        param.initRequestContent = FormattingUtils.encode(initRequestContent);
        param.initRequestSalt = FormattingUtils.encode(initRequestSalt);

        final PinAuthStep2Result secondStepResult = securityModule.pinAuthStep2(param);
        if (secondStepResult.errorCode != 0) {
            throw new SessionOperationException(NativeReporter.a(0xd842), secondStepResult.errorCode);
        }

        return new PINAuthorizationResponse(FormattingUtils.decode(secondStepResult.M1), FormattingUtils.decode(secondStepResult.initRequestSignature));
    }

    public ErrorableLiveData getErrorLiveData() {
        return loader.getLiveData();
    }

    /**
     * Returns false when there is no PIN buffer or nothing was removed. The dots refresh only
     * after an actual removal.
     */
    public boolean deleteLastDigit() {
        if (pinContext == null) return false;
        boolean success = pinContext.removeLastCharacter();
        if (success) {
            updateDots();
        }
        return success;
    }

    /**
     * Returns true only when this digit brings the PIN to maxLength, which tells the caller to
     * start authorization. A rejected digit or a still-partial PIN gives false.
     */
    public boolean addDigit(int digit) {
        if (pinContext == null) return false;

        // 0x30 is the character code of '0', so digits 0 to 9 map to '0' to '9'; for example, 7
        // becomes 55, the code of '7'. The range is not checked here.
        int digitCharacter = digit + 0x30;

        boolean success = pinContext.addCharacter(digitCharacter);
        if (success) {
            updateDots();
            if (pinContext.length() == pinContext.maxLength()) {
                return true;
            }
        }
        return false;
    }

    public void bindLifecycle(LifecycleOwner owner) {
        // Removing before adding means a repeated call re-registers the observer instead of adding
        // a second one. On adding, the lifecycle replays events up to the owner's current state,
        // so binding to an already resumed owner runs onResume and starts a fresh PIN buffer.
        owner.getLifecycle().removeObserver(lifecycleObserver);
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * Commits a response that already exists. run wraps operationId and the response in a
     * CommitRequest and returns whatever the provider's commit returns.
     */
    protected class SimpleCommitTask extends BaseTask<Serializable> {
        protected final OperationId operationId;
        protected final ICommitProvider commitProvider;
        private final AuthorizationResponse authorizationResponse;

        public SimpleCommitTask(OperationId operationId, ICommitProvider commitProvider, AuthorizationResponse authorizationResponse) {
            super(false);
            this.operationId = operationId;
            this.commitProvider = commitProvider;
            this.authorizationResponse = authorizationResponse;
        }

        @Override
        public Serializable run() throws SessionOperationException {
            CommitRequest request = new CommitRequest(operationId, authorizationResponse);
            return commitProvider.commit(request, api);
        }
    }

    /**
     * Runs authorizeOperation inside run, so the security-module steps and the network call happen
     * within the task. It passes a null response to super because it builds its own.
     */
    protected class PINAuthorizeCommitTask extends SimpleCommitTask {
        protected final byte[] initRequestContent;
        protected final byte[] initRequestSalt;

        public PINAuthorizeCommitTask(OperationId operationId, ICommitProvider commitProvider, byte[] initRequestContent, byte[] initRequestSalt) {
            super(operationId, commitProvider, null);
            this.initRequestContent = initRequestContent;
            this.initRequestSalt = initRequestSalt;
        }

        @Override
        public Serializable run() throws SessionOperationException {
            PINAuthorizationResponse pinResponse = authorizeOperation(operationId, initRequestContent, initRequestSalt);
            CommitRequest request = new CommitRequest(operationId, pinResponse);
            return commitProvider.commit(request, api);
        }
    }

    /**
     * Verifies the PIN without a caller-supplied operation. It passes null operationId and null
     * response to super, and run builds both itself.
     */
    protected class PINVerifyCommitTask extends SimpleCommitTask {
        protected final byte[] initRequestSalt;

        public PINVerifyCommitTask(ICommitProvider commitProvider, byte[] initRequestSalt) {
            super(null, commitProvider, null);
            this.initRequestSalt = initRequestSalt;
        }

        @Override
        public Serializable run() throws SessionOperationException {
            PINAuthorizationResponse pinResponse = authorizeWithPin(this.initRequestSalt);
            // The operation id here is fixed, built from a constant, rather than taken from the
            // constructor.
            CommitRequest request = new CommitRequest(new OperationId(NativeReporter.a(0x10D81)), pinResponse);
            return commitProvider.commit(request, api);
        }
    }
}
