/*
 * Runs a fixed command through the owning service, splits each output line into fields, and
 * reports true when a line's second field matches a remotely configured name and its fourth field
 * contains a fixed token among its sub-parts. A null output, which the service returns when the
 * command fails, yields false.
 */
package com.dortevik.revelocksdklib.services;

import static strings.NativeReporter.a;

import java.util.concurrent.Callable;

public class CommandOutputCheckTask implements Callable {

    public final RootCheckService owner;

    public CommandOutputCheckTask(RootCheckService detector) {
        this.owner = detector;
    }

    @Override
    public Boolean call() {
        String[] reads = owner.runCommand(a(21627));
        if(reads == null) return false;

        boolean found = false;

        for(String read : reads) {
            String[] data = read.split(a(21628));
            // Lines with fewer than four fields are skipped, so data[1] and data[3] are always in
            // range.
            if (data.length >= 4) {
                String firstPart = data[1];
                String secondPart = data[3];
                String[] names = RemoteConfigManager.getDisplayMatchers();
                for(String name : names) {
                    if (firstPart.equalsIgnoreCase(name)) {
                        String[] parts = secondPart.split(a(21629));
                        for (String part : parts) {
                            if (part.equalsIgnoreCase(a(21630))) {
                                found = true;
                                // The break leaves only the innermost loop, so scanning goes on
                                // over the remaining names and lines, but found stays true.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }
}
