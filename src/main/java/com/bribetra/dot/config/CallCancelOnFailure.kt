/*
 * Cancels the given OkHttp call whenever invoked, ignoring the failure passed in.
 */
package com.bribetra.dot.config

import okhttp3.Call

class CallCancelOnFailure(val call: Call) : (Throwable) -> Unit {

    override fun invoke(failure: Throwable) {
        call.cancel()
    }
}
