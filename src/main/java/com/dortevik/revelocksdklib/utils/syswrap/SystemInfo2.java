package com.dortevik.revelocksdklib.utils.syswrap;

import android.os.Build;

import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * The device's build values, read through one object so that the services that use them can be
 * given other values.
 */
@Injectable
public class SystemInfo2 {

    public SystemInfo2() {
    }

    public int sdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public int getSdkInt() {
        return sdkInt();
    }

    public int sdkVersion() {
        return sdkInt();
    }

    public int sdkLevel() {
        return sdkInt();
    }

    public String buildTag() {
        return Build.TAGS;
    }

    public String buildInfoString() {
        return Build.DISPLAY;
    }

    public String getBuildDescription() {
        return Build.FINGERPRINT;
    }

    public String getPrimaryName() {
        return Build.BRAND;
    }

    public String getSecondaryName() {
        return Build.DEVICE;
    }

    public String getHardwareName() {
        return Build.HARDWARE;
    }

    public String getModelName() {
        return Build.MODEL;
    }

    public String getProductName() {
        return Build.PRODUCT;
    }

    public String getVendorName() {
        return Build.MANUFACTURER;
    }
}
