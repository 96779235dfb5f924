/*
 * Spring web contract for the payment2 feature: every method is a request handler whose return
 * value @ResponseBody writes straight into the response body. Lookups of posting dates,
 * currencies, country lists, charges and constant symbols take no arguments. Pending payments are
 * keyed by an account identifier taken from the path. The remaining handlers bind their input from
 * the request body. Both init methods return Payment2InitResponse, and both commit methods take
 * the shared CommitRequest and return Payment2CommitResponse, so new and modified payments use the
 * same response shapes.
 */
package sk.tb.mobapp.payment2;

import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.annotations.VerifyUserState;
import sk.tb.mobapp.payment2.types.Payment2BankParametersRequest;
import sk.tb.mobapp.payment2.types.Payment2BankParametersResponse;
import sk.tb.mobapp.payment2.types.Payment2CancelPaymentRequest;
import sk.tb.mobapp.payment2.types.Payment2CommitResponse;
import sk.tb.mobapp.payment2.types.Payment2ConstantResponse;
import sk.tb.mobapp.payment2.types.Payment2CountriesResponse;
import sk.tb.mobapp.payment2.types.Payment2CurrenciesResponse;
import sk.tb.mobapp.payment2.types.Payment2DecodeQrCodeRequest;
import sk.tb.mobapp.payment2.types.Payment2DecodeQrCodeResponse;
import sk.tb.mobapp.payment2.types.Payment2GenerateQrCodeRequest;
import sk.tb.mobapp.payment2.types.Payment2GenerateQrCodeResponse;
import sk.tb.mobapp.payment2.types.Payment2GetBankRequest;
import sk.tb.mobapp.payment2.types.Payment2GetBankResponse;
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanRequest;
import sk.tb.mobapp.payment2.types.Payment2GetBicByIbanResponse;
import sk.tb.mobapp.payment2.types.Payment2GetChargesResponse;
import sk.tb.mobapp.payment2.types.Payment2InitRequest;
import sk.tb.mobapp.payment2.types.Payment2InitResponse;
import sk.tb.mobapp.payment2.types.Payment2ModifyRequest;
import sk.tb.mobapp.payment2.types.Payment2NonSepaCountryListResponse;
import sk.tb.mobapp.payment2.types.Payment2PendingPaymentsResponse;
import sk.tb.mobapp.payment2.types.Payment2PostingDates;
import sk.tb.mobapp.payment2.types.Payment2SepaCountryListResponse;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.common.movements.TBAccountId;

@Since("3.20")
public interface PaymentService2 {

    /**
     * Get list of posting dates for payment2
     */
    @ResponseBody
    @RequestMapping
    Payment2PostingDates getPostingDates();

    /**
     * Get list of currencies
     */
    @ResponseBody
    @RequestMapping
    Payment2CurrenciesResponse getCurrencies();

    /**
     * Get list of countries
     */
    @ResponseBody
    @RequestMapping
    Payment2CountriesResponse getCountries();

    /**
     * Get list of sepa countries
     */
    @ResponseBody
    @RequestMapping
    Payment2SepaCountryListResponse getSepaCountryList();

    /**
     * Get list of non sepa countries
     */
    @ResponseBody
    @RequestMapping
    Payment2NonSepaCountryListResponse getNonSepaCountryList();

    /**
     * Get list of charges
     */
    @ResponseBody
    @RequestMapping
    Payment2GetChargesResponse getCharges();

    /**
     * Get list of pending payments
     */
    @ResponseBody
    @RequestMapping
    Payment2PendingPaymentsResponse getListOfPendingPayments(@PathVariable TBAccountId tbAccountId);

    /**
     * Init transaction for payment2
     */
    @ResponseBody
    @RequestMapping
    Payment2InitResponse initPayment(@RequestBody Payment2InitRequest payment2InitRequest);

    /**
     * Init transaction for payment2 modify
     */
    @ResponseBody
    @RequestMapping
    Payment2InitResponse initPaymentModify(@RequestBody Payment2ModifyRequest payment2ModifyRequest);

    /**
     * Commit payment2 modify
     */
    @ResponseBody
    @RequestMapping
    Payment2CommitResponse commitPaymentModify(@RequestBody CommitRequest commitRequest);

    /**
     * Commit payment2
     */
    @ResponseBody
    @VerifyUserState
    @RequestMapping
    Payment2CommitResponse commitPayment(@RequestBody CommitRequest commitRequest);

    /**
     * Get bank with params
     */
    @ResponseBody
    @RequestMapping
    Payment2GetBankResponse getBankByCountryCode(@RequestBody Payment2GetBankRequest payment2GetBankRequest);

    /**
     * Decode barcode
     */
    @ResponseBody
    @RequestMapping
    Payment2DecodeQrCodeResponse decodeBarcode(@RequestBody Payment2DecodeQrCodeRequest payment2DecodeQrCodeRequest);

    /**
     * Generate barcode
     */
    @ResponseBody
    @RequestMapping
    Payment2GenerateQrCodeResponse generateBarcode(@Valid @RequestBody Payment2GenerateQrCodeRequest payment2GenerateQrCodeRequest);

    /**
     * Get constant symbols
     */
    @ResponseBody
    @RequestMapping
    Payment2ConstantResponse getConstantSymbols();

    /**
     * Get swift bank code for iban
     */
    @ResponseBody
    @RequestMapping
    Payment2GetBicByIbanResponse getBicByIban(@RequestBody Payment2GetBicByIbanRequest payment2GetbicByIbanRequest);

    /**
     * Get bank params
     */
    @ResponseBody
    @RequestMapping
    Payment2BankParametersResponse getBankParameters(@Valid @RequestBody Payment2BankParametersRequest payment2BankParametersRequest);

    /**
     * Cancel
     */
    @ResponseBody
    @RequestMapping
    void cancelPayment(@RequestBody Payment2CancelPaymentRequest payment2CancelPaymentRequest);
}
