package sk.tb.ib.tatraandroid.tam.processing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.errorMessage
import sk.tb.ib.tatraandroid.databinding.ActivityTamProcessingBinding
import sk.tb.ib.tatraandroid.tam.documents.TamDocumentationActivity
import sk.tb.mobapp.common.extensions.visibleIf

/**
 * The state of a TAM application (a generic form's TAM documentation action): once its documents
 * are ready to sign, their screen opens with the process that signs them.
 */
class TamProcessingActivity : BaseActivity() {

    override val isSecure = true

    private lateinit var binding: ActivityTamProcessingBinding

    private val viewModel by ViewModelDelegate(TamProcessingViewModel::class) {
        TamProcessingViewModel(it.restServices().getInvestmentService(), intent.getIntExtra(APPLICATION_ID, 0))
    }

    override fun getBinding(): ViewBinding {
        binding = ActivityTamProcessingBinding.inflate(layoutInflater)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(R.string.tam_processing_title) { finish() }
        binding.textView1.setText(R.string.tam_processing_text)
        viewModel.readyToSign.observe(this) { data ->
            binding.progressBar.visibleIf(data is NetworkData.Loading)
            when (data) {
                is NetworkData.Value -> if (data.value.isReadyToSign) {
                    TamDocumentationActivity.start(this, data.value.dsaProcessId)
                    finish()
                } else {
                    binding.textView2.setText(R.string.tam_processing_not_ready)
                }
                is NetworkData.Failure -> binding.textView2.text = errorMessage(data.throwable, this)
                else -> Unit
            }
        }
    }

    companion object {
        private const val APPLICATION_ID = "applicationId"

        fun start(activity: Activity, applicationId: Int) {
            activity.startActivity(Intent(activity, TamProcessingActivity::class.java)
                .putExtra(APPLICATION_ID, applicationId))
        }
    }
}
