/*
 * Builds a FlagCommand from three injected sources, calling each afresh on every buildSnapshot:
 * the NetworkTime clock's current time, RootCheckService's collected results and
 * DeviceIntegrityChecker's compromise flag.
 */
package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.models.FlagCommand;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class TelemetrySnapshotFactory {

    public final RootCheckService deviceInfoSource;
    public final NetworkTime clock;
    public final DeviceIntegrityChecker appInfoSource;

    @Inject
    public TelemetrySnapshotFactory(RootCheckService deviceInfoSource, DeviceIntegrityChecker appInfoSource, NetworkTime clock) {
        this.deviceInfoSource = deviceInfoSource;
        this.appInfoSource = appInfoSource;
        this.clock = clock;
    }

    public FlagCommand buildSnapshot() {
        return FlagCommand.create(clock.getCurrentTime(), this.deviceInfoSource.collectResults(), this.appInfoSource.isCompromised());
    }
}
