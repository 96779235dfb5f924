package sk.tb.ib.tatraandroid.api.service.rest;

import java.util.Map;

import sk.tb.ib.tatraandroid.api.service.rest.http.RequestOptions;
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.forms.actions.AuthorizeInitResult;
import sk.tb.mobapp.types.forms.actions.LongPollResponse;
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse;
import sk.tb.mobapp.types.forms.controls.ServerPickerSourceResponse;

/**
 * Calls of the server-driven forms. A form's func, form id and source are endpoints that the
 * server's form description names: each is POSTed below the server address; a form's
 * authorization goes to {@code <formId>/authorizeInit} and {@code <formId>/authorizeCommit}.
 */
public class RestGenericFormService extends RestService {

    public RestGenericFormService(RestApiWrapper wrapper) {
        super(wrapper);
    }

    public SubmitFormResponse submitForm(String func, Map<String, String> params) {
        return (SubmitFormResponse) post(func, params, SubmitFormResponse.class);
    }

    public AuthorizeInitResult authorizeInit(String formId, Map<String, String> params) {
        return (AuthorizeInitResult) post(formId + "/authorizeInit", params, AuthorizeInitResult.class);
    }

    public SubmitFormResponse authorizeCommit(String formId, CommitRequest request) {
        return (SubmitFormResponse) post(formId + "/authorizeCommit", request, SubmitFormResponse.class);
    }

    public ServerPickerSourceResponse loadServerSource(String source) {
        return (ServerPickerSourceResponse) post(source, null, ServerPickerSourceResponse.class);
    }

    public LongPollResponse longPoll(String func) {
        return (LongPollResponse) post(func, null, LongPollResponse.class);
    }

    private Object post(String endpoint, Object body, Class<?> responseClass) {
        RequestOptions options = RequestOptions.post(endpoint);
        options.setBody(body);
        options.setResponseClass(responseClass);
        return execute(options);
    }
}
