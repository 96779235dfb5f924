package sk.tb;

public final class R {
  public static final class string {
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

  }
}
