package sk.tb.ib.tatraandroid.clientprofile.idupdate

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.clid.id_scan.OnboardingIdScanActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCell
import sk.tb.ib.tatraandroid.tbds.composables.list_cells.ListCellContent
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.clid.types.DotDocumentConfiguration2
import sk.tb.mobapp.profile.types.ProfileProcessRawIdDataResponse
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra

/**
 * Shows the data read from the scanned ID card; the client confirms them into the profile or scans
 * the card again with the same configuration.
 */
class IdFormActivity : BaseActivity() {
    private val viewModel by ViewModelDelegate(IdFormViewModel::class) {
        IdFormViewModel(it.api().getProfileService())
    }

    override val isSecure = true

    private val params by lazy {
        (intent.getSerializableExtra(DATA) as ProfileProcessRawIdDataResponse).idCardParams
    }

    private val configuration by lazy {
        intent.getSerializableExtra(CONFIGURATION) as DotDocumentConfiguration2
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        showContent { FormContent() }
        viewModel.confirmResult.observeData(this) { data ->
            showProgressFor(data)
            when (data) {
                is NetworkData.Value -> finish()
                is NetworkData.Failure -> showErrorFragment(data.error)
                else -> Unit
            }
        }
    }

    override fun afterResume() {}

    @Composable
    private fun FormContent() {
        Column {
            ToolBar(stringResource(R.string.id_form_title), { finish() })
            Row(R.string.id_form_first_name, params.firstName)
            Row(R.string.id_form_last_name, params.lastName)
            Row(R.string.id_form_document_number, params.documentNumber)
            Row(R.string.id_form_date_of_birth, FormattingUtils.formatDate(params.dateOfBirth))
            Row(R.string.id_form_date_of_expiry, FormattingUtils.formatDate(params.dateOfExpiry))
            Button(
                onClick = { viewModel.confirm(params) },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) {
                Text(stringResource(R.string.id_form_confirm))
            }
            OutlinedButton(
                onClick = {
                    finish()
                    OnboardingIdScanActivity.startWithDocumentConfiguration(this@IdFormActivity, false, configuration)
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            ) {
                Text(stringResource(R.string.id_form_scan_again))
            }
        }
    }

    @Composable
    private fun Row(label: Int, value: String?) {
        ListCell(content = ListCellContent.Subtitle2Caption(stringResource(label), value.orEmpty()))
    }

    companion object {
        private const val DATA = "data"
        private const val CONFIGURATION = "configuration"

        fun start(activity: BaseActivity, data: ProfileProcessRawIdDataResponse, configuration: DotDocumentConfiguration2) {
            val intent = Intent(activity, IdFormActivity::class.java)
                .putExtra(DATA, data)
                .putExtra(CONFIGURATION, configuration)
            intent.putAnimationExtra(defaultAnimation)
            activity.startActivity(intent)
        }
    }
}
