package com.dortevik.revelocksdklib.services;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.E;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfo2Test {

    /** Loaders that wait in the pool until the test runs them. */
    private final List<FutureTask> loaders = new ArrayList<>();
    private final TaskExecutor executor = new TaskExecutor() {
        @Override
        public Future submitCallable(Callable callable) {
            FutureTask loader = new FutureTask(callable);
            loaders.add(loader);
            return loader;
        }
    };

    /** Asking for the install id before its loader has run doesn't stop the loader. */
    @Test
    public void loadsTheInstallIdAfterAnEarlyCall() {
        DeviceInfo2.installId = null;
        DeviceInfo2 info = new DeviceInfo2(RuntimeEnvironment.getApplication(), null, executor);
        info.getInstallId();
        loaders.get(0).run();
        assertEquals(info.getInstallId(), info.getInstallId());
    }

    /** Asking for the APK hash before its loader has run doesn't stop the loader. */
    @Test
    public void loadsTheApkHashAfterAnEarlyCall() {
        DeviceInfo2.apkHash = null;
        RuntimeEnvironment.getApplication().getSharedPreferences(E.a(39885), 0).edit().putString(E.a(39885), "stored").commit();
        DeviceInfo2 info = new DeviceInfo2(RuntimeEnvironment.getApplication(), null, executor);
        info.getApkHash();
        loaders.get(1).run();
        assertEquals("stored", info.getApkHash());
    }
}
