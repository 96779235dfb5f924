/*
 * Starts a fixed two-argument process and reports true if it prints at least one line on standard
 * output. Any failure to start or read yields false, and a started process is destroyed before
 * returning.
 */
package com.dortevik.revelocksdklib.services;

import static strings.NativeReporter.a;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

public class CommandProbeTask implements Callable {

    public final RootCheckService owner;

    public CommandProbeTask(RootCheckService detector) {
        this.owner = detector;
    }

    @Override
    public Boolean call() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[] { a(21621), a(21622)});

            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                return in.readLine() != null;
        } catch (Throwable e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
