/*
 * Holds an HTTP call's outcome; covariance lets Failure, typed Nothing, fit any HTTPResponse<R>.
 */
package com.ralderel.sdk.core.internal.utils

sealed class HTTPResponse<out R> {

    class Success<out T>(val value: T) : HTTPResponse<T>()

    class Failure(val message: String) : HTTPResponse<Nothing>()

}
