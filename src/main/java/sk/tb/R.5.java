package sk.tb;

public final class R {
	public static final class string {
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
	}
}
