package sk.tb.ib.tatraandroid.cards.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentCardSettingsBinding
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.view.tablet.SliderFieldView
import sk.tb.mobapp.card.types.detail.CardDetail
import sk.tb.mobapp.card.types.settings.CardLimits
import sk.tb.mobapp.types.cards.ContactlessStatus
import sk.tb.mobapp.types.forms.controls.SliderField

/**
 * The settings of a card (the card detail's options and a form's ShowCardSettings, both with the
 * card's id as text): contactless payments (the status line turns them on or off), the card's
 * three daily limits on sliders up to its daily limit, and the save, which inits the change,
 * confirms its warnings and commits it; the screen then ends with RESULT_OK, on which the card
 * detail reloads the card.
 */
class CardSettingsActivity : BaseActivity(), IPositiveButtonDialogListener {

    override val isSecure: Boolean = true

    private lateinit var binding: FragmentCardSettingsBinding

    private val viewModel: CardSettingsViewModel by ViewModelDelegate(CardSettingsViewModel::class) { singletons: Singletons ->
        CardSettingsViewModel(singletons.api().getCardService(), intent.getStringExtra(CARD_ID)?.toLongOrNull() ?: -1L)
    }

    private var contactless = false

    override fun getBinding(): FragmentCardSettingsBinding {
        binding = FragmentCardSettingsBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.card_settings_title)
        subscribeShowingErrorDialog(viewModel.getDetail()) { show(it.detail) }
        subscribeShowingErrorDialog(viewModel.getInitData()) { init ->
            if (!handledWarnings(init, CONFIRM_WARNINGS)) {
                viewModel.getInitData().value = NetworkData.Null
                viewModel.commitUpdate(init.operationId)
            }
        }
        subscribeShowingErrorDialog(viewModel.getCommitData()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        if (requestCode != CONFIRM_WARNINGS) return
        val init = viewModel.getInitData().value
        if (init is NetworkData.Value) {
            viewModel.getInitData().value = NetworkData.Null
            viewModel.commitUpdate(init.value.operationId)
        }
    }

    private fun show(card: CardDetail) {
        contactless = card.isContactless
        showContactless(viewModel.contactlessStatus(card))
        binding.labelText.setOnClickListener {
            contactless = !contactless
            showContactless(if (contactless == card.isContactless) viewModel.contactlessStatus(card)
                else if (contactless) ContactlessStatus.ENABLING else ContactlessStatus.DISABLING)
        }
        val maximum = card.dailyMaximumLimit?.currentValue
            ?: listOfNotNull(card.dailyCashLimit?.currentValue, card.dailyInternetLimit?.currentValue).maxOrNull() ?: BigDecimal.ZERO
        binding.sliderOne.show(R.string.card_settings_cash_limit, maximum, card.dailyCashLimit?.currentValue)
        binding.sliderTwo.show(R.string.card_settings_internet_limit, maximum, card.dailyInternetLimit?.currentValue)
        binding.sliderThree.show(R.string.card_settings_maximum_limit, maximum, maximum)
        binding.saveButton.setOnClickListener {
            viewModel.initUpdate(contactless, viewModel.blockedRegions(card), CardLimits().apply {
                dailyCashLimit = binding.sliderOne.tag as BigDecimal
                dailyInternetLimit = binding.sliderTwo.tag as BigDecimal
                dailyMaximumLimit = binding.sliderThree.tag as BigDecimal
            })
        }
    }

    private fun showContactless(status: ContactlessStatus) {
        binding.labelText.text = resources.getStringArray(R.array.card_settings_contactless_statuses)[status.ordinal]
    }

    /** A limit's slider from 0 to the daily limit; the value chosen is kept in the view's tag. */
    private fun SliderFieldView.show(label: Int, maximum: BigDecimal, value: BigDecimal?) {
        setSource(SliderField(null).apply {
            this.label = getString(label)
            min = 0
            max = maximum.toInt()
            step = 10
        })
        setValue(value?.toInt() ?: 0)
        tag = value ?: BigDecimal.ZERO
        setOnValueChangedInterface { tag = BigDecimal(it as Int) }
    }

    companion object {
        private const val CARD_ID = "cardId"
        private const val CONFIRM_WARNINGS = 1

        private fun intent(activity: Activity, cardId: String) =
            Intent(activity, CardSettingsActivity::class.java).putExtra(CARD_ID, cardId)

        fun start(activity: Activity, cardId: String) {
            activity.startActivity(intent(activity, cardId))
        }

        fun startForResult(activity: Activity, requestCode: Int, cardId: String) {
            activity.startActivityForResult(intent(activity, cardId), requestCode)
        }
    }
}
