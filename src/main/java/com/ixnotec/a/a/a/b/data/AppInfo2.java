package com.ixnotec.a.a.a.b.data;

import com.ixnotec.net.socket.DeviceInfo;

/**
 * Static product information.
 */
public final class AppInfo2 {

    /**
     * Gets the Product Name.
     * 
     * @return the product name
     */
    public static String getProductName() {
        // Each call builds a new default DeviceInfo, and nothing is cached between calls.
        return DeviceInfo.createDefault().getProductName();
    }

    /**
     * Gets the Product Version.
     * 
     * @return the product version
     */
    public static String getProductVersion() {
        return DeviceInfo.createDefault().getProductVersion();
    }

    /**
     * Gets the Product ID.
     * 
     * @return the product id
     */
    public static String getProductId() {
        return DeviceInfo.createDefault().getProductId();
    }
}
