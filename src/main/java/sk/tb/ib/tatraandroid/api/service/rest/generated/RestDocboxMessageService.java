package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.docboxmessage.service.DocboxMessageService;
import sk.tb.mobapp.docboxmessage.types.DocboxMessage;
import sk.tb.mobapp.docboxmessage.types.DocboxMessageRequest;
import sk.tb.mobapp.docboxmessage.types.DocboxMessages;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * {@link DocboxMessageService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestDocboxMessageService implements DocboxMessageService {

    private final RestApiWrapper wrapper;

    public RestDocboxMessageService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void commitGetPrivateDepositoryDocuments(CommitRequest request) {
        wrapper.call(DocboxMessageService.class, "commitGetPrivateDepositoryDocuments", request, Void.class);
    }

    @Override
    public GenericInitResult initGetPrivateDepositoryDocuments() {
        return wrapper.call(DocboxMessageService.class, "initGetPrivateDepositoryDocuments", null, GenericInitResult.class);
    }

    @Override
    public DocboxMessages getDocboxMessages() {
        return wrapper.call(DocboxMessageService.class, "getDocboxMessages", null, DocboxMessages.class);
    }

    @Override
    public DocboxMessage getDocboxMessage(DocboxMessageRequest request) {
        return wrapper.call(DocboxMessageService.class, "getDocboxMessage", request, DocboxMessage.class);
    }
}
