/*
 * Starts and stops the face library, which reports the FACE id. initialize runs four module
 * checkers in order over the configured modules and gathers each module's required models. It
 * exports those models from the app resources into a folder under the app's files directory and
 * records the modules on the shared engine holder. It then starts the face engine with the license
 * bytes and the export result, and obtains a handler for the configuration. deinitialize clears
 * the recorded modules, closes and drops the handler under a lock on the handler holder's class,
 * terminates the IFace instance, and logs each step under the engine initializer's tag.
 */
package com.bribetra.dot.face

import android.content.Context
import com.bribetra.dot.capture2.DuplicateModuleChecker
import com.bribetra.dot.capture2.FaceEngineInitializer
import com.bribetra.dot.capture2.FaceHandlerHolder2
import com.bribetra.dot.capture2.LicenseChecker
import com.bribetra.dot.capture2.ModuleChecker
import com.bribetra.dot.capture2.ModuleDependencyChecker
import com.bribetra.dot.capture2.ModuleChecker2
import com.bribetra.dot.capture2.SharedInstances
import com.bribetra.dot.capture2.Span2
import com.bribetra.dot.config.LibraryId
import com.bribetra.dot.core.DotLibrary
import com.bribetra.dot.core.Logger
import com.bribetra.dot.core.license.LicenseFile
import com.bribetra.dot.face.modules.DotFaceModule
import com.bribetra.iface.IFace
import strings.NativeReporter
import java.io.File

// Texts below are stored as byte offsets from a key that is looked up at runtime.
internal class DotFaceLibrary @JvmOverloads constructor(
    private val configuration: DotFaceLibraryConfiguration,
    private val dotFaceLibrarySingleton: SharedInstances = SharedInstances.INSTANCE
) :
    DotLibrary {

    override fun getId(): LibraryId = LibraryId.FACE

    /**
     * The license file is used twice: its parsed license goes to the license checker, and its raw
     * bytes go to the engine initializer after the export.
     */
    override fun initialize(context: Context, licenseFile: LicenseFile) {
        // This uses SharedInstances.DEFAULTS rather than the injected singleton, so its engine
        // holder is the same one that deinitialize clears.
        val appModule = SharedInstances.DEFAULTS
        val configuration = configuration
        var key: Int

        val modules = configuration.modules

        val licenseChecker: ModuleChecker = LicenseChecker(licenseFile.license)
        val duplicateChecker: ModuleChecker = DuplicateModuleChecker()
        val moduleDependencyChecker: ModuleChecker = ModuleDependencyChecker()

        // The fourth checker is built from a fixed text derived from the looked-up key, and what
        // it checks is left to ModuleChecker2.
        key = NativeReporter.lookup(16216).toInt()
        val namedChecker: ModuleChecker = ModuleChecker2(
            byteArrayOf(
                (key + 163).toByte(), (key + 153).toByte(), (key + 156).toByte(),
                (key + 156).toByte(), (key + 153).toByte(), (key + 156).toByte()
            ).decodeToString()
        )

        // The checkers run in this list order, and an exception from one stops the rest. In that
        // case no model is exported and no module is recorded.
        val checkers = listOf<ModuleChecker>(
            licenseChecker,
            duplicateChecker,
            moduleDependencyChecker,
            namedChecker
        )

        // The engine holder carries the export directory and the list of active modules from
        // initialize through to deinitialize.
        val exporter = appModule.engineHolder

        // Every checker validates the configured modules before their resources are exported
        for (checker in checkers) {
            checker.check(modules)
        }

        // Only the configured modules' models are exported. An empty module list exports
        // nothing, and addAll keeps any model listed under two modules.
        val exportedModules = ArrayList<Span2>()

        for (module in modules) {
            exportedModules.addAll(module.requiredModules)
        }

        // This key is kept in sharedKey because the first success log reuses it after the engine
        // starts.
        val sharedKey = NativeReporter.lookup(16220)
        key = sharedKey.toInt()
        exporter.directory = File(
            context.filesDir,
            byteArrayOf((key + 210).toByte(), (key + 221).toByte(), (key + 226).toByte()).decodeToString()
        )

        // mkdir creates only this last folder, with context.filesDir as its parent, and an
        // existing folder is reused as it is.
        if (!exporter.directory.exists()) {
            exporter.directory.mkdir()
        }

        val resources = context.resources
        // Whatever export returns becomes modelsDir, which is passed on to the engine initializer
        // as its models location.
        val modelsDir = try {
            exporter.export(resources, exportedModules)
        } catch (e: Exception) {
            // Any exception from export is rethrown as a RuntimeException with the original as its
            // cause. The directory created above stays in place after such a failure.
            key = NativeReporter.lookup(16223).toInt()
            throw RuntimeException(
                byteArrayOf(
                    (key + 70).toByte(), (key + 95).toByte(), (key + 82).toByte(), (key + 83).toByte(),
                    (key + 93).toByte(), (key + 86).toByte(), (key + 17).toByte(), (key + 101).toByte(),
                    (key + 96).toByte(), (key + 17).toByte(), (key + 85).toByte(), (key + 86).toByte(),
                    (key + 97).toByte(), (key + 93).toByte(), (key + 96).toByte(), (key + 106).toByte(),
                    (key + 17).toByte(), (key + 58).toByte(), (key + 55).toByte(), (key + 82).toByte(),
                    (key + 84).toByte(), (key + 86).toByte(), (key + 17).toByte(), (key + 94).toByte(),
                    (key + 96).toByte(), (key + 85).toByte(), (key + 86).toByte(), (key + 93).toByte(),
                    (key + 100).toByte(), (key + 31).toByte()
                ).decodeToString(),
                e
            )
        }

        // The modules are recorded only after a successful export, so a failed export leaves the
        // holder's entries unchanged.
        exporter.entries.addAll(modules)

        // The engine receives the raw license bytes, not the parsed license used by the license
        // checker, together with the result of the model export.
        FaceEngineInitializer.initialize(licenseFile.bytes, modelsDir)
        val tag = FaceEngineInitializer.TAG
        key = sharedKey.toInt()
        Logger.i(
            tag,
            byteArrayOf(
                (key + 177).toByte(), (key + 224).toByte(), (key + 211).toByte(), (key + 207).toByte(),
                (key + 226).toByte(), (key + 215).toByte(), (key + 220).toByte(), (key + 213).toByte(),
                (key + 142).toByte(), (key + 180).toByte(), (key + 207).toByte(), (key + 209).toByte(),
                (key + 211).toByte(), (key + 182).toByte(), (key + 207).toByte(), (key + 220).toByte(),
                (key + 210).toByte(), (key + 218).toByte(), (key + 211).toByte(), (key + 224).toByte(),
                (key + 156).toByte(), (key + 156).toByte(), (key + 156).toByte()
            ).decodeToString()
        )

        // The handler is obtained only after the engine has been initialized, and deinitialize
        // later reads it back from FaceHandlerHolder2.handler.
        FaceHandlerHolder2.obtainHandler(configuration)

        key = NativeReporter.lookup(16222).toInt()
        Logger.i(
            tag,
            byteArrayOf(
                (key + 190).toByte(), (key + 217).toByte(), (key + 219).toByte(), (key + 221).toByte(),
                (key + 192).toByte(), (key + 217).toByte(), (key + 230).toByte(), (key + 220).toByte(),
                (key + 228).toByte(), (key + 221).toByte(), (key + 234).toByte(), (key + 152).toByte(),
                (key + 219).toByte(), (key + 234).toByte(), (key + 221).toByte(), (key + 217).toByte(),
                (key + 236).toByte(), (key + 221).toByte(), (key + 220).toByte(), (key + 152).toByte(),
                (key + 235).toByte(), (key + 237).toByte(), (key + 219).toByte(), (key + 219).toByte(),
                (key + 221).toByte(), (key + 235).toByte(), (key + 235).toByte(), (key + 222).toByte(),
                (key + 237).toByte(), (key + 228).toByte(), (key + 228).toByte(), (key + 241).toByte(),
                (key + 166).toByte()
            ).decodeToString()
        )
    }

    /**
     * Teardown runs in the reverse order of setup: the module records go first, then the handler,
     * then the native face engine.
     */
    override fun deinitialize() {
        // Clearing the entries empties the list of active modules that initialize filled after its
        // export.
        SharedInstances.DEFAULTS.engineHolder.entries.clear()

        val tag = FaceEngineInitializer.TAG
        var key = NativeReporter.lookup(16208).toInt()
        Logger.i(
            tag,
            byteArrayOf(
                (key + 25).toByte(), (key + 66).toByte(), (key + 69).toByte(), (key + 73).toByte(),
                (key + 63).toByte(), (key + 68).toByte(), (key + 61).toByte(), (key - 10).toByte(),
                (key + 28).toByte(), (key + 55).toByte(), (key + 57).toByte(), (key + 59).toByte(),
                (key + 30).toByte(), (key + 55).toByte(), (key + 68).toByte(), (key + 58).toByte(),
                (key + 66).toByte(), (key + 59).toByte(), (key + 72).toByte(), (key + 4).toByte(),
                (key + 4).toByte(), (key + 4).toByte()
            ).decodeToString()
        )

        // Locking on the holder's class turns close-and-reset into a single step with respect to
        // any other code that locks on the same class.
        synchronized(FaceHandlerHolder2::class.java) {
            // The !! throws NullPointerException when no handler is set, for example when
            // deinitialize runs without a prior initialize or runs twice. In that case the handler
            // stays unset and the engine is not terminated.
            FaceHandlerHolder2.handler!!.close()
            FaceHandlerHolder2.handler = null
        }

        key = NativeReporter.lookup(16209).toInt()
        Logger.i(
            tag,
            byteArrayOf(
                (key + 111).toByte(), (key + 138).toByte(), (key + 140).toByte(), (key + 142).toByte(),
                (key + 113).toByte(), (key + 138).toByte(), (key + 151).toByte(), (key + 141).toByte(),
                (key + 149).toByte(), (key + 142).toByte(), (key + 155).toByte(), (key + 73).toByte(),
                (key + 140).toByte(), (key + 149).toByte(), (key + 152).toByte(), (key + 156).toByte(),
                (key + 142).toByte(), (key + 141).toByte(), (key + 87).toByte()
            ).decodeToString()
        )

        key = NativeReporter.lookup(16210).toInt()
        Logger.i(
            tag,
            byteArrayOf(
                (key + 160).toByte(), (key + 177).toByte(), (key + 190).toByte(), (key + 185).toByte(),
                (key + 181).toByte(), (key + 186).toByte(), (key + 173).toByte(), (key + 192).toByte(),
                (key + 181).toByte(), (key + 186).toByte(), (key + 179).toByte(), (key + 108).toByte(),
                (key + 149).toByte(), (key + 146).toByte(), (key + 173).toByte(), (key + 175).toByte(),
                (key + 177).toByte(), (key + 122).toByte(), (key + 122).toByte(), (key + 122).toByte()
            ).decodeToString()
        )

        // The engine is terminated only after the handler has been closed and cleared from the
        // holder.
        IFace.getInstance().terminate()

        key = NativeReporter.lookup(16211).toInt()
        Logger.i(
            tag,
            byteArrayOf(
                (key + 28).toByte(), (key + 25).toByte(), (key + 52).toByte(), (key + 54).toByte(),
                (key + 56).toByte(), (key - 13).toByte(), (key + 71).toByte(), (key + 56).toByte(),
                (key + 69).toByte(), (key + 64).toByte(), (key + 60).toByte(), (key + 65).toByte(),
                (key + 52).toByte(), (key + 71).toByte(), (key + 56).toByte(), (key + 55).toByte(),
                (key + 1).toByte()
            ).decodeToString()
        )
    }

}
