package com.dortevik.revelocksdklib.utils;

import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.io.File;

/**
 * Looks files up on the device's file system.
 */
@Injectable
public class FileChecker {

    public boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public boolean fileExistsInDir(String dir, String name) {
        return dir != null && name != null && new File(dir, name).exists();
    }
}
