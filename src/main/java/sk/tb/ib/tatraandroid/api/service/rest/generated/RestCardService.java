package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.card.service.CardService;
import sk.tb.mobapp.card.types.ReplacementCardRequest;
import sk.tb.mobapp.card.types.calendar.CardMonthlyClosingsRequest;
import sk.tb.mobapp.card.types.calendar.CardMonthlyClosingsResponse;
import sk.tb.mobapp.card.types.detail.CardDetailRequest;
import sk.tb.mobapp.card.types.detail.CardDetailResponse;
import sk.tb.mobapp.card.types.detail.MyDoctorRequest;
import sk.tb.mobapp.card.types.directdebit.CardDirectDebitRequest;
import sk.tb.mobapp.card.types.list.CardListResponse;
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassResponse;
import sk.tb.mobapp.card.types.prioritypass.CardPriorityPassTranslations;
import sk.tb.mobapp.card.types.settings.CardInitResult;
import sk.tb.mobapp.card.types.settings.CardRenameRequest;
import sk.tb.mobapp.card.types.settings.CardUpdateSettingsRequest;
import sk.tb.mobapp.card.types.show.CardShowCvvResponse;
import sk.tb.mobapp.card.types.show.CardShowPinResponse;
import sk.tb.mobapp.card.types.subscriptions.CardSavedRequest;
import sk.tb.mobapp.card.types.subscriptions.CardSavedResponse;
import sk.tb.mobapp.card.types.subscriptions.CardSubscriptionsRequest;
import sk.tb.mobapp.card.types.subscriptions.CardSubscriptionsResponse;
import sk.tb.mobapp.creditcard2.types.GooglePayData;
import sk.tb.mobapp.creditcard2.types.GooglePayRequest;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;
import sk.tb.mobapp.types.cards.CardIdRequest;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * {@link CardService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestCardService implements CardService {

    private final RestApiWrapper wrapper;

    public RestCardService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void commitActivateCard2(CommitRequest request) {
        wrapper.call(CardService.class, "commitActivateCard2", request, Void.class);
    }

    @Override
    public void commitBlockCard(CommitRequest request) {
        wrapper.call(CardService.class, "commitBlockCard", request, Void.class);
    }

    @Override
    public void commitRenameCard(CommitRequest request) {
        wrapper.call(CardService.class, "commitRenameCard", request, Void.class);
    }

    @Override
    public void commitUnblockCard2(CommitRequest request) {
        wrapper.call(CardService.class, "commitUnblockCard2", request, Void.class);
    }

    @Override
    public CardListResponse getCards() {
        return wrapper.call(CardService.class, "getCards", null, CardListResponse.class);
    }

    @Override
    public Action createSetDeliveryAddressAction(CardIdRequest request) {
        return wrapper.call(CardService.class, "createSetDeliveryAddressAction", request, Action.class);
    }

    @Override
    public CardSavedResponse getCardsSaved(CardSavedRequest request) {
        return wrapper.call(CardService.class, "getCardsSaved", request, CardSavedResponse.class);
    }

    @Override
    public GooglePayData getDataForGooglePay(GooglePayRequest request) {
        return wrapper.call(CardService.class, "getDataForGooglePay", request, GooglePayData.class);
    }

    @Override
    public CardDetailResponse getDetail(CardDetailRequest request) {
        return wrapper.call(CardService.class, "getDetail", request, CardDetailResponse.class);
    }

    @Override
    public Action getMyDoctorScreen(MyDoctorRequest request) {
        return wrapper.call(CardService.class, "getMyDoctorScreen", request, Action.class);
    }

    @Override
    public CardPriorityPassTranslations getPriorityPassTranslations() {
        return wrapper.call(CardService.class, "getPriorityPassTranslations", null, CardPriorityPassTranslations.class);
    }

    @Override
    public CardPriorityPassResponse getPriorityPass(CardIdRequest request) {
        return wrapper.call(CardService.class, "getPriorityPass", request, CardPriorityPassResponse.class);
    }

    @Override
    public CardSubscriptionsResponse getSubscriptions(CardSubscriptionsRequest request) {
        return wrapper.call(CardService.class, "getSubscriptions", request, CardSubscriptionsResponse.class);
    }

    @Override
    public GenericInitResult initActivateCard2(CardIdRequest request) {
        return wrapper.call(CardService.class, "initActivateCard2", request, GenericInitResult.class);
    }

    @Override
    public CardInitResult initBlockCard(CardIdRequest request) {
        return wrapper.call(CardService.class, "initBlockCard", request, CardInitResult.class);
    }

    @Override
    public CardInitResult initRenameCard(CardRenameRequest request) {
        return wrapper.call(CardService.class, "initRenameCard", request, CardInitResult.class);
    }

    @Override
    public GenericInitResult initUnblockCard2(CardIdRequest request) {
        return wrapper.call(CardService.class, "initUnblockCard2", request, GenericInitResult.class);
    }

    @Override
    public CardShowCvvResponse showCvvCommit(CommitRequest request) {
        return wrapper.call(CardService.class, "showCvvCommit", request, CardShowCvvResponse.class);
    }

    @Override
    public GenericInitResult showCvvInit(CardIdRequest request) {
        return wrapper.call(CardService.class, "showCvvInit", request, GenericInitResult.class);
    }

    @Override
    public Action startReplacementCardApplication(ReplacementCardRequest request) {
        return wrapper.call(CardService.class, "startReplacementCardApplication", request, Action.class);
    }

    @Override
    public GenericInitResult showPinInit(CardIdRequest request) {
        return wrapper.call(CardService.class, "showPinInit", request, GenericInitResult.class);
    }

    @Override
    public CardShowPinResponse showPinCommit(CommitRequest request) {
        return wrapper.call(CardService.class, "showPinCommit", request, CardShowPinResponse.class);
    }

    @Override
    public CardInitResult initUpdateSettings(CardUpdateSettingsRequest request) {
        return wrapper.call(CardService.class, "initUpdateSettings", request, CardInitResult.class);
    }

    @Override
    public void commitUpdateSettings(CommitRequest request) {
        wrapper.call(CardService.class, "commitUpdateSettings", request, Void.class);
    }

    @Override
    public CardMonthlyClosingsResponse getMonthlyClosings(CardMonthlyClosingsRequest request) {
        return wrapper.call(CardService.class, "getMonthlyClosings", request, CardMonthlyClosingsResponse.class);
    }

    @Override
    public CardInitResult initDirectDebit(CardDirectDebitRequest request) {
        return wrapper.call(CardService.class, "initDirectDebit", request, CardInitResult.class);
    }

    @Override
    public void commitDirectDebit(CommitRequest request) {
        wrapper.call(CardService.class, "commitDirectDebit", request, Void.class);
    }

    @Override
    public CardInitResult initDeleteDirectDebit(CardIdRequest request) {
        return wrapper.call(CardService.class, "initDeleteDirectDebit", request, CardInitResult.class);
    }

    @Override
    public void commitDeleteDirectDebit(CommitRequest request) {
        wrapper.call(CardService.class, "commitDeleteDirectDebit", request, Void.class);
    }

    // A child card's permissions; a debit card movement's claim.
    @Override
    public GenericInitResult initChangeChildPermissions(sk.tb.mobapp.card.types.settings.ChangeChildPermissionsRequest request) {
        return wrapper.call(CardService.class, "initChangeChildPermissions", request, GenericInitResult.class);
    }

    @Override
    public void commitChangeChildPermissions(CommitRequest request) {
        wrapper.call(CardService.class, "commitChangeChildPermissions", request, Void.class);
    }

    @Override
    public Action debitCardClickToClaim(sk.tb.mobapp.card.types.detail.DebitCardClickToClaimRequest request) {
        return wrapper.call(CardService.class, "debitCardClickToClaim", request, Action.class);
    }
}
