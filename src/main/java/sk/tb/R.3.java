package sk.tb;

// This file shows part of the class R, which holds resource identifiers. This part
// declares the string identifiers for the debit card, demo, dialog, directDebitMandate, docbox,
// documentReader, docuploader, dot, ecoMyBenefit, ecommerce, ema, email, error and exchangeRatesHistory screens.
public final class R {

    public static final class string {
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
    }
}
