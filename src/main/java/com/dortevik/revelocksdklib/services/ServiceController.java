package com.dortevik.revelocksdklib.services;

/**
 * A service of the SDK that runs between start and stop; each returns whether it did anything.
 */
public interface ServiceController {

    boolean start();

    boolean stop();
}
