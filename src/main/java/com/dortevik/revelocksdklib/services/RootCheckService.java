/*
 * Runs twelve device checks in the background and combines them into one boolean. The constructor
 * calls scheduleChecks, which submits the checks to the executor once per process, since the guard
 * and the futures list are static and later instances reuse them. The checks look for installed
 * packages from remote config lists, entries under remotely configured directories, command
 * output, build properties and tags, and a native path lookup. collectResults reads the checks
 * that have finished, cancels the rest, and caches the answer statically.
 */
package com.dortevik.revelocksdklib.services;

import static strings.NativeReporter.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dortevik.revelocksdklib.utils.FileChecker;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

@Injectable
public class RootCheckService {

    /**
     * Set by the first collectResults call and returned unchanged afterwards; null until then.
     */
    public static Boolean cachedResult;
    /**
     * Process-wide guard, so scheduleChecks submits its tasks only once.
     */
    public static Boolean initialized = false;
    /**
     * Futures of the submitted checks in submission order; null until scheduled.
     */
    public static List futures = null;

    public final Context context;
    public final FileChecker matcher;
    public final TaskExecutor executor;
    public final ToolCheckNativeService nativeService;

    @Inject
    public RootCheckService(
            Context context,
            TaskExecutor executor,
            FileChecker matcher) {
        this.context = context;
        this.executor = executor;
        this.matcher = matcher;
        nativeService = new ToolCheckNativeService();
        scheduleChecks();
    }

    /**
     * True when the native helper reports its library as loaded; this gates the native checks.
     */
    public final boolean isNativeAvailable() {
        return nativeService.isLoaded();
    }

    /**
     * Each entry task checks the configured directories for a different fixed name.
     */
    public Callable createSecondaryEntryTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                return hasMatchingEntry(a(20465));
            }
        };
    }

    public Callable createPrimaryEntryTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                return hasMatchingEntry(a(20544));
            }
        };
    }

    public Callable createRootCheckTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                // True if a tag-name package is installed, or if the native library is loaded but
                // its logging call fails to link, since enableDebugLogging returns false only on
                // that failure.
                return checkPackages((String[]) null)
                        || (nativeService.isLoaded() && !enableDebugLogging());
            }
        };
    }

    public Callable createSdkCheckTask(String[] props) {
        return new Callable() {
            @Override
            public Boolean call() {
                // Needs a non-null props array; the second match has no SDK floor.
                boolean first = matchesBuildProp(props, a(20474), a(20475), 25);
                String value = a(20476);
                boolean second = matchesBuildProp(props, a(20477), value, null);
                return first || second;
            }
        };
    }

    public Callable createAnyMatcherTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                return anyMatcherMatches();
            }
        };
    }

    public Callable createCustomPackageTask(String[] extraPackages) {
        return new Callable() {
            @Override
            public Boolean call() {
                // Copied because Arrays.asList is fixed-size and addAll would otherwise throw.
                List finalList = new ArrayList(Arrays.asList(RemoteConfigManager.getOtherHeaders()));
                if (extraPackages != null && extraPackages.length > 0) {
                    finalList.addAll(Arrays.asList(extraPackages));
                }
                return anyPackageInstalled(finalList);
            }
        };
    }

    public Callable createFileTask() {
        return new Callable() {
            @Override
            public Boolean call() {
                return hasMatchingEntry(a(20472));
            }
        };
    }

    public final Callable createCommandProbeTask() {
        return new CommandProbeTask(this);
    }

    public final Callable createCommandOutputTask() {
        return new CommandOutputCheckTask(this);
    }

    public final Callable createBuildTagsTask() {
        return new BuildTagsCheckTask(this);
    }

    public final Callable createNativePathTask() {
        return new NativePathCheckTask(this);
    }

    public final Callable createPackageCheckTask(String[] extraPackages) {
        return new PackageCheckTask(this, extraPackages);
    }

    /**
     * Returns 0 before scheduling and 12 after, one per submitted task.
     */
    public int getFutureCount() {
        if (futures != null) {
            return futures.size();
        }
        return 0;
    }

    // Submits every check once per process; the results are read by collectResults()
    public final void scheduleChecks() {
        if (!initialized) {
            // The command for createSdkCheckTask runs here on the calling thread, not in the
            // executor. If it fails, props is null and that task throws when run, which
            // collectResults counts as false.
            futures = Arrays.asList(
                    executor.submitCallable(new PackageCheckTask(this, null)),
                    executor.submitCallable(createCustomPackageTask((String[]) null)),
                    executor.submitCallable(createFileTask()),
                    executor.submitCallable(new CommandProbeTask(this)),
                    executor.submitCallable(createPrimaryEntryTask()),
                    executor.submitCallable(createSdkCheckTask(runCommand(a(23372)))),
                    executor.submitCallable(new CommandOutputCheckTask(this)),
                    executor.submitCallable(new BuildTagsCheckTask(this)),
                    executor.submitCallable(new NativePathCheckTask(this)),
                    executor.submitCallable(createSecondaryEntryTask()),
                    executor.submitCallable(createRootCheckTask()),
                    executor.submitCallable(createAnyMatcherTask())
            );
            // Set only after all twelve submissions, so an exception while submitting leaves it
            // false.
            initialized = true;
        }
    }

    /**
     * Reads the whole standard output as one token, then splits it with a fixed delimiter. Returns
     * null when the command cannot start or prints nothing, since Scanner.next throws
     * NoSuchElementException on empty input.
     */
    public final String[] runCommand(String command) {
        try {
            InputStream in = Runtime.getRuntime().exec(command).getInputStream();
            if (in == null) {
                return null;
            }
            String res = new Scanner(in).useDelimiter(a(23367)).next();
            return res.split(a(23368));
        } catch (IOException | NoSuchElementException e) {
            return null;
        }
    }

    /**
     * Looks up every name without stopping at the first hit; a missing package leaves the flag
     * unchanged, so an empty list gives false.
     */
    public final boolean anyPackageInstalled(List<String> packages) {
        PackageManager pm = context.getPackageManager();
        boolean matchPackage = false;

        for (String pkg : packages) {
            try {
                pm.getPackageInfo(pkg, 0);
                matchPackage = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        if (Logger2.isInfoEnabled()) {
            joinList(packages);
        }

        return matchPackage;
    }

    /**
     * Uses the tag names from remote config plus optional extras; null or empty extras add
     * nothing.
     */
    public boolean checkPackages(String[] extraPackages) {
        List<String> staticPackages = new ArrayList<>(Arrays.asList(RemoteConfigManager.getTagNames()));
        if (extraPackages != null && extraPackages.length > 0) {
            staticPackages.addAll(Arrays.asList(extraPackages));
        }
        return anyPackageInstalled(staticPackages);
    }

    /**
     * Matches an exact whole entry built from a fixed prefix, key, separator, value and suffix,
     * and requires SDK_INT strictly above minSdk. Example: minSdk 25 passes on SDK 26 but not on
     * 25; a null minSdk becomes 0.
     */
    public final boolean matchesBuildProp(String[] props, String key, String value, Integer minSdk) {
        if (minSdk == null) {
            minSdk = 0;
        }
        String expected = a(23363) + key + a(23364) + value + a(23365);
        return Arrays.asList(props).contains(expected) && Build.VERSION.SDK_INT > minSdk;
    }

    /**
     * Passes the info-logging flag to the native side; returns false only when the native method
     * is not linked, which createRootCheckTask uses in its result.
     */
    public final boolean enableDebugLogging() {
        try {
            nativeService.setLogDebugMessages(Logger2.isInfoEnabled());
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    /**
     * Checks every remotely configured directory for the named entry without stopping early; an
     * empty table gives false.
     */
    public final boolean hasMatchingEntry(String name) {
        String[] paths = RemoteConfigManager.getRouteTable();
        boolean found = false;

        for (String path : paths) {
            if (matcher.fileExistsInDir(path, name)) {
                found = true;
            }
        }
        return found;
    }

    /**
     * True if any remotely configured path exists; all paths are checked even after a hit.
     */
    public final boolean anyMatcherMatches() {
        String[] pkgs = RemoteConfigManager.getQueryKeys();
        boolean found = false;

        for (int i = 0; i < pkgs.length; i++) {
            String expr = pkgs[i];
            if (matcher.fileExists(expr)) {
                found = true;
            }
        }
        return found;
    }

    public final String joinList(List<String> items) {
        StringBuilder b = new StringBuilder();

        for (String item : items) {
            b.append(item).append(a(23366));
        }

        return b.toString();
    }

    public final String[] readFirstCommandOutput() {
        return runCommand(a(23370));
    }

    public final String[] readSecondCommandOutput() {
        return runCommand(a(23371));
    }

    /**
     * Appends a fixed suffix to each configured directory, so a table of two directories yields
     * two paths, and asks the native side to check them; a positive count means found. Without the
     * native library, or when the call is not linked, the answer is false.
     */
    public boolean hasNativePath() {
        if (!isNativeAvailable()) {
            return false;
        } else {
            String[] tmp = RemoteConfigManager.getRouteTable();
            String[] procs = new String[tmp.length];
            for (int i = 0; i < tmp.length; i++) {
                String base = tmp[i];
                procs[i] = base + a(23369);
            }
            boolean found = false;
            try {
                nativeService.setLogDebugMessages(Logger2.isInfoEnabled());

                Integer res = nativeService.checkForPath(procs);
                if (res > 0) {
                    found = true;
                }

                return found;
            } catch (UnsatisfiedLinkError e) {
                return found;
            }
        }
    }

    // True if any finished check reported true; checks still running are cancelled
    public boolean collectResults() {
        // Futures that threw or were cancelled count as false. Once the result is true, later
        // finished futures are not read, but unfinished ones are still cancelled. Checks that
        // finish after the first call never change the cached answer.
        if (cachedResult != null) {
            return cachedResult;
        } else {
            cachedResult = false;
            if (futures != null) {
                for (Future<Boolean> future : (List<Future<Boolean>>) futures) {
                    if (future.isDone()) {
                        try {
                            cachedResult = cachedResult || future.get();
                        } catch (Exception e) {
                        }
                    } else {
                        future.cancel(true);
                    }
                }
            }
            return cachedResult;
        }
    }
}
