package sk.tb.mobapp.login.types;

import sk.tb.mobapp.annotations.Since;

/**
 * Values specifying what activation workflow will be run.
 */
@Since("3.22")
public enum ActivationType {
    /**
     * PID/password activation.
     */
    PID_PASSWORD,
    /**
     * QRCode scan activation.
     */
    READER_QR,
    /**
     * Reader activation on a single device.
     */
    READER_ONE_DEVICE;
}
