package com.dortevik.revelocksdklib.models.internal;

/**
 * One touch: when it went down and up, its pressure, and the sessions it started and ended in.
 */
public class TouchEvent2 {

    public final Object session;
    public final Long downTime;
    public final Long upTime;
    public final Float pressure;
    public final SessionState start;
    public final SessionState end;

    public TouchEvent2(Object session, Long downTime, Long upTime, Float pressure, SessionState start, SessionState end) {
        this.session = session;
        this.downTime = downTime;
        this.upTime = upTime;
        this.pressure = pressure;
        this.start = start;
        this.end = end;
    }
}
