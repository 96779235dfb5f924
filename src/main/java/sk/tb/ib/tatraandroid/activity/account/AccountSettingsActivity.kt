package sk.tb.ib.tatraandroid.activity.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.databinding.FragmentAccountSettingsBinding
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.ChangeAccountNameRequest
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * An account's rename: its init, then its commit.
 */
class AccountSettingsViewModel(private val service: AccountService, private val accountId: TBAccountId) : ViewModel() {

    val renamed = MutableLiveData<NetworkData<Unit>>(NetworkData.Null)

    fun rename(name: String) = launchRequest(renamed) {
        val init = service.changeAccountName(ChangeAccountNameRequest().apply {
            this.name = name
            account = accountId
        })
        service.changeAccountNameCommit(init.operationId)
    }
}

/**
 * An account's settings, from the dashboard's account menu: its number and its name, which the
 * client changes; the accounts then reload with the new name.
 */
class AccountSettingsActivity : BaseActivity() {

    override val isSecure: Boolean
        get() = true

    @Suppress("DEPRECATION")
    private val account get() = intent.getSerializableExtra(ACCOUNT) as AccountBalanceBase

    private val viewModel by legacyVM(AccountSettingsViewModel::class.java) {
        AccountSettingsViewModel(singletons.api.getAccountService(), account.accountId)
    }

    private lateinit var binding: FragmentAccountSettingsBinding

    override fun getBinding(): ViewBinding = FragmentAccountSettingsBinding.inflate(layoutInflater).also { binding = it }

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.textView.text = account.iban?.value ?: account.accountNumber
        if (savedInstanceState == null) {
            binding.labelEditText.inputText = account.accountName
        }
        binding.button.setText(R.string.save)
        binding.button.setOnClickListener { viewModel.rename(binding.labelEditText.inputTextValue) }
        viewModel.renamed.observeData(this) { data ->
            showProgressFor(data)
            (data as? NetworkData.Failure)?.let { showErrorFragment(it.error) }
            if (data is NetworkData.Value) {
                store.reloadAccounts()
                finish()
            }
        }
    }

    companion object {
        private const val ACCOUNT = "account"

        fun start(activity: Activity, account: AccountBalanceBase?) {
            activity.startActivity(Intent(activity, AccountSettingsActivity::class.java).putExtra(ACCOUNT, account))
        }
    }
}
