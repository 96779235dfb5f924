package sk.tb.ib.tatraandroid.cards.detail_single_multi

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import java.io.Serializable
import java.math.BigDecimal
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.fragment.dialog.CardChangeNameDialogFragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.handleTokenizeResult
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.startCreateWallet
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.updateGooglePayView
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.databinding.FragmentCardsLiteBinding
import sk.tb.ib.tatraandroid.home.Tab
import sk.tb.ib.tatraandroid.home.customlifecycle.HomeFragment
import sk.tb.ib.tatraandroid.livedata.ErrorableLiveDataLoader
import sk.tb.ib.tatraandroid.livedata.observeData
import sk.tb.ib.tatraandroid.payment.payment_form.PayerBaseV2
import sk.tb.ib.tatraandroid.payment.payment_form.PayerPrefill
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentData
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.card.types.detail.CreditFinishedCycle
import sk.tb.mobapp.card.types.detail.CreditRepayment
import sk.tb.mobapp.card.types.list.CardListResponse
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.settings.types.ApplicationSkin
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.settings.types.UserSettingsOptions
import sk.tb.mobapp.types.ValidationError
import strings.NativeReporter

/**
 * The cards screen: a pager of the client's cards (or of one card, see ShowAs) and, under it, the
 * selected card's detail tabs (options, overview or details, benefits). Shown as the lite skin's
 * cards tab and inside CardsActivity.
 */
class CardsFragment : HomeFragment(), ContextMenu.ContextMenuClickListener, PeriodClickedListener,
    IPositiveButtonDialogListener, CardChangeNameDialogFragment.Listener {

    /**
     * Which cards the screen shows: every card, or only the one with cardId (then the pager holds
     * just that card, and route names a flow to start on it).
     */
    sealed class ShowAs : Serializable {
        abstract val location: CardDetailLocation

        class MultiCard(override val location: CardDetailLocation) : ShowAs()

        class SingleCard(
            val cardId: Long,
            override val location: CardDetailLocation,
            val route: Route? = null
        ) : ShowAs()
    }

    sealed class Route : Serializable {
        object OneTimeCard : Route()
    }

    companion object {
        private const val ARG_SHOW_AS = "cards_show_as"
        private const val CARD_SELECTED_EVENT = "card_selected"
        private const val CARD_ID_PARAM = "card_id"
        private const val CREDIT_PARAM = "credit"

        fun newInstance(showAs: ShowAs) = CardsFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_SHOW_AS, showAs) }
        }
    }

    val viewModel by ViewModelDelegate(CardsViewModel::class) { singletons ->
        CardsViewModel(singletons.api.getCardService(), singletons.appDataStore, singletons.eventBus, requireContext().applicationContext)
    }

    val settingsViewModel by ViewModelDelegate(CardsSettingsViewModel::class) { singletons ->
        CardsSettingsViewModel(singletons.api.getSettingsService(), singletons.appDataStore)
    }

    lateinit var binding: FragmentCardsLiteBinding

    val showAs: ShowAs by lazy {
        val args = arguments
        val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable(ARG_SHOW_AS, ShowAs::class.java)
        } else {
            args?.getSerializable(ARG_SHOW_AS) as? ShowAs
        }
        value ?: ShowAs.MultiCard(CardDetailLocation.LITE_SKIN)
    }

    val isSingleCardMode: Boolean
        get() = showAs is ShowAs.SingleCard

    /** How many cards the pager shows before the rest are left to the card list. */
    val pageLimit: Int = 3

    /** Progress of the card operations goes to the hosting activity's progress. */
    val loadingController: BaseActivity
        get() = baseActivity

    val detailTabs = DetailTabs()

    private var adapter: CardsPagerAdapter? = null

    /** The cards whose data this view already observes; each is observed once per view. */
    private val observedCards = mutableSetOf<Long>()

    override val tab: Tab?
        get() = if (isSingleCardMode) null else Tab.LiteSkin.CARDS

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCardsLiteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observedCards.clear()
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            viewModel.dataStore.invalidateCards()
            RefreshCardSelection(this).invoke()
            viewModel.selectedCard.value.asSelectedCard()?.let { viewModel.loadCardDetail(it.cardId, true) }
        }
        viewModel.dataStore.cards().observeData(viewLifecycleOwner) { bindCardList(it) }
        settingsViewModel.settingsData.observeData(viewLifecycleOwner) { detailTabs.refresh() }
        viewModel.selectedCard.observeData(viewLifecycleOwner) { item ->
            (item as? SelectionItem)?.asCard()?.let { card -> observeCard(card) }
        }
        viewModel.selectCardRequest.observeData(viewLifecycleOwner) { cardId ->
            val index = adapter?.cards?.indexOfFirst { it.cardId == cardId } ?: -1
            if (index >= 0) binding.cardPager.currentItem = index
        }
        RefreshCardSelection(this).invoke()
    }

    private fun bindCardList(data: NetworkData<CardListResponse>) {
        binding.progressView.visibleIf(data is NetworkData.Loading)
        if (data !is NetworkData.Value) return
        val response = data.value
        val single = showAs as? ShowAs.SingleCard
        val cards = response.cards.filter { single == null || it.cardId == single.cardId }
            .let { if (single == null) it.take(pageLimit) else it }
        val pagerAdapter = CardsPagerAdapter(cards, baseActivity)
        adapter = pagerAdapter
        binding.cardPager.adapter = pagerAdapter
        val listener = PageChangeListener(cards, this, response)
        binding.cardPager.clearOnPageChangeListeners()
        binding.cardPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = listener(position)
        })
        listener(binding.cardPager.currentItem)
    }

    private fun observeCard(card: sk.tb.mobapp.card.types.list.Card) {
        val id = card.cardId
        if (!observedCards.add(id)) {
            detailTabs.refresh()
            return
        }
        viewModel.loadCardDetail(id).observeData(viewLifecycleOwner) { detailTabs.refresh() }
        viewModel.getCreditCardsData(id).observeData(viewLifecycleOwner) { detailTabs.refresh() }
        viewModel.getPushProvisioningData(id).observeData(viewLifecycleOwner) { detailTabs.refresh() }
        viewModel.getBlockCardData(id).observeData(viewLifecycleOwner) {
            handleBlockCardResult(it as NetworkData<*>, card)
        }
        viewModel.getActivateInitData(id).observeData(viewLifecycleOwner) {
            handleActivateResults(it as NetworkData<*>, NetworkData.Null, card)
        }
        viewModel.getUnblockInitData(id).observeData(viewLifecycleOwner) {
            handleUnblockResults(it as NetworkData<*>, NetworkData.Null, card)
        }
        viewModel.getRenameInitData(id).observeData(viewLifecycleOwner) {
            handleChangeNameResults(it as NetworkData<*>, NetworkData.Null, card)
        }
        viewModel.getAddressChangeData(id).observeData(viewLifecycleOwner) {
            handleChangeAddressResult(it as NetworkData<*>, id)
        }
        // A commit's outcome is handled on its own; the init part is passed as Null so that the
        // init is not acted on again.
        viewModel.getActivateCommitData(id).observeData(viewLifecycleOwner) {
            handleActivateResults(NetworkData.Null, it as NetworkData<*>, card)
        }
        viewModel.getUnblockCommitData(id).observeData(viewLifecycleOwner) {
            handleUnblockResults(NetworkData.Null, it as NetworkData<*>, card)
        }
        viewModel.getRenameCommitData(id).observeData(viewLifecycleOwner) {
            handleChangeNameResults(NetworkData.Null, it as NetworkData<*>, card)
        }
    }

    /** The name entered in the rename dialog starts the selected card's rename. */
    override fun onCardNameEntered(name: String) {
        selectedWrapper()?.let { viewModel.changeNameInit(name, it.cardId) }
    }

    private fun Any?.asSelectedCard(): sk.tb.mobapp.card.types.list.Card? = (this as? SelectionItem)?.asCard()

    /** The selected card's detail, when it has loaded. */
    private fun selectedWrapper(): CardWrapper? {
        val card = viewModel.selectedCard.value.asSelectedCard() ?: return null
        return (viewModel.getCardDetailData(card.cardId).value as? NetworkData.Value<*>)?.value as? CardWrapper
    }

    /**
     * Binds the selected card's detail into the tab contents; called whenever its data changes.
     */
    inner class DetailTabs {
        fun refresh() {
            if (!this@CardsFragment::binding.isInitialized) return
            val wrapper = selectedWrapper()
            binding.tabContainer.visibleIf(wrapper != null)
            wrapper ?: return
            val credit = wrapper.card is Card.Credit
            bindCardDetailOptions(binding.optionsBinding, wrapper, viewModel, viewModel.dataStore, this@CardsFragment)
            binding.creditOverviewBinding.root.visibleIf(credit)
            binding.debitDetailsBinding.root.visibleIf(!credit)
            if (credit) {
                val cycle = viewModel.getCreditCardsData(wrapper.cardId).value as? CreditFinishedCycle
                if (cycle != null) {
                    bindCardDetailOverview(binding.creditOverviewBinding, wrapper, this@CardsFragment, viewModel.dataStore, cycle)
                }
            } else {
                binding.debitDetailsBinding.bindDebitDetails(wrapper, baseActivity)
            }
            val provisioning = viewModel.getPushProvisioningData(wrapper.cardId).value as? NetworkData<*> ?: NetworkData.Null
            updateGooglePayView(wrapper, provisioning)
        }
    }

    fun trackCardSelectionFor(isCredit: Boolean, cardId: Long) {
        viewModel.saveCardType(if (isCredit) sk.tb.mobapp.types.cards.CardType.CREDIT else sk.tb.mobapp.types.cards.CardType.DEBIT)
        analytics.trackEvent(CARD_SELECTED_EVENT, mapOf(CARD_ID_PARAM to cardId, CREDIT_PARAM to isCredit))
    }

    /**
     * Shows the warnings that the server asks to confirm, in a dialog whose positive button comes
     * back with code; false when there is nothing to confirm.
     */
    fun checkWarnings(warnings: List<ValidationError>?, code: Int): Boolean {
        if (warnings.isNullOrEmpty()) return false
        showDialog(
            code,
            getString(R.string.dialog_title_warning),
            FormattingUtils.formatValidationErrors(warnings),
            getString(R.string.label_continue),
            getString(R.string.label_cancel)
        )
        return true
    }

    /** Opens a payment from the credit card with the given id. */
    fun openCreditCardPayment(cardId: Long) {
        val card = adapter?.cards?.firstOrNull { it.cardId == cardId } ?: return
        PaymentStarter.start(baseActivity, PaymentData(PayerPrefill.Full(PayerBaseV2.CreditCard(card))))
    }

    /**
     * The amounts that go with buildRepaymentInfo's labels, in the same order, with otherSumCount
     * nulls for the labels that let the user enter a sum.
     */
    fun buildRepaymentAmounts(repaymentInfo: CreditRepayment?, otherSumCount: Int): Array<BigDecimal?> {
        val amounts = listOfNotNull(
            repaymentInfo?.minRepaymentAmount,
            repaymentInfo?.supplementaryRepaymentAmount,
            repaymentInfo?.totalRepaymentAmount
        )
        return (amounts + List<BigDecimal?>(otherSumCount) { null }).toTypedArray()
    }

    fun showError(th: Throwable?) = sk.tb.ib.tatraandroid.common.showError(this, th)

    fun onPeriodClicked(periodId: Long) {
        viewModel.updateCreditCycle(periodId, sk.tb.ib.tatraandroid.utils.CreditCardsHelper.initialFinishedCycle())
    }

    override fun onContextActionClick(actionId: String) {
        val wrapper = selectedWrapper() ?: return
        if (actionId == NativeReporter.decode(54485)) {
            adapter?.cards?.firstOrNull { it.isMain }?.let { viewModel.selectCard(it.cardId) }
        } else if (actionId == NativeReporter.decode(54486)) {
            analytics.trackAction(actionId)
            viewModel.loadCardDetail(wrapper.cardId, true)
        }
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        val card = viewModel.selectedCard.value.asSelectedCard() ?: return
        cardOptionsOnPositiveButtonClicked(requestCode, card)
        startCreateWallet(requestCode, card.cardId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val card = viewModel.selectedCard.value.asSelectedCard() ?: return
        handleCardOptionResult(requestCode, resultCode, card)
        handleTokenizeResult(requestCode, resultCode, data, card.cardId)
    }

    /**
     * The pager's pages: one per card, then the page that offers a new card.
     */
    inner class CardsPagerAdapter(
        val cards: List<sk.tb.mobapp.card.types.list.Card>,
        val baseActivity: BaseActivity
    ) : PagerAdapter() {
        override fun getCount(): Int = cards.size + 1

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            val view = if (position < cards.size) {
                val card = cards[position]
                inflater.inflate(R.layout.item_cards_lite, container, false).apply {
                    contentDescription = FormattingUtils.formatCardNumber(card.maskedCardNumber)
                    setOnClickListener(SelectCardAction(this@CardsFragment, card).let { action -> View.OnClickListener { action() } })
                }
            } else {
                inflater.inflate(R.layout.item_cards_lite_new_card, container, false)
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}

/**
 * The user settings that the cards screen reads (whether inactive cards are shown) and the skin to
 * swap to.
 */
class CardsSettingsViewModel(
    private val settingsService: sk.tb.mobapp.settings.service.SettingsService,
    private val dataStore: sk.tb.ib.tatraandroid.datastore.AppDataStore
) : androidx.lifecycle.ViewModel() {

    private val settingsLoader = ErrorableLiveDataLoader<UserSettings>()

    val settingsData = settingsLoader.liveData

    val currentSkin: ApplicationSkin
        get() = dataStore.currentSkin()

    fun resetSelection() {
        settingsData.clear()
    }

    fun refreshSelection() {
        settingsLoader.load { settingsService.getUserSettingsWithOptions(UserSettingsOptions()) }
    }
}
