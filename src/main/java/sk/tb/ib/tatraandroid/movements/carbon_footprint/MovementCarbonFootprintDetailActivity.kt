/*
 * Shows the carbon footprint of one account movement. Values carried in the launching intent fill
 * the header and the button straight away. A view model, created through ViewModelDelegate,
 * fetches the detailed breakdown for the movement's transaction id, and bindDetail fills the lower
 * part of the screen when it arrives. Loading and error states go to a shared loading binding
 * whose retry calls loadDetail again.
 */
package sk.tb.ib.tatraandroid.movements.carbon_footprint

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.co2profile.Co2ProfileActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.bindNetworkDataToBinding
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common_activities.info_activity.InfoActivity
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.databinding.ActivityMovementCarbonFootprintDetailBinding
import sk.tb.ib.tatraandroid.livedata.observeNetworkData
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailResponse
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.setFormattedText
import sk.tb.mobapp.common.extensions.visibleIf
import strings.E

class MovementCarbonFootprintDetailActivity : BaseActivity() {

    companion object {
        /**
         * Opens the detail screen; [isButtonVisible] controls the CO2 profile button.
         */
        fun start(
            source: BaseActivity,
            carbonFootprintData: CarbonFootprintData,
            isButtonVisible: Boolean = true,
        ) {
            val animation = defaultAnimation
            // The intent carries the footprint data, the button flag and the transition animation
            // as extras.
            val intent = Intent(source, MovementCarbonFootprintDetailActivity::class.java).apply {
                putExtra(E.a(56029), carbonFootprintData)
                putExtra(E.a(56030), isButtonVisible)
                putAnimationExtra(animation)
            }
            source.startActivity(intent)
        }
    }

    /**
     * The factory takes the service from the app singletons and the transaction id from the intent
     * data, so it reads the intent when it runs.
     */
    private val viewModelDelegate = ViewModelDelegate(MovementCarbonFootprintDetailViewModel::class) {
        MovementCarbonFootprintDetailViewModel(
            singletons.services().getCo2FootprintService(),
            readCarbonFootprintData().transactionId,
        )
    }

    /**
     * It is assigned only in getBinding, so it must be set before afterCreate touches any view, or
     * access throws.
     */
    lateinit var viewBinding: ActivityMovementCarbonFootprintDetailBinding

    // Inflates a fresh binding and keeps it for the views of this screen.
    override fun getBinding(): ViewBinding {
            viewBinding = ActivityMovementCarbonFootprintDetailBinding.inflateCarbonFootprintDetail(layoutInflater)
            return viewBinding
        }
    override val isSecure = true
    override fun afterResume() {
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        analytics.track(E.a(56806))
        initView(readCarbonFootprintData())
    }

    private fun initView(data: CarbonFootprintData) {
        val toolbar = setupToolbar(R.string.carbon_footprint)
        // Clearing first leaves the help item as the only entry, rather than adding it to whatever
        // setupToolbar put there.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.help_toolbar_menu_white)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.help_toolbar_action_help) {
                openHelp()
            }
            // Returning true marks every menu click as handled, including items other than help.
            true
        }
        viewBinding.amountView.setAmountCurrency(
            data.co2Value,
            data.dateText,
        )
        viewBinding.currencyLabel.setFormattedText(data.title)
        viewBinding.valueText.text = data.subtitle
        viewBinding.actionButton.visibleIf(
            isButtonVisible(),
        )
        viewBinding.actionButton.setOnClickListener { Co2ProfileActivity.start(this) }

        // On every emission the content is shown only for a value, and the loading or error view
        // gets the state with a retry.
        viewModel.detailLiveData.observeNetworkData(this, {
            viewBinding.scrollContainer.visibleIf(it is NetworkData.Value)
            viewBinding.loadingErrorBinding.bindNetworkDataToBinding(
                it!!,
            ) { viewModel.loadDetail() }
            if (it is NetworkData.Value) {
                bindDetail(
                    it.value as Co2FootprintDetailResponse,
                )
            }
        })
    }

    private fun openHelp() {
        WebActivity.startHelp(this, WebActivity.HelpType.CARBON_FOOTPRINT)
    }

    private fun bindDetail(data: Co2FootprintDetailResponse) {
        viewBinding.secondaryIcon.loadImg(data.icon)
        viewBinding.footprintLabel.text = data.category
        // Tapping the summary opens an info screen with the category and its calculation text.
        viewBinding.summaryCard.setOnClickListener {
            InfoActivity.start(
                this,
                data.category,
                data.categoryCalculation,
                E.a(51540),
            )
        }
        viewBinding.detailLabelText.text = data.title
        viewBinding.detailValueText.text = data.text
    }

    private fun readCarbonFootprintData(): CarbonFootprintData {
        // If the extra is absent or of another type, the cast throws instead of returning null.
        return intent.getSerializableExtra(E.a(56802)) as CarbonFootprintData
    }

    /**
     * If the extra is absent, the button is shown.
     */
    private fun isButtonVisible() = intent.getBooleanExtra(E.a(56804), true)

    private val viewModel by viewModelDelegate
}
