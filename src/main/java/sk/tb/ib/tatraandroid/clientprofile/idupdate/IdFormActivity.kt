package sk.tb.ib.tatraandroid.clientprofile.idupdate

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.clid.id_scan.OnboardingIdScanActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.FragmentIdFormBinding
import sk.tb.ib.tatraandroid.livedata.observeData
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

    private lateinit var binding: FragmentIdFormBinding

    private val params by lazy {
        (intent.getSerializableExtra(DATA) as ProfileProcessRawIdDataResponse).idCardParams
    }

    private val configuration by lazy {
        intent.getSerializableExtra(CONFIGURATION) as DotDocumentConfiguration2
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.toolbarPartBinding.toolbar.title = getString(R.string.id_form_title)
        binding.toolbarPartBinding.toolbar.setNavigationOnClickListener { finish() }
        binding.firstLabelEdit.labelText = getString(R.string.id_form_first_name)
        binding.firstLabelEdit.inputText = params.firstName
        binding.secondLabelEdit.labelText = getString(R.string.id_form_last_name)
        binding.secondLabelEdit.inputText = params.lastName
        binding.thirdLabelEdit.labelText = getString(R.string.id_form_document_number)
        binding.thirdLabelEdit.inputText = params.documentNumber
        binding.fourthLabelEdit.labelText = getString(R.string.id_form_date_of_birth)
        binding.fourthLabelEdit.inputText = FormattingUtils.formatDate(params.dateOfBirth)
        binding.fifthLabelEdit.labelText = getString(R.string.id_form_date_of_expiry)
        binding.fifthLabelEdit.inputText = FormattingUtils.formatDate(params.dateOfExpiry)
        binding.primaryButton.setText(R.string.id_form_confirm)
        binding.primaryButton.setOnClickListener { viewModel.confirm(params) }
        binding.secondaryButton.setText(R.string.id_form_scan_again)
        binding.secondaryButton.setOnClickListener {
            finish()
            OnboardingIdScanActivity.startWithDocumentConfiguration(this, false, configuration)
        }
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

    override fun getBinding(): ViewBinding {
        binding = FragmentIdFormBinding.inflate(layoutInflater)
        return binding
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
