package com.ixnotec.translator.session.result;

/** Receives the parsed answers to session start and end. */
public interface SessionResultListener {

    void onStart(StartSessionResult result);

    void onEnd(EndSessionResult result);
}
