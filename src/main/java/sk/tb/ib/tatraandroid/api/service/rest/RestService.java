package sk.tb.ib.tatraandroid.api.service.rest;

import sk.tb.ib.tatraandroid.api.service.rest.http.RequestOptions;
import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;

/**
 * Base of the services whose endpoints come from the server's own answers (forms, lists, charts):
 * each call is one {@link RequestOptions} sent through the shared wrapper.
 */
public abstract class RestService {

    protected final RestApiWrapper wrapper;

    protected RestService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    /** Sends the call and returns its answer read as the options' response type. */
    protected Object execute(RequestOptions options) {
        return wrapper.execute(options);
    }
}
