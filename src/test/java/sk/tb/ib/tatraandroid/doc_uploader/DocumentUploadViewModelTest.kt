package sk.tb.ib.tatraandroid.doc_uploader

import android.os.Looper
import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.mobapp.types.forms.controls.FileType

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentUploadViewModelTest {

    private val singletons = Singletons(RuntimeEnvironment.getApplication(), EventBus.builder().build(), TBAnalyticsService())
        .also { Tasks.init(it) }

    /**
     * The uploader keeps to the form's limits before it asks the server: more files than the form
     * takes are refused with the limit in the warning, and a verification without documents is
     * not sent.
     */
    @Test
    fun theFormsLimitsAreKeptBeforeTheServerIsAsked() {
        val rules = UploadRules("target", 1, 2, 5_242_880, 10_485_760, 65_536, null, 100, listOf(FileType.PDF))
        val viewModel = DocumentUploadViewModel(singletons.api.apiWrapper, rules)

        assertTrue(viewModel.hasRoomFor(2))
        assertFalse(viewModel.hasRoomFor(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WarningMessage(R.string.warning_too_many_files, 2), viewModel.warnings.value)

        viewModel.verifyUpload()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WarningMessage(R.string.warning_no_documents), viewModel.warnings.value)
        assertNull(viewModel.verifyResult.value)
    }
}
