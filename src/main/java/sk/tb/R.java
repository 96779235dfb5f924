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
  }
}
