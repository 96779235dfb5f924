package com.ixnotec.Listener;

import com.ixnotec.chat.Responses.Response;

/** Called with the answer (or the status alone) of a request that failed. */
public interface OnErrorListener {
    void onErrorResponse(Response response);
}
