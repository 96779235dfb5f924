/*
 * Shows a dashboard for one account, passed in by its id, made of stacked Compose widgets: the
 * account balance, an activation banner, education progress, saving systems and cards. `launch`
 * puts the account id into the Intent. The lazy `accountId` reads it back, and the view model
 * factory uses it. Each widget watches its own NetworkData stream from the view model or from
 * `store` and picks a loading, error or content branch. The loaded branch of the education widget
 * is shown only after the activation request resolves to null. A swipe to refresh calls
 * `refreshAll`, and every error view carries its own retry callback.
 */
package sk.tb.ib.tatraandroid.parent_section

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.account_detail.AccountDetailActivity
import sk.tb.ib.tatraandroid.account_detail.AccountDetailLocation
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.TransitionAnimation
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.isValue
import sk.tb.ib.tatraandroid.common.mapValue
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.observeActions
import sk.tb.ib.tatraandroid.payment.payment_form.Addressee
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentData
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.tam.saving_increase.IncreaseSavingActivity
import sk.tb.ib.tatraandroid.tbds.common.EmptyState
import sk.tb.ib.tatraandroid.tbds.common.ErrorView
import sk.tb.ib.tatraandroid.tbds.common.LoadingView
import sk.tb.ib.tatraandroid.tbds.common.NetworkDataState
import sk.tb.ib.tatraandroid.tbds.common.WidgetSpacer
import sk.tb.ib.tatraandroid.tbds.common.widgetBackground
import sk.tb.ib.tatraandroid.tbds.composables.AmountText
import sk.tb.ib.tatraandroid.tbds.composables.BalanceAmountText
import sk.tb.ib.tatraandroid.tbds.composables.LazyCardRow
import sk.tb.ib.tatraandroid.tbds.composables.SingleCardRow
import sk.tb.ib.tatraandroid.tbds.composables.TatraSwipeRefresh
import sk.tb.ib.tatraandroid.tbds.composables.ToolBar
import sk.tb.ib.tatraandroid.tbds.composables.ToolbarAction
import sk.tb.ib.tatraandroid.tbds.theme.TatraTheme
import sk.tb.ib.tatraandroid.tbds.theme.actionTextColor
import sk.tb.ib.tatraandroid.tbds.theme.bodyBoldStyle
import sk.tb.ib.tatraandroid.tbds.theme.captionStyle
import sk.tb.ib.tatraandroid.tbds.theme.contentSpacing
import sk.tb.ib.tatraandroid.tbds.theme.progressTrackColor
import sk.tb.ib.tatraandroid.tbds.theme.smallStyle
import sk.tb.ib.tatraandroid.tbds.theme.subtitleStyle
import sk.tb.ib.tatraandroid.tbds.theme.themeColor
import sk.tb.ib.tatraandroid.tbds.theme.widgetTitleStyle
import sk.tb.ib.tatraandroid.utils.formatIban
import sk.tb.ib.tatraandroid.view.dashboard.accounts.DashboardAccountView
import sk.tb.ib.tatraandroid.view.dashboard.cards.CardWidgetData
import sk.tb.ib.tatraandroid.view.dashboard.cards.DashboardCardsView
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountBalanceSaving
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.parent.types.EduState
import sk.tb.mobapp.parent.types.EducationHeader
import sk.tb.mobapp.parent.types.Task
import sk.tb.mobapp.settings.types.UserSettings
import sk.tb.mobapp.types.common.movements.TBAccountId
import sk.tb.ib.tatraandroid.common.defaultAnimation
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore

class ParentSectionDashboardActivity : BaseActivity() {

  /**
   * The factory runs when the view model is first created and reads `accountId`, so the Intent
   * extra must already be present. It also passes the current date from the hello data store into
   * the view model.
   */
  internal val viewModel: ParentSectionDashboardViewModel by ViewModelDelegate(ParentSectionDashboardViewModel::class) { singletons: Singletons ->
    ParentSectionDashboardViewModel(
      singletons.appDataStore(),
      singletons.eventBus(),
      singletons.api().getParentService(),
      singletons.api().getAccountService(),
      singletons.fetchHelloDataStore().getCurrentDate(),
      accountId,
    )
  }

  /**
   * The key must match the one written in `launch`. Because `TBAccountId` is a non-null type, the
   * `as` cast throws if the extra is absent.
   */
  private val accountId by lazy {
    intent.extras?.getSerializable(strings.E.a(38270)) as TBAccountId
  }

  override val isSecure get() = true

  override fun afterCreate(savedInstanceState: Bundle?) {

    // Tracks the screen only on the first creation. After a configuration change
    // `savedInstanceState` is non-null, so the screen is not counted twice.
    if (savedInstanceState == null) {
      analytics.trackScreen(strings.E.a(9807))
    }

    observeActions(viewModel.settingsAction)

    // The toolbar sits outside the scrolling column, so it stays fixed while the widgets below it
    // scroll.
    showContent {
      Column {
        DashboardToolbar()
        DashboardContent()
      }
    }
  }

  /**
   * Nothing reloads on resume. New data comes only from the swipe gesture and the retry callbacks
   * of each widget.
   */
  override fun afterResume() {}

  @Composable
  fun DashboardContent() {
    // The refreshing flag is the constant false, so this state never keeps the indicator shown.
    // Each widget shows its own loading view while `refreshAll` is in progress.
    TatraSwipeRefresh(
      false,
      onRefresh = { viewModel.refreshAll() },
    ) {
      Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
      ) {
        // The order of these calls is the top-to-bottom order of the widgets on screen.
        ActivationBannerWrapper()
        AccountWidget()
        EducationWrapper()
        SavingsWidget()
        CardsWidget()
      }
    }
  }

  @Composable
  fun DashboardToolbar() {
    // Three separate streams are observed. The settings action is enabled only when both
    // `accounts` and `accounts2` hold a loaded Value, while the account itself may still be
    // loading.
    val accountData = viewModel.account.observeAsValue()
    val accountSettingsData = viewModel.accounts.observeAsValue()
    val packagesData = viewModel.accounts2.observeAsValue()

    Box(modifier = Modifier.zIndex(1f).fillMaxWidth()) {
      // Both actions read the account lazily when clicked. The info action does nothing if the
      // account has not loaded yet, because `valueOrNull()` then gives null.
      ToolBar(strings.E.a(9785), { finish() }, actions = listOf(
        ToolbarAction(R.drawable.cogwheel, stringResource(R.string.app_settings), accountSettingsData is NetworkData.Value && packagesData is NetworkData.Value) { DashboardToolbarAccountAction(accountData?.valueOrNull(), this@ParentSectionDashboardActivity)() },
        ToolbarAction(R.drawable.warning, stringResource(R.string.app_info_dashboard)) { accountData?.valueOrNull()?.let { AccountDetailActivity.open(this@ParentSectionDashboardActivity, it, AccountDetailLocation.PARENT) } },
      ))

      // The image is drawn with zIndex 2 inside a Box at zIndex 1. This keeps the whole toolbar
      // area layered above the scrolling content beneath it.
      Image(
        painter = painterResource(id = 2131231554),
        contentDescription = strings.E.a(9786),
        modifier = Modifier.zIndex(2f),
      )
    }
  }

  @Composable
  fun AccountWidget() {

    // observeAsValue gives null before the first emission. The pair then falls back to two nulls,
    // which ends in the loading branch below.
    val (balanceData, settingsData) = viewModel.accountDetails.observeAsValue() ?: (null to null)

    WidgetSpacer()
    val modifier = Modifier.fillMaxSize().widgetBackground().padding(horizontal = 16.dp, vertical = 25.dp)

    // The header is drawn here only while data is missing. Once both values load,
    // `DashboardAccountView` shows its own header, set in its factory, so the title is not
    // duplicated.
    if (!balanceData.isValue || !settingsData.isValue) {
      WidgetHeader(titleResId = R.string.dashboard_accounts_title)
    }

    // Branch order gives a balance failure priority over a settings failure. For example, balance
    // Failure with settings Failure retries accounts, and balance Value with settings Failure
    // retries user settings. Any mix of null or loading values falls through to `LoadingView`.
    if (balanceData is NetworkData.Value && settingsData is NetworkData.Value) {
      DashboardAccountViewWrapper(balanceData.value, settingsData.value)
      AccountWidgetButtons(balanceData.value)
    } else if (balanceData is NetworkData.Failure) {
      ErrorView(modifier, balanceData.error, false) { store.reloadAccounts() }
    } else if (settingsData is NetworkData.Failure) {
      ErrorView(modifier, settingsData.error, false) { store.reloadUserSettings() }
    } else {
      LoadingView(modifier)
    }
  }

  @Composable
  fun AccountWidgetButtons(item: AccountBalanceBase) {

    Column(modifier = Modifier.fillMaxSize().widgetBackground()) {
      Divider(color = colorResource(R.color.sheet_line))

      Row(
        modifier = Modifier.fillMaxSize().padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
      ) {

        AccountWidgetButton(
          textResId = R.string.send_money,
          iconResId = R.drawable.send_black_24dp,
        ) {
          // Opens the payment form with the recipient prefilled from this account's id.
          PaymentStarter.start(
            this@ParentSectionDashboardActivity,
            PaymentData(addressee = Addressee.recipientFromAccount(item.accountId)),
          )
        }

        AccountWidgetButton(
          textResId = R.string.increase_saving,
          iconResId = R.drawable.request_quote_black_24dp,
        ) {
          IncreaseSavingActivity.startForAccount(
            this@ParentSectionDashboardActivity,
            item.accountId,
          )
        }
      }
    }
  }

  @Composable
  fun AccountWidgetButton(
    @StringRes textResId: Int,
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
  ) {
    Button(onClick = onClick) {
      // The icon has no content description because the text next to it already labels the button.
      Icon(painter = painterResource(id = iconResId), contentDescription = null)
      Text(text = stringResource(id = textResId))
    }
  }

  @Composable
  fun DashboardAccountViewWrapper(
    data: AccountBalance,
    userSettings: UserSettings,
  ) {
    // `factory` builds and configures the classic view once. `update` runs again on every
    // recomposition with a fresh `BindAccountView` built from the current `data` and
    // `userSettings`, so new balances reach the existing view without recreating it.
    AndroidView(
      factory = { context ->
        DashboardAccountView(context).apply {
          setHeaderTitle(context.string(R.string.dashboard_accounts_title))
          setHeaderActionsVisible(false)
          setLocation(AccountDetailLocation.PARENT)
          // The graph loader forwards each request, with its result callback, to a
          // `FetchAccountBalance` bound to this activity.
          setGraphLoader { accountBalanceBase, onResult ->
            FetchAccountBalance(this@ParentSectionDashboardActivity)(accountBalanceBase, onResult)
          }
        }
      },
      modifier = Modifier.fillMaxSize(),
      update = BindAccountView(data, userSettings),
    )
  }

  @Composable
  fun SavingsWidget() {

    // This widget reads the same `account` stream as the toolbar, so one reload refreshes both.
    val savingsData = viewModel.account.observeAsValue()

    // The action is null when the account has no saving systems. `WidgetHeader` then omits the
    // action text.
    val onHeaderClick = savingsData?.mapValue { item ->
      if (item.savingSystems.isEmpty()) null
      else SavingsWidgetActionLambda(this@ParentSectionDashboardActivity, item)
    }

    WidgetSpacer()
    Column(modifier = Modifier.fillMaxSize().widgetBackground()) {

      WidgetHeader(
        titleResId = R.string.dashboard_savings_title,
        actionTextResId = R.string.dashboard_savings_action,
        onActionClick = onHeaderClick,
      )

      // `NetworkDataState` handles the loading and failure cases, retrying with `reloadAccounts`.
      // The trailing lambda receives the loaded account.
      NetworkDataState(
        Modifier.fillMaxSize().padding(vertical = 25.dp),
        false,
        true,
        savingsData,
        { store.reloadAccounts() },
      ) { dataItem ->
        ParentSectionCardRow(
          items = dataItem.savingSystems,
          contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
          onItemClick = { selectedItem -> SavingsWidgetOpenAccountLambda(this@ParentSectionDashboardActivity)(selectedItem) },
        ) { savingsItem -> SavingItem(savingsItem) }
      }
    }
  }

  @Composable
  fun SavingItem(item: AccountBalanceSaving) {

    // Starts as Unspecified, so on the first frame the divider's width is not fixed by this value.
    // After layout, `onGloballyPositioned` stores the column width in dp, which triggers a
    // recomposition. For example, 300 px at density 2.0 gives 150.dp.
    var maxTextWidth by rememberMutableState(Dp.Unspecified)
    val density = LocalDensity.current

    Column(
      modifier = Modifier
        .onGloballyPositioned { coordinates ->
          maxTextWidth = with(density) { coordinates.size.width.toDp() }
        }
        .fillMaxSize(),
    ) {
      Text(
        text = item.accountName,
        style = bodyBoldStyle,
      )

      Text(
        text = formatIban(item.iban),
        modifier = Modifier.padding(top = 4.dp),
        style = captionStyle,
      )

      // The divider spans the measured width of the item
      Divider(
        modifier = Modifier.width(maxTextWidth).padding(vertical = 8.dp),
        color = colorResource(id = R.color.sheet_line),
      )

      Text(
        text = stringResource(R.string.available_amount),
        style = captionStyle,
      )

      BalanceAmountText(
        modifier = Modifier.padding(top = 4.dp),
        amount = item.acctBalance,
        dailyAmount = true,
        centAmount = false,
      )
    }
  }

  @Composable
  fun ActivationBanner() {
    // The banner appears only for a loaded, non-null activation request. A failure shows an error
    // with retry instead, and loading or a null value renders nothing.
    val activationRequestData = viewModel.activateAction.data.observeAsValue()

    if (activationRequestData is NetworkData.Value && activationRequestData.value != null) {
      Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)) {
        Card(
          modifier = Modifier.fillMaxSize(),
          shape = RoundedCornerShape(6.dp),
          elevation = 10.dp,
        ) {
          // The whole card body is clickable and opens the activation flow for the request shown.
          Column(
            modifier = Modifier
              .widgetBackground()
              .clickable(onClick = ActivationBannerOpenAction(this@ParentSectionDashboardActivity, activationRequestData))
              .padding(16.dp),
          ) {
            Row(verticalAlignment = Alignment.CenterVertically) {

              Image(
                painter = painterResource(R.drawable.no_card),
                contentDescription = strings.E.a(21356),
              )

              Column(modifier = Modifier.padding(horizontal = 16.dp).weight(1f)) {
                Text(text = stringResource(R.string.new_card_banner_title), style = bodyBoldStyle)
                Text(modifier = Modifier.padding(top = 5.dp), text = stringResource(R.string.new_card_banner_action), style = smallStyle)
              }

              // The close cross is aligned to the top of the row and has its own click target,
              // separate from the card's click.
              Image(
                painter = painterResource(R.drawable.ic_close_cross),
                contentDescription = strings.E.a(21357),
                modifier = Modifier.size(20.dp).align(Alignment.Top).clickable(onClick = ActivationBannerStoreAction(this@ParentSectionDashboardActivity)),
              )
            }
          }
        }
      }
    } else if (activationRequestData is NetworkData.Failure) {
      ErrorView(
        Modifier.fillMaxSize().padding(10.dp),
        activationRequestData.error,
        false,
      ) { viewModel.retryActivation() }
    }
  }

  @Composable
  fun ActivationBannerWrapper() {
    // Visibility comes from `store`. Before the first emission `observeAsValue` gives null, which
    // is treated as hidden. Changes fade the banner in or out.
    AnimatedVisibility(
      visible = store.activationBannerVisible.observeAsValue() ?: false,
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      ActivationBanner()
    }
  }

  @Composable
  fun EducationWrapper() {
    // The education content is shown only when the activation state allows it.
    ActivableWidgetWrapper(titleResId = R.string.child_section_education_widget_title) {
      EducationWidget()
    }
  }

  @Composable
  fun EducationWidget() {
    val childEducationData = viewModel.education.data.observeAsValue()
    val eduState = childEducationData?.valueOrNull()?.eduState
    // Education counts as started only when the data has loaded and its state is anything other
    // than NOT_STARTED. Loading, failure and NOT_STARTED all give false.
    val educationStarted = eduState != null && eduState != EduState.NOT_STARTED

    WidgetSpacer()
    Column(modifier = Modifier.fillMaxSize().widgetBackground()) {
      // The detail action is used only once education has started. It must be non-null, together
      // with the info text id, for the header to show a clickable action.
      val detail = if (educationStarted) childEducationData?.valueOrNull()?.detail else null
      WidgetHeader(
        titleResId = R.string.child_section_education_widget_title,
        actionTextResId = if (educationStarted) R.string.child_section_education_widget_info else null,
        onActionClick = detail?.let { action -> EducationWidgetPerformAction(this@ParentSectionDashboardActivity, action) },
      )

      NetworkDataState(
        Modifier.fillMaxSize().padding(vertical = 12.dp),
        false,
        true,
        childEducationData,
        { viewModel.education.retry() },
      ) { dataItem ->
        if (dataItem.eduState == EduState.NOT_STARTED) {
          Column(
            modifier = Modifier
              .fillMaxSize()
              .padding(horizontal = 32.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            Image(
              painter = painterResource(id = R.drawable.ic_walk),
              contentDescription = strings.E.a(12391),
            )
            Text(
              text = stringResource(R.string.child_section_education_widget_message),
              modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
              style = TatraTheme.typography.body,
              textAlign = TextAlign.Center,
            )
          }
        } else {
          dataItem.educationHeader?.let { header ->
            EducationHeader(header)
          }
        }
      }
    }
  }

  @Composable
  fun EducationHeader(header: EducationHeader) {
    Column(
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
      verticalArrangement = contentSpacing,
    ) {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Column(
          modifier = Modifier.fillMaxWidth(),
          verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
          Text(
            text = stringResource(2131954934),
            style = captionStyle,
          )

          // The name and the points label are pushed to opposite ends of the row.
          Row(
            modifier = Modifier.fillMaxSize().padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
          ) {
            Text(
              text = header.name,
              style = subtitleStyle,
            )
            // Singular or plural label depending on the maximum points
            Text(
              text = "${header.points}${strings.E.a(9790)}${header.maxPoints}${strings.E.a(9791)}${stringResource(if (header.maxPoints == 1) 2131954936 else 2131954937)}",
              style = smallStyle,
            )
          }

          // Progress is the fraction of points earned, for example 3 of 4 gives 0.75.
          LinearProgressIndicator(
            progress = header.points.toFloat() / header.maxPoints,
            modifier = Modifier.padding(top = 5.dp).fillMaxSize().clip(RoundedCornerShape(8.dp)),
            color = TatraTheme.colors.accent,
            backgroundColor = themeColor(progressTrackColor),
          )
        }
      }

      Text(
        text = stringResource(2131954939),
        style = captionStyle,
      )
    }
  }

  @Composable
  fun ChildTasksWrapper() {
    // Uses the same activation gate as the education widget, so tasks are hidden while an
    // activation request is pending.
    ActivableWidgetWrapper(titleResId = R.string.child_tasks_title) {
      ChildTasksWidget()
    }
  }

  @Composable
  fun ChildTasksWidget() {
    // The header action opens the tasks detail and is present only once the tasks data has loaded
    // with a non-null detail.
    val tasksData = viewModel.childTasks.data.observeAsValue()

    WidgetSpacer()
    Column(modifier = Modifier.fillMaxSize().widgetBackground()) {
      WidgetHeader(
        titleResId = R.string.child_tasks_title,
        actionTextResId = R.string.child_tasks_action,
        onActionClick = tasksData?.valueOrNull()?.detail?.let { action -> ChildTasksWidgetPerformAction(this@ParentSectionDashboardActivity, action) },
      )

      NetworkDataState(
        Modifier.fillMaxSize().padding(vertical = 12.dp),
        false,
        true,
        tasksData,
        { viewModel.childTasks.retry() },
      ) {
        // All tasks go to `ParentSectionCardRow`, and clicking one opens its detail.
        val items = it.tasks
        ParentSectionCardRow(
          items = items,
          contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
          onItemClick = OpenTaskDetail(this@ParentSectionDashboardActivity),
        ) { task -> ChildTaskItem(task) }
      }
    }
  }

  @Composable
  fun <T> ParentSectionCardRow(
    items: List<T>,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    emptyListMessageResId: Int? = null,
    onItemClick: ((T) -> Unit)? = null,
    itemContent: @Composable ColumnScope.(T) -> Unit,
  ) {
    // Chooses a layout from the item count. No items gives `EmptyState`, whose message stays null
    // unless a resource id is given. One item gives `SingleCardRow` with fixed padding, so
    // `contentPadding` is ignored. Two or more items give `LazyCardRow`, which does receive
    // `contentPadding`.
    when {
      items.isEmpty() -> {
        EmptyState(
          modifier = Modifier.fillMaxSize().padding(bottom = 20.dp),
          message = if (emptyListMessageResId != null) stringResource(emptyListMessageResId) else null,
        )
      }
      items.size == 1 -> {
        // `T` may be a nullable type, so a list holding one null element passes the size check but
        // renders nothing here.
        val singleItem = items.firstOrNull()
        if (singleItem != null) {
          SingleCardRow(
            modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            onClick = onItemClick?.let { callback -> { callback(singleItem) } },
            content = { itemContent(singleItem) },
          )
        }
      }
      else -> {
        LazyCardRow(
          items,
          contentPadding,
          onItemClick,
          itemContent,
        )
      }
    }
  }

  @Composable
  fun ChildTaskItem(item: Task) {
    Column(modifier = Modifier.fillMaxSize()) {
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(R.drawable.ic_reward),
          contentDescription = strings.E.a(9821),
          modifier = Modifier.size(12.dp),
        )
        Text(
          text = item.frequency!!,
          modifier = Modifier.padding(start = 8.dp),
          style = captionStyle,
        )
      }

      Text(
        text = item.name!!,
        modifier = Modifier.padding(top = 4.dp),
        style = bodyBoldStyle,
      )

      Divider(
        modifier = Modifier.padding(vertical = 8.dp),
        color = colorResource(id = R.color.sheet_line),
      )

      AmountText(
        amount = item.reward,
        bold = true,
        showSign = false,
      )
    }
  }

  @Composable
  fun DashboardCardsViewWrapper(data: CardWidgetData) {
    // The cards view is created once. `BindCardsView(data)` is rebuilt on each recomposition so
    // the current card data reaches it.
    AndroidView(
      factory = { context -> DashboardCardsView(context) },
      modifier = Modifier.fillMaxSize(),
      update = BindCardsView(data),
    )
  }

  @Composable
  fun CardsWidget() {

    // Before the first emission this widget returns at once and adds nothing, not even its spacer.
    val childCards = viewModel.childCards.observeAsValue() ?: return

    WidgetSpacer()
    Column(modifier = Modifier.fillMaxSize().widgetBackground()) {

      // The header is drawn here unless cards have loaded and the list is non-empty. In that case
      // `DashboardCardsView` occupies the widget.
      if (childCards !is NetworkData.Value || childCards.value.cardsAndCampaign.cards.isEmpty()) {
        WidgetHeader(titleResId = R.string.dashboard_cards_title)
      }

      NetworkDataState(
        Modifier.fillMaxSize().padding(vertical = 25.dp),
        false,
        true,
        childCards,
        { viewModel.refreshChildCards() },
      ) {
        // A loaded but empty card list shows a message instead of the classic view.
        if (it.cardsAndCampaign.cards.isNotEmpty()) DashboardCardsViewWrapper(it)
        else EmptyState(
          modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
          message = stringResource(R.string.dashboard_cards_empty_itemText),
        )
      }
    }
  }

  @Composable
  fun ActivableWidgetWrapper(
    @StringRes titleResId: Int,
    content: @Composable () -> Unit,
  ) {
    // Three outcomes, based on the activation request. A loaded non-null request shows the
    // inactive placeholder, and a loaded null shows the real content. Failure shows a titled error
    // with retry, and anything else, including null before the first emission, shows a titled
    // loading view.
    val activationData = viewModel.activateAction.data.observeAsValue()

    if (activationData is NetworkData.Value) {
      // A pending activation means the section is not active yet
      if (activationData.value != null) {
        InactiveWidget(titleResId)
      } else {
        content()
      }
    } else if (activationData is NetworkData.Failure) {
      WidgetBase(titleResId) {
        ErrorView(Modifier.fillMaxSize(), activationData.error, false) { viewModel.retryActivation() }
      }
    } else {
      WidgetBase(titleResId) {
        LoadingView(Modifier.fillMaxSize())
      }
    }
  }

  @Composable
  fun InactiveWidget(
    @StringRes titleResId: Int,
    @StringRes messageResId: Int = 2131954941,
  ) {
    WidgetSpacer()
    Column(modifier = Modifier.fillMaxSize().widgetBackground().padding(16.dp)) {
      Text(
        text = stringResource(titleResId),
        style = widgetTitleStyle,
      )

      Column(
        modifier = Modifier.fillMaxSize().padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Image(
          painter = painterResource(id = R.drawable.ic_walk),
          contentDescription = strings.E.a(9795),
        )
        Text(
          text = stringResource(messageResId),
          modifier = Modifier.padding(top = 24.dp),
          style = TatraTheme.typography.body,
          textAlign = TextAlign.Center,
        )
      }
    }
  }

  @Composable
  fun WidgetBase(
    @StringRes titleResId: Int,
    content: @Composable () -> Unit,
  ) {
    WidgetSpacer()
    Column(
      modifier = Modifier.fillMaxSize()
        .widgetBackground()
        .padding(16.dp),
    ) {
      Text(
        text = stringResource(titleResId),
        style = widgetTitleStyle,
      )

      content()
    }
  }

  @Composable
  fun WidgetHeader(
    @StringRes titleResId: Int,
    @StringRes actionTextResId: Int? = null,
    onActionClick: (() -> Unit)? = null,
  ) {
    // Less vertical padding when the clickable action brings its own padding
    val verticalPadding = (if (onActionClick != null) 4 else 14).dp
    // With an action, the row's 4.dp plus the action text's own 12.dp gives 16.dp above and below
    // it. Without an action, the row uses 14.dp alone.
    Row(
      modifier = Modifier.fillMaxSize()
        .widgetBackground()
        .padding(start = 16.dp, top = verticalPadding, bottom = verticalPadding),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      Text(
        text = stringResource(titleResId),
        style = widgetTitleStyle,
      )

      if (actionTextResId != null && onActionClick != null)
        Text(
          text = stringResource(actionTextResId),
          modifier = Modifier
            .clickable(onClick = onActionClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
          color = themeColor(actionTextColor),
          style = TatraTheme.typography.button,
        )
    }
  }

  companion object {
    /**
     * The account id is stored under the same key that `accountId` reads back. The default
     * transition animation is added to the Intent before starting the activity.
     */
    fun launch(activity: Activity, accountId: TBAccountId) {
      val animation: TransitionAnimation = defaultAnimation
      val intent = Intent(activity, ParentSectionDashboardActivity::class.java)
      intent.putExtra(strings.E.a(50649), accountId)
      intent.putAnimationExtra(animation)
      activity.startActivity(intent)
    }
  }
}
