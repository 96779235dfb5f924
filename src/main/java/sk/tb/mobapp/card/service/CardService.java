package sk.tb.mobapp.card.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.VerifyUserState;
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
 * Cards: detail, settings, Google Pay, subscriptions. Changes run in two steps: an init call, then
 * a commit call with a CommitRequest.
 */
public interface CardService {
    @RequestMapping
    @ResponseBody
    CardListResponse getCards();

    @RequestMapping
    @ResponseBody
    CardDetailResponse getDetail(@RequestBody CardDetailRequest request);

    @RequestMapping
    @ResponseBody
    Action getMyDoctorScreen(@RequestBody MyDoctorRequest request);

    @RequestMapping
    @ResponseBody
    Action startReplacementCardApplication(@RequestBody ReplacementCardRequest request);

    @RequestMapping
    @ResponseBody
    GooglePayData getDataForGooglePay(@RequestBody GooglePayRequest request);

    @RequestMapping
    @ResponseBody
    GenericInitResult initUnblockCard2(@RequestBody CardIdRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitUnblockCard2(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    GenericInitResult initActivateCard2(@RequestBody CardIdRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitActivateCard2(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    CardInitResult initBlockCard(@RequestBody CardIdRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitBlockCard(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    Action createSetDeliveryAddressAction(@RequestBody CardIdRequest request);

    @RequestMapping
    @ResponseBody
    CardInitResult initRenameCard(@RequestBody CardRenameRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitRenameCard(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    CardSavedResponse getCardsSaved(@RequestBody CardSavedRequest request);

    @RequestMapping
    @ResponseBody
    CardSubscriptionsResponse getSubscriptions(@RequestBody CardSubscriptionsRequest request);

    @RequestMapping
    @ResponseBody
    CardPriorityPassResponse getPriorityPass(@RequestBody CardIdRequest request);

    @RequestMapping
    @ResponseBody
    CardPriorityPassTranslations getPriorityPassTranslations();

    @RequestMapping
    @ResponseBody
    GenericInitResult showCvvInit(@RequestBody CardIdRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseBody
    CardShowCvvResponse showCvvCommit(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    GenericInitResult showPinInit(@RequestBody CardIdRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseBody
    CardShowPinResponse showPinCommit(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    CardInitResult initUpdateSettings(@RequestBody CardUpdateSettingsRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitUpdateSettings(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    CardMonthlyClosingsResponse getMonthlyClosings(@RequestBody CardMonthlyClosingsRequest request);

    @RequestMapping
    @ResponseBody
    CardInitResult initDirectDebit(@RequestBody CardDirectDebitRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitDirectDebit(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    CardInitResult initDeleteDirectDebit(@RequestBody CardIdRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitDeleteDirectDebit(@RequestBody CommitRequest request);

    // A child card's permissions, changed in two steps as the rename; a debit card movement's claim.
    @RequestMapping
    @ResponseBody
    GenericInitResult initChangeChildPermissions(@RequestBody sk.tb.mobapp.card.types.settings.ChangeChildPermissionsRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void commitChangeChildPermissions(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    Action debitCardClickToClaim(@RequestBody sk.tb.mobapp.card.types.detail.DebitCardClickToClaimRequest request);
}
