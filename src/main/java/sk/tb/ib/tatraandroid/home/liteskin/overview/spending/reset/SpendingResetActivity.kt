package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.reset

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.showMessage
import sk.tb.ib.tatraandroid.databinding.ActivitySpendingResetBinding
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

class SpendingResetActivity : BaseActivity(), IPositiveButtonDialogListener {
    private val viewModel by ViewModelDelegate(SpendingResetViewModel::class) {
            _ -> SpendingResetViewModel(singletons
    .api()
    .getSpendingReport2Service())
    }
    lateinit var activityBinding: ActivitySpendingResetBinding

    /**
     * Sets the lateinit binding that afterCreate and the listeners read, so this must run before
     * them.
     */
    override fun getBinding(): ViewBinding = this.run { activityBinding = ActivitySpendingResetBinding.inflate(layoutInflater)
        activityBinding }

    companion object {
        fun start(fragment: Fragment, requestCode: Int) =
        fragment.startActivityForResult(Intent(fragment.context, SpendingResetActivity::class.java), requestCode)
    }

    /**
     * These mirror the three checkboxes and start false, matching unchecked boxes.
     */
    private var resetDescription = false 
    private var resetRuleCategories = false 
    private var resetSplits = false 

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Tracks the screen only on first creation, not when the activity is recreated from saved
        // state.
        if(savedInstanceState == null) {
            analytics.trackScreen(E.a(19080))
        } 
        setupToolbar(R.string.other_spending_reduction)
        // On success the caller gets RESULT_OK for its request code. On failure the screen stays
        // open so the user can retry.
        viewModel.resultLiveData.observe(this) {
            activityBinding.loadingError.progressLayout.visibleIf(it is NetworkData.Loading)
            when(it) {
                is NetworkData.Failure -> showMessage(activityBinding.root as ViewGroup, ApiErrorTranslator.translate(it.error, this, null))
                is NetworkData.Value -> {
                    setResult(android.app.Activity.RESULT_OK)
                    finish()
                }
            }
        } 

        // The submit button is enabled only while at least one option is checked
        val updateSubmitButtonEnabledState = {
             activityBinding.submitButton.isEnabled = resetDescription || resetRuleCategories || resetSplits 
        }

        // The second checkbox drives the description flag and the first drives rule categories.
        activityBinding.secondCheckBox.setOnCheckedChangeListener { _, isChecked->
            resetDescription = isChecked
            updateSubmitButtonEnabledState()
        } 

        activityBinding.firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
            resetRuleCategories = isChecked
            updateSubmitButtonEnabledState()
        } 

        activityBinding.thirdCheckBox.setOnCheckedChangeListener { _, isChecked ->
            resetSplits = isChecked
            updateSubmitButtonEnabledState()
        } 

        activityBinding.submitButton.setOnClickListener {
            analytics.trackEvent(E.a(19075))
            // 161 is the request code the dialog hands back to onPositiveButtonClicked.
            showDialog(this, 161, string(R.string.spending_reset_execute_title), string(R.string.spending_reset_execute_message), string(2131953485), string(2131953479), true)
        } 

        // Sets the initial state, disabled with nothing checked, before any checkbox changes.
        updateSubmitButtonEnabledState()
    } 

    override fun afterResume() {}

    override fun onPositiveButtonClicked(requestCode: Int) {
        // Sends the flags as they stand when the confirmation is accepted.
        viewModel.resetSpending(resetDescription, resetRuleCategories, resetSplits)
    } 
}
