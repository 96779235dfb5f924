package sk.tb;

import strings.NativeReporter;

public final class R {
  private R() {}

  public static final class attr {
    public static final int fontPath = 0;

    static {
      NativeReporter.report(R.attr.class, 1055);
    }

    private attr() {}
  }

  public static final class id {
    public static final int calligraphy_tag_id = 0;

    public static final int viewpump_layout_res = 0;

    public static final int viewpump_tag_id = 0;

    static {
      NativeReporter.report(R.id.class, 984);
    }

    private id() {}
  }

  public static final class string {
    public static final int ATM_confirm_account = 0;

    public static final int ATM_confirm_amount = 0;

    public static final int ATM_confirm_description = 0;

    public static final int ATM_confirm_editAction = 0;

    public static final int ATM_confirm_print = 0;

    public static final int ATM_confirm_title = 0;

    public static final int ATM_createAlert_btnList = 0;

    public static final int ATM_createAlert_btnNewWithdrawal = 0;

    public static final int ATM_createAlert_validWidhdrawalsExistMessage = 0;

    public static final int ATM_create_account = 0;

    public static final int ATM_create_amount = 0;

    public static final int ATM_create_changeAccountAction = 0;

    public static final int ATM_create_customAmount = 0;

    public static final int ATM_create_description = 0;

    public static final int ATM_create_initAction = 0;

    public static final int ATM_create_listAction = 0;

    public static final int ATM_create_print = 0;

    public static final int ATM_create_selectAccountAction = 0;

    public static final int ATM_create_showActiveCodeAction = 0;

    public static final int ATM_create_title = 0;

    public static final int ATM_detail_account = 0;

    public static final int ATM_detail_amount = 0;

    public static final int ATM_detail_author = 0;

    public static final int ATM_detail_cancelAction = 0;

    public static final int ATM_detail_cancelMsg = 0;

    public static final int ATM_detail_code = 0;

    public static final int ATM_detail_description = 0;

    public static final int ATM_detail_print = 0;

    public static final int ATM_detail_recievedAt = 0;

    public static final int ATM_detail_repeatAction = 0;

    public static final int ATM_detail_status = 0;

    public static final int ATM_detail_title = 0;

    public static final int ATM_detail_validUntil = 0;

    public static final int ATM_error_cancelRequestDailyCutoff = 0;

    public static final int ATM_error_dailyCutoff = 0;

    public static final int ATM_error_noAccountForWithdrawal = 0;

    public static final int ATM_error_noAccounts = 0;

    public static final int ATM_header = 0;

    public static final int ATM_list_loadingFailed = 0;

    public static final int ATM_list_newAction = 0;

    public static final int ATM_list_noRequestsMsg = 0;

    public static final int ATM_list_recievedAt = 0;

    public static final int ATM_list_status = 0;

    public static final int ATM_list_title = 0;

    public static final int ATM_list_validUntil = 0;

    public static final int ATM_localNotification_message = 0;

    public static final int ATM_localNotification_title = 0;

    public static final int ATM_menu_list = 0;

    public static final int ATM_result_cancelSucceeded = 0;

    public static final int ATM_result_code = 0;

    public static final int ATM_result_instruction1 = 0;

    public static final int ATM_result_instruction2 = 0;

    public static final int ATM_result_instruction3 = 0;

    public static final int ATM_result_instructionTitle = 0;

    public static final int ATM_result_openDoorDialog = 0;

    public static final int ATM_result_openDoorsDescription = 0;

    public static final int ATM_result_title = 0;

    public static final int ATM_result_validUntil = 0;

    public static final int ATM_tos_agree = 0;

    public static final int ATM_tos_approveConditionsMsg = 0;

    public static final int ATM_tos_documentTitle = 0;

    public static final int ATM_tos_termsOfService = 0;

    public static final int ATM_tos_title = 0;

    public static final int accessibility_activationProgress = 0;

    public static final int accessibility_add = 0;

    public static final int accessibility_amountBuy = 0;

    public static final int accessibility_amountSell = 0;

    public static final int accessibility_atmWithdrawal = 0;

    public static final int accessibility_avatarIcon = 0;

    public static final int accessibility_bankCodeList = 0;

    public static final int accessibility_bannerPicker = 0;

    public static final int accessibility_beneficiaryList = 0;

    public static final int accessibility_bsuAmount = 0;

    public static final int accessibility_bsuAmountDecrease = 0;

    public static final int accessibility_bsuAmountIncrease = 0;

    public static final int accessibility_bsuDuration = 0;

    public static final int accessibility_bsuDurationDecrease = 0;

    public static final int accessibility_bsuDurationIncrease = 0;

    public static final int accessibility_cancelBtn = 0;

    public static final int accessibility_cardPicker = 0;

    public static final int accessibility_checkboxOff = 0;

    public static final int accessibility_checkboxOn = 0;

    public static final int accessibility_closeTalkbackText = 0;

    public static final int accessibility_constantSymbolList = 0;

    public static final int accessibility_contactBtn = 0;

    public static final int accessibility_contactPlaceList = 0;

    public static final int accessibility_deleteBtn = 0;

    public static final int accessibility_disableTorch = 0;

    public static final int accessibility_enableTorch = 0;

    public static final int accessibility_enterActivationChallengeResponse = 0;

    public static final int accessibility_enterPassword = 0;

    public static final int accessibility_enterPid = 0;

    public static final int accessibility_filter = 0;

    public static final int accessibility_gallery = 0;

    public static final int accessibility_genericButton = 0;

    public static final int accessibility_help = 0;

    public static final int accessibility_hide = 0;

    public static final int accessibility_ibanScannerBtn = 0;

    public static final int accessibility_iconChatbotTitle = 0;

    public static final int accessibility_loginProgress = 0;

    public static final int accessibility_loginSuccess = 0;

    public static final int accessibility_login_biometryLogin = 0;

    public static final int accessibility_menuBtn = 0;

    public static final int accessibility_messagesBtn = 0;

    public static final int accessibility_messagesHintBtn = 0;

    public static final int accessibility_minimizeTalkbackText = 0;

    public static final int accessibility_minusSign = 0;

    public static final int accessibility_myLocation = 0;

    public static final int accessibility_nextPeriod = 0;

    public static final int accessibility_otherRecipientButton = 0;

    public static final int accessibility_otpHint = 0;

    public static final int accessibility_paymentBtn = 0;

    public static final int accessibility_pinAuthorizationProgress = 0;

    public static final int accessibility_plusSign = 0;

    public static final int accessibility_previousPeriod = 0;

    public static final int accessibility_profileBtn = 0;

    public static final int accessibility_scanBarCode = 0;

    public static final int accessibility_search = 0;

    public static final int accessibility_sendMessageButton = 0;

    public static final int accessibility_settings = 0;

    public static final int accessibility_showMore = 0;

    public static final int accessibility_showPin = 0;

    public static final int accessibility_sliderButtonMinus = 0;

    public static final int accessibility_sliderButtonMinusValue = 0;

    public static final int accessibility_sliderButtonPlus = 0;

    public static final int accessibility_sliderButtonPlusValue = 0;

    public static final int accessibility_sliderValue = 0;

    public static final int accessibility_slidingMenuBtn = 0;

    public static final int accessibility_spendingReportChart = 0;

    public static final int accessibility_stopResponseButton = 0;

    public static final int accessibility_swiftBank = 0;

    public static final int accessibility_torch = 0;

    public static final int accessibility_unreadBadge = 0;

    public static final int accountDetail_widgetSavings_from = 0;

    public static final int account_accountListTitle = 0;

    public static final int account_atmAction = 0;

    public static final int account_changeNameAction = 0;

    public static final int account_changeName_name = 0;

    public static final int account_changeName_nameActual = 0;

    public static final int account_changeName_nameNew = 0;

    public static final int account_changeName_resultMsg = 0;

    public static final int account_changeName_title = 0;

    public static final int account_changeName_titleSaving = 0;

    public static final int account_detail_accountBalance = 0;

    public static final int account_detail_accountBalanceShort = 0;

    public static final int account_detail_accountTitle = 0;

    public static final int account_detail_actualBalance = 0;

    public static final int account_detail_actualBalanceShort = 0;

    public static final int account_detail_actualDisponibleBalance = 0;

    public static final int account_detail_actualDisponibleBalanceShort = 0;

    public static final int account_detail_balanceToDate = 0;

    public static final int account_detail_balanceWithoutGoal = 0;

    public static final int account_detail_balancesHistory = 0;

    public static final int account_detail_bban = 0;

    public static final int account_detail_bmailAction = 0;

    public static final int account_detail_cardSaving = 0;

    public static final int account_detail_cardSavingEmptyState = 0;

    public static final int account_detail_cardSavingTitle = 0;

    public static final int account_detail_checkOff = 0;

    public static final int account_detail_createGoal = 0;

    public static final int account_detail_currency = 0;

    public static final int account_detail_directDebitMandatesAction = 0;

    public static final int account_detail_disponibleBalance = 0;

    public static final int account_detail_disponibleBalanceShort = 0;

    public static final int account_detail_iban = 0;

    public static final int account_detail_mainAccountAction = 0;

    public static final int account_detail_mainAccountOfflineInformation = 0;

    public static final int account_detail_minimalBalance = 0;

    public static final int account_detail_monthlyPDFReportTitle = 0;

    public static final int account_detail_moreInfo = 0;

    public static final int account_detail_name = 0;

    public static final int account_detail_newSavingSystem = 0;

    public static final int account_detail_noGoals = 0;

    public static final int account_detail_number = 0;

    public static final int account_detail_overdrawLimit = 0;

    public static final int account_detail_package = 0;

    public static final int account_detail_parentAccountName = 0;

    public static final int account_detail_pendingMovementsAction = 0;

    public static final int account_detail_pendingMovementsTitle = 0;

    public static final int account_detail_protectionType = 0;

    public static final int account_detail_recipientsEmptyState = 0;

    public static final int account_detail_recipientsLoadingFailed = 0;

    public static final int account_detail_recipientsTitle = 0;

    public static final int account_detail_savingAccountAction = 0;

    public static final int account_detail_savingAccountOfflineInformation = 0;

    public static final int account_detail_savingBalanceMin = 0;

    public static final int account_detail_savingPercentage = 0;

    public static final int account_detail_savingSystemTitle = 0;

    public static final int account_detail_savingTransactionMax = 0;

    public static final int account_detail_savingTransactionMin = 0;

    public static final int account_detail_savingType = 0;

    public static final int account_detail_savingTypeValue = 0;

    public static final int account_detail_shareData = 0;

    public static final int account_detail_shareIban = 0;

    public static final int account_detail_showRecipientsListAction = 0;

    public static final int account_detail_ssBalance = 0;

    public static final int account_detail_ssNumber = 0;

    public static final int account_detail_statementsAction = 0;

    public static final int account_detail_swiftCode = 0;

    public static final int account_detail_swiftCodeTitle = 0;

    public static final int account_detail_switchingAction = 0;

    public static final int account_detail_timeOfBalance = 0;

    public static final int account_detail_title = 0;

    public static final int account_detail_transactionTax = 0;

    public static final int account_error_accountLoadingFailed = 0;

    public static final int account_error_dailyBalancesLoadingFailed = 0;

    public static final int account_error_noAccounts = 0;

    public static final int account_graph_accountBallance = 0;

    public static final int account_graph_infoText = 0;

    public static final int account_graph_quarterScope = 0;

    public static final int account_graph_yearScope = 0;

    public static final int account_list_loadingProgress = 0;

    public static final int account_list_new_account = 0;

    public static final int account_movementsAction = 0;

    public static final int account_overdraftSettings_closingInfo = 0;

    public static final int account_overdraftSettings_closingMessage = 0;

    public static final int account_overdraftSettings_savedMessage = 0;

    public static final int account_overdraftSettings_title = 0;

    public static final int account_pdfReportAction = 0;

    public static final int account_quickPaymentAction = 0;

    public static final int account_saving_createGoalsRecommendation = 0;

    public static final int account_saving_goToDetailToSeeGoals = 0;

    public static final int account_saving_goalWithOtherProducts = 0;

    public static final int account_setAsPreferredAction = 0;

    public static final int account_settingsAccountAction = 0;

    public static final int account_settingsSavingSystemAction = 0;

    public static final int account_settings_accountSavedMessage = 0;

    public static final int account_settings_changeNameHeader = 0;

    public static final int account_settings_overdraftDate = 0;

    public static final int account_settings_overdraftHeader = 0;

    public static final int account_settings_overdraftMaxLimit = 0;

    public static final int account_settings_preferredAmount = 0;

    public static final int account_settings_preferrence = 0;

    public static final int account_settings_saveSettings = 0;

    public static final int account_settings_savingSystemSavedMessage = 0;

    public static final int account_settings_setByBank = 0;

    public static final int account_settings_technicalInfo = 0;

    public static final int account_settings_title = 0;

    public static final int account_shareData_recipientName = 0;

    public static final int account_shareData_shareAll = 0;

    public static final int account_shareData_title = 0;

    public static final int account_tablet_commonTitle = 0;

    public static final int account_tppListAction = 0;

    public static final int account_tppToSavingAction = 0;

    public static final int agentNowLeft = 0;

    public static final int agent_Lost = 0;

    public static final int agent_transfer = 0;

    public static final int agent_transfer_connected = 0;

    public static final int applications_process_created = 0;

    public static final int applications_process_expiration = 0;

    public static final int applications_process_showDetail = 0;

    public static final int applications_process_status = 0;

    public static final int applications_process_widgetMore = 0;

    public static final int applications_title = 0;

    public static final int assetsLiabilities_emptyAssets_add = 0;

    public static final int assetsLiabilities_emptyAssets_description = 0;

    public static final int assetsLiabilities_emptyAssets_title = 0;

    public static final int assetsLiabilities_emptyLiabilities_add = 0;

    public static final int assetsLiabilities_emptyLiabilities_description = 0;

    public static final int assetsLiabilities_emptyLiabilities_title = 0;

    public static final int assetsLiabilities_filter_assets = 0;

    public static final int assetsLiabilities_filter_liabilities = 0;

    public static final int assetsLiabilities_graph_addAsset = 0;

    public static final int assetsLiabilities_graph_addLiability = 0;

    public static final int assetsLiabilities_list_addAssetAction = 0;

    public static final int assetsLiabilities_list_addLiabilityAction = 0;

    public static final int assetsLiabilities_list_assetsSectionHeader = 0;

    public static final int assetsLiabilities_list_chartAssetTitle = 0;

    public static final int assetsLiabilities_list_chartDifferenceTitle = 0;

    public static final int assetsLiabilities_list_chartLiabilityTitle = 0;

    public static final int assetsLiabilities_list_informationAction = 0;

    public static final int assetsLiabilities_list_liabilitiesSectionHeader = 0;

    public static final int assetsLiabilities_list_noAssets = 0;

    public static final int assetsLiabilities_list_noAssetsAndLiabilities = 0;

    public static final int assetsLiabilities_list_noLiabilities = 0;

    public static final int assetsLiabilities_list_title = 0;

    public static final int assetsLiabilities_productDetail_assetTitle = 0;

    public static final int assetsLiabilities_productDetail_error = 0;

    public static final int assetsLiabilities_productDetail_liabilityTitle = 0;

    public static final int assetsLiabilities_productList_dataNotActual = 0;

    public static final int assetsLiabilities_productList_error = 0;

    public static final int assetsLiabilities_productList_noFilteredProductsMsg = 0;

    public static final int authorization_PIN_additionalAuthorization = 0;

    public static final int authorization_PIN_defaultError = 0;

    public static final int authorization_PIN_progress = 0;

    public static final int authorization_PIN_title = 0;

    public static final int authorization_emvChallengeInfo = 0;

    public static final int authorization_result_subtitle = 0;

    public static final int bankAssistant_title = 0;

    public static final int bank_lite_accountsNew = 0;

    public static final int bank_lite_accountsTitle = 0;

    public static final int bank_lite_errorTitle = 0;

    public static final int bank_lite_investmentDescription = 0;

    public static final int bank_lite_investmentTitle = 0;

    public static final int bank_lite_loansDescription = 0;

    public static final int bank_lite_loansNew = 0;

    public static final int bank_lite_loansStatus = 0;

    public static final int bank_lite_loansTitle = 0;

    public static final int bank_lite_savingsAdd = 0;

    public static final int bank_lite_savingsNew = 0;

    public static final int bank_lite_savingsTitle = 0;

    public static final int bank_lite_savingsToAccount = 0;

    public static final int bank_lite_title = 0;

    public static final int beneficiary_confirm_addTitle = 0;

    public static final int beneficiary_confirm_editTitle = 0;

    public static final int beneficiary_confirm_resultDeleteMessage = 0;

    public static final int beneficiary_confirm_resultDeleteTitle = 0;

    public static final int beneficiary_confirm_resultMessage = 0;

    public static final int beneficiary_confirm_resultModifyMessage = 0;

    public static final int beneficiary_confirm_resultModifyTitle = 0;

    public static final int beneficiary_confirm_resultTitle = 0;

    public static final int beneficiary_confirm_resultUpdateMessage = 0;

    public static final int beneficiary_confirm_resultUpdateTitle = 0;

    public static final int beneficiary_context_delete = 0;

    public static final int beneficiary_context_edit = 0;

    public static final int beneficiary_context_payment = 0;

    public static final int beneficiary_context_tpp = 0;

    public static final int beneficiary_delete_confirmButtonTitle = 0;

    public static final int beneficiary_delete_dialogMessage = 0;

    public static final int beneficiary_delete_dialogTitle = 0;

    public static final int beneficiary_detail_account = 0;

    public static final int beneficiary_detail_bank = 0;

    public static final int beneficiary_detail_beneficiaryName = 0;

    public static final int beneficiary_detail_recipientAddress = 0;

    public static final int beneficiary_detail_swift = 0;

    public static final int beneficiary_detail_title = 0;

    public static final int beneficiary_edit_accountSectionTitle = 0;

    public static final int beneficiary_edit_code = 0;

    public static final int beneficiary_edit_confirmEdit = 0;

    public static final int beneficiary_edit_confirmNew = 0;

    public static final int beneficiary_edit_deleteData = 0;

    public static final int beneficiary_edit_iban = 0;

    public static final int beneficiary_edit_name = 0;

    public static final int beneficiary_edit_nameSectionTitle = 0;

    public static final int beneficiary_edit_number = 0;

    public static final int beneficiary_edit_prefix = 0;

    public static final int beneficiary_edit_scanIban = 0;

    public static final int beneficiary_edit_successCreated = 0;

    public static final int beneficiary_edit_successModified = 0;

    public static final int beneficiary_edit_titleEdit = 0;

    public static final int beneficiary_edit_titleNew = 0;

    public static final int beneficiary_edit_titleSave = 0;

    public static final int beneficiary_error_noName = 0;

    public static final int beneficiary_form_account = 0;

    public static final int beneficiary_form_accountSectionTitle = 0;

    public static final int beneficiary_form_beneficiaryName = 0;

    public static final int beneficiary_form_city = 0;

    public static final int beneficiary_form_confirmEdit = 0;

    public static final int beneficiary_form_confirmNew = 0;

    public static final int beneficiary_form_country = 0;

    public static final int beneficiary_form_lessInfo = 0;

    public static final int beneficiary_form_moreInfo = 0;

    public static final int beneficiary_form_nickname = 0;

    public static final int beneficiary_form_nicknameSectionTitle = 0;

    public static final int beneficiary_form_number = 0;

    public static final int beneficiary_form_recipientAddress = 0;

    public static final int beneficiary_form_scanIban = 0;

    public static final int beneficiary_form_street = 0;

    public static final int beneficiary_form_swiftBank = 0;

    public static final int beneficiary_form_titleEdit = 0;

    public static final int beneficiary_form_titleNew = 0;

    public static final int beneficiary_form_zip = 0;

    public static final int beneficiary_list_noBeneficiaries = 0;

    public static final int beneficiary_list_noBeneficiariesCreateNew = 0;

    public static final int beneficiary_list_noTemplatesSubtitle = 0;

    public static final int beneficiary_list_noTemplatesTitle = 0;

    public static final int beneficiary_picker_all = 0;

    public static final int beneficiary_picker_beneficiaries = 0;

    public static final int beneficiary_picker_templates = 0;

    public static final int beneficiary_tablet_commonTitle = 0;

    public static final int beneficiary_title = 0;

    public static final int biometryEvaluate_invalid_message = 0;

    public static final int biometry_appSettingsEnrollment_reasonMessage = 0;

    public static final int biometry_appSettings_activationDescription = 0;

    public static final int biometry_authenticate_buttonEnterPin = 0;

    public static final int biometry_authenticate_errorAuthenticationFailed = 0;

    public static final int biometry_authenticate_promptMessage = 0;

    public static final int biometry_authenticate_reasonMessage = 0;

    public static final int biometry_enrollment_errorEnrollmentFailed = 0;

    public static final int biometry_enrollment_errorMissingEnrolledFingerprints = 0;

    public static final int biometry_loginEnrollmentPaymentConfirm_buttonContimue = 0;

    public static final int biometry_loginEnrollmentPaymentConfirm_description = 0;

    public static final int biometry_loginEnrollmentPaymentConfirm_optionPinAuthorizationAll = 0;

    public static final int biometry_loginEnrollmentPaymentConfirm_optionPinAuthorizationOther = 0;

    public static final int biometry_loginEnrollmentPaymentConfirm_paymentConfirmDescription = 0;

    public static final int biometry_loginEnrollmentPaymentConfirm_title = 0;

    public static final int biometry_loginEnrollment_activationDescription = 0;

    public static final int biometry_loginEnrollment_activationTitle = 0;

    public static final int biometry_loginEnrollment_buttonContinue = 0;

    public static final int biometry_loginEnrollment_buttonSkip = 0;

    public static final int biometry_loginEnrollment_reasonMessage = 0;

    public static final int bmail_accountsAndCards_onlyValidCardsVisible = 0;

    public static final int bmail_accountsAndCards_title = 0;

    // String resource constants for the card, credit card, chat, currency converter,
    // dashboard, DDS and debit card screens.
        public static final int card_list_title = 0;
        public static final int card_list_ur = 0;
        public static final int card_list_cur = 0;
        public static final int card_list_main = 0;
        public static final int card_list_additional = 0;
        public static final int card_list_additionals = 0;
        public static final int card_list_creditLimit = 0;
        public static final int card_list_noCards = 0;
        public static final int card_list_onlyValidMessage = 0;
        public static final int card_list_filterTitle = 0;
        public static final int card_list_filterAll = 0;
        public static final int card_list_filterEmptyList = 0;
        public static final int card_list_filterDebetCards = 0;
        public static final int card_list_filterCreditCards = 0;
        public static final int card_list_filterOwned = 0;
        public static final int card_list_filterOthers = 0;
        public static final int card_list_warningMoreCardsMessage = 0;
        public static final int card_list_bannerTitle = 0;
        public static final int card_list_bannerDescription = 0;
        public static final int card_movement_title = 0;
        public static final int card_movementsAction = 0;
        public static final int card_movement_cardNumber = 0;
        public static final int card_movement_mainCard = 0;
        public static final int card_movement_additionalCard = 0;
        public static final int card_movement_noMovementsForPeriod = 0;
        public static final int card_movement_movementsInPeriod = 0;
        public static final int card_movement_accountDate = 0;
        public static final int card_movement_transactionDate = 0;
        public static final int card_movement_accountDateShort = 0;
        public static final int card_movement_transactionDateShort = 0;
        public static final int card_movement_noPermisionForMovements = 0;
        public static final int card_movementsFilter_Title = 0;
        public static final int card_movementsFilter_AdditionalCard = 0;
        public static final int card_movementsFilter_MainCard = 0;
        public static final int card_movementsFilter_Cancel = 0;
        public static final int card_movementsFilter_ExportFormat = 0;
        public static final int card_movementsFilter_ExportAction = 0;
        public static final int card_movementsFilter_ExportResultMsg = 0;
        public static final int card_nocardsMsg = 0;
        public static final int card_error_listUnavailableMsg = 0;
        public static final int card_error_unavailableMsg = 0;
        public static final int card_error_cardsLoadingFailed = 0;
        public static final int card_error_closedCycleUnavailableMsg = 0;
        public static final int card_showPinAction = 0;
        public static final int card_paymentAction = 0;
        public static final int card_repaymentAction = 0;
        public static final int card_generationUnsuccessful_title = 0;
        public static final int card_generationUnsuccessful_qrGenerateButton = 0;
        public static final int card_priorityPass_title = 0;
        public static final int card_priorityPass_closeButtonSK = 0;
        public static final int card_priorityPass_closeButtonEN = 0;
        public static final int card_priorityPass_expiresSK = 0;
        public static final int card_priorityPass_expiresEN = 0;
        public static final int card_priorityPass_membershipNumberSK = 0;
        public static final int card_priorityPass_membershipNumberEN = 0;
        public static final int card_priorityPass_cardholderNameSK = 0;
        public static final int card_priorityPass_cardholderNameEN = 0;
        public static final int card_priorityPass_languageButtonSK = 0;
        public static final int card_priorityPass_languageButtonEN = 0;
        public static final int card_priorityPass_cardValidFromSK = 0;
        public static final int card_priorityPass_cardValidFromEN = 0;
        public static final int card_priorityPass_notificationTitle = 0;
        public static final int card_priorityPass_notificationContent = 0;
        public static final int card_qrGenerateScreen_title = 0;
        public static final int card_qrGenerateScreen_subtitle = 0;
        public static final int card_qrGenerateScreen_button = 0;
        public static final int card_qrCodeExpired_title = 0;
        public static final int card_qrCodeExpired_qrGenerateButton = 0;
        public static final int card_unblock_title = 0;
        public static final int card_unblock_cardNumber = 0;
        public static final int card_unblock_invalidCardNumber = 0;
        public static final int card_unblock_unblockAction = 0;
        public static final int card_unblock_infoText = 0;
        public static final int card_unblock_unblockSuccess = 0;
        public static final int card_repayment_title = 0;
        public static final int card_repayment_payment = 0;
        public static final int card_repayment_description = 0;
        public static final int card_repayment_selectAmount = 0;
        public static final int card_repayment_minimalAmount = 0;
        public static final int card_repayment_overallAmount = 0;
        public static final int card_repayment_additionalAmount = 0;
        public static final int card_repayment_differentAmount = 0;
        public static final int card_repayment_cardName = 0;
        public static final int card_repayment_cardNumber = 0;
        public static final int card_repayment_info = 0;
        public static final int card_repayment_payAction = 0;
        public static final int card_repayment_automaticRepaymentTitle = 0;
        public static final int card_repayment_automaticRepaymentSetup = 0;
        public static final int card_movementFilter_noSelectedCards = 0;
        public static final int card_search_cardCombinationTitle = 0;
        public static final int card_search_selectAllCardsAction = 0;
        public static final int card_settings_title = 0;
        public static final int card_settings_contactlessStatusEnabled = 0;
        public static final int card_settings_contactlessStatusDisabled = 0;
        public static final int card_settings_contactlessStatusNotSupported = 0;
        public static final int card_settings_contactlessStatusEnabling = 0;
        public static final int card_settings_contactlessStatusDisabling = 0;
        public static final int card_settings_contactLessSwitch = 0;
        public static final int card_settings_contactLessLabel = 0;
        public static final int card_settings_dailyLimitsTitle = 0;
        public static final int card_settings_internetLimit = 0;
        public static final int card_settings_nonStandardInternetLimit = 0;
        public static final int card_settings_cashLimit = 0;
        public static final int card_settings_nonStandardCashLimit = 0;
        public static final int card_settings_regionChangeTitle = 0;
        public static final int card_settings_countryAllowed = 0;
        public static final int card_settings_changeContinent = 0;
        public static final int card_settings_saveOk = 0;
        public static final int card_settings_saveSettings = 0;
        public static final int card_title = 0;
        public static final int card_tablet_commonTitle = 0;
        public static final int card_detail_internetLimit = 0;
        public static final int card_detail_number = 0;
        public static final int card_detail_type = 0;
        public static final int card_detail_main = 0;
        public static final int card_detail_name = 0;
        public static final int card_detail_period = 0;
        public static final int card_detail_status = 0;
        public static final int card_detail_title = 0;
        public static final int card_detail_repaymentAccount = 0;
        public static final int card_detail_lastMonthPayment = 0;
        public static final int card_detail_nextClosure = 0;
        public static final int card_detail_permissions = 0;
        public static final int card_detail_minimalRepayment = 0;
        public static final int card_detail_payment = 0;
        public static final int card_detail_repayment = 0;
        public static final int card_detail_monthlyReport = 0;
        public static final int card_detail_oneTimeCard = 0;
        public static final int card_detail_unblockAction = 0;
        public static final int card_detail_recurringPayment = 0;
        public static final int card_detail_linkTitle = 0;
        public static final int card_detail_linkDescription = 0;
        public static final int card_detail_tabCreditOverview = 0;
        public static final int card_detail_tabCreditOptions = 0;
        public static final int card_detail_tabCreditBenefits = 0;
        public static final int card_detail_tabDebitDetails = 0;
        public static final int card_detail_tabDebitOptions = 0;
        public static final int card_detail_travelWidgetTitle = 0;
        public static final int card_detail_travelPriorityPass = 0;
        public static final int card_detail_travelInsurance = 0;
        public static final int card_detail_mobilePayment = 0;
        public static final int card_detail_monthlyStatementAction = 0;
        public static final int card_detail_pdfReportAction = 0;
        public static final int card_detail_loadingClosedCycleMsg = 0;
        public static final int card_detail_periodFailed = 0;
        public static final int close_talkback_text = 0;
        public static final int continuum_mustRestartAlert_messageType = 0;
        public static final int connection_lost = 0;
        public static final int chatGPT_error_connectionLost = 0;
        public static final int chatGPT_error_networkNotAvailable = 0;
        public static final int chatGPT_error_networkAvailable = 0;
        public static final int chatGPT_error_serviceNotAvailable = 0;
        public static final int chatGPT_chat_screenTitle = 0;
        public static final int chatGPT_chat_inputFieldText = 0;
        public static final int currencyConverter_title = 0;
        public static final int currencyConverter_operationType = 0;
        public static final int currencyConverter_sellCurrency = 0;
        public static final int currencyConverter_amount = 0;
        public static final int currencyConverter_sellAmount = 0;
        public static final int currencyConverter_buyCurrency = 0;
        public static final int currencyConverter_sell = 0;
        public static final int currencyConverter_buy = 0;
        public static final int currencyConverter_buyAmount = 0;
        public static final int currencyConverter_operationType_bankNotesAvg = 0;
        public static final int currencyConverter_operationType_foreignCurrencyAvg = 0;
        public static final int currencyConverter_operationType_changeBankNotes = 0;
        public static final int currencyConverter_operationType_changeForeignCurrency = 0;
        public static final int currencyConverter_ratesDate = 0;
        public static final int currencyConverter_ratesDay = 0;
        public static final int creditCard_movements_loadMore = 0;
        public static final int creditCard_movements_emptyCycle = 0;
        public static final int creditCard_movementsFilter_cycle = 0;
        public static final int creditCard_movementsFilter_pickCycle = 0;
        public static final int creditCard_movementsFilter_pickTransactionType = 0;
        public static final int dashboard_title = 0;
        public static final int dashboard_returnToDashboard = 0;
        public static final int dashboard_accountsTitle = 0;
        public static final int dashboard_accountTitle = 0;
        public static final int dashboard_showRecipientsListAction = 0;
        public static final int dashboard_savings_title = 0;
        public static final int dashboard_cards_title = 0;
        public static final int dashboard_tablet_slidingMenuAction = 0;
        public static final int dashboard_movements_title = 0;
        public static final int dashboard_movements_empty = 0;
        public static final int dashboard_recipientsTitle = 0;
        public static final int dashboard_recipientsEmptyState = 0;
        public static final int dashboard_lite_settingsBottomSheetTitle = 0;
        public static final int dashboard_lite_shareIbanAction = 0;
        public static final int dashboard_lite_changeAccountNameAction = 0;
        public static final int dashboard_lite_overdraftAction = 0;
        public static final int dashboard_lite_directDebitAction = 0;
        public static final int dashboard_lite_loading = 0;
        public static final int dashboard_account_infoTitle = 0;
        public static final int dashboard_account_weeklyBalances = 0;
        public static final int dashboard_account_pickAccount = 0;
        public static final int dashboard_account_savingSystem = 0;
        public static final int dashboard_accout_timeOfBalance = 0;
        public static final int dashboard_lite_validTo = 0;
        public static final int dashboard_cards_disponibleBalance = 0;
        public static final int dashboard_cards_cardSettings = 0;
        public static final int dashboard_cards_fromLoan = 0;
        public static final int dashboard_cards_internetPayment = 0;
        public static final int dashboard_cards_cardBenefits = 0;
        public static final int dashboard_quickPayTitle = 0;
        public static final int dashboard_lite_monthlyReportAction = 0;
        public static final int dashboard_lite_standingOrderAction = 0;
        public static final int dashboard_lite_withdrawalAction = 0;
        public static final int dashboard_lite_pendingMovementsAction = 0;
        public static final int dashboard_lite_noDataAvailable = 0;
        public static final int dashboard_messagesAction = 0;
        public static final int dashboard_cards_newCard = 0;
        public static final int dashboard_cards_newCardTitle = 0;
        public static final int dashboard_cards_newCardDescription = 0;
        public static final int dashboard_cardRemainingBalance = 0;
        public static final int dashboard_cardRemainingAvailableBalance = 0;
        public static final int dashboard_addProduct = 0;
        public static final int dashboard_lite_logout = 0;
        public static final int dashboard_accountSettings_infoText = 0;
        public static final int dashboard_empty_parentSection = 0;
        public static final int dashboard_allAccountsAction = 0;
        public static final int dashboard_allCreditCardsAction = 0;
        public static final int dashboard_allLoansAction = 0;
        public static final int dashboard_allTamAccountsAction = 0;
        public static final int dashboard_allNewsAction = 0;
        public static final int dashboard_allDdsAction = 0;
        public static final int dashboard_error_accountLoadingFailed = 0;
        public static final int dashboard_error_cardsLoadingFailed = 0;
        public static final int dashboard_error_recipientsLoadingFailed = 0;
        public static final int dashboard_error_savingsLoadingFailed = 0;
        public static final int dashboard_error_parentSectionFailed = 0;
        public static final int dashboard_error_loansLoadingFailed = 0;
        public static final int dashboard_error_tamLoadingFailed = 0;
        public static final int dashboard_error_bsuLoadingFailed = 0;
        public static final int dashboard_error_goalsLoadingFailed = 0;
        public static final int dashboard_error_ddsLoadingFailed = 0;
        public static final int dashboard_error_assetsLiabilitiesLoadingFailed = 0;
        public static final int dashboard_noAccountsText = 0;
        public static final int dashboard_noCreditCardsText = 0;
        public static final int dashboard_noTamText = 0;
        public static final int dashboard_noBsuText = 0;
        public static final int dashboard_noDdsText = 0;
        public static final int dashboard_accountsEmptyState = 0;
        public static final int dashboard_savings_savingsEmptyState = 0;
        public static final int dashboard_savings_savingGhostInfo = 0;
        public static final int dashboard_savings_investmentGhostinfo = 0;
        public static final int dashboard_savings_otherGhostInfo = 0;
        public static final int dashboard_savings_allAction = 0;
        public static final int dashboard_cards_allAction = 0;
        public static final int dashboard_transactions_title = 0;
        public static final int dashboard_transactions_moreButton = 0;
        public static final int dashboard_movements_openAll = 0;
        public static final int dashboard_movements_error = 0;
        public static final int dashboard_processesTitle = 0;
        public static final int dashboard_processes_expirationDate = 0;
        public static final int dashboard_processes_expirationLabel = 0;
        public static final int dashboard_goals_title = 0;
        public static final int dashboard_goals_allGoalsAction = 0;
        public static final int dashboard_goals_addGoalMessage = 0;
        public static final int dashboard_goals_goalProgressInfo = 0;
        public static final int dashboard_goals_addGoalAction = 0;
        public static final int dashboard_poisTitle = 0;
        public static final int dashboard_creditCardTitle = 0;
        public static final int dashboard_creditCardsTitle = 0;
        public static final int dashboard_loansTitle = 0;
        public static final int dashboard_loan_offeredAmount = 0;
        public static final int dashboard_loan_repaidAmount = 0;
        public static final int dashboard_loan_status = 0;
        public static final int dashboard_loan_ongoingApplication = 0;
        public static final int dashboard_loan_terminatedApplication = 0;
        public static final int dashboard_loanTitle = 0;
        public static final int dashboard_tamTitle = 0;
        public static final int dashboard_ddsTitle = 0;
        public static final int dashboard_dds_chartLabel = 0;
        public static final int dashboard_assetsLiabilities_title = 0;
        public static final int dashboard_assetsLiabilities_chartAssetTitle = 0;
        public static final int dashboard_assetsLiabilities_chartLiabilityTitle = 0;
        public static final int dashboard_assetsLiabilities_chartDifferenceTitle = 0;
        public static final int dashboard_assetsLiabilities_moreInfo = 0;
        public static final int dashboard_exchangeRatesTitle = 0;
        public static final int dashboard_exchangeRates_moreInfo = 0;
        public static final int dashboard_spendingReportTitle = 0;
        public static final int dashboard_spendingReport_moreInfo = 0;
        public static final int dashboard_newsTitle = 0;
        public static final int dashboard_tam_moreInfo = 0;
        public static final int dashboard_atmTitle = 0;
        public static final int dashboard_atm_moreInfo = 0;
        public static final int dashboard_customize_button = 0;
        public static final int dashboard_campaigns_title = 0;
        public static final int dashboard_kidsApp_widgetTitle = 0;
        public static final int dashboard_kidsApp_widgetInfo = 0;
        public static final int dashboard_campaignLearnMoreTitle = 0;
        public static final int dashboard_campaign_showAllOffersButton = 0;
        public static final int dashboard_campaign_topOfferTitle = 0;
        public static final int dashboard_campaign_creditCardOffer = 0;
        public static final int dds_contractDetail_amount = 0;
        public static final int dds_contractDetail_payoutDuration = 0;
        public static final int dds_contractDetail_fundAboutAction = 0;
        public static final int dds_contractDetail_ddsRentForYears = 0;
        public static final int dds_contractDetail_contractAction = 0;
        public static final int dds_contractDetail_title = 0;
        public static final int dds_contractDetail_contractNumber = 0;
        public static final int dds_contractDetail_fundParticipant = 0;
        public static final int dds_contractDetail_fundEmployer = 0;
        public static final int dds_contractDetail_fundDate = 0;
        public static final int dds_contractDetail_fundDdjAmount = 0;
        public static final int dds_contractDetail_fundVolume = 0;
        public static final int dds_contractDetail_fundDdjValue = 0;
        public static final int dds_contractDetail_yieldLabel = 0;
        public static final int dds_contractDetail_contractSum = 0;
        public static final int dds_contractDetail_contractEmpoyerSum = 0;
        public static final int dds_contractDetail_contractParticipantSum = 0;
        public static final int dds_contractDetail_amountContributions = 0;
        public static final int dds_contractDetail_savedAmount = 0;
        public static final int dds_contractDetail_savedAmountInYears = 0;
        public static final int dds_contractDetail_projectionGroupHeader = 0;
        public static final int dds_contractDetail_retirementAge = 0;
        public static final int dds_contractDetail_nominalMonthlyPension = 0;
        public static final int dds_contractDetail_monthlyPension = 0;
        public static final int dds_contractDetail_moreInfo = 0;
        public static final int dds_contractDetail_movementsAction = 0;
        public static final int dds_contractDetail_allowancePlanAction = 0;
        public static final int dds_contractDetail_upsellAction = 0;
        public static final int dds_allowancePlan_title = 0;
        public static final int dds_movementsList_noMovementsMsg = 0;
        public static final int dds_movementsList_noFilteredMovementsMsg = 0;
        public static final int dds_movementsList_title = 0;
        public static final int dds_movementsList_date = 0;
        public static final int dds_movementsList_unavailableMsg = 0;
        public static final int dds_movementDetail_title = 0;
        public static final int dds_movementDetail_transactionType = 0;
        public static final int dds_movementDetail_date = 0;
        public static final int dds_movementDetail_ddjNumber = 0;
        public static final int dds_movementDetail_Value = 0;
        public static final int dds_movementDetail_Volume = 0;
        public static final int dds_movementDetail_TransactionNumber = 0;
        public static final int dds_movementDetail_Fund = 0;
        public static final int dds_movementFilter_title = 0;
        public static final int dds_movementFilter_transactionTypes = 0;
        public static final int dds_movementFilter_funds = 0;
        public static final int dds_movementFilter_filterAll = 0;
        public static final int dds_movementFilter_exportAction = 0;
        public static final int dds_movementFilter_cancelFilterAction = 0;
        public static final int dds_movementFilter_noTransactionTypeSelected = 0;
        public static final int dds_movementFilter_noFundSelected = 0;
        public static final int dds_contract_title = 0;
        public static final int dds_contract_actualContractValue = 0;
        public static final int dds_contract_fundPerc = 0;
        public static final int dds_contract_Participant = 0;
        public static final int dds_contract_basicInfo = 0;
        public static final int dds_contract_contractNumber = 0;
        public static final int dds_contract_Address = 0;
        public static final int dds_contract_emailAddress = 0;
        public static final int dds_contract_contractSignDate = 0;
        public static final int dds_contract_savedAmountHistory = 0;
        public static final int dds_contract_authorizedPersons = 0;
        public static final int dds_list_title = 0;
        public static final int dds_list_contract = 0;
        public static final int dds_list_contractNumber = 0;
        public static final int dds_list_contractValue = 0;
        public static final int dds_list_contractSignDate = 0;
        public static final int dds_list_validDate = 0;
        public static final int dds_list_noContracts = 0;
        public static final int dds_list_unavailableMsg = 0;
        public static final int dds_chart_employer = 0;
        public static final int dds_chart_participant = 0;
        public static final int dds_chart_title = 0;
        public static final int dds_chart_loadingFailed = 0;
        public static final int dds_chart_totalAmount = 0;
        public static final int dds_tablet_commonTitle = 0;
        public static final int dds_dashboard_totalAmount = 0;
        public static final int debitCard_block_dialogTitle = 0;
        public static final int debitCard_block_dialogResponseText = 0;
        public static final int debitCard_block_dialogRequestText = 0;
        public static final int debitCard_changeName_resultMsg = 0;
        public static final int debitCard_activation_activationSuccess = 0;
        public static final int debitCard_activation_activateAction = 0;
        public static final int debitCard_activation_invalidCardNumber = 0;
        public static final int debitCard_activation_infoText = 0;
        public static final int debitCard_activation_cardNumber = 0;
        public static final int debitCard_activation_title = 0;
        public static final int debitCard_debitCardsListTile = 0;
        public static final int debitCard_detail_activateAction = 0;
        public static final int debitCard_detail_cardHolder = 0;
        public static final int debitCard_detail_cardToAccount = 0;
        public static final int debitCard_detail_goToAccount = 0;
        public static final int debitCard_detail_accountOwner = 0;
        public static final int debitCard_detail_expiration = 0;
        public static final int debitCard_detail_blockCardTitle = 0;
        public static final int debitCard_detail_blockCardAction = 0;
        public static final int debitCard_detail_contactlessPayment = 0;
        public static final int debitCard_detail_changeName = 0;
        public static final int debitCard_detail_changeNameAction = 0;
        public static final int debitCard_detail_countryAllowed = 0;
        public static final int debitCard_detail_cashLimit = 0;
        public static final int debitCard_detail_internetLimit = 0;

    // This file shows part of the class R, which holds resource identifiers. This part
    // declares the string identifiers for the debit card, demo, dialog, directDebitMandate, docbox,
    // documentReader, docuploader, dot, ecoMyBenefit, ecommerce, ema, email, error and exchangeRatesHistory screens.
        /* ---------------------------------------------------- */
        /* ---------------- DOCUMENT READER ---------------- */
        /* ---------------------------------------------------- */
        public static final int documentReader_shareWarning = 0;
        public static final int documentReader_shareWarningLogout = 0;
        public static final int documentReader_shareAction = 0; 				//tlačidlo, pre otvorenie PDF v iných aplikáciách
        public static final int documentReader_openInBrowser = 0; 				//tlačidlo, pre otvorenie URL v prehliadači

        /* ---------------------------------------------------- */
        /* ---------------- E-MAIL ---------------- */
        /* ---------------------------------------------------- */
        public static final int email_sendErrorIdSubject = 0;			//Hodnota predmetu správy pri odoslaní ID chyby
        public static final int email_sendErrorIdBody = 0;			 	//Hodnota textu správy pri odoslaní ID chyby
        public static final int email_sendErrorIdBodyIncluded = 0;		//Hodnota textu správy pri odoslaní ID chyby vrátane ID chyby

        /* ---------------------------------------------------- */
        /* ---------------- CHYBOVE HLASENIA SLUZIEB ---------------- */
        /* ---------------------------------------------------- */

        /* NETWORK ERRORS */
        public static final int error_network_SSLcertificate = 0;

        /* Ema Activation */
        public static final int ema_activation_activationTerminate = 0;
        public static final int ema_activation_activationTitle = 0;
        public static final int ema_activation_info = 0;
        public static final int ema_activation_dropdown = 0;
        public static final int ema_activation_kacInstruction = 0;
        public static final int ema_activation_readerInstruction = 0;
        public static final int ema_activation_reader = 0;
        public static final int ema_activation_challenge = 0;
        public static final int ema_activation_response = 0;


        //	Error
        public static final int ema_error_activationFailed = 0;

        /* Ecommerce */
        //Payment
        public static final int ecommerce_tite = 0;
        public static final int ecommerce_payment_title = 0;
        public static final int ecommerce_payment_source = 0;
        public static final int ecommerce_payment_changeSourceAction = 0;
        public static final int ecommerce_payment_merchantIban = 0;
        public static final int ecommerce_payment_merchantName = 0;
        public static final int ecommerce_payment_merchantUrl = 0;
        public static final int ecommerce_payment_selectSourceAccount = 0;
        public static final int ecommerce_payment_protocolVersionNotSupported = 0;
        public static final int ecommerce_payment_genericErrorMessage = 0;

        //Result
        public static final int ecommerce_result_onlineAuthorizationCancelled = 0;
        public static final int ecommerce_result_onlineAuthorizationExpired = 0;
        public static final int ecommerce_result_onlineAuthorizationNotVerified = 0;

        //Summary
        public static final int ecommerce_summary_title = 0;
        public static final int ecommerce_summary_resultTitle = 0;
        public static final int ecommerce_summary_resultSuccess = 0;
        public static final int ecommerce_summary_resultSuccessReturnToBrowser = 0;
        public static final int ecommerce_summary_returnBtnTitle = 0;

        //One time card
        public static final int ecommerce_alert_lowLimitInternetPayment = 0;
        public static final int ecommerce_notification_title = 0;
        public static final int ecommerce_notification_cardNumber = 0;
        public static final int ecommerce_notification_cvv2 = 0;
        public static final int ecommerce_notification_expiration = 0;
        public static final int ecommerce_notification_showData = 0;
        public static final int ecommerce_notification_closeNotification = 0;
        public static final int ecommerce_oneTimeCard_cardSettings = 0;
        public static final int ecommerce_oneTimeCard_close = 0;
        public static final int ecommerce_maxDailyCardLimit = 0; /*Zobrazuje denný limit karty v card settings.*/
        public static final int ecommerce_maxDailyCardLimitChangeInfo = 0; /*Upozornuje pri nastavení che maximálneho denného limitu karty, že táto hodnota sa zmení po nastavení jednorázovej karty.*/
        public static final int ecommerce_onePaymentOnlyInfo = 0; /*Upozornuje pri nastavení če sa táto jednorázová karta dá použíť len pre jednu platbu*/
        public static final int ecommerce_cardNumber = 0; /* Zobrazuje sa pri vygenerovaní jednorázovej karty*/
        public static final int ecommerce_cvv2 = 0; /* Zobrazuje sa pri vygenerovaní jednorázovej karty*/
        public static final int ecommerce_expiration = 0; /* Zobrazuje sa pri vygenerovaní jednorázovej karty*/
        public static final int ecommerce_generatedDataTitle = 0; /* Zobrazuje sa pri vygenerovaní jednorázovej karty*/

        /* DOCBOX */
        public static final int docboxInbox_screen_title = 0;
        public static final int docbox_list_title = 0;
        public static final int docbox_list_noDocuments = 0;
        public static final int docbox_detail_title = 0;
        public static final int docbox_detail_status = 0;
        public static final int docbox_detail_date = 0;
        public static final int docbox_detail_acceptationDate = 0;
        public static final int docbox_detail_expirationDate = 0;
        public static final int docbox_detail_attachedDocumentsTitle = 0;
        public static final int docbox_detail_recipientListTitle = 0;
        public static final int docbox_detail_showConfirmationAction = 0;
        public static final int docbox_confirmation_title = 0;
        public static final int docbox_confirmation_confirmAction = 0;
        public static final int docbox_confirmation_acceptAction = 0;
        public static final int docbox_confirmation_processingResultTitle = 0;
        public static final int docbox_confirmation_processingResult = 0;
        public static final int docbox_attachment_checkboxTitle = 0;
        public static final int docbox_attachment_confirmationTitle = 0;
        public static final int docbox_detail_confirmAndSendAction = 0;
        public static final int docbox_detail_agreeAction = 0;
        public static final int docbox_detail_disagreeAction = 0;
        public static final int docbox_status_accepted = 0;
        public static final int docbox_status_partiallyAccepted = 0;
        public static final int docbox_status_waitingForAccept = 0;
        public static final int docbox_status_rejected = 0;
        public static final int docbox_status_acceptNotPossible = 0;
        public static final int docbox_status_info = 0;
        public static final int docbox_filter_title = 0;
        public static final int docbox_filter_docType = 0;
        public static final int docbox_filter_resetBtn = 0;
        public static final int docbox_status_all = 0;
        public static final int docbox_detailAttachment_title = 0;
        public static final int docbox_detailParticipant_status = 0;
        public static final int docbox_detailParticipant_acceptationDate = 0;
        
        public static final int docbox_error_loadingDataFailed = 0;
        public static final int docbox_documentDetail_signProcessSuccessMessage = 0;
        public static final int docuploader_error_fileUploadNotFinished = 0;
        public static final int docuploader_error_numberFilesExceeded = 0;
        public static final int docuploader_error_numberFilesSubceeded = 0;
        public static final int docuploader_error_singelFileSizeExceeded = 0;
        public static final int docuploader_error_allFilesSizeExceeded = 0;
        public static final int docuploader_error_fileTypeNotSupported = 0;
        public static final int docuploader_error_fileUploadFailed = 0;
        public static final int docuploader_error_fileMissing = 0;
        public static final int docuploader_delete_dialogMessage = 0;
	    public static final int docuploader_alert_allFilesDelete = 0;
	    public static final int docuploader_alert_documentDelete = 0;
	    public static final int docuploader_alert_successAlertMessage = 0;
	    public static final int docuploader_searchFiles_files = 0;
	    public static final int docuploader_searchFiles_photos = 0;

	    /* ---------------------------------------------------- */
	    /* ---------------- DOT CAPTURE INSTRUCTIONS ---------------- */
	    /* ---------------------------------------------------- */

	    public static final int dot_document_auto_capture_instruction_brightness_too_high = 0;
	    public static final int dot_document_auto_capture_instruction_brightness_too_low = 0;
	    public static final int dot_document_auto_capture_instruction_candidate_selection = 0;
	    public static final int dot_document_auto_capture_instruction_document_does_not_fit_placeholder = 0;
	    public static final int dot_document_auto_capture_instruction_document_not_detected = 0;
	    public static final int dot_document_auto_capture_instruction_document_out_of_bounds = 0;
	    public static final int dot_document_auto_capture_instruction_hotspots_score_too_high = 0;
	    public static final int dot_document_auto_capture_instruction_mrz_not_present = 0;
	    public static final int dot_document_auto_capture_instruction_mrz_not_valid = 0;
	    public static final int dot_document_auto_capture_instruction_sharpness_too_low = 0;
	    public static final int dot_document_auto_capture_instruction_size_too_small = 0;
	    public static final int dot_eye_gaze_liveness_instruction_face_not_present = 0;
	    public static final int dot_eye_gaze_liveness_instruction_face_too_close = 0;
	    public static final int dot_eye_gaze_liveness_instruction_face_too_far = 0;
	    public static final int dot_eye_gaze_liveness_instruction_lighting = 0;
	    public static final int dot_eye_gaze_liveness_instruction_watch_object = 0;
	    public static final int dot_face_auto_capture_instruction_background_nonuniform = 0;
	    public static final int dot_face_auto_capture_instruction_candidate_selection = 0;
	    public static final int dot_face_auto_capture_instruction_device_pitch_too_high = 0;
	    public static final int dot_face_auto_capture_instruction_expression_neutral_too_high = 0;
	    public static final int dot_face_auto_capture_instruction_expression_neutral_too_low = 0;
	    public static final int dot_face_auto_capture_instruction_eye_status_low = 0;
	    public static final int dot_face_auto_capture_instruction_eyes_too_closed = 0;
	    public static final int dot_face_auto_capture_instruction_face_centering = 0;
	    public static final int dot_face_auto_capture_instruction_face_not_present = 0;
	    public static final int dot_face_auto_capture_instruction_face_too_close = 0;
	    public static final int dot_face_auto_capture_instruction_face_too_far = 0;
	    public static final int dot_face_auto_capture_instruction_glasses_present = 0;
	    public static final int dot_face_auto_capture_instruction_lighting = 0;
	    public static final int dot_face_auto_capture_instruction_mask_present = 0;
	    public static final int dot_face_auto_capture_instruction_mouth_status_low = 0;
	    public static final int dot_face_auto_capture_instruction_mouth_too_open = 0;
	    public static final int dot_face_auto_capture_instruction_pitch_too_high = 0;
	    public static final int dot_face_auto_capture_instruction_pitch_too_low = 0;
	    public static final int dot_face_auto_capture_instruction_yaw_too_left = 0;
	    public static final int dot_face_auto_capture_instruction_yaw_too_right = 0;
	    public static final int dot_face_face_auto_capture_instruction_background_nonuniform = 0;
	    public static final int dot_face_face_auto_capture_instruction_brightness_too_high = 0;
	    public static final int dot_face_face_auto_capture_instruction_brightness_too_low = 0;
	    public static final int dot_face_face_auto_capture_instruction_candidate_selection = 0;
	    public static final int dot_face_face_auto_capture_instruction_contrast_too_high = 0;
	    public static final int dot_face_face_auto_capture_instruction_contrast_too_low = 0;
	    public static final int dot_face_face_auto_capture_instruction_device_pitch_too_high = 0;
	    public static final int dot_face_face_auto_capture_instruction_expression_neutral_too_high = 0;
	    public static final int dot_face_face_auto_capture_instruction_expression_neutral_too_low = 0;
	    public static final int dot_face_face_auto_capture_instruction_eyes_too_closed = 0;
	    public static final int dot_face_face_auto_capture_instruction_face_not_detected = 0;
	    public static final int dot_face_face_auto_capture_instruction_face_out_of_bounds = 0;
	    public static final int dot_face_face_auto_capture_instruction_glasses_present = 0;
	    public static final int dot_face_face_auto_capture_instruction_mask_present = 0;
	    public static final int dot_face_face_auto_capture_instruction_mouth_too_open = 0;
	    public static final int dot_face_face_auto_capture_instruction_pitch_too_high = 0;
	    public static final int dot_face_face_auto_capture_instruction_pitch_too_low = 0;
	    public static final int dot_face_face_auto_capture_instruction_shadow_too_high = 0;
	    public static final int dot_face_face_auto_capture_instruction_sharpness_too_low = 0;
	    public static final int dot_face_face_auto_capture_instruction_size_too_large = 0;
	    public static final int dot_face_face_auto_capture_instruction_size_too_small = 0;
	    public static final int dot_face_face_auto_capture_instruction_unique_intensity_levels_too_low = 0;
	    public static final int dot_face_face_auto_capture_instruction_yaw_too_left = 0;
	    public static final int dot_face_face_auto_capture_instruction_yaw_too_right = 0;
	    public static final int dot_face_magnifeye_liveness_instruction_eye_centering = 0;

	    /* Common options */
	    public static final int defaultCustomerName = 0; /*Defaultná hodnota mena a priezviska*/

	    /** DEBIT CARD ZAČIATOK **/
	    /** List **/
	    public static final int debitCard_list_filterAll = 0;
	    public static final int debitCard_list_filterMyCards = 0;
	    public static final int debitCard_list_filterOthersCards = 0;
	    public static final int debitCard_list_cardHolder = 0;
	    public static final int debitCard_list_state = 0;
	    public static final int debitCard_list_noDebitCards = 0;
	    public static final int debitCard_list_noDebitCardsForFilter = 0;
	    public static final int debitCard_list_accountNumber = 0;
	    public static final int debitCard_list_expiration = 0;

	    /** Debit Card's Detail **/
	    public static final int debitCard_detail_title = 0;
	    public static final int debitCard_detail_state = 0;
	    public static final int debitCard_detail_type = 0;
	    public static final int debitCard_detail_maxLimit = 0;
	    public static final int debitCard_detail_mobilePayment = 0;
	    public static final int debitCard_detail_travelInsurance = 0;
	    public static final int debitCard_detail_settingsAction = 0;
	    public static final int debitCard_detail_unblockAction = 0;

	    /** Card's movement **/
		public static final int debitCard_movementsFilter_pickTransactionType = 0;
		public static final int debitCard_movementsFilter_amountError = 0;
		public static final int debitCard_movementsFilter_dateError = 0;
	    public static final int debitCard_movements_loadMore = 0;

	    /** Card's settings **/
	    public static final int debitCard_settings_title = 0;
	    public static final int debitCard_settings_maxLimit = 0;
	    public static final int debitCard_settings_cashLimit = 0;
	    public static final int debitCard_settings_internetLimit = 0;
	    public static final int debitCard_settings_nonStandardMaxLimit = 0;
	    public static final int debitCard_settings_nonStandardCashLimit = 0;
	    public static final int debitCard_settings_nonStandardInternetLimit = 0;
	    public static final int debitCard_settings_regionChangeTitle = 0;
	    public static final int debitCard_settings_countryAllowed = 0;
	    public static final int debitCard_settings_changeContinent = 0;
	    public static final int debitCard_settings_dailyLimitsTitle = 0;
	    public static final int debitCard_settings_saveSettings = 0;
	    public static final int debitCard_settings_saveOk = 0;

	    /** CARD UNBLOCK **/
	    public static final int debitCard_unblock_title = 0;
	    public static final int debitCard_unblock_unblockAction = 0;
	    public static final int debitCard_unblock_infoText = 0;
	    public static final int debitCard_unblock_cardNumber = 0;
	    public static final int debitCard_unblock_invalidCardNumber = 0;
	    public static final int debitCard_unblock_unblockSuccess = 0;

	    /** DEBIT CARD KONIEC **/

	    public static final int demo_login_title = 0;
	    public static final int demo_login_loading = 0;
	    public static final int demo_logoutAction = 0;
	    public static final int demo_logoutMsg = 0;
	    
	    /* ---------------------------------------------------- */
	    /* ---------------- DIALOG ---------------- */
	    /* ---------------------------------------------------- */

	    // Master view - section header
		public static final int dialog_title = 0;
	    // Master view
	    public static final int dialog_interestedIn = 0;
	    public static final int dialog_tamTitle = 0;
	    public static final int dialog_ddsTitle = 0;
	    public static final int dialog_bsuTitle = 0;
	    public static final int dialog_cardTitle = 0;
	    public static final int dialog_accountTitle = 0;
	    public static final int dialog_errorMsg  = 0;
	    public static final int dialog_successMsg  = 0;
	    public static final int dialog_phoneContact = 0;

	    // Detail view
	    public static final int dialog_introText = 0;
	    public static final int dialog_introTextBsu = 0;
	    public static final int dialog_introTextCard = 0;
	    public static final int dialog_introTextAccount = 0;
	    public static final int dialog_name = 0;
	    public static final int dialog_lastName = 0;
	    public static final int dialog_cellPhoneNumber = 0;

	    public static final int dialog_differentPhoneNumber = 0;
		public static final int dialog_differentPhoneNumberShort = 0;

	    // Errors
	    public static final int dialog_error_topicIsRequired  = 0;
	    public static final int dialog_noDdsText = 0;
	    public static final int dialog_noTamText  = 0;

		//Public layout
		public static final int dialog_public_introTextCLIDCreditCard = 0;
	    public static final int dialog_public_bottomInfo = 0;
	    
	    /* ---------------------------------------------------- */
	    /* ---------------- ECOMYBENEFIT ---------------- */
	    /* ---------------------------------------------------- */
	    
	    public static final int ecoMyBenefit_couponBottomsheet_validTo = 0;
	    public static final int ecoMyBenefit_couponBottomsheet_bottomSheetTitle = 0;
	    public static final int ecoMyBenefit_couponBottomsheet_codeUseButton = 0;
	    public static final int ecoMyBenefit_couponBottomsheet_copyCodeButton = 0;
	    public static final int ecoMyBenefit_offerDetail_spendInfo = 0;
	    public static final int ecoMyBenefit_offerDetail_historyTitle = 0;
	    public static final int ecoMyBenefit_offerDetail_redeemCountInfo = 0;
	    public static final int ecoMyBenefit_widget_title = 0;
	    public static final int ecoMyBenefit_widget_infoTextTitle = 0;
	    public static final int ecoMyBenefit_widget_infoText = 0;
	    public static final int ecoMyBenefit_widget_showCarbonFootprintButton = 0;
	    public static final int ecoMyBenefit_widget_segmentedTabMyBenefit = 0;
	    public static final int ecoMyBenefit_widget_segmentedTabCarbonFootprint = 0;
	    public static final int ecoMyBenefit_global_redeemButton = 0;
	    public static final int ecoMyBenefit_global_pillCoupon = 0;
	    public static final int ecoMyBenefit_global_pillGift = 0;
	    
	    /* ---------------------------------------------------- */
	    /* ---------------- EXCHANGE RATES HISTORY ---------------- */
	    /* ---------------------------------------------------- */
	    
	    public static final int exchangeRatesHistory_chart_title = 0;
	    public static final int exchangeRatesHistory_period_12m = 0;
	    public static final int exchangeRatesHistory_list_title = 0;
	    public static final int exchangeRatesHistory_list_period = 0;
	    public static final int exchangeRatesHistory_list_currency = 0;
	    public static final int exchangeRatesHistory_list_showPickerTitle = 0;

	    /* ---------------------------------------------------- */
	    /* ---------------- DIRECT DEBIT MANDATE ---------------- */
	    /* ---------------------------------------------------- */

	    public static final int directDebitMandate_mandates_title = 0;
	    public static final int directDebitMandate_mandates_subtitle1 = 0;
	    public static final int directDebitMandate_mandates_subtitle2 = 0;
	    public static final int directDebitMandate_mandates_forAccount = 0;
	    public static final int directDebitMandate_mandates_indefinitePeriod = 0;
	    public static final int directDebitMandate_mandates_efficiencyDate = 0;
	    public static final int directDebitMandate_mandates_endDate = 0;
	    public static final int directDebitMandate_mandates_maxSingleAmount = 0;
	    public static final int directDebitMandate_mandates_recipientCid = 0;
	    public static final int directDebitMandate_mandates_technicalInfo = 0;
	    public static final int directDebitMandate_mandates_error = 0;
	    public static final int directDebitMandate_mandates_tabletCommonTitleLevel1 = 0;
	    public static final int directDebitMandate_mandates_tabletCommonTitleLevel2 = 0;
	    public static final int directDebitMandate_mandates_accessLevelInfo1 = 0;
	    public static final int directDebitMandate_mandates_accessLevelInfo2 = 0;
	    public static final int directDebitMandate_mandates_accessLevelInfo3 = 0;
	    public static final int directDebitMandate_paymentType_singleTypeInfoText = 0;
	    public static final int directDebitMandate_paymentType_repeatTypeInfoText = 0;
	    public static final int directDebitMandate_schemeType_coreTypeInfoText = 0;
	    public static final int directDebitMandate_schemeType_b2bTypeInfoText = 0;
	    public static final int directDebitMandate_mandateDetail_mandateDetailHeader = 0;
	    public static final int directDebitMandate_mandateDetail_titleLevel1 = 0;
	    public static final int directDebitMandate_mandateDetail_titleLevel2 = 0;
	    public static final int directDebitMandate_mandateDetail_endDate = 0;
	    public static final int directDebitMandate_mandateDetail_name = 0;
	    public static final int directDebitMandate_mandateDetail_partner = 0;
	    public static final int directDebitMandate_mandateDetail_mandateReference = 0;
	    public static final int directDebitMandate_mandateDetail_schemeType = 0;
	    public static final int directDebitMandate_mandateDetail_schemeTypeCore = 0;
	    public static final int directDebitMandate_mandateDetail_schemeTypeB2B = 0;
	    public static final int directDebitMandate_mandateDetail_payer = 0;
	    public static final int directDebitMandate_mandateDetail_recipientCid = 0;
	    public static final int directDebitMandate_mandateDetail_efficiencyDate = 0;
	    public static final int directDebitMandate_mandateDetail_paymentType = 0;
	    public static final int directDebitMandate_mandateDetail_paymentTypeRepeat = 0;
	    public static final int directDebitMandate_mandateDetail_paymentTypeSingle = 0;
	    public static final int directDebitMandate_mandateDetail_maxTotalAmountCheckbox = 0;
	    public static final int directDebitMandate_mandateDetail_maxTotalAmount = 0;
	    public static final int directDebitMandate_mandateDetail_maxSingleAmount = 0;
	    public static final int directDebitMandate_mandateDetail_lastChange = 0;
	    public static final int directDebitMandate_mandateDetail_lastChangeDialog = 0;
	    public static final int directDebitMandate_mandateDetail_lastChangeBranch = 0;
	    public static final int directDebitMandate_mandateDetail_lastChangeBusinessBanking = 0;
	    public static final int directDebitMandate_mandateDetail_lastChangeInternetBanking = 0;
	    public static final int directDebitMandate_mandateDetail_lastChangeCentral = 0;
	    public static final int directDebitMandate_mandateDetail_lastChangeCreditor = 0;
	    public static final int directDebitMandate_mandateDetail_accessLevel = 0;
	    public static final int directDebitMandate_mandateDetail_accessLevelAllDebits = 0;
	    public static final int directDebitMandate_mandateDetail_accessLevelConditionalDebits = 0;
	    public static final int directDebitMandate_mandateDetail_accessLevelNoDebits = 0;
	    public static final int directDebitMandate_mandateDetail_rejectNext = 0;
	    public static final int directDebitMandate_mandateDetail_unknownEnumType = 0;
	    public static final int directDebitMandate_mandateDetail_editAction = 0;
	    public static final int directDebitMandate_mandateDetail_deleteAction = 0;
	    public static final int directDebitMandate_mandateDetail_endDateHeader = 0;
	    public static final int directDebitMandate_mandateDetail_endDateAndMandateTypeHeader = 0;
	    public static final int directDebitMandate_mandateEdit_title = 0;
	    public static final int directDebitMandate_negativeMandateEdit_title = 0;
	    public static final int directDebitMandate_mandateDelete_dialogRequestText = 0;
	    public static final int directDebitMandate_mandateDelete_dialogResponseText = 0;
	    public static final int directDebitMandate_negativeMandateDelete_dialogRequestText = 0;
	    public static final int directDebitMandate_negativeMandateDelete_dialogResponseText = 0;
	    public static final int directDebitMandate_mandateCreate_title = 0;
	    public static final int directDebitMandate_mandateCreate_totalAmountAlertDescription = 0;
	    public static final int directDebitMandate_mandateCreate_selectPayer = 0;
	    public static final int directDebitMandate_mandateCreate_iban = 0;
	    public static final int directDebitMandate_accountPicker_title = 0;
	    public static final int directDebitMandate_negativeMandateCreate_title = 0;
	    public static final int directDebitMandate_summary_title = 0;
	    public static final int directDebitMandate_summary_addSuccessDialogTitle = 0;
	    public static final int directDebitMandate_summary_addNegativeMandateSuccessDialogTitle = 0;
	    public static final int directDebitMandate_summary_editSuccessDialogTitle = 0;
	    public static final int directDebitMandate_summary_editNegativeMandateSuccessDialogTitle = 0;
	    public static final int directDebitMandate_mandates_noDataLevel1 = 0;
	    public static final int directDebitMandate_mandates_noDataLevel2 = 0;
	    public static final int directDebitMandate_mandates_noDataLevel3 = 0;
	    public static final int directDebitMandate_mandates_noFilteredMovementsMsg = 0;

    public static final int menu_tabBar_home = 0;

    public static final int menu_tabBar_movements = 0;

    public static final int menu_tabBar_payment = 0;

    public static final int menu_tabBar_offers = 0;

    public static final int menu_tabBar_cards = 0;

    public static final int menu_tabBar_safeToSpend = 0;

    public static final int menu_tabBar_more = 0;

    public static final int menu_title = 0;

    public static final int menu_search_screenName = 0;

    public static final int menu_search_infoText = 0;

    public static final int menu_search_fieldText = 0;

    public static final int menu_privateSection_settings = 0;

    public static final int menu_privateSection_skinSwap = 0;

    public static final int menu_privateSection_recipients = 0;

    public static final int menu_privateSection_quickPayment = 0;

    public static final int menu_privateSection_paymentRequest = 0;

    public static final int menu_privateSection_otherPaymentMethods = 0;

    public static final int menu_privateSection_pois = 0;

    public static final int menu_privateSection_pendingPayments = 0;

    public static final int menu_privateSection_signing = 0;

    public static final int menu_privateSection_scanner = 0;

    public static final int menu_privateSection_profile = 0;

    public static final int menu_privateSection_tamFunds = 0;

    public static final int menu_privateSection_tamFunds_detail = 0;

    public static final int menu_privateSection_tamFunds_info = 0;

    public static final int menu_privateSection_tamFunds_open = 0;

    public static final int menu_privateSection_tamFunds_allAccounts = 0;

    public static final int menu_privateSection_spendingReport = 0;

    public static final int menu_privateSection_standingOrder = 0;

    public static final int menu_privateSection_securitiesInformation = 0;

    public static final int menu_privateSection_turnoverFinancing = 0;

    public static final int menu_privateSection_termAccounts = 0;

    public static final int menu_privateSection_statements = 0;

    public static final int menu_privateSection_securities = 0;

    public static final int menu_privateSection_savings = 0;

    public static final int menu_privateSection_savingAccounts = 0;

    public static final int menu_privateSection_safeToSpend = 0;

    public static final int menu_privateSection_privateDepository = 0;

    public static final int menu_privateSection_productSettings = 0;

    public static final int menu_privateSection_parent = 0;

    public static final int menu_privateSection_viamo = 0;

    public static final int menu_publicSection_tryDemo = 0;

    public static final int menu_publicSection_tryDemoPaired = 0;

    public static final int menu_publicSection_about = 0;

    public static final int menu_publicSection_atmWithdrawals = 0;

    public static final int menu_publicSection_chatbot = 0;

    public static final int menu_publicSection_exchangeCalc = 0;

    public static final int menu_publicSection_exchangeRates = 0;

    public static final int menu_publicSection_helloScreen = 0;

    public static final int menu_publicSection_help = 0;

    public static final int menu_publicSection_deactivate = 0;

    public static final int menu_publicSection_dialogLive = 0;

    public static final int menu_publicSection_more = 0;

    public static final int menu_publicSection_openAccountOnline = 0;

    public static final int menu_publicSection_notificationCenter = 0;

    public static final int menu_publicSection_payment = 0;

    public static final int menu_publicSection_pois = 0;

    public static final int menu_publicSection_settings = 0;

    public static final int menu_tabBar_bank = 0;

    public static final int menu_tabBar_chatbot = 0;

    public static final int menu_tabBar_overview = 0;

    public static final int menu_tabBar_paymentRequest = 0;

    public static final int menu_tabBar_atm = 0;

    public static final int menu_tabBar_noAccountAlertMessage = 0;

    public static final int menu_tabBar_noAtmAlertMessage = 0;

    public static final int messaging_title = 0;

    public static final int messagingInputText = 0;

    public static final int messagingNotAvailable = 0;

    public static final int messagingOpenerText = 0;

    public static final int minimize_talkback_text = 0;

    public static final int month = 0;

    public static final int month_plural = 0;

    public static final int month_plural_5 = 0;

    public static final int message_detail_actionsTitle = 0;

    public static final int message_detail_alert = 0;

    public static final int message_detail_attachmentNotSupported = 0;

    public static final int message_detail_attachmentsTitle = 0;

    public static final int message_detail_delete = 0;

    public static final int message_detail_deleteAction = 0;

    public static final int message_detail_deleteQuestion = 0;

    public static final int message_detail_deleteSuccess = 0;

    public static final int message_detail_message = 0;

    public static final int message_detail_messageType = 0;

    public static final int message_detail_title = 0;

    public static final int message_error_unavailableMsg = 0;

    public static final int message_list_actionDeleteMessages = 0;

    public static final int message_list_alertsFilter = 0;

    public static final int message_list_all = 0;

    public static final int message_list_deleteAction = 0;

    public static final int message_list_deleteNothingSelected = 0;

    public static final int message_list_deleteQuestion = 0;

    public static final int message_list_deleteSuccess = 0;

    public static final int message_list_messageStateTitle = 0;

    public static final int message_list_messageTypeTitle = 0;

    public static final int message_list_messagesFilter = 0;

    public static final int message_list_noMessages = 0;

    public static final int message_list_selectAllUnreaded = 0;

    public static final int message_list_title = 0;

    public static final int message_list_unread = 0;

    public static final int message_search_all = 0;

    public static final int message_search_title = 0;

    public static final int message_search_unread = 0;

    public static final int msg_typing = 0;

    public static final int movement_credit = 0;

    public static final int movement_debit = 0;

    public static final int movement_detailExport_title = 0;

    public static final int movement_detail_accountDate = 0;

    public static final int movement_detail_accountNumber = 0;

    public static final int movement_detail_amount = 0;

    public static final int movement_detail_amountInEur = 0;

    public static final int movement_detail_author = 0;

    public static final int movement_detail_processFee = 0;

    public static final int movement_detail_originalAmount = 0;

    public static final int movement_detail_cardNumber = 0;

    public static final int movement_detail_cid = 0;

    public static final int movement_detail_complaintAction = 0;

    public static final int movement_detail_constantSymbol = 0;

    public static final int movement_detail_crInf = 0;

    public static final int movement_detail_description = 0;

    public static final int movement_detail_errorLoadDetailMessage = 0;

    public static final int movement_detail_exchangeRate = 0;

    public static final int movement_detail_inkasoReturn = 0;

    public static final int movement_detail_bankCode = 0;

    public static final int movement_detail_iban = 0;

    public static final int movement_detail_pendingPaymentTitle = 0;

    public static final int movement_detail_beneficiary = 0;

    public static final int movement_detail_processingTypeStandard = 0;

    public static final int movement_detail_processingTypeInstant = 0;

    public static final int movement_detail_processingType = 0;

    public static final int movement_detail_payerBankRef = 0;

    public static final int movement_detail_payeeBankRef = 0;

    public static final int movement_detail_paperDetailTitle = 0;

    public static final int movement_detail_payerRef = 0;

    public static final int movement_detail_payer = 0;

    public static final int movement_detail_targetName = 0;

    public static final int movement_detail_receiptTab = 0;

    public static final int movement_detail_recipient = 0;

    public static final int movement_detail_recipientAccountName = 0;

    public static final int movement_detail_recipientInfo = 0;

    public static final int movement_detail_recipientIban = 0;

    public static final int movement_detail_recipientReference = 0;

    public static final int movement_detail_returnReason = 0;

    public static final int movement_detail_dbInf = 0;

    public static final int movement_detail_spInf = 0;

    public static final int movement_detail_informationTab = 0;

    public static final int movement_detail_infoForPayer = 0;

    public static final int movement_detail_initiator = 0;

    public static final int movement_detail_scheme = 0;

    public static final int movement_detail_isCardPayment = 0;

    public static final int movement_detail_merchant = 0;

    public static final int movement_detail_movementPostingDateShort = 0;

    public static final int movement_detail_movementPostingDate = 0;

    public static final int movement_detail_movementValueDateShort = 0;

    public static final int movement_detail_movementValueDate = 0;

    public static final int movement_detail_swift = 0;

    public static final int movement_detail_specificSymbol = 0;

    public static final int movement_detail_postingDate = 0;

    public static final int movement_detail_startBsuButton = 0;

    public static final int movement_detail_transactionDescription = 0;

    public static final int movement_detail_transactionState = 0;

    public static final int movement_detail_transactionType = 0;

    public static final int movement_detail_transactionDate = 0;

    public static final int movement_detail_type = 0;

    public static final int movement_detail_umr = 0;

    public static final int movement_detail_usdAmount = 0;

    public static final int movement_detail_variableSymbol = 0;

    public static final int movement_detail_title = 0;

    public static final int movement_error_listLoadingFailed = 0;

    public static final int movement_error_noPaperInfo = 0;

    public static final int movement_error_pendingPaymentLoadingFailed = 0;

    public static final int movement_error_serviceIsOffline = 0;

    public static final int movement_error_unavailableMsg = 0;

    public static final int movement_export_action = 0;

    public static final int movement_export_format = 0;

    public static final int movement_export_resultMsg = 0;

    public static final int movement_list_actionExport = 0;

    public static final int movement_list_allFilter = 0;

    public static final int movement_list_creditFilter = 0;

    public static final int movement_list_debitFilter = 0;

    public static final int movement_list_filterResultLimitInfo = 0;

    public static final int movement_list_filterResultLoadMoreInfo = 0;

    public static final int movement_list_groupedTitle = 0;

    public static final int movement_list_loadMore = 0;

    public static final int movement_list_title = 0;

    public static final int movement_noCardMovementsMsg = 0;

    public static final int movement_noFilteredMovementsMsg = 0;

    public static final int movement_noMovementsMsg = 0;

    public static final int movement_noPendingMovementsMsg = 0;

    public static final int movement_search_cancel = 0;

    public static final int movement_search_dateFrom = 0;

    public static final int movement_search_bankCode = 0;

    public static final int movement_search_beneficiary = 0;

    public static final int movement_search_IBAN = 0;

    public static final int movement_search_BBAN = 0;

    public static final int movement_search_account = 0;

    public static final int movement_search_amountFrom = 0;

    public static final int movement_search_amountTo = 0;

    public static final int movement_search_vs = 0;

    public static final int movement_search_ss = 0;

    public static final int movement_search_title = 0;

    public static final int movement_search_recipientTitle = 0;

    public static final int movement_search_prefix = 0;

    public static final int movement_search_payerRef = 0;

    public static final int movement_search_number = 0;

    public static final int movement_search_dateTo = 0;

    public static final int movement_search_cs = 0;

    public static final int movement_search_wrongIBAN = 0;

    public static final int movement_receipt_uploadedDate = 0;

    public static final int movement_receipt_uploadedFilesTitle = 0;

    public static final int movement_receipt_noteLabel = 0;

    public static final int movement_receipt_moreInfoTitle = 0;

    public static final int movement_receipt_archivation = 0;

    public static final int movement_receipt_addNote = 0;

    public static final int movement_receipt_activationTitle = 0;

    public static final int movement_receipt_activationButton = 0;

    public static final int movement_receipt_activationDescription = 0;

    public static final int movement_receipt_uploadMore = 0;

    public static final int movement_pendingPayment_actionCancel = 0;

    public static final int movement_pendingPayment_actionEdit = 0;

    public static final int movement_pendingPayment_deleteMessage = 0;

    public static final int movement_pendingPayment_deleteTitle = 0;

    public static final int movement_pendingPayment_deletedMessage = 0;

    public static final int myBenefit_widget_activationTitle = 0;

    public static final int myDoctor_widget_aboutServiceButton = 0;

    public static final int myDoctor_widget_drOnPhoneButton = 0;

    public static final int myDoctor_widget_Title = 0;

    public static final int myDoctor_widget_coachButton = 0;

    public static final int myDoctor_widget_aidaDiagnosticsButton = 0;

    public static final int myDoctor_widget_aidaCoachButton = 0;

    public static final int myBenefit_widget_moreOffers = 0;

    public static final int myBenefit_widget_mySavingsButton = 0;

    public static final int myBenefit_widget_offer = 0;

    public static final int myBenefit_widget_offers = 0;

    public static final int myBenefit_widget_offersButton = 0;

    public static final int myBenefit_widget_activationDescription = 0;

    public static final int myBenefit_widget_howItWorksButton = 0;

    public static final int myBenefit_widget_activationButton = 0;

    public static final int myBenefit_widget_title = 0;

    public static final int myDoctor_widget_mriButton = 0;

    public static final int myDoctor_widget_secondDrButton = 0;

    public static final int myBenefit_waitingForPayment_itemDescription = 0;

    public static final int myBenefit_waitingForPayment_Title = 0;

    public static final int myBenefit_settings_dialogTitle = 0;

    public static final int myBenefit_settings_dialogDescription = 0;

    public static final int myBenefit_settings_deactivateButton = 0;

    public static final int myBenefit_settings_Title = 0;

    public static final int myBenefit_search_Title = 0;

    public static final int myBenefit_personalInfo_Title = 0;

    public static final int myBenefit_personalInfo_Close = 0;

    public static final int myBenefit_offerDetail_validTo = 0;

    public static final int myBenefit_offerDetail_validFrom = 0;

    public static final int myBenefit_offerDetail_specialConditionsTitle = 0;

    public static final int myBenefit_offerDetail_shareButton = 0;

    public static final int myBenefit_offerDetail_rulesTitle = 0;

    public static final int myBenefit_offerDetail_remainingDays = 0;

    public static final int myBenefit_offerDetail_nearMeButton = 0;

    public static final int myBenefit_offerDetail_listOfShopsTitle = 0;

    public static final int myBenefit_offerDetail_eshopWidgetTitle = 0;

    public static final int myBenefit_offerDetail_eshopWidgetDescription = 0;

    public static final int myBenefit_offerDetail_discountConditionsTitle = 0;

    public static final int myBenefit_offerDetail_alertTitle = 0;

    public static final int myBenefit_offerDetail_alertDescription = 0;

    public static final int myBenefit_offerDetail_activatedButton = 0;

    public static final int myBenefit_offerDetail_aboutOfferTitle = 0;

    public static final int myBenefit_offerDetail_activateButton = 0;

    public static final int myBenefit_offerDetail_Title = 0;

    public static final int myBenefit_myOffers_activateButton = 0;

    public static final int myBenefit_myOffers_Title = 0;

    public static final int myBenefit_map_navigate = 0;

    public static final int myBenefit_map_Title = 0;

    public static final int myBenefit_howItWorks_title = 0;

    public static final int myBenefit_howItWorks_closeButton = 0;

    public static final int myBenefit_globalText_to = 0;

    public static final int myBenefit_globalText_from = 0;

    public static final int myBenefit_filter_activateFilterButton = 0;

    public static final int myBenefit_filter_cancelButton = 0;

    public static final int myBenefit_filter_Title = 0;

    public static final int myBenefit_dashboardSavings_waitingForPaymentButton = 0;

    public static final int myBenefit_dashboardSavings_verifying = 0;

    public static final int myBenefit_dashboardSavings_savingItemDescription = 0;

    public static final int myBenefit_dashboardSavings_Title = 0;

    public static final int myBenefit_dashboardOffers_myActivatedOffersButton = 0;

    public static final int myBenefit_dashboardSavings_biValueFieldSecondTitle = 0;

    public static final int myBenefit_dashboardSavings_biValueFieldFirstTitle = 0;

    public static final int myBenefit_dashboardOffers_offersTab = 0;

    public static final int myBenefit_dashboardOffers_savingsTab = 0;

    public static final int myBenefit_dashboardOffers_activateButton = 0;

    public static final int myBenefit_dashboardOffers_alertDescription = 0;

    public static final int myBenefit_dashboardOffers_Title = 0;

    public static final int myBenefit_dashboardOffers_ShowAllButton = 0;

    public static final int myBenefit_AgreementInfo_Title = 0;

    public static final int myBenefit_AgreementInfo_Close = 0;

    public static final int myBenefit_activation_title = 0;

    public static final int myBenefit_activation_personalInfoAgreementCheckbox = 0;

    public static final int myBenefit_activation_continueButton = 0;

    public static final int myBenefit_activation_closeButton = 0;

    public static final int myBenefit_activation_ConditionsAgreementCheckbox = 0;

    public static final int myBenefit_activatedOffers_activatedButton = 0;

    public static final int myBenefit_activatedOffers_Title = 0;

    public static final int news_list_title = 0;

    public static final int nfc_error_invalid = 0;

    public static final int nfc_error_unknown = 0;

    public static final int nfc_error_communication = 0;

    public static final int nfc_error_disabled = 0;

    public static final int nfc_title = 0;

    public static final int nfc_message_init = 0;

    public static final int nfc_message_download = 0;

    public static final int nfc_detail_titleDC = 0;

    public static final int nfc_detail_titleCC = 0;

    public static final int nfc_detail_movementList = 0;

    public static final int nfc_detail_empty = 0;

    public static final int nfc_detail_expiration = 0;

    public static final int nfc_detail_debit = 0;

    public static final int nfc_detail_cardNumber = 0;

    public static final int nfc_detail_creditCardName = 0;

    public static final int nfc_detail_credit = 0;

    public static final int nfc_detail_currentBalance = 0;

    public static final int nfc_detail_balanceValidTo = 0;

    public static final int nfc_detail_clrdDispBalance = 0;

    public static final int nfc_detail_dispBalance = 0;

    public static final int nfc_detail_accBalance = 0;

    public static final int nfc_detail_accountName = 0;

    public static final int nfc_detail_balance = 0;

    public static final int npnc_list_noFilteredDocumentsMsg = 0;

    public static final int npnc_list_noData = 0;

    public static final int npnc_filter_title = 0;

    public static final int npnc_filter_documentType = 0;

    public static final int npnc_list_title = 0;

    public static final int npnc_list_loadingDataFailed = 0;

    public static final int notification_channel_priorityPass = 0;

    public static final int notification_channel_ecommerce = 0;

    public static final int notification_channel_creditCards = 0;

    public static final int notification_channel_movements = 0;

    public static final int notification_channel_atmWithdrawal = 0;

    public static final int notification_channel_remoteAssistance = 0;

    public static final int notification_channel_default = 0;

    public static final int networkNotAvailable = 0;

    public static final int networkAvailable = 0;

    public static final int nfc_startApp = 0;

    public static final int offers_offersList_screenTitle = 0;

    public static final int offers_productCatalog_screenTitle = 0;

    public static final int onboarding_AML_agreeAndConfirm = 0;

    public static final int onboarding_AML_confirmButtonTitle = 0;

    public static final int onboarding_AML_countryOfBirth = 0;

    public static final int onboarding_AML_monthlyIncome = 0;

    public static final int offers_offersList_segmentedControlPersonal = 0;

    public static final int offers_offersList_segmentedControlBusiness = 0;

    public static final int offers_productCatalog_segmentedControlPersonal = 0;

    public static final int offers_productCatalog_segmentedControlBusiness = 0;

    public static final int onboarding_AML_riskCountriesList = 0;

    public static final int onboarding_AML_typeOfIncome = 0;

    public static final int onboarding_AML_yearIncome = 0;

    public static final int offers_productCatalog_displayAllButton = 0;

    public static final int onboarding_IDScanResult_specialRemarks = 0;

    public static final int onboarding_IDScanResult_dateOfIssue = 0;

    public static final int onboarding_IDScanResult_number = 0;

    public static final int onboarding_IDScanResult_personalNumber = 0;

    public static final int onboarding_IDScanResult_degree = 0;

    public static final int onboarding_IDScanResult_givenName = 0;

    public static final int onboarding_IDScanResult_nationality = 0;

    public static final int onboarding_IDScanResult_sex = 0;

    public static final int onboarding_IDScanResult_dateOfExpiry = 0;

    public static final int onboarding_IDScanResult_dateOfBirth = 0;

    public static final int onboarding_IDScanResult_placeOfBirth = 0;

    public static final int onboarding_IDScanResult_country = 0;

    public static final int onboarding_IDScanResult_issuedBy = 0;

    public static final int onboarding_IDScanResult_postalCode = 0;

    public static final int onboarding_IDScanResult_surname = 0;

    public static final int onboarding_IDScanResult_repeatScanButton = 0;

    public static final int onboarding_IDScanResult_title = 0;

    public static final int onboarding_IDScanResult_surnameAtBirth = 0;

    public static final int onboarding_IDScanResult_streetNumber = 0;

    public static final int onboarding_IDScanResult_streetName = 0;

    public static final int onboarding_IDScanResult_headerPersonalData = 0;

    public static final int onboarding_IDScanResult_headerDataFromID = 0;

    public static final int onboarding_IDScanResult_headerAddress = 0;

    public static final int onboarding_IDScanResult_city = 0;

    public static final int onboarding_IDScan_title = 0;

    public static final int onboarding_IDScan_turnToBackSideInstructions = 0;

    public static final int onboarding_IDScan_turnSideInstructions = 0;

    public static final int onboarding_IDScan_turnSideButton = 0;

    public static final int onboarding_IDScan_scanFrontSide = 0;

    public static final int onboarding_IDScan_scanBackSide = 0;

    public static final int onboarding_IDScan_processing = 0;

    public static final int onboarding_IDScan_noCameraPermissionWarning = 0;

    public static final int onboarding_IDScan_frontSideInstructions = 0;

    public static final int onboarding_IDScan_errorLicenseKey = 0;

    public static final int onboarding_IDScan_description = 0;

    public static final int onboarding_IDScan_firstScanFrontSideInstructions = 0;

    public static final int onboarding_AML_title = 0;

    public static final int obscured_permissionRequest_buttonGrantPermission = 0;

    public static final int obscured_permissionRequest_usageStats = 0;

    public static final int obscured_applicationList_info = 0;

    public static final int obscured_applicationList_buttonDone = 0;

    public static final int obscured_applicationList_buttonTrust = 0;

    public static final int offers_productCatalog_topCampaign = 0;

    public static final int offers_productCatalog_screenInfo = 0;


        public static final int spending_main_title = 0;
		public static final int spendingReport_title = 0;

        public static final int spending_main_frequentTitle = 0;
        public static final int spending_main_frequentIncomeTitle = 0;

        public static final int spending_main_pickerPeriod = 0;
        public static final int spending_main_pickerPeriodContent = 0;

        public static final int spending_main_pickerSelectCustomDayDescription = 0;

        public static final int spending_main_pickerSelectCustomDayHint = 0;

        public static final int spending_main_pickerSelectCustomDaySubmit = 0;

        public static final int spending_main_pickerSelectCustomDayValue = 0;

        public static final int spending_main_pickerSelectMonth = 0;
        public static final int spending_main_pickerSelectMonthDescription = 0;

        public static final int spending_main_pickerSelectMonthHint = 0;

        public static final int spending_main_pickerSelectMonthSubmit = 0;

        public static final int spending_main_pickerSelectPeriodDescription = 0;

        public static final int spending_main_pickerSelectPeriodFromHint = 0;

        public static final int spending_main_pickerSelectPeriodSubmit = 0;

        public static final int spending_main_pickerSelectPeriodToHint = 0;

        public static final int spending_main_pickerTabCustom = 0;

        public static final int spending_main_pickerTabMonth = 0;

        public static final int spending_main_pickerTabPeriod = 0;

        public static final int spending_main_pickerTitle = 0;

        public static final int spending_main_pickerSelectCustomDay = 0;

        public static final int spendingReport_spending_title = 0;

        public static final int spendingReport_overview_incomesAndExpences = 0;

        public static final int spendingReport_overview_avgExpences = 0;

        public static final int spendingReport_overview_difference = 0;

        public static final int spendingReport_overview_expences = 0;

        //CONFIRMATION
        public static final int spendingReport_movements_transferConfirmTitle = 0;
        public static final int spendingReport_movements_transferConfirmMessage = 0;
        public static final int spendingReport_movements_transferMovements = 0;

		public static final int spendingReport_overview_title = 0;

        public static final int spending_main_categoriesTabCategories = 0;

        public static final int spending_main_categoriesTabMovements = 0;

        public static final int spending_main_columnsMore = 0;

        public static final int spending_main_categoriesTransactionsEmpty = 0;

        public static final int spending_main_categoriesEmpty = 0;

        public static final int spending_main_categoriesExpensesCategoriesButton = 0;

        public static final int spending_main_categoriesExpensesTransactionsButton = 0;

        public static final int spending_main_categoriesIncomeTransactionsTitle = 0;

        public static final int spending_main_columnsTitleIncome = 0;

        public static final int spending_main_differenceIncomeButton = 0;

        public static final int spending_main_differenceTitle = 0;

        public static final int spending_main_highestIncomeTitle = 0;

        public static final int spending_main_columnsEmptyValue = 0;

        public static final int spending_main_columnsValue = 0;

        public static final int spending_main_highestEmpty = 0;

        public static final int spending_main_categoriesIncomeCategoriesTitle = 0;

        public static final int spending_main_differenceExpensesButton = 0;
        public static final int spending_main_highestButton = 0;
        public static final int spending_main_frequentEmpty = 0;
        public static final int spending_main_categoriesExpensesCategoriesTitle = 0;
        public static final int spending_main_categoriesExpensesTransactionsTitle = 0;
        public static final int spending_main_columnsTitleExpenses = 0;
        public static final int spending_main_categoriesCount = 0;
        public static final int spending_main_categoriesBudget = 0;
        public static final int spending_main_categoriesMore = 0;
        public static final int spending_main_categoriesLess = 0;
        public static final int spending_main_highestTitle = 0;
        public static final int spendingReport_periodPicker_title = 0;
        public static final int spendingReport_periodPicker_periodFrom = 0;
        public static final int spendingReport_periodPicker_periodTo = 0;
        public static final int spendingReport_periodPicker_custom = 0;
        public static final int spendingReport_pieChart_noCategorySelected = 0;
        public static final int spendingReport_periodPicker_sectionTitleCustom = 0;
        public static final int spendingReport_periodPicker_period3M = 0;
        public static final int spendingReport_periodPicker_period6M = 0;
        public static final int spendingReport_periodPicker_period6Q = 0;
        public static final int spendingReport_periodPicker_periodALLY = 0;
        public static final int spendingReport_periodPicker_sectionTitlePredefined = 0;

        public static final int spendingReport_overview_allCategories = 0;
        public static final int spendingReport_overview_categoryPickerTitle = 0;

        public static final int spendingReport_products_settingsResetTitle = 0;

        public static final int spendingReport_products_settingsReset = 0;

        public static final int spendingReport_products_title = 0;
        public static final int spendingReport_products_alertTitle = 0;
        public static final int spendingReport_products_alertMessage = 0;
        public static final int spendingReport_products_myAccounts = 0;
        public static final int spendingReport_products_myCreditCards = 0;
        public static final int spendingReport_products_resetRulesTitle = 0;
        public static final int spendingReport_products_restore = 0;
        public static final int spendingReport_products_savedMessage = 0;

        public static final int spendingReport_notAvailableFallbackMsg = 0;
        //dialog messages
        public static final int spendingReport_notInitializedMessageFromMenu = 0;
        public static final int spendingReport_pieChart_statusInitialisingMessage = 0;
        public static final int spendingReport_pieChart_statusTemporarilyNoAccountsMessage = 0;
        public static final int spendingReport_pieChart_statusNoProductsMessage = 0;

        public static final int spendingReport_pieChart_editSpendingLimit = 0;
        public static final int spendingReport_pieChart_income = 0;
        public static final int spendingReport_pieChart_expences = 0;
        public static final int spendingReport_pieChart_allExpences = 0;
        public static final int spendingReport_pieChart_incomeCardPayments = 0;
        public static final int spendingReport_pieChart_cardPayments = 0;
        public static final int spendingReport_pieChart_period = 0;
        public static final int spendingReport_pieChart_difference = 0;
        public static final int spendingReport_pieChart_agregatedCategoryTitle = 0;

        public static final int spendingReport_movements_categoryOverviewTitle = 0;
        public static final int spendingReport_movements_expencesOverviewTitle = 0;
        public static final int spendingReport_movements_incomesOverviewTitle = 0;
        public static final int spendingReport_movements_transactionsOverviewTitle = 0;

        public static final int spendingReport_movements_transferNothingSelected = 0;
        public static final int spendingReport_quarter = 0;
        public static final int spendingReport_products_resetTitlePart1 = 0;
        public static final int spendingReport_products_resetTitlePart2 = 0;
        public static final int spendingReport_products_resetTitlePart3 = 0;
        public static final int spendingReport_products_resetTransactionsSplit = 0;

        public static final int spendingReport_products_resetDescriptions = 0;

        public static final int spendingReport_movements_orderByDate = 0;
        public static final int spendingReport_movements_orderByAmount = 0;
        public static final int spendingReport_overview_viewTypeTitle = 0;

        public static final int spendingReport_movements_selectAllMovements = 0;
        public static final int spendingReport_movements_infoTransferOk = 0;
        public static final int spendingReport_notAllProductsIncluded = 0;

        public static final int spendingReport_pieChart_noData = 0;

        public static final int spendingReport_movements_spendingLimitNotSet = 0;
        public static final int spendingReport_overview_noData = 0;
        public static final int spendingReport_movements_noData = 0;
        public static final int spending_main_graphEmptyDebet = 0;
        public static final int spending_main_graphEmptyCredit = 0;
        public static final int spending_main_notAccessible = 0;
        public static final int spending_main_unavailable = 0;
        public static final int spending_main_productsWarning = 0;
        public static final int spending_main_productPickerTitle = 0;
        public static final int spending_main_productPickerAccountsTitle = 0;
        public static final int spending_main_productPickerCardsTitle = 0;
        public static final int spending_main_productPickerResetTitle = 0;
        public static final int spending_main_productPickerAction = 0;
        public static final int spending_resetSettings_title = 0;
        public static final int spending_resetSettings_description = 0;
        public static final int spending_resetSettings_categoriesCheckbox = 0;
        public static final int spending_resetSettings_descriptionsCheckbox = 0;
        public static final int spending_resetSettings_splitCheckbox = 0;
        public static final int spending_resetSettings_action = 0;
        public static final int spending_main_pickerTooltip = 0;
        public static final int spendingReport_splitTransaction_title  = 0;
        public static final int spendingReport_splitTransaction_editTitle  = 0;

        public static final int spendingReport_technical_info = 0;

        public static final int spendingReport_periodDetail_difference = 0;
        public static final int spendingReport_periodDetail_allTransactions = 0;
        public static final int spendingReport_periodDetail_topCategoryAmount = 0;
        public static final int spendingReport_periodDetail_topCategoryName = 0;

        public static final int spendingReport_pieChart_setSpendingLimit = 0;

        public static final int spendingReport_pieChart_spendingLimitCellTitle  = 0;

        public static final int spendingReport_pieChart_spendingLimitCellDetail  = 0;
        //split transaction view
        public static final int spendingReport_splitTransaction_headerReset = 0;
        public static final int spendingReport_splitTransaction_amountLabel = 0;
        public static final int spendingReport_splitTransaction_categoryLabel = 0;
        public static final int spendingReport_splitTransaction_ownDescriptionLabel = 0;
        public static final int spendingReport_splitTransaction_transactionItemTitle = 0;
        public static final int spendingReport_splitTransaction_footerNegative = 0;
        public static final int spendingReport_splitTransaction_footerPositive = 0;
        public static final int spendingReport_splitTransaction_footerInfoPositive = 0;
        public static final int spendingReport_splitTransaction_footerInfoNegative = 0;
        public static final int spendingReport_splitTransaction_addTransactionAction = 0;
        public static final int spendingReport_splitTransaction_splitTransactionConfirm = 0;
        public static final int spendingReport_splitTransaction_cancelSplitAction = 0;
        public static final int spendingReport_splitTransaction_warningAmountSumNotNull = 0;
        public static final int spendingReport_splitTransaction_button = 0;
        public static final int spendingReport_splitTransaction_mergeTransactionsConfirm = 0;
        public static final int spendingReport_splitTransaction_header = 0;
        public static final int spendingReport_splitTransaction_headerInfo = 0;
        public static final int spendingReport_splitTransaction_headerNoCategory = 0;
        public static final int spendingReport_splitTransaction_resetTitle = 0;
        public static final int spendingReport_splitTransaction_resetButton = 0;
        public static final int spendingReport_splitTransaction_confirmAction = 0;
        public static final int spendingReport_splitTransaction_removeButtonTitle = 0;

        public static final int spendingReport_movements_headerInfoAboveLimit = 0;
        public static final int spendingReport_movements_headerInfoBelowLimit = 0;


		public static final int standingOrder_title = 0;

        public static final int standingOrder_symbolMode_noSymbol = 0;
        public static final int standingOrder_symbolMode_symbolValue = 0;
        public static final int standingOrder_symbolMode_DATE_DDMMYY = 0;
        public static final int standingOrder_symbolMode_DATE_MMYY = 0;
        public static final int standingOrder_symbolMode_DATE_MMYYYY = 0;
        public static final int standingOrder_symbolMode_DATE_YYYYMM = 0;
        public static final int standingOrder_symbolMode_DATE_YYMMDD = 0;
        public static final int standingOrder_symbolMode_CONSTANT = 0;
        public static final int standingOrder_symbolMode_SEQUENCE = 0;
        public static final int standingOrder_tablet_commonTitle = 0;
        public static final int standingOrder_challenge_title = 0;

        public static final int standingOrder_challenge_terminatePayment = 0;
        public static final int standingOrder_challenge_info = 0;



		public static final int standingOrder_all = 0;

        public static final int standingOrder_list_chooseAccountTitle = 0;
        public static final int standingOrder_detail_title = 0;

        public static final int standingOrder_list_emptyListMsg = 0;
        public static final int standingOrder_list_unavailableMsg = 0;

		public static final int standingOrder_list_title = 0;

        public static final int standingOrder_list_forAccount = 0;

        public static final int standingOrder_list_dayOfPayment = 0;
        public static final int standingOrder_list_serviceIsOffline = 0;

		public static final int standingOrder_detail_orderValuesSectionTitle = 0;

		public static final int standingOrder_detail_dayOfPayment = 0;

        public static final int standingOrder_detail_dateOfFirstPayment = 0;

        public static final int standingOrder_detail_dateOfLastPayment = 0;

		public static final int standingOrder_detail_orderName = 0;

        public static final int standingOrder_detail_recipientName = 0;
		public static final int standingOrder_detail_recipient = 0;
		public static final int standingOrder_detail_payer = 0;
		public static final int standingOrder_detail_paymentFrequencySectionTitle = 0;

		public static final int standingOrder_detail_paymentFrequency = 0;
		public static final int standingOrder_detail_amount = 0;

        /**     Error message**/
        public static final int standingOrder_error_missingName = 0;

		public static final int standingOrder_detail_recipientInfo = 0;

        public static final int standingOrder_detail_choosenMonths = 0;

        public static final int standingOrder_detail_payerReference = 0;
		public static final int standingOrder_detail_orderDatesSectionTitle = 0;

		public static final int standingOrder_detail_repeatDays = 0;
		public static final int standingOrder_detail_orderState = 0;

		public static final int standingOrder_detail_amountOfLastPayment = 0;
		public static final int standingOrder_detail_symbolMode = 0;
		public static final int standingOrder_detail_variableSymbol = 0;
		public static final int standingOrder_detail_constantSymbol = 0;
		public static final int standingOrder_detail_specificSymbol = 0;
		public static final int standingOrder_detail_accountsSectionTitle = 0;

		public static final int standingOrder_detail_createdThrough = 0;

        public static final int standingOrder_detail_copyOf = 0;
        public static final int standingOrder_detail_paymentAction = 0;


        public static final int standingOrder_cancelAction = 0;
		public static final int standingOrder_copyAction = 0;
		public static final int standingOrder_editAction = 0;

		public static final int standingOrder_newAction = 0;

        //ERROR MESSAGE
        public static final int standingOrder_error_noAccountsForCreate = 0;
        //Dialog
        public static final int standingOrder_dialog_cancelConfirmationTitle = 0;
        public static final int standingOrder_dialog_cancelConfirmationMessage = 0;

        public static final int standingOrder_systemDown = 0;
        public static final int standingOrder_error_noAccounts = 0;

        public static final int standingOrder_error_noLastAmount = 0;
        public static final int standingOrder_error_noDayOfPayment = 0;
        public static final int standingOrder_error_noRepeatMonths = 0;
        public static final int standingOrder_error_noFirstPaymentDate = 0;
        public static final int standingOrder_error_onlySKIBANAllowed = 0;

        public static final int statements_list_title = 0;

        public static final int statements_list_noAccount = 0;

		public static final int statements_list_address = 0;

        public static final int statements_list_accountPicker = 0;

        public static final int statements_list_statementLanguage = 0;

		public static final int statements_detail_basicInfoSectionTitle = 0;

		public static final int statements_list_deliveryFrequency = 0;

		public static final int statements_detail_deliveryFrequency = 0;
		public static final int statements_detail_password = 0;

		public static final int statements_detail_email = 0;
		public static final int statements_detail_addressSectionTitle = 0;

		public static final int statements_detail_accountName = 0;
		public static final int statements_detail_address = 0;
		public static final int statements_detail_deliveryType = 0;
		public static final int statements_detail_statementLanguage = 0;
		public static final int statements_detail_title = 0;

        public static final int statements_detail_iban = 0;

        public static final int statements_list_noStatements = 0;

        public static final int tamFund_contractDetail_titleJunior  = 0;
        public static final int tamFund_extraPayment_ongoingApplications = 0;
		public static final int tamFund_fundOverview_title = 0;

        public static final int tamFund_fundOverview_empty = 0;

        public static final int tamFund_fundOverview_noFundSelected = 0;

        public static final int tamFund_fundOverview_aggregatedFunds = 0;
        public static final int tamFund_dashboard_totalAmount = 0;
        public static final int tamFund_dashboard_totalAmountJunior = 0;
        public static final int tamFund_fundOverview_volume  = 0;
        public static final int tamFund_fundOverview_share = 0;

        public static final int tamFund_fundList_title = 0;

        public static final int tamFund_contractDetail_title = 0;

        public static final int tamFund_contractDetail_investmentsTab = 0;

        public static final int tamFund_fundDetail_title = 0;

        public static final int tamFund_fundDetail_volume = 0;

        public static final int tamFund_fundDetail_volumeDate = 0;

        public static final int tamFund_fundDetail_fundInfo = 0;

        public static final int tamFund_contractDetail_number = 0;

        public static final int tamFund_contractDetail_amount = 0;

        public static final int tamFund_contractDetail_yieldLabel = 0;

        public static final int tamFund_contractDetail_totalYieldLabel = 0;

        public static final int tamFund_contractDetail_savingsLabel = 0;

        public static final int tamFund_contractDetail_noInvestment = 0;

        public static final int tamFund_contractDetail_noSavingDescription = 0;

        public static final int tamFund_contractDetail_applicationInProgress = 0;

        public static final int tamFund_contractDetail_moreInfoLabel = 0;

        public static final int tamFund_contractDetail_dividendsLabel = 0;

        public static final int tamFund_contractDetail_noData = 0;

        public static final int tamFund_contractDetail_noShares = 0;

        public static final int tamFund_contractDetail_actionNewSaving = 0;

        public static final int tamFund_contractDetail_actionAssistent = 0;
        public static final int tamFund_contractDetail_actionMovements = 0;
        public static final int tamFund_contractDetail_investmentSavingsTab = 0;

        public static final int tamFund_contracts_title = 0;

        public static final int tamFund_contracts_number = 0;

        public static final int tamFund_contracts_amount = 0;

        public static final int tamFund_contracts_noData = 0;
        public static final int tamFund_contracts_error = 0;
        public static final int tamFund_contractDetail_actionFundList = 0;
        public static final int tamFund_contractDetail_actionExtraPayment = 0;
        public static final int tamFund_contractDetail_actionNoSaving = 0;
        public static final int tamFund_contractDetail_actionIncreasePayment = 0;
        public static final int tamFund_contractDetail_actionInvestmentList = 0;
        //INCREASE SAVING
        public static final int tamFund_IncreasePayment_Title= 0;
        public static final int tamFund_IncreasePayment_currentAmount = 0;
        public static final int tamFund_IncreasePayment_standingOrderHeader = 0;
        public static final int tamFund_IncreasePayment_continueButton  = 0;

        public static final int tamFund_IncreasePayment_noAccountInfo = 0;
        public static final int tamFund_IncreasePayment_noStandingOrderInfo  = 0;
        public static final int tamFund_IncreasePayment_hasAccountPaymentInstruction = 0;

        public static final int tamFund_IncreasePayment_accountPickerTitle = 0;
        public static final int tamFund_IncreasePayment_newAmount = 0;
        public static final int tamFund_IncreasePayment_amountValidation = 0;
        public static final int tamFund_IncreasePayment_amount = 0;
        public static final int tamFund_IncreasePayment_newAmountNotValid = 0;
        public static final int tamFund_IncreasePayment_standingOrderName  = 0;
        public static final int tamFund_IncreasePayment_paymentData  = 0;
        public static final int tamFund_IncreasePayment_paymentDay  = 0;

        public static final int tamFund_IncreasePayment_paymentInstructionButton  = 0;
        public static final int tamFund_IncreasePayment_editAmountButton  = 0;
        public static final int tamFund_IncreasePayment_editStandingOrderButton  = 0;
        public static final int tamFund_IncreasePayment_createStandingOrderButton  = 0;
        //ALERTS
        public static final int tamFund_alert_title = 0;
        public static final int tamFund_alert_continueToProcess = 0;
        public static final int tamFund_alert_maxManualAmount = 0;
        public static final int tamFund_alert_processTerminate   = 0;
        public static final int tamFund_alert_signDocument   = 0;
        public static final int tamFund_alert_processingDescription = 0;
        public static final int tamFund_alert_signingDescription = 0;
        public static final int tamFund_alert_signingWithAccountDescription = 0;
        public static final int tamFund_alert_waitingForAccount = 0;
        public static final int tamFund_alert_clientCheckTitle = 0;
        public static final int tamFund_alert_unknownError = 0;
        //DOCUMENTATION
        public static final int tamFund_documentation_title  = 0;
        public static final int tamFund_documentation_primaryButton = 0;
        public static final int tamFund_fundDetail_oneTimeInvestment  = 0;

        public static final int tamFund_fundDetail_date = 0;
        public static final int tamFund_fundDetail_saving = 0;
        public static final int tamFund_export_resultMsg = 0;

        //CATEGORY SELECTION
        public static final int tamFund_categorySelection_title = 0;
        public static final int tamFund_categorySelection_description = 0;
        public static final int tamFund_categorySelection_childPickerTitle = 0;
        public static final int tamFund_categorySelection_childPickerDialogTitle  = 0;
        public static final int tamFund_categorySelection_educationSpinnerLabel = 0;
        public static final int tamFund_categorySelection_educationSpinnerSuffix = 0;
        public static final int tamFund_categorySelection_educationPickerTitle = 0;
        public static final int tamFund_categorySelection_educationPickerDialogTitle  = 0;

        //FUND SELECTION
        public static final int tamFund_fundSelection_title = 0;
        public static final int tamFund_fundSelection_description = 0;
        public static final int tamFund_fundSelection_minDurationLabel = 0;
        public static final int tamFund_fundSelection_minDurationShortLabel = 0;
        public static final int tamFund_fundSelection_expectedReturnLabel = 0;
        public static final int tamFund_fundSelection_expectedReturnShortLabel = 0;
        public static final int tamFund_fundSelection_sharesPortionLabel = 0;
        public static final int tamFund_fundSelection_entryFee = 0;
        public static final int tamFund_fundSelection_showMoreButtonlabel = 0;
        public static final int tamFund_fundSelection_showLessButtonlabel  = 0;
        public static final int tamFund_fundSelection_ribbonLabel  = 0;
        public static final int tamFund_fundSelection_keyInvestorInformation  = 0;
        public static final int tamFund_fundSelection_monthlyReport  = 0;

        public static final int calendar_month_1;
        public static final int calendar_month_10;
        public static final int calendar_month_11;
        public static final int calendar_month_12;
        public static final int calendar_month_2;
        public static final int calendar_month_3;
        public static final int calendar_month_4;
        public static final int calendar_month_5;
        public static final int calendar_month_6;
        public static final int calendar_month_7;
        public static final int calendar_month_8;
        public static final int calendar_month_9;
        public static final int calendar_shortMonth_1;
        public static final int calendar_shortMonth_10;
        public static final int calendar_shortMonth_11;
        public static final int calendar_shortMonth_12;
        public static final int calendar_shortMonth_2;
        public static final int calendar_shortMonth_3;
        public static final int calendar_shortMonth_4;
        public static final int calendar_shortMonth_5;
        public static final int calendar_shortMonth_6;
        public static final int calendar_shortMonth_7;
        public static final int calendar_shortMonth_8;
        public static final int calendar_shortMonth_9;
        public static final int global_prettyDate_and;
        public static final int global_prettyDate_month;
        public static final int global_prettyDate_months;
        public static final int global_prettyDate_months5;
        public static final int global_prettyDate_year;
        public static final int global_prettyDate_years;
        public static final int global_prettyDate_years5;
        public static final int tamFund_fundSelection_yieldRiskProfileLabel = 0;
        public static final int tamFund_information_description = 0;
        public static final int tamFund_information_titleMr = 0;
        public static final int tamFund_information_titleMrs = 0;
        public static final int tamFund_intro_screen1Button = 0;
        public static final int tamFund_intro_screen1Description = 0;
        public static final int tamFund_intro_screen1Title = 0;
        public static final int tamFund_intro_screen2Button = 0;
        public static final int tamFund_intro_screen2Description = 0;
        public static final int tamFund_intro_screen2Title = 0;
        public static final int tamFund_intro_screen3Button = 0;
        public static final int tamFund_intro_screen3ButtonDraft = 0;
        public static final int tamFund_intro_screen3Description = 0;
        public static final int tamFund_intro_screen3Title = 0;
        public static final int tamFund_investmentDetail_firstPaymentDate = 0;
        public static final int tamFund_investmentDetail_fundInfo = 0;
        public static final int tamFund_investmentDetail_goalsWidgetEmpty = 0;
        public static final int tamFund_investmentDetail_goalsWidgetTitle = 0;
        public static final int tamFund_investmentDetail_lastPaymentDate = 0;
        public static final int tamFund_investmentDetail_numberOfUnits = 0;
        public static final int tamFund_investmentDetail_objectiveState = 0;
        public static final int tamFund_investmentDetail_paymentDayInMonth = 0;
        public static final int tamFund_investmentDetail_paymentOnDay = 0;
        public static final int tamFund_investmentDetail_plannedDuration = 0;
        public static final int tamFund_investmentDetail_purpose = 0;
        public static final int tamFund_investmentDetail_regularPayment = 0;
        public static final int tamFund_investmentDetail_shareRate = 0;
        public static final int tamFund_investmentDetail_targetAmount = 0;
        public static final int tamFund_investmentDetail_title = 0;
        public static final int tamFund_investmentDetail_volume = 0;
        public static final int tamFund_investmentOverview_empty = 0;
        public static final int tamFund_investmentOverview_noInvestmentSelected = 0;
        public static final int tamFund_investmentOverview_title = 0;
        public static final int tamFund_knowledge_info = 0;
        public static final int tamFund_knowledge_knowledgeTestDisclaimer = 0;
        public static final int tamFund_knowledge_selectAnswerFunds = 0;
        public static final int tamFund_knowledge_selectAnswerInvestment = 0;
        public static final int tamFund_knowledge_title = 0;
        public static final int tamFund_list_info = 0;
        public static final int tamFund_list_loadingDataFailed = 0;
        public static final int tamFund_list_newLumpSumInvestCaption = 0;
        public static final int tamFund_list_newLumpSumInvestLabel = 0;
        public static final int tamFund_list_newTamFundSavingCaption = 0;
        public static final int tamFund_list_newTamFundSavingLabel = 0;
        public static final int tamFund_list_title = 0;
        public static final int tamFund_list_titleMr = 0;
        public static final int tamFund_list_titleMrs = 0;
        public static final int tamFund_list_totalAmount = 0;
        public static final int tamFund_list_totalAmountJunior = 0;
        public static final int tamFund_monthlySave_amountLabel = 0;
        public static final int tamFund_monthlySave_amountSuffix = 0;
        public static final int tamFund_monthlySave_averageText = 0;
        public static final int tamFund_monthlySave_otherAmount = 0;
        public static final int tamFund_monthlySave_otherAmountAlertError = 0;
        public static final int tamFund_monthlySave_otherAmountAlertText = 0;
        public static final int tamFund_monthlySave_otherAmountAlertTitle = 0;
        public static final int tamFund_monthlySave_plannedAmount = 0;
        public static final int tamFund_monthlySave_plannedLabel = 0;
        public static final int tamFund_monthlySave_recommendedAmount = 0;
        public static final int tamFund_monthlySave_sectionTitle = 0;
        public static final int tamFund_monthlySave_timeLabel = 0;
        public static final int tamFund_monthlySave_timeSuffix = 0;
        public static final int tamFund_monthlySave_timeTitle = 0;
        public static final int tamFund_monthlySave_title = 0;
        public static final int tamFund_movementDetail_amount = 0;
        public static final int tamFund_movementDetail_currencyRate = 0;
        public static final int tamFund_movementDetail_date = 0;
        public static final int tamFund_movementDetail_fee = 0;
        public static final int tamFund_movementDetail_fund = 0;
        public static final int tamFund_movementDetail_investmentType = 0;
        public static final int tamFund_movementDetail_numberOfUnits = 0;
        public static final int tamFund_movementDetail_shareRate = 0;
        public static final int tamFund_movementDetail_title = 0;
        public static final int tamFund_movementDetail_transactionId = 0;
        public static final int tamFund_movementsFilter_cancelFilter = 0;
        public static final int tamFund_movementsFilter_dateFrom = 0;
        public static final int tamFund_movementsFilter_dateTo = 0;
        public static final int tamFund_movementsFilter_export = 0;
        public static final int tamFund_movementsFilter_fundsHeader = 0;
        public static final int tamFund_movementsFilter_investmenTypeHeader = 0;
        public static final int tamFund_movementsFilter_operationHeader = 0;
        public static final int tamFund_movementsFilter_pickFunds = 0;
        public static final int tamFund_movementsFilter_pickInvestmentTypes = 0;
        public static final int tamFund_movementsFilter_pickOperations = 0;
        public static final int tamFund_movementsFilter_title = 0;
        public static final int tamFund_movements_date = 0;
        public static final int tamFund_movements_fund = 0;
        public static final int tamFund_movements_investmentType = 0;
        public static final int tamFund_movements_movementsError = 0;
        public static final int tamFund_movements_noFilteredMovementsMsg = 0;
        public static final int tamFund_movements_noMovementsMsg = 0;
        public static final int tamFund_movements_title = 0;
        public static final int tamFund_openInvestorAccount_addCountry = 0;
        public static final int tamFund_openInvestorAccount_address = 0;
        public static final int tamFund_openInvestorAccount_correctData = 0;
        public static final int tamFund_openInvestorAccount_correctDataError = 0;
        public static final int tamFund_openInvestorAccount_defaultTitle = 0;
        public static final int tamFund_openInvestorAccount_documentNumber = 0;
        public static final int tamFund_openInvestorAccount_documentType = 0;
        public static final int tamFund_openInvestorAccount_domicile2 = 0;
        public static final int tamFund_openInvestorAccount_domicile2vat = 0;
        public static final int tamFund_openInvestorAccount_domicile3 = 0;
        public static final int tamFund_openInvestorAccount_domicile3vat = 0;
        public static final int tamFund_openInvestorAccount_domicileCountry = 0;
        public static final int tamFund_openInvestorAccount_domicileOther = 0;
        public static final int tamFund_openInvestorAccount_email = 0;
        public static final int tamFund_openInvestorAccount_emailPassword = 0;
        public static final int tamFund_openInvestorAccount_emptyDomicile2Error = 0;
        public static final int tamFund_openInvestorAccount_emptyDomicile3Error = 0;
        public static final int tamFund_openInvestorAccount_englishLanguage = 0;
        public static final int tamFund_openInvestorAccount_hasAccountTitle = 0;
        public static final int tamFund_openInvestorAccount_language = 0;
        public static final int tamFund_openInvestorAccount_listingTitle = 0;
        public static final int tamFund_openInvestorAccount_name = 0;
        public static final int tamFund_openInvestorAccount_nationality = 0;
        public static final int tamFund_openInvestorAccount_noCountry = 0;
        public static final int tamFund_openInvestorAccount_pickDomicile2Title = 0;
        public static final int tamFund_openInvestorAccount_pickDomicile3Title = 0;
        public static final int tamFund_openInvestorAccount_pickEmailTitle = 0;
        public static final int tamFund_openInvestorAccount_pickLanguageTitle = 0;
        public static final int tamFund_openInvestorAccount_pid = 0;
        public static final int tamFund_openInvestorAccount_removeCountry = 0;
        public static final int tamFund_openInvestorAccount_slovakLanguage = 0;
        public static final int tamFund_openInvestorAccount_statementTitle = 0;
        public static final int tamFund_openInvestorAccount_usaResident = 0;
        public static final int tamFund_outro2_backOnResult = 0;
        public static final int tamFund_outro2_description = 0;
        public static final int tamFund_outro2_startSaveButton = 0;
        public static final int tamFund_outro2_title = 0;
        public static final int tamFund_outro_description = 0;
        public static final int tamFund_outro_thanksButton = 0;
        public static final int tamFund_outro_title = 0;
        public static final int tamFund_preliminaryResult_changeOptionsHeader = 0;
        public static final int tamFund_preliminaryResult_fundType = 0;
        public static final int tamFund_preliminaryResult_optimisticResult = 0;
        public static final int tamFund_preliminaryResult_period = 0;
        public static final int tamFund_preliminaryResult_pessimisticResult = 0;
        public static final int tamFund_preliminaryResult_plannedLabel = 0;
        public static final int tamFund_preliminaryResult_realisticResult = 0;
        public static final int tamFund_preliminaryResult_recommendedDurationDialog = 0;
        public static final int tamFund_preliminaryResult_submit = 0;
        public static final int tamFund_preliminaryResult_title = 0;
        public static final int tamFund_preliminaryResult_yieldLabel = 0;
        public static final int tamFund_processing_cancelledMessage = 0;
        public static final int tamFund_processing_description = 0;
        public static final int tamFund_processing_screenTitle = 0;
        public static final int tamFund_processing_title = 0;
        public static final int tamFund_savingDetail_actionExtraPayment = 0;
        public static final int tamFund_savingDetail_actionFundInfo = 0;
        public static final int tamFund_savingDetail_actionIncreasePayment = 0;
        public static final int tamFund_savingDetail_actionMovements = 0;
        public static final int tamFund_savingDetail_balanceLabel = 0;
        public static final int tamFund_savingDetail_balancesHistory = 0;
        public static final int tamFund_savingDetail_firstPaymentDate = 0;
        public static final int tamFund_savingDetail_goalsWidgetEmpty = 0;
        public static final int tamFund_savingDetail_goalsWidgetTitle = 0;
        public static final int tamFund_savingDetail_initialDuration = 0;
        public static final int tamFund_savingDetail_initialTargetAmount = 0;
        public static final int tamFund_savingDetail_lastPayement = 0;
        public static final int tamFund_savingDetail_lastPaymentDate = 0;
        public static final int tamFund_savingDetail_moreInfo = 0;
        public static final int tamFund_savingDetail_numberOfUnits = 0;
        public static final int tamFund_savingDetail_regularPayment = 0;
        public static final int tamFund_savingDetail_savingHeader = 0;
        public static final int tamFund_savingDetail_shareRate = 0;
        public static final int tamFund_savingDetail_title = 0;
        public static final int tamFund_savingDetail_yieldLabel = 0;
        public static final int tamFund_savingEdit_actionSave = 0;
        public static final int tamFund_savingEdit_fundNameLabel = 0;
        public static final int tamFund_savingEdit_savingNameLabel = 0;
        public static final int tamFund_savingEdit_success = 0;
        public static final int tamFund_savingEdit_title = 0;
        public static final int tamFund_savingSettings_account = 0;
        public static final int tamFund_savingSettings_accountPickerTitle = 0;
        public static final int tamFund_savingSettings_entryFee = 0;
        public static final int tamFund_savingSettings_fund = 0;
        public static final int tamFund_savingSettings_goal = 0;
        public static final int tamFund_savingSettings_goalSum = 0;
        public static final int tamFund_savingSettings_ibanEmptyError = 0;
        public static final int tamFund_savingSettings_monthlySum = 0;
        public static final int tamFund_savingSettings_nameEmptyError = 0;
        public static final int tamFund_savingSettings_paymentDay = 0;
        public static final int tamFund_savingSettings_paymentDayInfo = 0;
        public static final int tamFund_savingSettings_paymentDayPickerTitle = 0;
        public static final int tamFund_savingSettings_period = 0;
        public static final int tamFund_savingSettings_purpose = 0;
        public static final int tamFund_savingSettings_recipient = 0;
        public static final int tamFund_savingSettings_savingName = 0;
        public static final int tamFund_savingSettings_title = 0;
        public static final int tamFund_savingsList_title = 0;
        public static final int threeDSecure_list_Title = 0;
        public static final int threeDSecure_list_actualCard = 0;
        public static final int threeDSecure_list_amountError = 0;
        public static final int threeDSecure_list_dateOfEnding = 0;
        public static final int threeDSecure_list_dateOfOrigin = 0;
        public static final int threeDSecure_list_originalCard = 0;
        public static final int threeDSecure_list_repeatFrekvention = 0;
        public static final int threeDSecure_list_repeatedPayments = 0;
        public static final int threeDSecure_list_verifiedShops = 0;
        public static final int threeDSecure_paymentAcceptation_Title = 0;
        public static final int threeDSecure_paymentAcceptation_acceptButton = 0;
        public static final int threeDSecure_paymentAcceptation_addShop = 0;
        public static final int threeDSecure_paymentAcceptation_amount = 0;
        public static final int threeDSecure_paymentAcceptation_dateOfOrigin = 0;
        public static final int threeDSecure_paymentAcceptation_declineButton = 0;
        public static final int threeDSecure_paymentAcceptation_infoText = 0;
        public static final int threeDSecure_paymentAcceptation_infoText2 = 0;
        public static final int threeDSecure_paymentAcceptation_paymentCard = 0;
        public static final int threeDSecure_paymentAcceptation_paymentType = 0;
        public static final int threeDSecure_paymentAcceptation_repeatFrekvention = 0;
        public static final int threeDSecure_paymentAcceptation_repeatedPayments = 0;
        public static final int threeDSecure_paymentAcceptation_repeatedUntil = 0;
        public static final int threeDSecure_paymentAcceptation_sectionName = 0;
        public static final int threeDSecure_paymentAcceptation_sectionTitle = 0;
        public static final int threeDSecure_paymentAcceptation_shopName = 0;
        public static final int threeDSecure_recurringDeleteDialog_Title = 0;
        public static final int threeDSecure_recurringDeleteDialog_deleteButton = 0;
        public static final int threeDSecure_recurringDeleteDialog_deleteText = 0;
        public static final int threeDSecure_whitelistDeleteDialog_Title = 0;
        public static final int threeDSecure_whitelistDeleteDialog_deleteButton = 0;
        public static final int threeDSecure_whitelistDeleteDialog_deleteText = 0;
        public static final int transactionTax_detail_emptyStateInfo = 0;
        public static final int transactionTax_detail_information = 0;
        public static final int transactionTax_detail_screenTitle = 0;
        public static final int transactionTax_filter_cancelFilter = 0;
        public static final int transactionTax_filter_exportButton = 0;
        public static final int transactionTax_filter_exportFormat = 0;
        public static final int transactionTax_filter_exportHeader = 0;
        public static final int transactionTax_filter_exportText = 0;
        public static final int transactionTax_filter_fromDate = 0;
        public static final int transactionTax_filter_incorrectDate = 0;
        public static final int transactionTax_filter_screenTitle = 0;
        public static final int transactionTax_filter_searchButton = 0;
        public static final int transactionTax_filter_toDate = 0;
        public static final int transactionTax_list_originalAmount = 0;
        public static final int transactionTax_list_taxAmount = 0;
        public static final int transactionTax_list_taxSummary = 0;
        public static final int transactionTax_welcomeScreen_button = 0;
        public static final int transactionTax_welcomeScreen_screenTitle = 0;
        public static final int transactionTax_welcomeScreen_text = 0;
        public static final int transactionTax_welcomeScreen_title = 0;
        public static final int viamo_activation_activationCode = 0;
        public static final int viamo_activation_description = 0;
        public static final int viamo_activation_dialogAppStoreButtonTitle = 0;
        public static final int viamo_activation_title = 0;
        public static final int viamo_activation_viamoAppNotFoundMessage = 0;
        public static final int viamo_activation_viamoButtonTitle = 0;
        public static final int viamo_homeScreen_benefits = 0;
        public static final int viamo_homeScreen_description = 0;
        public static final int viamo_homeScreen_emptyAllowedAccountsMessage = 0;
        public static final int viamo_homeScreen_limitBenefit = 0;
        public static final int viamo_homeScreen_noIbanBenefit = 0;
        public static final int viamo_homeScreen_paymentBenefit = 0;
        public static final int viamo_homeScreen_registerButtonTitle = 0;
        public static final int viamo_homeScreen_securityBenefit = 0;
        public static final int viamo_profileList_account = 0;
        public static final int viamo_profileList_blockedAccount = 0;
        public static final int viamo_profileList_blockedAccountAlertMessage = 0;
        public static final int viamo_profileList_phoneNumber = 0;
        public static final int viamo_profileList_title = 0;
        public static final int viamo_profile_account = 0;
        public static final int viamo_profile_activateButtonTitle = 0;
        public static final int viamo_profile_alternativePhoneNumber = 0;
        public static final int viamo_profile_confirmProfileDeleteDialogMessage = 0;
        public static final int viamo_profile_deleteButtonTitle = 0;
        public static final int viamo_profile_deleteProfileDialogMessage = 0;
        public static final int viamo_profile_deleteProfileDialogTitle = 0;
        public static final int viamo_profile_email = 0;
        public static final int viamo_profile_fullName = 0;
        public static final int viamo_profile_noDeviceInfo = 0;
        public static final int viamo_profile_otherAccount = 0;
        public static final int viamo_profile_otherAccountAnotherBank = 0;
        public static final int viamo_profile_phoneNumber = 0;
        public static final int viamo_profile_title = 0;
        public static final int viamo_registration_account = 0;
        public static final int viamo_registration_confirmationTatraBankaCheckboxAlertMessage = 0;
        public static final int viamo_registration_confirmationViamoCheckboxAlertMessage = 0;
        public static final int viamo_registration_email = 0;
        public static final int viamo_registration_firstName = 0;
        public static final int viamo_registration_lastName = 0;
        public static final int viamo_registration_noSelectedAccount = 0;
        public static final int viamo_registration_phoneNumber = 0;
        public static final int viamo_registration_registerButtonTitle = 0;
        public static final int viamo_registration_tatraBankaConfirmationCheckbox = 0;
        public static final int viamo_registration_tatraBankaTermsAndConditionsDocument = 0;
        public static final int viamo_registration_title = 0;
        public static final int viamo_registration_viamoConfirmationCheckbox = 0;
        public static final int viamo_registration_viamoTermsAndConditionsDocument = 0;
        public static final int watches_error = 0;
        public static final int watches_errorDisconnected = 0;
        public static final int watches_errorNoAccount = 0;
        public static final int watches_errorNotPaired = 0;
        public static final int watches_errorTryLogin = 0;
        public static final int watches_errorWearDisabled = 0;
        public static final int watches_infoLongPress = 0;
        public static final int watches_longPressMenu_exit = 0;
        public static final int watches_longPressMenu_refresh = 0;
        public static final int watches_movements_errorTechnicalInfo = 0;
        public static final int watches_movements_noMovementsMsg = 0;
        public static final int watches_movements_title = 0;
        public static final int watches_shareIban_title = 0;
        public static final int year = 0;
        public static final int years = 0;
        public static final int years5 = 0;

        static {
            calendar_month_1 = 0;
            calendar_month_10 = 0;
            calendar_month_11 = 0;
            calendar_month_12 = 0;
            calendar_month_2 = 0;
            calendar_month_3 = 0;
            calendar_month_4 = 0;
            calendar_month_5 = 0;
            calendar_month_6 = 0;
            calendar_month_7 = 0;
            calendar_month_8 = 0;
            calendar_month_9 = 0;
            calendar_shortMonth_1 = 0;
            calendar_shortMonth_10 = 0;
            calendar_shortMonth_11 = 0;
            calendar_shortMonth_12 = 0;
            calendar_shortMonth_2 = 0;
            calendar_shortMonth_3 = 0;
            calendar_shortMonth_4 = 0;
            calendar_shortMonth_5 = 0;
            calendar_shortMonth_6 = 0;
            calendar_shortMonth_7 = 0;
            calendar_shortMonth_8 = 0;
            calendar_shortMonth_9 = 0;
            global_prettyDate_and = 0;
            global_prettyDate_month = 0;
            global_prettyDate_months = 0;
            global_prettyDate_months5 = 0;
            global_prettyDate_year = 0;
            global_prettyDate_years = 0;
            global_prettyDate_years5 = 0;
            // Hands this class to the runtime helper, which fills in the identifiers at load time
            NativeReporter.initialize(string.class, 19);
        }

        private string() {}
  }
}
