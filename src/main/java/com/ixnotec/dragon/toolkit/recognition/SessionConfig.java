package com.ixnotec.dragon.toolkit.recognition;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.net.socket.DeviceInfo;
import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;

import java.util.List;

import strings.E;

/**
 * Holds the server connection options.
 * 
 * @see DragonSession#DragonSession(android.content.Context, SessionSettings)
 */
final class SessionConfig {
    private final String appKey;
    private final String appName;
    private final byte[] certificate;
    private final String serverUrl;
    private final short port;
    private final String language;
    private final AudioFormat inputFormat;
    private final AudioFormat outputFormat;
    private final Context context;
    private final List<Parameters> parameters;

    public final String getAppName() {
        return appName;
    }

    /** The Android application id (package name) of the app. */
    public final String getApplicationId() {
        return context.getPackageName();
    }

    /**
     * Builds "label + separator + version". Any failure, such as an unknown package or a label
     * that is not a String, falls back to a fixed name.
     */
    private static String readAppLabel(Context context) {
        String packageName;
        try {
            final PackageManager packageManager = context.getPackageManager();
            packageName = context.getPackageName();

            final String label = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
            final String version = packageManager.getPackageInfo(packageName, 0).versionName;
            packageName = label + E.a(43054) + version;
        } catch (Exception e) {
            packageName = E.a(43055);
        }
        return packageName;
    }

    private static KeyMaterial toCodec(AudioFormat format) {
        // Only PCM_16, SPEEX and OPUS at exactly 8000 or 16000 Hz map to a codec. Every other
        // combination returns null, and a null format throws.
        if (format.encoding == AudioFormat.Encoding.PCM_16 && format.sampleRate == 8000) {
            return KeyMaterial.PCM_16_8K;
        }
        if (format.encoding == AudioFormat.Encoding.PCM_16 && format.sampleRate == 16000) {
            return KeyMaterial.PCM_16_16K;
        }
        if (format.encoding == AudioFormat.Encoding.SPEEX && format.sampleRate == 8000) {
            return KeyMaterial.SPEEX_8K;
        }
        if (format.encoding == AudioFormat.Encoding.SPEEX && format.sampleRate == 16000) {
            return KeyMaterial.SPEEX_16K;
        }

        if (format.encoding == AudioFormat.Encoding.OPUS && format.sampleRate == 8000) {
            return KeyMaterial.OPUS_8K;
        }
        if (format.encoding == AudioFormat.Encoding.OPUS && format.sampleRate == 16000) {
            return KeyMaterial.OPUS_16K;
        }
        return null;
    }

    public SessionConfig(Context context, String appName, String serverUrl, int port, String appKey, byte[] certificate, String language, AudioFormat inputFormat, AudioFormat outputFormat,
            List<Parameters> parameters) {
        super();

        this.context = context;
        // A null or empty appName is replaced by the package label, so getAppName is never empty.
        this.appName = (appName == null || appName.length() <= 0) ? readAppLabel(context) : appName;
        this.serverUrl = serverUrl;
        // The port is narrowed to a short. 443 stays 443, but 40000 wraps to -25536.
        this.port = (short)port;
        this.appKey = appKey;
        this.certificate = certificate;
        // Without an explicit language, the device language is used. An empty device language
        // becomes null, so getLanguage returns its default instead of an empty string.
        if ((language == null) || (language.length() <= 0)) {
            final DeviceInfo deviceInfo = DeviceInfo.create(context);

            language = deviceInfo.getLanguage();

            if (language != null && language.length() == 0) {
                language = null;
            }
        }
        this.language = language;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
        this.parameters = parameters;
    }

    /**
     * This method returns the client application key.
     * 
     * @return the client application key
     */
    public final String getAppKey() {
        return appKey;
    }

    /**
     * This method returns the certificate used for the connection with the server.
     * 
     * @return the certificate
     */
    public final byte[] getCertificate() {
        return certificate;
    }

    /**
     * This method returns the URL for the server that is providing speech services.
     * 
     * @return the server URL
     */
    public final String getServerUrl() {
        return serverUrl;
    }

    /**
     * This method returns the port number used for the connection to the server.
     * 
     * @return the port number
     */
    public final short getPort() {
        return port;
    }

    /**
     * This method returns the name of the current network operator for this connection.
     * 
     * @return the network operator name
     */
    public final String getOperatorName() {
        // Each call asks the system again, so the value follows network changes. A null or empty
        // operator name gives a fixed default.
        final TelephonyManager phoneManager = (TelephonyManager)context.getSystemService(E.a(43056));

        String operatorName = phoneManager.getNetworkOperatorName();

        if ((operatorName == null) || (operatorName.length() == 0)) {
            operatorName = E.a(43057);
        }
        return operatorName;
    }

    /**
     * This method returns the network type (for example, WiFi or GSM) for the current network connection.
     * 
     * @return the network type
     */
    public final String getNetworkType() {
        final ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(E.a(43058));
        // Stays at the default when there is no active network or its type name is empty.
        String networkType = E.a(43059);
        final NetworkInfo info = connectivity.getActiveNetworkInfo();

        if (info != null) {
            final String type = info.getTypeName();

            if ((type != null) && (type.length() > 0)) {
                networkType = type;
            }
        }
        return networkType;
    }

    /**
     * This method returns the language (locale) used by this application.
     * 
     * @return the language string
     */
    public final String getLanguage() {
        if (this.language == null) {
            return E.a(43060);
        } else {
            return this.language;
        }
    }

    /**
     * This method returns the list of application specific parameters used by this application.
     * 
     * @return List of Parameters
     */
    public final List<Parameters> getParameters() {
        return parameters;
    }

    /**
     * This method returns the audio codec matching the input audio format.
     * 
     * @return the audio codec
     */
    public final KeyMaterial getInputCodec() {
        // May return null for formats that toCodec does not map.
        return toCodec(inputFormat);
    }

    /**
     * This method returns the audio codec matching the output audio format.
     * 
     * @return the audio codec
     */
    public final KeyMaterial getOutputCodec() {
        return toCodec(outputFormat);
    }

    /**
     * This method returns the output audio format (codec)
     * 
     * @return the audio format
     */
    public final AudioFormat getOutputFormat() {
        return outputFormat;
    }
}
