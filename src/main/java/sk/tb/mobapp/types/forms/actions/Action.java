package sk.tb.mobapp.types.forms.actions;

import com.fasterxml.jackson.annotation.JsonSubTypes;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.types.forms.Node;
import sk.tb.mobapp.types.forms.NodeVisitor;

/**
 * An action of a server-driven form: what the app does when the user picks a control, cell or
 * button.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(ActivateEdi.class),
    @JsonSubTypes.Type(AppAction.class),
    @JsonSubTypes.Type(Authorize.class),
    @JsonSubTypes.Type(AuthorizeEcommerceTransaction.class),
    @JsonSubTypes.Type(CollectAnalytics.class),
    @JsonSubTypes.Type(Confirm.class),
    @JsonSubTypes.Type(CreateAccountBmail.class),
    @JsonSubTypes.Type(CreateCardBmail.class),
    @JsonSubTypes.Type(CreateDirectDebit.class),
    @JsonSubTypes.Type(CreateOneTimeCard.class),
    @JsonSubTypes.Type(CreatePayment.class),
    @JsonSubTypes.Type(CreateSaving.class),
    @JsonSubTypes.Type(CreateStandingOrder.class),
    @JsonSubTypes.Type(CreateTamLumpsum.class),
    @JsonSubTypes.Type(CreateTamSaving.class),
    @JsonSubTypes.Type(DismissAllDialogs.class),
    @JsonSubTypes.Type(DismissDialog.class),
    @JsonSubTypes.Type(EditAccountBmail.class),
    @JsonSubTypes.Type(EditCardBmail.class),
    @JsonSubTypes.Type(EditOverdraft.class),
    @JsonSubTypes.Type(EditStandingOrder.class),
    @JsonSubTypes.Type(InstallEdi.class),
    @JsonSubTypes.Type(InvalidateAssetBalance.class),
    @JsonSubTypes.Type(InvalidateCampaigns.class),
    @JsonSubTypes.Type(InvalidateCards.class),
    @JsonSubTypes.Type(InvalidateChildTasks.class),
    @JsonSubTypes.Type(InvalidateClidWidget.class),
    @JsonSubTypes.Type(InvalidateDds.class),
    @JsonSubTypes.Type(InvalidateListScreen.class),
    @JsonSubTypes.Type(InvalidateLoans.class),
    @JsonSubTypes.Type(InvalidateProcesses.class),
    @JsonSubTypes.Type(Login.class),
    @JsonSubTypes.Type(Logout.class),
    @JsonSubTypes.Type(LongPoll.class),
    @JsonSubTypes.Type(Navigate.class),
    @JsonSubTypes.Type(NewsDetail.class),
    @JsonSubTypes.Type(OpenChatbot.class),
    @JsonSubTypes.Type(OpenChatbotGenAI.class),
    @JsonSubTypes.Type(OpenDocbox.class),
    @JsonSubTypes.Type(OpenEdi.class),
    @JsonSubTypes.Type(OpenMovementsPicker.class),
    @JsonSubTypes.Type(OpenReader.class),
    @JsonSubTypes.Type(OpenScanner.class),
    @JsonSubTypes.Type(OpenUrl.class),
    @JsonSubTypes.Type(PhoneCall.class),
    @JsonSubTypes.Type(PredefinedTamInvestment.class),
    @JsonSubTypes.Type(ResumeClid.class),
    @JsonSubTypes.Type(SendChatbotMessage.class),
    @JsonSubTypes.Type(SendMail.class),
    @JsonSubTypes.Type(SetFormControls.class),
    @JsonSubTypes.Type(SetProperties.class),
    @JsonSubTypes.Type(SetupSavingSystem.class),
    @JsonSubTypes.Type(ShareLink.class),
    @JsonSubTypes.Type(ShowAccountDetail.class),
    @JsonSubTypes.Type(ShowAccountMonthlyStatement.class),
    @JsonSubTypes.Type(ShowAccountMovementDetail.class),
    @JsonSubTypes.Type(ShowAccountMovements.class),
    @JsonSubTypes.Type(ShowAccountReward.class),
    @JsonSubTypes.Type(ShowAccountStatement.class),
    @JsonSubTypes.Type(ShowAlert.class),
    @JsonSubTypes.Type(ShowAtmWithdraw.class),
    @JsonSubTypes.Type(ShowCardCvv.class),
    @JsonSubTypes.Type(ShowCardDetail.class),
    @JsonSubTypes.Type(ShowCardPin.class),
    @JsonSubTypes.Type(ShowCardSettings.class),
    @JsonSubTypes.Type(ShowClidProcess.class),
    @JsonSubTypes.Type(ShowCreditCardAutomaticPayment.class),
    @JsonSubTypes.Type(ShowCreditCardDetail.class),
    @JsonSubTypes.Type(ShowDialog.class),
    @JsonSubTypes.Type(ShowDirectDebit.class),
    @JsonSubTypes.Type(ShowEnhancedAlert.class),
    @JsonSubTypes.Type(ShowHelp.class),
    @JsonSubTypes.Type(ShowPendingPayments.class),
    @JsonSubTypes.Type(ShowProductCatalog.class),
    @JsonSubTypes.Type(ShowProductOffers.class),
    @JsonSubTypes.Type(ShowSavings.class),
    @JsonSubTypes.Type(ShowTamDocumentation.class),
    @JsonSubTypes.Type(ShowTamProduct.class),
    @JsonSubTypes.Type(ShowTxnTaxMovements.class),
    @JsonSubTypes.Type(ShowWelcomeScreens.class),
    @JsonSubTypes.Type(StartOnboarding.class),
    @JsonSubTypes.Type(StartRas.class),
    @JsonSubTypes.Type(SubmitForm.class),
    @JsonSubTypes.Type(Test.class)
})
@EqualsAndHashCode(callSuper = true)
public abstract class Action extends Node {

    /**
     * The action's name where a list offers it (an ActionList's item).
     */
    @Getter
    @Setter
    private String label;

    protected Action() {
    }

    protected Action(String id) {
        super(id);
    }

    @Override
    public <R, P> R accept(NodeVisitor<R, P> visitor, P argument) {
        return visitor.visit(this, argument);
    }

    public abstract <R, P> R accept(ActionVisitor<R, P> visitor, P argument);
}
