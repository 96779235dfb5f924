package sk.tb.ib.tatraandroid.vm.authorization_vm;

import android.content.Context;

import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ICommitProvider;
import sk.tb.ib.tatraandroid.livedata.ErrorableData;
import sk.tb.ib.tatraandroid.reader.ReaderService;
import sk.tb.ib.tatraandroid.session.TBAnalyticsService;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.authorization.AuthorizationRequest;
import sk.tb.mobapp.types.authorization.AuthorizationResponse;
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest;

/**
 * The confirmation of an operation that the user authorizes: a PIN request is signed with the
 * PIN typed on the keyboard, any other request is answered by the response that the authorization
 * view holds (the card reader's code among them). The commit's states are kept in the loader's
 * live data (getErrorLiveData).
 */
public class PINAuthorizableConfirmViewModel extends PINAuthorizableViewModel {
    protected final TBAnalyticsService analytics = TatraApp.getSingletons().getAnalyticsService();
    private final ReaderService readerService;

    public PINAuthorizableConfirmViewModel(ReaderService readerService) {
        this.readerService = readerService;
    }

    /**
     * Asks the card reader whether it is ready; its answer (readerReady) leads to the card's PIN.
     */
    public void prepare(Context context) {
        readerService.startReading(context);
    }

    /**
     * The screen may be left unless a commit is running.
     */
    public boolean canExit() {
        ErrorableData data = (ErrorableData) loader.getLiveData().getValue();
        return data == null || data.getState() != ErrorableData.State.LOADING;
    }

    /**
     * Commits in the background: a PIN request with the typed PIN, any other with the response.
     */
    public void commit(OperationId operationId, ICommitProvider commitProvider, AuthorizationRequest request, AuthorizationResponse response) {
        SimpleCommitTask task;
        if (request instanceof PINAuthorizationRequest) {
            PINAuthorizationRequest pinRequest = (PINAuthorizationRequest) request;
            task = new PINAuthorizeCommitTask(operationId, commitProvider, pinRequest.getResponseContent(), pinRequest.getSalt());
        } else {
            task = new SimpleCommitTask(operationId, commitProvider, response);
        }
        loader.execute(task, errorCallback);
    }
}
