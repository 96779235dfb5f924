/*
 * Shows one B-Mail entry for a payer that is either an account or a card, and runs its edit and
 * deactivate or delete flow. The view is bound from payer and bmailItem. The context menu either
 * opens the edit activity or shows a confirmation dialog, whose positive button asks the view
 * model to start the removal. The removeLoader result then leads to PIN authorization or to a
 * direct commit, and both paths end in showDeleteConfirmation, whose dialog finishes the activity
 * with RESULT_OK. bmailItem and needsRefresh are kept in the saved state, so an account screen can
 * reload its list after recreation.
 */
package sk.tb.ib.tatraandroid.settings.bmail

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.avast.android.dialogs.core.IPositiveButtonDialogListener
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.BMailForAccountDeactivateCommitProvider
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.BMailForCcDeleteCommitProvider
import sk.tb.ib.tatraandroid.common.autoCleared
import sk.tb.ib.tatraandroid.common.formatIban
import sk.tb.ib.tatraandroid.common.normalizeText
import sk.tb.ib.tatraandroid.common.showErrorInFragment
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity
import sk.tb.ib.tatraandroid.databinding.FragmentBmailDetailBinding
import sk.tb.ib.tatraandroid.event.InvalidateBMailsEvent
import sk.tb.ib.tatraandroid.event.NewBMailListAvailableEvent
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver
import sk.tb.ib.tatraandroid.model.PayerBase
import sk.tb.ib.tatraandroid.push.areNotificationsEnabled
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper
import sk.tb.ib.tatraandroid.view.ContextMenu
import sk.tb.mobapp.bmailForAccount.types.BMailForAccountDeliveryType
import sk.tb.mobapp.bmailForCc2.types.BMailForCcDeliveryType2
import sk.tb.mobapp.common.extensions.gone
import sk.tb.mobapp.common.extensions.loadImg
import sk.tb.mobapp.common.extensions.visibleIf
import sk.tb.mobapp.types.GenericInitResult
import sk.tb.mobapp.types.authorization.PINAuthorizationRequest
import strings.E

class BMailDetailFragment : ProjectBaseFragment(),
  ContextMenu.ContextMenuClickListener,
  IPositiveButtonDialogListener {

  /**
   * The factory lambda builds the view model from the app data store and from the account and card
   * B-Mail services, all taken from the object the delegate passes in.
   */
  private val viewModelDelegate = ViewModelDelegate(BMailViewModel::class) {
    BMailViewModel(it.appDataStore(), it.services().getBmailForAccountService(), it.services().getBmailForCcService2())
  }

  /**
   * Main-looper handler used to apply an edit result as a separate posted message instead of
   * inside the result callback.
   */
  private val mainHandler: Handler = Handler(Looper.getMainLooper())

  private val viewModel by viewModelDelegate
  private var binding by autoCleared<FragmentBmailDetailBinding>()

  /**
   * Read lazily from the arguments; the cast throws if the argument is missing or of another type.
   * Its type picks the account or card branch in every method below.
   */
  private val payer: PayerBase by lazy {
    requireArguments().getSerializable(E.a(46369)) as PayerBase
  }

  /**
   * Set in onCreate from the saved state or the arguments, then replaced by an edited item or by a
   * matching entry from a reloaded list. For an ACCOUNT payer it must be a BMailAccountItem,
   * otherwise a BMailCreditCardItem.
   */
  private lateinit var bmailItem: BMailItem

  // Set after an account B-Mail was deactivated, so the list is reloaded when the view is recreated.
  private var needsRefresh = false

  /**
   * On API 33 and later the item is read with the typed getter, on older versions with an untyped
   * read and a safe cast. The result is applied only when it is RESULT_OK and carries an item; a
   * cancelled or empty result changes nothing.
   */
  private val addEditLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
    val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      activityResult.data?.getSerializableExtra(E.a(9520), BMailItem::class.java)
    } else {
      activityResult.data?.getSerializableExtra(E.a(9520)) as? BMailItem
    }
    if (activityResult.resultCode == Activity.RESULT_OK && item != null) {
      // Runs as a posted message, so the rebinding happens after this callback has returned; the
      // InvalidateBMailsEvent is posted only after the new item is bound.
      mainHandler.post {
        bmailItem = item
        if (payer.type == PayerBase.Type.ACCOUNT) {
          bindAccountData(binding)
        } else {
          bindCardData(binding)
        }
        eventBus.post(InvalidateBMailsEvent())
      }
    }
  }

  /**
   * Every PIN activity result, including cancellation, is passed to onPinResult, which reacts only
   * to RESULT_OK.
   */
  private val pinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    onPinResult(result)
  }

  /**
   * Registers against viewLifecycleOwner, so it is called from onViewCreated once per view.
   * removeLoader carries the removal init result, commitLoader the commit outcome, and
   * bmailListData a reloaded list; every error path hides progress and shows an error.
   */
  private fun observeLiveData() {
    viewModel.observeData(viewLifecycleOwner)
    viewModel.removeLoader.liveData.observe(
      viewLifecycleOwner,
      object : SingleEventObserver<GenericInitResult>() {
        override fun onEvent(t: GenericInitResult) {
          onInitResult(t)
        }

        override fun onError(e: Throwable) {
          showInitError(e)
        }
      },
    )
    viewModel.commitLoader.liveData.observe(
      viewLifecycleOwner,
      object : SingleEventObserver<Unit>() {
        override fun onEvent(t: Unit) {
          hideProgress()
          showDeleteConfirmation()
        }

        override fun onError(e: Throwable) {
          showInitError(e)
        }
      },
    )
    viewModel.bmailListData.observe(
      viewLifecycleOwner,
      object : SingleEventObserver<BMailListWrapper>() {
        override fun onEvent(t: BMailListWrapper?) {
          updateBMailFromList(t)
        }

        override fun onError(e: Throwable) {
          showListError(e)
        }
      },
    )
  }

  /**
   * If handledWarnings returns true, the flow pauses at its warning handling; request code 3 is
   * routed back to retryAuthorizedAction through onPositiveButtonClicked. If it returns false, the
   * authorized step starts at once.
   */
  private fun onInitResult(result: GenericInitResult) {
    hideProgress()
    if (!baseActivity.handledWarnings(result, 3)) {
      retryAuthorizedAction()
    }
  }

  private fun showInitError(e: Throwable) {
    hideProgress()
    showErrorInFragment(e, E.a(9522))
  }

  /**
   * For an account the removal is shown locally by disabling the criterion, and needsRefresh is
   * set so a recreated view reloads the list. The info dialog uses request code 2, whose positive
   * button finishes the activity.
   */
  private fun showDeleteConfirmation() {
    if (payer.type == PayerBase.Type.ACCOUNT) {
      ((bmailItem as BMailAccountItem).criterion).isEnabled = false
      needsRefresh = true
    }
    TatraDialogHelper.showInfoDialog(
      requireActivity(),
      parentFragmentManager,
      this,
      2,
      null,
      getString(R.string.common_operation_successfully_confirmed),
      getString(R.string.ok),
      null,
      null,
      false,
    )
  }

  private fun showListError(e: Throwable) {
    hideProgress()
    showErrorInFragment(e, E.a(9526))
  }

  /**
   * A null wrapper is ignored and progress stays visible. For a card payer only the progress is
   * hidden. For an account the list is broadcast, and the entry with the same bmailId replaces
   * bmailItem. If no entry matches, bmailItem and needsRefresh stay as they were, so the next view
   * creation reloads again.
   */
  private fun updateBMailFromList(wrapper: BMailListWrapper?) {
    if (wrapper == null) {
      return
    }
    hideProgress()
    if (payer.type == PayerBase.Type.ACCOUNT) {
      eventBus.post(NewBMailListAvailableEvent(wrapper))
      val accountBMail = bmailItem as BMailAccountItem
      val bmailId = accountBMail.criterion.bmailId
      val refreshedBMail = wrapper.items.find { item ->
        item.toAccountCriterion()?.bmailId == bmailId
      }
      if (refreshedBMail != null) {
        bmailItem = refreshedBMail
        needsRefresh = false
        bindAccountData(binding)
      }
    }
  }

  /**
   * The page is tracked only on first creation, not when restored. A saved item takes precedence
   * over the argument, so an edit applied earlier survives recreation; with no saved state
   * needsRefresh starts false.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState == null) {
      val page = if (payer.type == PayerBase.Type.ACCOUNT) {
        E.a(9578)
      } else {
        E.a(9579)
      }
      analytics.trackPage(page)
    }
    bmailItem = (savedInstanceState?.getSerializable(STATE_BMAIL_ITEM) as? BMailItem)
      ?: requireArguments().getSerializable(E.a(9580)) as BMailItem
    needsRefresh = savedInstanceState?.getBoolean(STATE_NEEDS_REFRESH) == true
    // Needed for createOptionsMenu to add the help item.
    setHasOptionsMenu(true)
  }

  /**
   * Keeps the current, possibly edited item and the pending-refresh flag for onCreate to restore.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putSerializable(STATE_BMAIL_ITEM, bmailItem)
    outState.putBoolean(STATE_NEEDS_REFRESH, needsRefresh)
  }

  override fun getScreenTitle() =
    if (payer.type == PayerBase.Type.ACCOUNT) {
      getString(R.string.bmail_account_title)
    } else {
      getString(R.string.bmail_card_title)
    }

  override fun createView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentBmailDetailBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun createOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.createOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.help, menu)
  }

  /**
   * The help page type follows the payer type; other menu items go to the superclass.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.menu_help) {
      val helpType = if (payer.type == PayerBase.Type.ACCOUNT) {
        WebActivity.HelpType.BMAIL_ACCOUNT_DETAIL
      } else {
        WebActivity.HelpType.BMAIL_CC_DETAIL
      }
      WebActivity.startHelp(requireActivity(), helpType)
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * observeLiveData runs before the reload request, so the reselected list reaches
   * updateBMailFromList. The reload happens only for an account after a removal was confirmed and
   * the view was recreated.
   */
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    bindViews(binding, payer.type == PayerBase.Type.ACCOUNT)
    observeLiveData()
    if (payer.type == PayerBase.Type.ACCOUNT && needsRefresh) {
      showProgress(R.string.common_loading)
      viewModel.reselectPayer(payer)
    }
  }

  /**
   * The texts for both layouts are set, but only the layout for the payer type is visible. For a
   * card, both warnings are hidden here because bindCardData never touches them.
   */
  private fun bindViews(
    binding: FragmentBmailDetailBinding,
    isAccount: Boolean,
  ) {
    with(binding) {
      accountLayout.visibleIf(isAccount)
      accountNameTextView.text = payer.account?.accountName
      accountNumberTextView.text = payer.account?.iban.formatIban()
      cardLayout.visibleIf(!isAccount)
      cardNicknameTextView.text = payer.card?.nickName
      maskedCardNumberTextView.text = payer.card?.maskedCardNumber?.normalizeText()
      bmailMoreImageView.setupContextMenu(isAccount)
      if (isAccount) {
        bindAccountData(binding)
      } else {
        alterWarningTextView.gone()
        pushNotificationsMissingTextView.gone()
        cardImageView.loadImg(payer.card?.cardPictureUrl)
        bindCardData(binding)
      }
    }
  }

  /**
   * Cast requires an account item. Example: isModifiable false shows the alter warning, hides the
   * push warning and disables changes. isModifiable true with PUSH delivery and notifications
   * turned off shows only the push warning. Changes are allowed only when the account permits
   * alteration and the criterion is modifiable.
   */
  private fun bindAccountData(binding: FragmentBmailDetailBinding) {
    val accountBMail = bmailItem as BMailAccountItem
    val bmailCriterion = accountBMail.criterion
    with(binding) {
      alterWarningTextView.visibleIf(!bmailCriterion.isModifiable)
      pushNotificationsMissingTextView.visibleIf(
        bmailCriterion.isModifiable &&
          bmailCriterion.deliveryType == BMailForAccountDeliveryType.PUSH &&
          !areNotificationsEnabled(requireContext()),
      )
      updateAccountMenu(
        bmailMoreImageView,
        bmailCriterion.isEnabled,
        payer.account?.isBmailAlterAllowed == true && bmailCriterion.isModifiable,
      )
      bmailRootView.root.setData(bmailCriterion, payer.account)
    }
  }

  /**
   * Cast requires a card item. Changes are allowed for any delivery type except EMAIL_SMIME.
   */
  private fun bindCardData(binding: FragmentBmailDetailBinding) {
    val bmailCriterion = (bmailItem as BMailCreditCardItem).criterion
    with(binding) {
      updateCardMenu(bmailMoreImageView, bmailCriterion.isEnabled, bmailCriterion.deliveryType != BMailForCcDeliveryType2.EMAIL_SMIME)
      bmailRootView.root.setData(bmailCriterion, payer.card)
    }
  }

  /**
   * Defines four actions with icons and labels; only the third label depends on isAccount. Their
   * statuses are set afterwards by updateAccountMenu or updateCardMenu, and clicks go to
   * onContextActionClick.
   */
  private fun ContextMenu.setupContextMenu(
    isAccount: Boolean,
  ) {
    setActions(
      listOf(
        ContextMenu.ContextAction(E.a(9529), R.drawable.edit, getString(R.string.edit)),
        ContextMenu.ContextAction(
          E.a(9530),
          R.drawable.remove,
          getString(R.string.common_remove),
        ),
        ContextMenu.ContextAction(
          E.a(9531),
          R.drawable.bmail_deactivate,
          getString(
            if (isAccount) R.string.bmail_activate_deactivate else R.string.bmail_card_activate,
          ),
        ),
        ContextMenu.ContextAction(
          E.a(9532),
          R.drawable.ic_web_view_blue_24px,
          getString(R.string.bmail_more_settings),
        ),
      ),
    )
    setClickListener(this@BMailDetailFragment)
  }

  /**
   * One of the first two actions is always GONE, depending on isEnabled, and the last is always
   * GONE. Example: isEnabled true and moreSettings true gives GONE, VISIBLE, VISIBLE, GONE.
   * isEnabled false and moreSettings false gives DISABLED, GONE, DISABLED, GONE. updateActions
   * applies the statuses.
   */
  private fun updateAccountMenu(
    contextMenu: ContextMenu,
    isEnabled: Boolean,
    moreSettings: Boolean,
  ) {
    contextMenu.setStatusForAction(
      E.a(9552),
      when {
        isEnabled -> ContextMenu.ActionStatus.GONE
        moreSettings -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
      },
    )
    contextMenu.setStatusForAction(
      E.a(9553),
      when {
        !isEnabled -> ContextMenu.ActionStatus.GONE
        moreSettings -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
      },
    )
    contextMenu.setStatusForAction(
      E.a(9554),
      when {
        isEnabled && moreSettings -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
      },
    )
    contextMenu.setStatusForAction(E.a(9555), ContextMenu.ActionStatus.GONE)
    contextMenu.updateActions()
  }

  /**
   * The first two actions are always hidden. The third needs both flags, and the fourth depends
   * only on moreSettings. Example: an enabled EMAIL_SMIME criterion gives GONE, GONE, DISABLED,
   * DISABLED.
   */
  private fun updateCardMenu(
    contextMenu: ContextMenu,
    isEnabled: Boolean,
    moreSettings: Boolean,
  ) {
    contextMenu.setStatusForAction(E.a(9556), ContextMenu.ActionStatus.GONE)
    contextMenu.setStatusForAction(E.a(9557), ContextMenu.ActionStatus.GONE)
    contextMenu.setStatusForAction(
      E.a(9558),
      when {
        isEnabled && moreSettings -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
      },
    )
    contextMenu.setStatusForAction(
      E.a(9559),
      when {
        moreSettings -> ContextMenu.ActionStatus.VISIBLE
        else -> ContextMenu.ActionStatus.DISABLED
      },
    )
    contextMenu.updateActions()
  }

  /**
   * Two ids open the edit activity with the current payer and item. Two others ask for
   * confirmation, one with the account deactivation texts and one with the delete texts. Any other
   * id is ignored.
   */
  override fun onContextActionClick(action: String) {
    when (action) {
      E.a(9570) -> {
        addEditLauncher.launch(BMailAddEditActivity.createIntentForItem(requireContext(), payer, bmailItem))
      }

      E.a(9569) -> {
        showConfirmDialog(
          getString(R.string.bmail_account_deactivate_title),
          getString(R.string.bmail_account_deactivate_message),
        )
      }

      E.a(9568) -> {
        addEditLauncher.launch(BMailAddEditActivity.createIntentForItem(requireContext(), payer, bmailItem))
      }

      E.a(9567) -> {
        showConfirmDialog(getString(R.string.bmail_delete_title), getString(R.string.bmail_delete_message))
      }
    }
  }

  // Request codes: 1 = confirmation dialog, 2 = success dialog, 3 = init result error dialog.
  override fun onPositiveButtonClicked(requestCode: Int) {
    when (requestCode) {
      // Starts the removal in the view model. Its init result arrives through removeLoader and
      // onInitResult, not here.
      1 -> {
        showProgress(R.string.common_loading)
        if (payer.type == PayerBase.Type.ACCOUNT) {
          viewModel.deactivateAccountBMail(payer.account.accountId, (bmailItem as BMailAccountItem).criterion.bmailId)
        } else {
          viewModel.deleteCardBMail(payer.card.cardId, (bmailItem as BMailCreditCardItem).criterion)
        }
      }

      // RESULT_OK tells the opening activity that the B-Mail was changed or removed.
      2 -> {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
      }

      3 -> retryAuthorizedAction()
    }
  }

  /**
   * Request code 1 links the positive button to the removal branch in onPositiveButtonClicked.
   */
  private fun showConfirmDialog(
    title: String,
    message: String,
  ) {
    TatraDialogHelper.showQuestionDialog(
      requireActivity(),
      parentFragmentManager,
      this,
      1,
      title,
      message,
      getString(R.string.common_confirm),
      getString(R.string.cancel),
    )
  }

  /**
   * Uses the last init result held by removeLoader and returns silently if there is none. A PIN
   * authorization request goes to the PIN activity. Otherwise the operation is committed with its
   * operationId, and the outcome arrives through commitLoader.
   */
  private fun retryAuthorizedAction() {
    val initResult = viewModel.removeLoader.liveData.value?.data ?: return
    if (initResult.authorization is PINAuthorizationRequest) {
      startPinAuthorization(initResult)
    } else {
      showProgress(R.string.common_loading)
      if (payer.type == PayerBase.Type.ACCOUNT) {
        viewModel.commitDeactivateAccountBMail(initResult.operationId)
      } else {
        viewModel.commitDeleteCardBMail(initResult.operationId)
      }
    }
  }

  /**
   * The bundle selects the commit provider for the payer type. It is passed, together with the
   * init result, to the PIN activity, which performs the commit.
   */
  private fun startPinAuthorization(result: GenericInitResult) {
    val args = if (payer.type == PayerBase.Type.ACCOUNT) {
      BMailForAccountDeactivateCommitProvider.createBundle()
    } else {
      BMailForCcDeleteCommitProvider.createBundle()
    }
    val intent = PINAuthorizationActivity.createIntent(baseActivity(), result, args)
    pinLauncher.launch(intent)
  }

  /**
   * Any result other than RESULT_OK leaves the screen unchanged.
   */
  private fun onPinResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      showDeleteConfirmation()
    }
  }

  companion object {

    /**
     * Keys used only for this fragment's saved instance state, not for its arguments.
     */
    private const val STATE_BMAIL_ITEM = "state_bmail_item"
    private const val STATE_NEEDS_REFRESH = "state_needs_refresh"

    /**
     * Stores the payer and the item as Serializable arguments, which the lazy payer and onCreate
     * read back.
     */
    fun newInstance(payer: PayerBase, item: BMailItem) = BMailDetailFragment().apply {
      arguments = Bundle().apply {
        putSerializable(E.a(10086), payer)
        putSerializable(E.a(10087), item)
      }
    }
  }
}
