/*
 * Background check reporting whether any package from the remote config's API path list, plus
 * optional caller-supplied names, is installed, as decided by the owner's package manager lookup.
 */
package com.dortevik.revelocksdklib.services;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class PackageCheckTask implements Callable {
    public final RootCheckService owner;
    public final String[] packages;

    public PackageCheckTask(RootCheckService detector, String[] packages) {
        this.owner = detector;
        this.packages = packages;
    }

    @Override
    public Boolean call() {
        // Copied because Arrays.asList is fixed-size and addAll would otherwise throw.
        List staticPackages = new ArrayList(Arrays.asList(RemoteConfigManager.getApiPaths()));
        if (packages != null && packages.length > 0) {
            staticPackages.addAll(Arrays.asList(packages));
        }
        return owner.anyPackageInstalled(staticPackages);
    }
}
