/*
 * Background check that reports true when the platform build tags string contains a fixed marker;
 * a null tags value yields false.
 */
package com.dortevik.revelocksdklib.services;

import static strings.NativeReporter.a;

import android.os.Build;

import java.util.concurrent.Callable;

public class BuildTagsCheckTask implements Callable {

    public final RootCheckService owner;

    public BuildTagsCheckTask(RootCheckService detector) {
        this.owner = detector;
    }

    @Override
    public Boolean call() {
        String tags = Build.TAGS;
        return tags != null && tags.contains(a(21635));
    }
}
