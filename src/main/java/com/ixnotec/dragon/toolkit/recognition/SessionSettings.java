package com.ixnotec.dragon.toolkit.recognition;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;

import java.util.List;

/**
 * What a server session is opened with (Scheduler.create): the server application, address and
 * port, the parameters sent on connect, the application key and certificate, the language and the
 * audio formats each way.
 */
public final class SessionSettings {
    final String appName;
    final String serverUrl;
    final int port;
    final List<Parameters> parameters;
    final String appKey;
    final byte[] certificate;
    final String language;
    final AudioFormat inputFormat;
    final AudioFormat outputFormat;

    public SessionSettings(String appName, String serverUrl, int port, List<Parameters> parameters, String appKey,
            byte[] certificate, String language, AudioFormat inputFormat, AudioFormat outputFormat) {
        this.appName = appName;
        this.serverUrl = serverUrl;
        this.port = port;
        this.parameters = parameters;
        this.appKey = appKey;
        this.certificate = certificate;
        this.language = language;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }
}
