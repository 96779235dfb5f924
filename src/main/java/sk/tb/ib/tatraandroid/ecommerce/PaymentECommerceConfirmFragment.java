/*
 * Shows the details of one e-commerce payment and drives its authorization until the server
 * commits or rejects it. The arguments carry the init response. Its authorization request sets up
 * the authorization view, an online-authorization poller that runs between onStart and onStop, and
 * a card-reader flow that asks for a password and returns an EMV code. Every path ends in
 * submitAuthorization, which stops polling and hands the response to the view model's commit.
 * resultObserver then shows a result dialog, and its dialog code decides whether the activity
 * finishes, goes to the background or goes back. onCreate stores the init response in the view
 * model before onStart or any reader callback reads it.
 */
package sk.tb.ib.tatraandroid.ecommerce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.avast.android.dialogs.core.IPositiveButtonDialogListener;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.Unit;

import sk.tb.ib.tatraandroid.TatraApp;
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator;
import sk.tb.ib.tatraandroid.common.NetworkData;
import sk.tb.ib.tatraandroid.common.UiHelperKt;
import sk.tb.ib.tatraandroid.common.delegate.ViewModelsJavaKt;
import sk.tb.ib.tatraandroid.databinding.FragmentPaymentEcommerceConfirmBinding;
import sk.tb.ib.tatraandroid.event.BeneficiariesRefresh;
import sk.tb.ib.tatraandroid.event.PaymentProcessedEvent;
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent;
import sk.tb.ib.tatraandroid.fragment.PasswordDialogFragment;
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment;
import sk.tb.ib.tatraandroid.injection.Singletons;
import sk.tb.ib.tatraandroid.livedata.CustomKt;
import sk.tb.ib.tatraandroid.livedata.ErrorableData;
import sk.tb.ib.tatraandroid.livedata.SingleEventObserver;
import sk.tb.ib.tatraandroid.reader.EmvDeeplinkDialogFragment;
import sk.tb.ib.tatraandroid.reader.ReaderService;
import sk.tb.ib.tatraandroid.reader.challengeCommon.PaymentPollingViewModel;
import sk.tb.ib.tatraandroid.reader.challengeCommon.PaymentPollingViewModelKt;
import sk.tb.ib.tatraandroid.reader.challengeCommon.PollingResult;
import sk.tb.ib.tatraandroid.reader.model.ReaderReady;
import sk.tb.ib.tatraandroid.reader.model.ReaderResponse;
import sk.tb.ib.tatraandroid.service.AppSettingsService;
import sk.tb.ib.tatraandroid.utils.DynamicUIHelper;
import sk.tb.ib.tatraandroid.utils.FormattingUtils;
import sk.tb.ib.tatraandroid.utils.TatraDialogHelper;
import sk.tb.ib.tatraandroid.view.AuthorizationView;
import sk.tb.mobapp.common.extensions.FragmentKt;
import sk.tb.mobapp.common.extensions.ViewKt;
import sk.tb.mobapp.ecommerce.types.CommitECommerceResponse;
import sk.tb.mobapp.ecommerce.types.ECommercePayment;
import sk.tb.mobapp.ecommerce.types.ECommercePaymentSource;
import sk.tb.mobapp.ecommerce.types.InitECommerceResponse;
import sk.tb.mobapp.login.types.OnlineAuthorizationStatus;
import sk.tb.mobapp.types.InitResult;
import sk.tb.mobapp.types.authorization.AuthorizationRequest;
import sk.tb.mobapp.types.authorization.AuthorizationResponse;
import sk.tb.mobapp.types.authorization.EMVAuthorizationResponse;
import sk.tb.mobapp.types.authorization.ForcedEMVPaymentAuthorizationRequest;

import strings.E;

/**
 * Receives positive-button clicks from the result dialogs and the password entered in the reader's
 * password prompt.
 */
public class PaymentECommerceConfirmFragment extends ProjectBaseFragment implements IPositiveButtonDialogListener, PasswordDialogFragment.Listener {
private FragmentPaymentEcommerceConfirmBinding binding;
/**
 * Used only to remember the payment id when the payment came from the BUTTON source, just before
 * the app is sent to the background.
 */
private AppSettingsService settings = getSingletons().getAppSettingsService();
/**
 * createViewModel passes this same instance into the view model, so the fragment and the view
 * model share one reader.
 */
private final Lazy<ReaderService> readerService = lazyInject(ReaderService.class, singletons -> PaymentECommerceConfirmFragment.createReaderService(singletons));
/**
 * Both lazies are assigned in the constructor because their factories call instance methods of
 * this fragment.
 */
private final Lazy<PaymentECommerceConfirmViewModel> viewModel;
private final Lazy<PaymentPollingViewModel> pollingViewModel;

/**
 * Observes the view model's error live data, which carries the outcome of the commit started by
 * submitAuthorization.
 */
private final SingleEventObserver<Serializable> resultObserver = new SingleEventObserver<Serializable>() {
  @Override
  public void onError(Throwable e) {
    hideProgress();
    // Dialog code 2 makes the positive button go back one step instead of leaving the activity.
    TatraDialogHelper.showDialog(requireActivity(), requireFragmentManager(), PaymentECommerceConfirmFragment.this, 2, getString(2131953322), ApiErrorTranslator.translate(e, requireContext(), null), getString(2131953323), null, null, false);
  }

  @Override
  public void onValue(Serializable serializable) {
    hideProgress();
    CommitECommerceResponse serverResponse = (CommitECommerceResponse) serializable;
    // A null commit response still counts as success and shows a fixed fallback message.
    String message = serverResponse != null ? serverResponse.getResultMsg() : E.a(6528);
    TatraDialogHelper.showDialog(requireActivity(), requireFragmentManager(), PaymentECommerceConfirmFragment.this, 1, getString(2131953324), message, getString(2131953323), null, null, false);
    // Listeners of these events can refresh payments, beneficiaries and the spending report after
    // a committed payment.
    getEventBus().post(new PaymentProcessedEvent());
    getEventBus().post(new BeneficiariesRefresh());
    getEventBus().post(new SpendingReportChangedEvent(SpendingReportChangedEvent.Type.PERIOD_CHANGED));
  }

  @Override
  public void onEvent(@NonNull ErrorableData<Serializable> from) {
    super.onEvent(from);
    // The confirm button stays disabled while a commit is loading, so repeated taps cannot start a
    // second commit.
    binding.confirmButton.setEnabled(from.getState() != ErrorableData.State.LOADING);
  }
};

/**
 * Reacts to the reader's readiness: a ready reader leads to the password prompt, and any other
 * ReaderReady value shows an error.
 */
private final SingleEventObserver<ReaderReady> readerReadyObserver = new SingleEventObserver<ReaderReady>() {
  @Override
  public void onValue(ReaderReady serializable) {
    if (serializable instanceof ReaderReady.Yes) {
      AuthorizationRequest authorizationRequest = viewModel.getValue().initResponse.getAuthorization();
      if (authorizationRequest instanceof ForcedEMVPaymentAuthorizationRequest) {
        // For a forced EMV request, the prompt text also includes the amount and account from that
        // request.
        PasswordDialogFragment.showWithMessage(getFragmentManager(), PaymentECommerceConfirmFragment.this, getString(2131955391), getString(2131955392, ((ForcedEMVPaymentAuthorizationRequest) authorizationRequest).getAmount(), ((ForcedEMVPaymentAuthorizationRequest) authorizationRequest).getAccount()));
      } else {
        PasswordDialogFragment.show(getFragmentManager(), PaymentECommerceConfirmFragment.this, getString(2131955391));
      }
    } else {
      TatraDialogHelper.showError(PaymentECommerceConfirmFragment.this, getFragmentManager(), getString(2131955390));
    }
  }
};

  public PaymentECommerceConfirmFragment() {
    viewModel = lazyInject(PaymentECommerceConfirmViewModel.class, singletons -> PaymentECommerceConfirmFragment.this.createViewModel(singletons));
    pollingViewModel = ViewModelsJavaKt.viewModels(PaymentPollingViewModel.class, this, () -> PaymentECommerceConfirmFragment.this.createPollingViewModel());
  }

public boolean showsToolbarMenu() {
    return false;
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(2131558813, container, false);
  }

  @Override
  public String getTitleText() {
    return getString(2131953324);
  }

  public static Bundle newArguments(String paymentId, ECommercePaymentSource paymentSource, InitECommerceResponse paymentDetail) {
    Bundle arguments = new Bundle();
    arguments.putString(E.a(54440), paymentId);
    arguments.putSerializable(E.a(54441), paymentSource);
    arguments.putSerializable(E.a(54442), paymentDetail);
    return arguments;
  }

  @Override
  public boolean onBackPressed(boolean closeRequested) {
    // Returns the negation of confirmExit, so the result is true exactly when the view model
    // refuses to exit.
    return !confirmExit(closeRequested);
  }

  public boolean confirmExit(boolean fromMenu) {
    // When the view model does not allow exit, online-authorization polling is cancelled. The
    // fromMenu flag is not read.
    boolean exit = viewModel.getValue().canExit();
    if(!exit) {
      getPollingViewModel().cancelPolling();
    }
    return exit;
  }

  private String getPaymentId() {
    return getArguments().getString(E.a(54443));
  }

  private PaymentPollingViewModel getPollingViewModel() {
    return pollingViewModel.getValue();
  }

  private void submitAuthorization(AuthorizationResponse response) {
    // Polling is stopped first so the poller delivers no further results while this response is
    // being committed. The progress shown here is hidden by resultObserver.
    getPollingViewModel().stopPolling();
    showProgress(2131953552);
    viewModel.getValue().submitAuthorization(response);
  }

  private void submitSelectedAuthorization() {
    // Does nothing when the authorization view has no response to give, for example before any
    // input.
    AuthorizationView.ResponseWrapper wrapper = binding.authorizationView.getResponseWrapper();
    if (wrapper != null) {
      submitAuthorization(wrapper.getResponse());
    }
  }

  @Override
  public void onPasswordEntered(String password) {
    AuthorizationRequest paymentAuthorizationRequest = viewModel.getValue().initResponse.getAuthorization();
    if (getContext() != null) {
      readerService.getValue().startReading(getContext(), paymentAuthorizationRequest, password);
    }
  }

  @Override
  public void onPasswordDialogCancelled() {

  }

  // Request code 2 belongs to the commit failure dialog, 1 to the other result dialogs
  @Override
  public void onPositiveButtonClicked(int dialogCode) {
    // For code 1, a payment from the BUTTON source stores its id and moves the app to the
    // background. Any other source finishes the activity.
    if (1 == dialogCode) {
      ECommercePaymentSource paymentSource = (ECommercePaymentSource) getArguments().getSerializable(E.a(54444));
      if (ECommercePaymentSource.BUTTON.equals(paymentSource)) {
        String paymentId = getPaymentId();

        settings.setECommercePaymentId(paymentId);
        TatraApp.getInstance().sendToBackground();
      } else {
        requireActivity().finish();
      }
    } else if (2 == dialogCode) {
      FragmentKt.goToBack(requireActivity());
    }
  }

  /**
   * The singletons parameter is not read. The reader service is resolved here so the view model
   * gets the fragment's own instance.
   */
  private PaymentECommerceConfirmViewModel createViewModel(Singletons singletons) {
    return new PaymentECommerceConfirmViewModel(readerService.getValue(), getSingletons().getApi().getECommerceService());
  }

  private PaymentPollingViewModel createPollingViewModel() {
    return new PaymentPollingViewModel(getSingletons().getApi().getOnlineAuthorizationService(), getSingletons().getSessionManager(), null);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // binding already exists at this point because onViewCreated runs first. This lets the confirm
    // button's enabled state saved in onSaveInstanceState be restored.
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null) {
      String buttonEnabledKey = E.a(54445);
      if (savedInstanceState.containsKey(buttonEnabledKey)) {
        binding.confirmButton.setEnabled(savedInstanceState.getBoolean(buttonEnabledKey));
      }
    }
    viewModel.getValue().bindLifecycle(this);
    // Every observer is tied to the view lifecycle, so it detaches when the view is destroyed and
    // attaches again for a recreated view.
    viewModel.getValue().getErrorLiveData().observe(getViewLifecycleOwner(), resultObserver);
    readerService.getValue().getReaderReady().observe(getViewLifecycleOwner(), readerReadyObserver);
    CustomKt.asLiveData(readerService.getValue().getReaderResponses()).observe(getViewLifecycleOwner(), this::onReaderDataChanged);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The screen is tracked only on first creation, not after a configuration change or process
    // restore.
    if(savedInstanceState == null) {
      this.getAnalytics().trackScreen(E.a(54446));
    }
    InitECommerceResponse paymentDetail = (InitECommerceResponse) requireArguments().getSerializable(E.a(54447));
    // This must run before onStart, because startPolling and the reader callbacks read
    // initResponse from the view model.
    viewModel.getValue().setInitResponse(paymentDetail);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Empties the reader's response collection so responses left from this payment are not
    // delivered to later observers.
    readerService.getValue().getReaderResponses().clear();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The button state is saved so a commit that was loading does not come back with an enabled
    // button. onActivityCreated reads it back.
    boolean isButtonEnabled = binding.confirmButton.isEnabled();
    outState.putBoolean(E.a(54448), isButtonEnabled);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Polling runs only while the fragment is started, and onStop pauses it.
    startPolling();
  }

  @Override
  public void onStop() {
    super.onStop();
    getPollingViewModel().stopPolling();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The binding is created here and used by every later callback that touches views.
    binding = DataBindingUtil.bind(view);
    binding.setLifecycleOwner(this);
    binding.setFragment(this);
    binding.setViewModel(viewModel.getValue());
    InitECommerceResponse paymentDetail = (InitECommerceResponse) requireArguments().getSerializable(E.a(54449));
    showPaymentDetails(paymentDetail);

    // Null polling results are skipped.
    CustomKt.observeNonNull(getPollingViewModel().getPollingResult(), getViewLifecycleOwner(), this::onPollingResult);
  }

  private Unit onPollingResult(PollingResult result) {
    handlePollingResult(result);
    return Unit.INSTANCE;
  }

  private Unit onConfirmClicked(Boolean isAuthorizable) {
    // With EMV input, confirming starts the view model's prepare (reader) flow. Otherwise the
    // response already in the authorization view is submitted directly.
    if (isAuthorizable) {
      viewModel.getValue().prepare(requireContext());
    } else {
      submitSelectedAuthorization();
    }
    return Unit.INSTANCE;
  }

  private Unit onEmvInputChanged(Boolean isAuthorizable) {
    // Called on every change of EMV input. It resets the button text and replaces the click
    // handler with one bound to the current flag. The 500 ms debounce ignores taps that come in
    // quick succession.
    binding.confirmButton.setText(getString(isAuthorizable ? 2131955031 : 2131953485));
    ViewKt.onDebounceClick(binding.confirmButton, 500, () -> onConfirmClicked(isAuthorizable));
    return Unit.INSTANCE;
  }

  private void onReaderDataChanged(NetworkData data) {
    // Progress shows only while the reader is loading and is hidden for every other state. Only
    // Value states are handled further.
    if (data instanceof NetworkData.Loading) {
      showProgress(2131953524);
    } else {
      hideProgress();
    }
    if (data instanceof NetworkData.Value) {
      ReaderResponse response = (ReaderResponse) ((NetworkData.Value<?>) data).getValue();
      handleReaderResponse(response);
    }
  }

  private void handleReaderResponse(ReaderResponse response) {
    if (response instanceof ReaderResponse.ReaderCodeResponse) {
      ReaderResponse.ReaderCodeResponse codeResponse = (ReaderResponse.ReaderCodeResponse) response;
      // Only responses to the request of this payment are used
      if (codeResponse.getRequest() == viewModel.getValue().initResponse.getAuthorization()) {
        // The code is written into the authorization view, which then supplies the response that
        // submitSelectedAuthorization commits.
        binding.authorizationView.setEmvResponse(codeResponse.getCode());
        submitSelectedAuthorization();
      }
    } else if (response instanceof ReaderResponse.ReaderErrorResponse) {
      TatraDialogHelper.showError(PaymentECommerceConfirmFragment.this, getFragmentManager(), ((ReaderResponse.ReaderErrorResponse) response).getError().getMessage(requireContext()));
    }
    // This check stands apart from the if/else chain above, so a matching response also gets the
    // deeplink dialog in addition to whatever the chain already did.
    if (response instanceof ReaderResponse.ReaderErrorResponseWithDeeplink) {
      EmvDeeplinkDialogFragment.Companion.showAsTarget(this, ((ReaderResponse.ReaderErrorResponseWithDeeplink) response).getDeeplink(), ((ReaderResponse.ReaderErrorResponseWithDeeplink) response).getError().getMessage(requireContext()));
    }
  }

  private void handlePollingResult(PollingResult result) {
    if (result instanceof PollingResult.Success) {
      handleAuthorizationStatus(((PollingResult.Success) result).getStatus());
    } else if (result instanceof PollingResult.Failure) {
      // A polling failure goes through showErrorDialog, which also cancels the payment on the
      // server.
      showErrorDialog(getString(2131953498), ((PollingResult.Failure) result).getMessage());
    }
  }

  private void handleAuthorizationStatus(OnlineAuthorizationStatus status) {
    if (status == OnlineAuthorizationStatus.VERIFIED) {
      // Only VERIFIED leads to a commit, using the EMV response built by the poller. A null build
      // result is ignored.
      EMVAuthorizationResponse response = getPollingViewModel().buildResponse();
      if (response != null) {
        submitAuthorization(response);
      }
    } else {
      String message = PaymentPollingViewModelKt.getStatusMessage(status, requireContext());
      // Statuses for which no message is returned are ignored, and the screen keeps waiting.
      if (message != null) {
        showErrorDialog(getString(2131953583), message);
      }
    }
  }

  private void setupEmvInputListener() {
    binding.authorizationView.setEmvInputChangedListener(this::onEmvInputChanged);
  }

  private void showPaymentDetails(InitECommerceResponse paymentDetail) {
    // Without the details container or its context, nothing is shown at all, including the
    // authorization view setup.
    Context context = binding.detailsContainer != null ? binding.detailsContainer.getContext() : null;
    if (context == null) {
      return;
    }

    // The view model is passed in as well, so the authorization view and the confirm flow work on
    // the same state.
    binding.authorizationView.setup(paymentDetail.getAuthorization(), viewModel.getValue());
    setupEmvInputListener();

    // The dynamic rows are cleared first so that showing the details again for a recreated view
    // does not duplicate them.
    binding.detailsContainer.removeAllViews();
    // Each optional field is hidden when null, and its text is set only when present.
    binding.sourceAccountName.setVisibility(paymentDetail.getSourceAccountName() != null ? View.VISIBLE : View.GONE);
    if (paymentDetail.getSourceAccountName() != null) {
      binding.sourceAccountName.setText(paymentDetail.getSourceAccountName());
    }
    // The IBAN text is set only when the source account and its IBAN are both present. Its
    // visibility is never changed here.
    if (paymentDetail.getSourceAccount() != null && paymentDetail.getSourceAccount().asIban() != null) {
      binding.sourceAccountIban.setText(FormattingUtils.formatIban(paymentDetail.getSourceAccount().asIban()));
    }

    ECommercePayment payment = paymentDetail.getPayment();
    if (payment != null) {
      binding.merchantName.setVisibility(payment.getMerchantName() != null ? View.VISIBLE : View.GONE);
      if (payment.getMerchantName() != null) {
        binding.merchantName.setText(payment.getMerchantName());
      }

      binding.merchantUrl.setVisibility(payment.getMerchantUrl() != null ? View.VISIBLE : View.GONE);
      if (payment.getMerchantUrl() != null) {
        binding.merchantUrl.setText(FormattingUtils.formatUrl(payment.getMerchantUrl()));
      }

      binding.merchantIban.setVisibility(payment.getMerchantIban() != null ? View.VISIBLE : View.GONE);
      if (payment.getMerchantIban() != null) {
        binding.merchantIban.setText(FormattingUtils.formatIban(payment.getMerchantIban()));
      }

      binding.amount.setVisibility(payment.getAmount() != null ? View.VISIBLE : View.GONE);
      if (payment.getAmount() != null) {
        binding.amount.setAmountEUR(payment.getAmount());
      }

      if (payment.getPostingDateDescription() != null) {
        binding.detailsContainer.addView(DynamicUIHelper.createLabelValueView(context, context.getString(2131955132), payment.getPostingDateDescription(), UiHelperKt.createMargins(0, 16, 16, 0)));
      }
      if (payment.getVs() != null) {
        // Every row after the posting date is preceded by a divider.
        binding.detailsContainer.addView(UiHelperKt.createDivider(context));
        binding.detailsContainer.addView(DynamicUIHelper.createLabelValueView(context, context.getString(2131955179), payment.getVs(), UiHelperKt.createMargins(0, 16, 16, 0)));
      }
      if (payment.getSs() != null) {
        binding.detailsContainer.addView(UiHelperKt.createDivider(context));
        binding.detailsContainer.addView(DynamicUIHelper.createLabelValueView(context, context.getString(2131955178), payment.getSs(), UiHelperKt.createMargins(0, 16, 16, 0)));
      }
      if (payment.getCs() != null) {
        binding.detailsContainer.addView(UiHelperKt.createDivider(context));
        binding.detailsContainer.addView(DynamicUIHelper.createLabelValueView(context, context.getString(2131955177), payment.getCs(), UiHelperKt.createMargins(0, 16, 16, 0)));
      }
      if (payment.getEndToEndReference() != null) {
        binding.detailsContainer.addView(UiHelperKt.createDivider(context));
        // Unlike the other rows, the end-to-end reference is built as copyable.
        binding.detailsContainer.addView(new DynamicUIHelper.Builder().label(context.getString(2131955146)).value(payment.getEndToEndReference()).margins(UiHelperKt.createMargins(0, 16, 16, 0)).copyable(true).build(context));
      }
    }

    if (paymentDetail.getDescription() != null) {
      binding.detailsContainer.addView(UiHelperKt.createDivider(context));
      // The description row alone has a bottom margin of 16, because it is the last row added.
      binding.detailsContainer.addView(DynamicUIHelper.createLabelValueView(context, context.getString(2131955070), paymentDetail.getDescription(), UiHelperKt.createMargins(0, 16, 16, 16)));
    }
  }

  private void showErrorDialog(String title, String message) {
    // The payment is cancelled on the server before the dialog is shown. Dialog code 1 then makes
    // the positive button leave the screen just as after success.
    viewModel.getValue().cancelPayment(getPaymentId());
    TatraDialogHelper.showDialog(
        requireActivity(),
        requireFragmentManager(),
        this,
        1,
        title,
        message,
        getString(2131953323),
        null,
        null,
        false
    );
  }

  private void startPolling() {
    InitResult initResult = viewModel.getValue().initResponse;
    // Passes the authorization request and the operation id from the init response set in
    // onCreate.
    getPollingViewModel().onAuthorizationRequested(initResult.getAuthorization(), initResult.getOperationId());
  }

  /**
   * The singletons are not used; each call creates a new reader service.
   */
  private static ReaderService createReaderService(Singletons singletons) {
    return new ReaderService();
  }
}
