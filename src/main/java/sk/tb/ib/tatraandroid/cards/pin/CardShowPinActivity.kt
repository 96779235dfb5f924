package sk.tb.ib.tatraandroid.cards.pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.io.Serializable
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ShowPinCommitProvider
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.FragmentCardShowPinBinding
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.session.DeviceIdentifier

/**
 * The PIN of a card (the card detail's "Show PIN", which passes the card, and a form's ShowCardPin,
 * which passes its id): the PIN is asked for behind its authorization as the CVV is, and shows
 * under the card's name and number until the screen is closed.
 */
class CardShowPinActivity : BaseActivity() {

    override val isSecure: Boolean = true

    private lateinit var binding: FragmentCardShowPinBinding

    private val card: CardShowPinExtraCardDetail?
        get() = intent.getSerializableExtra(Extra.KEY) as? CardShowPinExtraCardDetail

    private val viewModel: CardShowPinViewModel by ViewModelDelegate(CardShowPinViewModel::class) { singletons: Singletons ->
        CardShowPinViewModel(
            singletons.api(),
            DeviceIdentifier(this),
            singletons.securityModule(),
            card?.cardId ?: intent.getLongExtra(CARD_ID, -1L)
        )
    }

    override fun getBinding(): FragmentCardShowPinBinding {
        binding = FragmentCardShowPinBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.card_show_pin_title)
        binding.labelOne.text = card?.nickName
        binding.labelTwo.text = card?.maskedCardNumber
        binding.pinButton.setOnClickListener { finish() }
        subscribeShowingErrorDialog(viewModel.getInitData()) { initResult ->
            if (PINAuthorizationActivity.startPinAuthorization(this, REQUEST_AUTHORIZATION, initResult, initResult.info, ShowPinCommitProvider.create())) {
                viewModel.confirmPin(initResult)
            }
            // Taken out once handled, so that a recreated screen does not authorize it again.
            viewModel.getInitData().value = NetworkData.Null
        }
        subscribeShowingErrorDialog(viewModel.getPinData()) { binding.labelThree.text = it.pin }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_AUTHORIZATION) return
        // A cancelled authorization closes the screen: there is nothing to show without it.
        val result = data?.getSerializableExtra(PINAuthorizationActivity.RESULT) as? Serializable
        if (resultCode == Activity.RESULT_OK && result != null) viewModel.onAuthorizationResult(result) else finish()
    }

    companion object {
        private const val CARD_ID = "cardId"
        private const val REQUEST_AUTHORIZATION = 421

        fun start(activity: Activity, extra: Extra) {
            activity.startActivity(Intent(activity, CardShowPinActivity::class.java).putExtras(extra.toBundle()))
        }

        fun start(activity: Activity, cardId: Long) {
            activity.startActivity(Intent(activity, CardShowPinActivity::class.java).putExtra(CARD_ID, cardId))
        }
    }
}
