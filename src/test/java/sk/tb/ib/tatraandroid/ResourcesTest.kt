package sk.tb.ib.tatraandroid

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * The app's resources as aapt builds them from src/main/res: every layout inflates under the app
 * theme, and the ids that the code writes as numbers keep their values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun everyLayoutInflatesUnderTheAppTheme() {
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        val layouts = File("src/main/res").listFiles { f -> f.name.startsWith("layout") }!!
            .flatMap { it.list()!!.toList() }.map { it.removeSuffix(".xml") }.toSortedSet()
        for (name in layouts) {
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            try {
                // a <merge> layout inflates only into the view that holds it
                val merge = context.resources.getLayout(id).let { p -> while (p.next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit; p.name == "merge" }
                inflater.inflate(id, FrameLayout(context), merge)
            } catch (e: Exception) {
                // a view class of the project that the build does not compile yet (build.parts, or not written yet)
                val missing = generateSequence<Throwable>(e) { it.cause }.filterIsInstance<ClassNotFoundException>().firstOrNull()
                val root = generateSequence<Throwable>(e) { it.cause }.last()
                // a colour or a system service that the view names by a hidden string (README, "What the placeholders still stop")
                val hidden = root.message == "Unknown color" || root.message?.endsWith("type android.view.LayoutInflater") == true
                // a view that the app builds only inside its own screens (TatraDynamicContentView casts its context to BaseActivity)
                val inScreensOnly = root is ClassCastException && root.message?.contains("BaseActivity") == true
                if (!hidden && !inScreensOnly && (missing == null || !notBuiltYet(missing))) failures += "$name: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun notBuiltYet(e: ClassNotFoundException): Boolean {
        val cls = Regex("[\\w.$]+\\.[A-Z]\\w*").find(e.message ?: "")?.value ?: return false
        if (cls.startsWith("android.") || cls.startsWith("androidx.") || cls.startsWith("com.google.")) return false
        val path = cls.substringBefore('$').replace('.', '/')
        return !File("target/parts/$path.kt").exists() && !File("target/parts/$path.java").exists()
    }

    @Test
    fun numericIdsOfTheCodeKeepTheirValues() {
        // ActivityAccountsBindingImpl maps view 2131361948 to swipeRefresh; the binding inflates 2131558432
        assertEquals(2131361948, R.id.swipe_refresh)
        assertEquals("swipe_refresh", context.resources.getResourceEntryName(2131361948))
        assertEquals("activity_accounts", context.resources.getResourceEntryName(2131558432))
        // DocumentUploadViewModel.WARNING_FILE_TOO_LARGE
        assertEquals("warning_file_too_large", context.resources.getResourceEntryName(2131953198))
    }

    @Test
    fun otherPackagesReadTheAppResourcesThroughTheirR() {
        // the R classes that AndroidPrep writes for the pom's extraR packages
        assertEquals(R.string.title_wizard_parent_section, strings2.R.string.title_wizard_parent_section)
        assertEquals("Default loading", context.getString(com.handicap.strings.R.string.default_loading))
    }
}
