package sk.tb.mobapp.types.forms.actions;

/**
 * Visits the kinds of form actions. A kind that a visitor does not handle answers null.
 */
public interface ActionVisitor<R, P> {

    default R visit(ActivateEdi action, P argument) {
        return null;
    }

    default R visit(AppAction action, P argument) {
        return null;
    }

    default R visit(Authorize action, P argument) {
        return null;
    }

    default R visit(AuthorizeEcommerceTransaction action, P argument) {
        return null;
    }

    default R visit(CollectAnalytics action, P argument) {
        return null;
    }

    default R visit(Confirm action, P argument) {
        return null;
    }

    default R visit(CreateAccountBmail action, P argument) {
        return null;
    }

    default R visit(CreateCardBmail action, P argument) {
        return null;
    }

    default R visit(CreateDirectDebit action, P argument) {
        return null;
    }

    default R visit(CreateOneTimeCard action, P argument) {
        return null;
    }

    default R visit(CreatePayment action, P argument) {
        return null;
    }

    default R visit(CreateSaving action, P argument) {
        return null;
    }

    default R visit(CreateStandingOrder action, P argument) {
        return null;
    }

    default R visit(CreateTamLumpsum action, P argument) {
        return null;
    }

    default R visit(CreateTamSaving action, P argument) {
        return null;
    }

    default R visit(DismissAllDialogs action, P argument) {
        return null;
    }

    default R visit(DismissDialog action, P argument) {
        return null;
    }

    default R visit(EditAccountBmail action, P argument) {
        return null;
    }

    default R visit(EditCardBmail action, P argument) {
        return null;
    }

    default R visit(EditOverdraft action, P argument) {
        return null;
    }

    default R visit(EditStandingOrder action, P argument) {
        return null;
    }

    default R visit(InstallEdi action, P argument) {
        return null;
    }

    default R visit(InvalidateAssetBalance action, P argument) {
        return null;
    }

    default R visit(InvalidateCampaigns action, P argument) {
        return null;
    }

    default R visit(InvalidateCards action, P argument) {
        return null;
    }

    default R visit(InvalidateChildTasks action, P argument) {
        return null;
    }

    default R visit(InvalidateClidWidget action, P argument) {
        return null;
    }

    default R visit(InvalidateDds action, P argument) {
        return null;
    }

    default R visit(InvalidateListScreen action, P argument) {
        return null;
    }

    default R visit(InvalidateLoans action, P argument) {
        return null;
    }

    default R visit(InvalidateProcesses action, P argument) {
        return null;
    }

    default R visit(Login action, P argument) {
        return null;
    }

    default R visit(Logout action, P argument) {
        return null;
    }

    default R visit(LongPoll action, P argument) {
        return null;
    }

    default R visit(Navigate action, P argument) {
        return null;
    }

    default R visit(NewsDetail action, P argument) {
        return null;
    }

    default R visit(OpenChatbot action, P argument) {
        return null;
    }

    default R visit(OpenChatbotGenAI action, P argument) {
        return null;
    }

    default R visit(OpenDocbox action, P argument) {
        return null;
    }

    default R visit(OpenEdi action, P argument) {
        return null;
    }

    default R visit(OpenMovementsPicker action, P argument) {
        return null;
    }

    default R visit(OpenReader action, P argument) {
        return null;
    }

    default R visit(OpenScanner action, P argument) {
        return null;
    }

    default R visit(OpenUrl action, P argument) {
        return null;
    }

    default R visit(PhoneCall action, P argument) {
        return null;
    }

    default R visit(PredefinedTamInvestment action, P argument) {
        return null;
    }

    default R visit(ResumeClid action, P argument) {
        return null;
    }

    default R visit(SendChatbotMessage action, P argument) {
        return null;
    }

    default R visit(SendMail action, P argument) {
        return null;
    }

    default R visit(SetFormControls action, P argument) {
        return null;
    }

    default R visit(SetProperties action, P argument) {
        return null;
    }

    default R visit(SetupSavingSystem action, P argument) {
        return null;
    }

    default R visit(ShareLink action, P argument) {
        return null;
    }

    default R visit(ShowAccountDetail action, P argument) {
        return null;
    }

    default R visit(ShowAccountMonthlyStatement action, P argument) {
        return null;
    }

    default R visit(ShowAccountMovementDetail action, P argument) {
        return null;
    }

    default R visit(ShowAccountMovements action, P argument) {
        return null;
    }

    default R visit(ShowAccountReward action, P argument) {
        return null;
    }

    default R visit(ShowAccountStatement action, P argument) {
        return null;
    }

    default R visit(ShowAlert action, P argument) {
        return null;
    }

    default R visit(ShowAtmWithdraw action, P argument) {
        return null;
    }

    default R visit(ShowCardCvv action, P argument) {
        return null;
    }

    default R visit(ShowCardDetail action, P argument) {
        return null;
    }

    default R visit(ShowCardPin action, P argument) {
        return null;
    }

    default R visit(ShowCardSettings action, P argument) {
        return null;
    }

    default R visit(ShowClidProcess action, P argument) {
        return null;
    }

    default R visit(ShowCreditCardAutomaticPayment action, P argument) {
        return null;
    }

    default R visit(ShowCreditCardDetail action, P argument) {
        return null;
    }

    default R visit(ShowDialog action, P argument) {
        return null;
    }

    default R visit(ShowDirectDebit action, P argument) {
        return null;
    }

    default R visit(ShowEnhancedAlert action, P argument) {
        return null;
    }

    default R visit(ShowHelp action, P argument) {
        return null;
    }

    default R visit(ShowPendingPayments action, P argument) {
        return null;
    }

    default R visit(ShowProductCatalog action, P argument) {
        return null;
    }

    default R visit(ShowProductOffers action, P argument) {
        return null;
    }

    default R visit(ShowSavings action, P argument) {
        return null;
    }

    default R visit(ShowTamDocumentation action, P argument) {
        return null;
    }

    default R visit(ShowTamProduct action, P argument) {
        return null;
    }

    default R visit(ShowTxnTaxMovements action, P argument) {
        return null;
    }

    default R visit(ShowWelcomeScreens action, P argument) {
        return null;
    }

    default R visit(StartOnboarding action, P argument) {
        return null;
    }

    default R visit(StartRas action, P argument) {
        return null;
    }

    default R visit(SubmitForm action, P argument) {
        return null;
    }

    default R visit(Test action, P argument) {
        return null;
    }
}
