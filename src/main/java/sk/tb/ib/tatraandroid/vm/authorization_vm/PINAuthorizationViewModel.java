/*
 * Holds the inputs for one PIN authorization, filled in through setters. startAuthorization builds
 * either a verification task or an operation-authorization task from them and runs it on the
 * inherited loader with the shared errorCallback. The setters must run before startAuthorization,
 * because each task copies the field values when it is constructed.
 */
package sk.tb.ib.tatraandroid.vm.authorization_vm;

import androidx.databinding.ObservableField;

import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ICommitProvider;
import sk.tb.ib.tatraandroid.fragment.login.PINAuthorizationFragment;
import sk.tb.mobapp.types.OperationId;

import strings.NativeReporter;

public class PINAuthorizationViewModel extends PINAuthorizableViewModel {
    private ICommitProvider commitProvider;
    private OperationId operationId;
    private byte[] initRequestContent;
    private byte[] initRequestSalt;
    /**
     * Starts with a title built from a constant. setTitle replaces it through the same observable,
     * so bound views update.
     */
    private ObservableField title = new ObservableField(NativeReporter.a(0x465));

    /**
     * VERIFY_PIN uses only commitProvider and initRequestSalt. Every other type authorizes
     * operationId, sending initRequestContent and initRequestSalt along with it.
     */
    public void startAuthorization(PINAuthorizationFragment.Type type) {
        SimpleCommitTask task;
        switch (type) {
            case VERIFY_PIN:
                task = new PINVerifyCommitTask(commitProvider, initRequestSalt);
                break;
            default:
                task = new PINAuthorizeCommitTask(operationId, commitProvider, initRequestContent, initRequestSalt);
                break;
        }

        loader.execute(task, errorCallback);
    }

    public ObservableField getTitle() {
        return title;
    }

    public void setCommitProvider(ICommitProvider commitProvider) {
        this.commitProvider = commitProvider;
    }

    public void setInitRequestContent(byte[] initRequestContent) {
        this.initRequestContent = initRequestContent;
    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void setOperationId(OperationId operationId) {
        this.operationId = operationId;
    }

    public void setInitRequestSalt(byte[] initRequestSalt) {
        this.initRequestSalt = initRequestSalt;
    }
}
