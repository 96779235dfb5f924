package sk.tb.ib.tatraandroid.beneficiary.detail

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryCreateEditActivity
import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryFormPrefill
import sk.tb.ib.tatraandroid.beneficiary.edit.SwiftBenefPrefill
import sk.tb.ib.tatraandroid.common.BaseModifier
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.payment.payment_form.formatIban
import sk.tb.ib.tatraandroid.tbds.composables.TatraButton
import sk.tb.ib.tatraandroid.tbds.composables.ToolBarMain
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payee.type.PayeeId

/**
 * One saved beneficiary: its account, names and bank, with edit and delete.
 */
class BeneficiaryDetailActivity : BaseActivity() {
    override val isSecure: Boolean = true

    private val payeeId by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_PAYEE_ID, PayeeId::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_PAYEE_ID) as? PayeeId
        }!!
    }

    private val viewModel by ViewModelDelegate(BeneficiaryDetailViewModel::class) {
        BeneficiaryDetailViewModel(it.api().getPayeeService(), it.appDataStore, payeeId)
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        showContent {
            InitView()
        }
    }

    // Loaded on each resume, so an edit made in the form shows when coming back.
    override fun afterResume() {
        viewModel.loadBeneficiaryDetail(payeeId)
    }

    @Composable
    private fun InitView() {
        val detail = viewModel.detailResult(payeeId).observeAsState()
        val init = viewModel.initResult(payeeId).observeAsState()
        val commit = viewModel.commitResult(payeeId).observeAsState()
        val payee = (detail.value as? NetworkData.Value)?.value

        // Deleting runs init, then commit with the operation the init returned; once committed
        // the screen closes.
        (init.value as? NetworkData.Value)?.value?.let { (result, initPayee) ->
            LaunchedEffect(result) {
                if (initPayee != null) viewModel.commitDeleteBeneficiary(initPayee, result.operationId)
            }
        }
        if (commit.value is NetworkData.Value) {
            LaunchedEffect(Unit) { finish() }
        }

        Column(BaseModifier.systemBarsPadding()) {
            ToolBarMain(payee?.payeeNickname ?: stringResource(R.string.fragment_beneficiaries_title), { finish() })
            Column(BaseModifier.weight(1f).verticalScroll(rememberScrollState())) {
                when (val state = detail.value) {
                    is NetworkData.Failure -> Text(
                        ApiErrorTranslator.translate(state.throwable, this@BeneficiaryDetailActivity, null),
                        BaseModifier.padding(16.dp),
                    )
                    else -> payee?.let { Rows(it) }
                }
                listOf(init.value, commit.value).filterIsInstance<NetworkData.Failure<*>>().firstOrNull()?.let {
                    Text(
                        ApiErrorTranslator.translate(it.throwable, this@BeneficiaryDetailActivity, null),
                        BaseModifier.padding(16.dp),
                    )
                }
            }
            val busy = detail.value.isLoading || init.value.isLoading || commit.value.isLoading
            TatraButton(
                BaseModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                stringResource(2131952028),
                enabled = payee != null && !busy,
                onClick = { payee?.let { edit(it) } },
            )
            TatraButton(
                BaseModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                stringResource(R.string.common_button_delete),
                enabled = payee != null && !busy,
                onClick = { payee?.let { viewModel.initDeleteBeneficiary(it) } },
            )
        }
    }

    @Composable
    private fun Rows(payee: Payee) {
        DetailRow(2131952000, payee.payeeAccount.formatIban())
        DetailRow(2131952021, payee.payeeNickname)
        DetailRow(2131952014, payee.beneficiaryName)
        DetailRow(2131952027, payee.bankSwift)
    }

    @Composable
    private fun DetailRow(label: Int, value: String?) {
        if (value.isNullOrBlank()) return
        Column(BaseModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(stringResource(label))
            Text(value)
        }
    }

    private fun edit(payee: Payee) {
        BeneficiaryCreateEditActivity.start(
            this,
            BeneficiaryFormPrefill(
                payeeId = payee.id,
                accountNumber = payee.payeeAccount,
                name = payee.payeeNickname,
                address = payee.beneficiaryAddress,
                swiftPrefill = payee.bankSwift?.let { SwiftBenefPrefill.Simple(it) },
            )
        )
    }

    companion object {
        private const val EXTRA_PAYEE_ID = "payeeId"

        fun start(activity: BaseActivity, id: PayeeId) {
            val intent = Intent(activity, BeneficiaryDetailActivity::class.java)
            intent.putExtra(EXTRA_PAYEE_ID, id)
            activity.startActivity(intent)
        }
    }
}
