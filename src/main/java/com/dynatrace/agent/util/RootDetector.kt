package com.dynatrace.agent.util

import android.content.Context
import android.content.pm.PackageManager
import com.dynatrace.agent.common.connectivity.LocalBuild
import com.dynatrace.android.agent.Global
import com.dynatrace.android.agent.util.Utility
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import strings.NativeReporter

/**
 * Detects whether the device is rooted using multiple heuristic methods.
 *
 * Detection runs once per process lifetime and the result is cached.
 */
internal object RootDetector {
    private val LOG_TAG = Global.LOG_PREFIX + NativeReporter.a(44505)
    /**
     * Null means not yet computed. After the first isRooted call the same answer is returned for
     * the rest of the process.
     */
    private var cachedRootResult: Boolean? = null

    private val rootPackages = listOf(
        NativeReporter.a(44508),
        NativeReporter.a(44509),
        NativeReporter.a(44510),
        NativeReporter.a(44511),
        NativeReporter.a(44512),
        NativeReporter.a(44513),
        NativeReporter.a(44514),
        NativeReporter.a(44515),
        NativeReporter.a(44516),
        NativeReporter.a(44517),
        NativeReporter.a(44506),
        NativeReporter.a(44507),
    )

    private val rootManagerPackages = listOf(
        NativeReporter.a(44520),
        NativeReporter.a(44521),
        NativeReporter.a(44522),
        NativeReporter.a(44523),
        NativeReporter.a(44524),
        NativeReporter.a(44525),
        NativeReporter.a(44526),
        NativeReporter.a(44527),
        NativeReporter.a(44528),
        NativeReporter.a(44529),
        NativeReporter.a(44530),
        NativeReporter.a(44531),
        NativeReporter.a(44532),
        NativeReporter.a(44533),
        NativeReporter.a(44534),
        NativeReporter.a(44535),
        NativeReporter.a(44536),
        NativeReporter.a(44537),
        NativeReporter.a(44538),
        NativeReporter.a(44539),
        NativeReporter.a(44540),
        NativeReporter.a(44541),
        NativeReporter.a(44542),
        NativeReporter.a(44543),
        NativeReporter.a(44544),
        NativeReporter.a(44518),
        NativeReporter.a(44519),
    )

    private val rootToolPackages = listOf(
        NativeReporter.a(44547),
        NativeReporter.a(44548),
        NativeReporter.a(44549),
        NativeReporter.a(44550),
        NativeReporter.a(44551),
        NativeReporter.a(44552),
        NativeReporter.a(44553),
        NativeReporter.a(44545),
        NativeReporter.a(44546),
    )

    // known directories searched for root binaries
    private val binaryDirs = listOf(
        NativeReporter.a(44556),
        NativeReporter.a(44557),
        NativeReporter.a(44558),
        NativeReporter.a(44559),
        NativeReporter.a(44560),
        NativeReporter.a(44561),
        NativeReporter.a(44562),
        NativeReporter.a(44563),
        NativeReporter.a(44564),
        NativeReporter.a(44565),
        NativeReporter.a(44566),
        NativeReporter.a(44567),
        NativeReporter.a(44554),
        NativeReporter.a(44555)
    )

    private fun existsInAnyDir(dirs: List<String>, name: String): Boolean {
        for (dir in dirs) {
            // Stops at the first match, so only that one file is logged.
            val file = File(dir, name)
            if (file.exists()) {
                if (Global.DEBUG) {
                    Utility.logDebug(LOG_TAG, NativeReporter.a(44568) + file)
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns the list of directory paths to search for root binaries,
     * combining the known paths with any extra entries
     * read from an environment variable.
     */
    internal fun getSearchPaths(): List<String> {
        // Copied so that the environment entries never change binaryDirs between calls.
        val paths = binaryDirs.toMutableList()
        val envPath = System.getenv(NativeReporter.a(44580))
        if (!envPath.isNullOrEmpty()) {
            // Empty segments, such as those produced by doubled separators, are dropped. Known
            // paths keep their place ahead of the environment entries.
            envPath.split(NativeReporter.a(44581))
                .filter { it.isNotEmpty() }
                .forEach { dir ->
                    val normalized = if (dir.endsWith(NativeReporter.a(44582))) dir else "$dir/"
                    // Duplicates are skipped, so each directory is checked only once.
                    if (normalized !in paths) {
                        paths.add(normalized)
                    }
                }
        }
        return paths
    }

    /**
     * Returns true if the build tags contain a known marker of a non-release build.
     */
    internal fun hasSuspiciousBuildTags(): Boolean {
        val found =
            LocalBuild.tags?.contains(NativeReporter.a(44578)) ?: false
        if (found && Global.DEBUG) {
            Utility.logDebug(
                LOG_TAG,
                NativeReporter.a(44579)
            )
        }
        return found
    }

    /**
     * Checks the known paths and any discovered dynamic paths
     * for root binaries.
     */
    private fun hasRootBinary(): Boolean {
        val paths = getSearchPaths()

        // Quick filesystem check first.
        if (existsInAnyDir(
                paths,
                NativeReporter.a(44572)
            ) || existsInAnyDir(paths, NativeReporter.a(44573))
            || existsInAnyDir(paths, NativeReporter.a(44574))
        ) {
            if (Global.DEBUG) {
                Utility.logDebug(
                    LOG_TAG,
                    NativeReporter.a(44576)
                )
            }
            return true
        }

        // Deep check: run a command and look at its output.
        if (commandProducesOutput()) {
            if (Global.DEBUG) {
                Utility.logDebug(
                    LOG_TAG,
                    NativeReporter.a(44575)
                )
            }
            return true
        }

        return false
    }

    /**
     * Runs a command given as an argument array and returns true
     * if it prints at least one line.
     */
    private fun commandProducesOutput(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf(NativeReporter.a(44569), NativeReporter.a(44570)))
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            // Only the first line is read. Any output at all counts as a hit.
            reader.readLine() != null
        } catch (_: Exception) {
            // Any failure to start or read the process counts as no output.
            false
        } finally {
            // Runs on every path, including failure, so the child process is never left running.
            // Process is null when exec itself threw.
            process?.destroy()
        }
    }

    /**
     * Checks whether any of the given [packages] is installed.
     */
    private fun hasAnyPackage(packages: List<String>, context: Context): Boolean {
        val pm = context.packageManager
        for (pkg in packages) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the next line means it is present.
                pm.getPackageInfo(pkg, 0)
                if (Global.DEBUG) {
                    Utility.logDebug(
                        LOG_TAG,
                        NativeReporter.a(44571) + pkg
                    )
                }
                return true
            } catch (_: PackageManager.NameNotFoundException) {
                // not installed, continue checking
            }
        }
        return false
    }

    /**
     * Checks whether any known root-related package is installed.
     */
    internal fun hasRootPackages(context: Context): Boolean {
        // Lists are checked in this order, and the check stops at the first installed package.
        return hasAnyPackage(rootPackages, context) ||
                hasAnyPackage(rootToolPackages, context) ||
                hasAnyPackage(rootManagerPackages, context)
    }

    private fun detectRoot(context: Context): Boolean {
        // Build tags are checked first and process execution last, so a cheap match avoids the
        // costlier checks.
        if (hasSuspiciousBuildTags() || hasRootPackages(context) || hasRootBinary()) {
            return true
        }
        return false
    }

    /**
     * Synchronous check - runs all heuristic detection methods and caches the result.
     */
    fun isRooted(context: Context): Boolean {
        if (cachedRootResult == null) {
            cachedRootResult = detectRoot(context)
        }
        return cachedRootResult ?: false
    }
}
