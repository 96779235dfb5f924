// Stand-in for OpenTok's com.opentok.android.OpentokError.
package com.opentok.android;

public class OpentokError {
  public enum Domain { SessionErrorDomain, PublisherErrorDomain, SubscriberErrorDomain }

  private final Domain domain;
  private final int code;
  private final String message;
  private final Exception exception;

  public OpentokError(Domain domain, int code, String message, Exception exception) {
    this.domain = domain; this.code = code; this.message = message; this.exception = exception;
  }

  public Domain getErrorDomain() { return domain; }
  public int getErrorCode() { return code; }
  public String getMessage() { return message; }
  public Exception getException() { return exception; }
}
