/*
 * Backs the payment form: it holds the form's UI model and turns scanned codes and payment-link
 * messages into results through LiveData transforms. It also loads lookup lists into NetworkData
 * LiveData through launchRequest. initPayment reads the UI model and builds an init or a modify
 * request, depending on whether paymentModify is set. It sends that request and wraps the response
 * together with an optional offer to save or update the beneficiary. The instance registers on the
 * EventBus when constructed and unregisters in onCleared; a commit-finished event clears
 * paymentModify, so later inits create new payments.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPaymentService2
import sk.tb.ib.tatraandroid.beneficiary.edit.BeneficiaryFormPrefill
import sk.tb.ib.tatraandroid.beneficiary.edit.SwiftBenefPrefill
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isNotNullOrEmpty
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.common.replaceSoftHyphens
import sk.tb.ib.tatraandroid.common.replaceSpecialChars
import sk.tb.ib.tatraandroid.common.requireNotNullWith
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.nonNullLive
import sk.tb.ib.tatraandroid.livedata.transformLive
import sk.tb.ib.tatraandroid.model.ECommerceScanResult
import sk.tb.ib.tatraandroid.tbds.common.parseMoney
import sk.tb.ib.tatraandroid.utils.ECommerceUtils
import sk.tb.mobapp.creditcard.types.CreditCardId
import sk.tb.mobapp.payee.type.BankAddress
import sk.tb.mobapp.payee.type.BeneficiaryAddress
import sk.tb.mobapp.payee.type.Country
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payment.types.BarcodeFormat
import sk.tb.mobapp.payment.types.CreditCardIdPayer
import sk.tb.mobapp.payment.types.TBAccountIdPayer
import sk.tb.mobapp.payment2.types.ConstantSymbol
import sk.tb.mobapp.payment2.types.Payment2BankDetails
import sk.tb.mobapp.payment2.types.Payment2BeneficiaryAddress
import sk.tb.mobapp.payment2.types.Payment2DecodeQrCodeRequest
import sk.tb.mobapp.payment2.types.Payment2InitRequest
import sk.tb.mobapp.payment2.types.Payment2ModifyRequest
import sk.tb.mobapp.payment2.types.Payment2SepaCountry
import sk.tb.mobapp.payment2.types.PaymentFormType
import sk.tb.mobapp.paymentlink.services.PaymentLinkService
import sk.tb.mobapp.paymentlink.types.PaymentLinkProcessRequest
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.common.movements.Iban
import strings.E

class PaymentViewModel(
		val paymentService: RestPaymentService2,
		val paymentLinkService: PaymentLinkService,
		val dataStore: AppDataStore,
		private val eventBus: EventBus,
		private val enabled: Boolean,
		paymentModify: PaymentModify?,
) : ViewModel() {
	val uiModel = PaymentUiModel()

	private val _scannerData = MutableLiveData<ScannerData?>()
	/**
	 * Maps each raw scan to a result. Null gives Unknown. One format is read as an IBAN and
	 * resolved to an addressee from the data store. Another is parsed as e-commerce data and falls
	 * back to the barcode decode service when the parse status is neither OK nor INVALID_VERSION.
	 * Every other format goes straight to the decode service.
	 */
	val scannerData = _scannerData.transformLive {
		when {
			it == null -> ScannerResultV2.Unknown()
			it.format == E.a(43503) -> {
				val addressee = dataStore.addresseeOf(Iban(it.content), fallbackToRecipient = true)
				ScannerResultV2.IbanResult(addressee)
			}
			it.format == E.a(43504) -> {
				val ecResult = ECommerceUtils.parse(it.content)
				when (ecResult.status) {
					ECommerceScanResult.Status.OK -> ScannerResultV2.EcommerceResult(ecResult)
					ECommerceScanResult.Status.INVALID_VERSION -> ScannerResultV2.EcommerceFail()
					else -> ScannerResultV2.BarcodeResult(paymentService.decodeBarcode(createDecodeRequest(it.format, it.content)))
				}
			}
			else -> {
				// createDecodeRequest gives null here when the format matches no BarcodeFormat.
				val request = createDecodeRequest(it.format, it.content)
				ScannerResultV2.BarcodeResult(paymentService.decodeBarcode(request))
			}
		}
	}

	private val paymentLinkInput = MutableLiveData<String?>()
	/**
	 * Only non-null messages pass nonNullLive, and each one is sent to the payment link service to
	 * be processed.
	 */
	val payme = paymentLinkInput.nonNullLive().transformLive {
		paymentLinkService.processPaymentLink(PaymentLinkProcessRequest().apply { message = it })
	}

	/**
	 * The registration here must be matched by the unregister in onCleared, or the bus keeps a
	 * reference to a cleared ViewModel. markStarted pairs with markConsumed in
	 * processPaymentLinkInput.
	 */
	init {
		dataStore.markStarted()
		eventBus.register(this)
	}

	/**
	 * Each request state starts as NetworkData.Null, meaning nothing has been asked for yet; the
	 * matching load method fills it through launchRequest.
	 */
	val paymentState = MutableLiveData<NetworkData<PaymentInitResultV2>>(NetworkData.Null)
	val postingDates = MutableLiveData<NetworkData<PaymentCalendars>>(NetworkData.Null)
	val constantSymbols = MutableLiveData<NetworkData<List<ConstantSymbol>>>(NetworkData.Null)
	val sepaCountries = MutableLiveData<NetworkData<List<Payment2SepaCountry>>>(NetworkData.Null)
	val nonSepaCountries = MutableLiveData<NetworkData<List<String>>>(NetworkData.Null)
	val currencies = MutableLiveData<NetworkData<List<CurrencyWrapper>>>(NetworkData.Null)
	val forpCharges = MutableLiveData<NetworkData<List<ForpChargesWrapper>>>(NetworkData.Null)

	/**
	 * The exchange rate of the payment's currency. sk.tb.mobapp's services have no exchange rate
	 * call, so a load ends in a Failure that the form shows.
	 */
	val exchangeRate = MutableLiveData<NetworkData<Amount>>(NetworkData.Null)

	fun loadExchangeRate() {
		launchRequest(exchangeRate) { throw UnsupportedOperationException("No exchange rate call in the payment service") }
	}

	/**
	 * When set, initPayment sends a modify request for this payment id. Only onEvent clears it.
	 */
	var paymentModify: PaymentModify? = paymentModify
		private set
	val isEnabled get() = enabled

	/**
	 * Marks the stored input as consumed, then assigns the current message again so it passes
	 * through the payme transform once more.
	 */
	fun processPaymentLinkInput() {
		dataStore.markConsumed()
		paymentLinkInput.value?.let { setPaymentLinkInput(it) }
	}

	/**
	 * Feeds the current scan back through updateScannerData, so replaceSpecialChars runs again on
	 * content that is already cleaned.
	 */
	fun processScannerData() {
		_scannerData.value?.let { updateScannerData(it) }
	}

	fun setPaymentLinkInput(message: String) {
		paymentLinkInput.value = message
	}

	fun updateScannerData(scannerData: ScannerData?) {
		// Content is cleaned before the scannerData transform sees it. A null scan passes through
		// as null and maps to Unknown.
		_scannerData.value = scannerData?.copy(content = scannerData.content?.replaceSpecialChars())
	}

	override fun onCleared() {
		super.onCleared()
		eventBus.unregister(this)
	}

	/**
	 * Runs on the main thread. Clearing paymentModify makes the next initPayment build a plain
	 * Payment2InitRequest.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: PaymentCommitFinishedWOAuthError) {
		requireNotNullWith(event, E.a(45724))
		paymentModify = null
	}

	fun loadConstantSymbols() {
		launchRequest(constantSymbols) {
			val response = paymentService.constantSymbols
			response.constantSymbolList
		}
	}

	fun loadCurrencies() {
		launchRequest(currencies) {
			paymentService.currencies.currencies.map { CurrencyWrapper(it.currencyCode, it.currencyName) }
		}
	}

	fun loadForpCharges() {
		launchRequest(forpCharges) {
			paymentService.charges.payment2ChargeList.map { ForpChargesWrapper(false, it) }
		}
	}

	fun loadNonSepaCountryList() {
		launchRequest(nonSepaCountries) {
			paymentService.nonSepaCountryList.countryList
		}
	}

	fun loadPostingDates() {
		launchRequest(postingDates) {
			PaymentCalendars.fromPostingDates(paymentService.postingDates)
		}
	}

	fun loadSepaCountryList() {
		launchRequest(sepaCountries) {
			paymentService.sepaCountryList.sepaCountryList
		}
	}

	/**
	 * Loads again what the form is built from: currencies, SEPA countries and posting dates.
	 */
	/** Clears a failed payment init, so the form can be sent again. */
	fun resetError() {
		paymentState.value = NetworkData.Null
	}

	/**
	 * Constant symbols, charges and non-SEPA countries are not reloaded and keep whatever state
	 * they had.
	 */
	fun reload() {
		loadCurrencies()
		loadSepaCountryList()
		loadPostingDates()
	}

	/**
	 * Builds a payment request from the UI model field by field, with the form type deciding which
	 * fields are sent. It posts the request to the init or modify endpoint. Any !! on an unset
	 * field throws inside the launchRequest block.
	 */
	@Suppress("LongMethod")
	fun initPayment(paymentForm: PaymentForm) {
		launchRequest(paymentState) {
			val uiModel = requireNotNullWith(this.uiModel, E.a(30687))
			// Payment2ModifyRequest is used wherever a Payment2InitRequest is expected, so the
			// rest of the method fills both request types alike. The modify request also carries
			// the id of the payment being changed.
			val modify = paymentModify
			val request = when {
				modify != null -> Payment2ModifyRequest().apply { paymentId = modify.paymentId }
				else -> Payment2InitRequest()
			}

			// The account source is sent as an account-id payer and the card source as a card-id
			// payer.
			val payer = when (val sourceId = uiModel.payer.value!!) {
				is PayerBaseV2.Account -> TBAccountIdPayer(sourceId.balance.accountId)
				is PayerBaseV2.CreditCard -> CreditCardIdPayer(CreditCardId(sourceId.card.cardId))
			}
			request.setPayer(payer)
			// Soft hyphens are stripped so the account number goes out as plain text.
			request.accountNumber = uiModel.accountNumber.value.replaceSoftHyphens()
			// The recipient name is sent only for FORP, SEPA and NOEHPSEPA; DOMP and MAFP send
			// null.
			request.recipientAccountName = if (paymentForm is PaymentForm.FORP || paymentForm is PaymentForm.SEPA || paymentForm is PaymentForm.NOEHPSEPA) {
				uiModel.beneficiaryName.value
			} else {
				null
			}
			// The amount text is parsed by parseMoney and paired with the selected currency's
			// code.
			request.setAmount(Amount(parseMoney(uiModel.amount.value).amount, uiModel.currency.value!!.currencyCode))
			// A saved beneficiary sends its stored payee id, and a one-off recipient sends none.
			request.payeeId = when (val addressee = uiModel.addressee.value!!) {
				is Addressee.BeneficiaryType -> addressee.payee.id
				is Addressee.RecipientType -> null
			}
			request.postingDate = uiModel.date.value!!.calendarItem.value
			request.setDescription(uiModel.description.value)
			request.paymentSource = uiModel.paymentSource
			// The SEPA form maps to the EHPSEPA type and NOEHPSEPA maps to NONEHPSEPA.
			request.paymentFormType = when (paymentForm) {
				is PaymentForm.DOMP -> PaymentFormType.DOMP
				is PaymentForm.MAFP -> PaymentFormType.MAFP
				is PaymentForm.FORP -> PaymentFormType.FORP
				is PaymentForm.SEPA -> PaymentFormType.EHPSEPA
				is PaymentForm.NOEHPSEPA -> PaymentFormType.NONEHPSEPA
			}
			// The payer reference goes with DOMP, SEPA and NOEHPSEPA, but the specific, variable
			// and constant symbols go only with DOMP.
			if (paymentForm is PaymentForm.DOMP || paymentForm is PaymentForm.SEPA || paymentForm is PaymentForm.NOEHPSEPA) {
				request.payerReference = uiModel.symbols.reference.value
			}
			if (paymentForm is PaymentForm.DOMP) {
				request.ss = uiModel.symbols.specificSymbol.value
				request.setVs(uiModel.symbols.variableSymbol.value)
				request.ks = uiModel.symbols.constantSymbol.value
			}
			// For FORP, a manually picked bank is sent as bank details with no SWIFT; any other
			// SWIFT input is sent as its code in upper case.
			if (paymentForm is PaymentForm.FORP) {
				val swiftInput = uiModel.swift.value
				if (swiftInput is SwiftInput.PickedManually) {
					request.bankDetails = Payment2BankDetails().apply {
						name = swiftInput.bankDetails.name
						street = swiftInput.bankDetails.street
						city = swiftInput.bankDetails.city
						country = swiftInput.bankDetails.country?.countryCode
					}
				} else {
					request.setSwift(swiftInput!!.swift.uppercase())
				}
				val charge = uiModel.charges.value?.chargeItem?.charge
				// Left null for a SEPA country, whose charge is fixed.
				request.setCharge(charge.takeIf { !paymentForm.isSepaCountry })
			}
			// FORP and NOEHPSEPA carry the beneficiary address. A blank street number or post code
			// is sent as null, while street and city go as entered.
			if (paymentForm is PaymentForm.FORP || paymentForm is PaymentForm.NOEHPSEPA) {
				request.beneficiaryAddress = Payment2BeneficiaryAddress().apply {
					street = uiModel.street.value
					streetNumber = uiModel.streetNumber.value.takeUnless { it.isNullOrBlank() }
					city = uiModel.city.value
					postCode = uiModel.zip.value.takeUnless { it.isNullOrBlank() }
					country = uiModel.country.value?.country?.countryCode
				}
			}
			// The request's runtime type picks the endpoint, so a modify request never reaches
			// initPayment.
			val response = if (request is Payment2ModifyRequest) paymentService.initPaymentModify(request) else paymentService.initPayment(request)

			// The response must be non-null. The beneficiary offer is computed from the request as
			// built, so its SWIFT or bank details match what was sent.
			PaymentInitResultV2(
					response!!,
					request,
					paymentModify,
					isEnabled,
					paymentForm,
					uiModel.addressee.value!!,
					findBeneficiaryUpdate(uiModel, paymentForm, request)
			)
		}
	}

	/**
	 * Returns null when the format is null or equals no BarcodeFormat name, ignoring case. The
	 * inner return null leaves the whole function, not just the also block.
	 */
	private fun createDecodeRequest(format: String?, content: String?): Payment2DecodeQrCodeRequest? {
		return when {
			format == null -> null
			else -> Payment2DecodeQrCodeRequest().also {
				val barcodeFormat = BarcodeFormat.values().find { barcode -> barcode.toString().equals(format, ignoreCase = true) }
				if (barcodeFormat != null) {
					it.barcodeFormat = barcodeFormat
					it.codeString = content
				} else {
					return null
				}
			}
		}
	}

	/**
	 * Builds a prefill for updating a stored payee. SEPA-compatible forms take the typed name,
	 * else the stored one, and a fixed text replaces a name that is still null. Foreign or
	 * NOEHPSEPA forms take the typed address, with the country code standing in for a missing
	 * country name. Other forms keep the stored address. The SWIFT prefill prefers the entered
	 * SWIFT, then the request's bank details, and is null when neither is set.
	 */
	private fun createPayeePrefill(uiModel: PaymentUiModel, payee: Payee, paymentForm: PaymentForm, request: Payment2InitRequest): BeneficiaryFormPrefill {
		val beneficiaryName = when {
			paymentForm.isSepaCompatible -> uiModel.beneficiaryName.value ?: payee.beneficiaryName
			else -> payee.beneficiaryName
		}
		val webPrefill = when {
			paymentForm.isForeignOrNoehpSepa -> BeneficiaryAddress().apply {
				beneficiaryCountry = Country().also {
					it.code = uiModel.country.value?.country?.countryCode
					it.name = uiModel.country.value?.country?.countryName ?: uiModel.country.value?.country?.countryCode
				}
				beneficiaryCity = uiModel.city.value
				beneficiaryZip = uiModel.zip.value
				beneficiaryStreet = uiModel.street.value
				beneficiaryStreetNo = uiModel.streetNumber.value
			}
			else -> payee.beneficiaryAddress
		}
		val swiftPrefill = when {
			request.getSwift().isNotNullOrEmpty() -> SwiftBenefPrefill.Simple(request.getSwift())
			request.bankDetails != null -> SwiftBenefPrefill.BankAddress(BankAddress().apply {
				bankCountry = Country().also {
					it.code = request.bankDetails?.country
					it.name = request.bankDetails?.country
				}
				bankCity = request.bankDetails?.city
				bankStreet = request.bankDetails?.street
				bankName = request.bankDetails?.name
			})
			else -> null
		}

		return BeneficiaryFormPrefill(
				payee.id,
				payee.payeeNickname,
				uiModel.accountNumber.value,
				beneficiaryName ?: E.a(45718),
				webPrefill,
				swiftPrefill,
				true
		)
	}

	/**
	 * Builds a prefill for saving a new beneficiary, so it has no payee id or nickname. The
	 * address is set only for foreign or NOEHPSEPA forms, and the country name here has no code
	 * fallback. The SWIFT prefill follows the same order as in createPayeePrefill.
	 */
	private fun createPrefill(uiModel: PaymentUiModel, paymentForm: PaymentForm, request: Payment2InitRequest): BeneficiaryFormPrefill {
		val address = when {
			paymentForm.isForeignOrNoehpSepa -> BeneficiaryAddress().also {
				it.beneficiaryCountry = Country().also { country ->
					country.code = uiModel.country.value?.country?.countryCode
					country.name = uiModel.country.value?.country?.countryName
				}
				it.beneficiaryCity = uiModel.city.value
				it.beneficiaryZip = uiModel.zip.value
				it.beneficiaryStreet = uiModel.street.value
				it.beneficiaryStreetNo = uiModel.streetNumber.value
			}
			else -> null
		}
		val swiftPrefill = when {
			request.getSwift().isNotNullOrEmpty() -> SwiftBenefPrefill.Simple(request.getSwift())
			request.bankDetails != null -> SwiftBenefPrefill.BankAddress(BankAddress().also {
				it.bankCountry = Country().also { country ->
					country.code = request.bankDetails?.country
					country.name = request.bankDetails?.country
				}
				it.bankCity = request.bankDetails?.city
				it.bankStreet = request.bankDetails?.street
				it.bankName = request.bankDetails?.name
			})
			else -> null
		}

		return BeneficiaryFormPrefill(
				null,
				null,
				uiModel.accountNumber.value,
				uiModel.beneficiaryName.value,
				address,
				swiftPrefill,
				true
		)
	}

	/**
	 * Decides whether to offer saving or updating the beneficiary after init. It reads the
	 * addressee from the ViewModel's own uiModel, which initPayment also passes in.
	 */
	@Suppress("ComplexCondition", "CyclomaticComplexMethod")
	private fun findBeneficiaryUpdate(uiModel: PaymentUiModel, paymentForm: PaymentForm, request: Payment2InitRequest): BeneficiarySaveOrUpdate? = when (val addressee = this.uiModel.addressee.value) {
		is Addressee.RecipientType -> {
			val update = BeneficiarySaveOrUpdate(
					createPrefill(uiModel, paymentForm, request)
			)
			// only offer saving when no payee with this account is stored yet
			if (dataStore.findSavedPayee(addressee.value, includeOnce = false) == null) update else null
		}
		is Addressee.BeneficiaryType -> {
			val payee = addressee.payee
			if (payee is Payee) {
				// Stored fields that are null are compared as this fallback text. Name changes
				// count only on SEPA-compatible forms, and address changes only on foreign or
				// NOEHPSEPA forms. SWIFT or bank changes count only on the foreign form when
				// isDomesticAccount holds for the typed account number; a BIC taken from the IBAN
				// never counts as a change.
				val fallback = E.a(45720)
				// check changes
				val changed = (paymentForm.isSepaCompatible && (payee.beneficiaryName ?: fallback) != uiModel.beneficiaryName.value) ||
						(paymentForm.isForeignOrNoehpSepa && (
								(payee.beneficiaryAddress.beneficiaryCity ?: fallback) != uiModel.city.value ||
										(payee.beneficiaryAddress.beneficiaryStreet ?: fallback) != uiModel.street.value ||
										(payee.beneficiaryAddress.beneficiaryStreetNo ?: fallback) != uiModel.streetNumber.value ||
										(payee.beneficiaryAddress.beneficiaryZip ?: fallback) != uiModel.zip.value ||
										(payee.beneficiaryAddress.beneficiaryCountry.code ?: fallback) != (uiModel.country.value?.country?.countryCode ?: fallback)
								)) ||
						(paymentForm.isForeign && uiModel.accountNumber.value.isDomesticAccount() &&
								when (val swiftInput = uiModel.swift.value!!) {
									is SwiftInput.BicByIban -> false
									is SwiftInput.Keyboard -> swiftInput.swift != (payee.bankSwift ?: fallback)
									is SwiftInput.PickedList -> swiftInput.bank.swift != (payee.bankSwift ?: fallback)
									is SwiftInput.PickedManually -> (swiftInput.bankDetails.country?.countryCode ?: fallback) != (payee.bankAddress?.bankCountry?.code ?: fallback) ||
											swiftInput.bankDetails.street != (payee.bankAddress?.bankStreet ?: fallback) ||
											(swiftInput.bankDetails.city ?: fallback) != (payee.bankAddress?.bankCity ?: fallback) ||
											swiftInput.bankDetails.name != (payee.bankAddress?.bankName ?: fallback)
								})
				// When nothing the form shows differs from the stored payee, no update is offered.
				if (!changed) {
					null
				} else {
					BeneficiarySaveOrUpdate(
							createPayeePrefill(uiModel, payee, paymentForm, request)
					)
				}
			} else null
		}
		// With no addressee picked there is nothing to save.
		null -> null
	}
}
