package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.payment2.PaymentService2;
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

/**
 * {@link PaymentService2} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestPaymentService2 implements PaymentService2 {

    private final RestApiWrapper wrapper;

    public RestPaymentService2(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void cancelPayment(Payment2CancelPaymentRequest payment2CancelPaymentRequest) {
        wrapper.call(PaymentService2.class, "cancelPayment", payment2CancelPaymentRequest, Void.class);
    }

    @Override
    public Payment2CommitResponse commitPayment(CommitRequest commitRequest) {
        return wrapper.call(PaymentService2.class, "commitPayment", commitRequest, Payment2CommitResponse.class);
    }

    @Override
    public Payment2CommitResponse commitPaymentModify(CommitRequest commitRequest) {
        return wrapper.call(PaymentService2.class, "commitPaymentModify", commitRequest, Payment2CommitResponse.class);
    }

    @Override
    public Payment2DecodeQrCodeResponse decodeBarcode(Payment2DecodeQrCodeRequest payment2DecodeQrCodeRequest) {
        return wrapper.call(PaymentService2.class, "decodeBarcode", payment2DecodeQrCodeRequest, Payment2DecodeQrCodeResponse.class);
    }

    @Override
    public Payment2GenerateQrCodeResponse generateBarcode(Payment2GenerateQrCodeRequest payment2GenerateQrCodeRequest) {
        return wrapper.call(PaymentService2.class, "generateBarcode", payment2GenerateQrCodeRequest, Payment2GenerateQrCodeResponse.class);
    }

    @Override
    public Payment2GetBankResponse getBankByCountryCode(Payment2GetBankRequest payment2GetBankRequest) {
        return wrapper.call(PaymentService2.class, "getBankByCountryCode", payment2GetBankRequest, Payment2GetBankResponse.class);
    }

    @Override
    public Payment2BankParametersResponse getBankParameters(Payment2BankParametersRequest payment2BankParametersRequest) {
        return wrapper.call(PaymentService2.class, "getBankParameters", payment2BankParametersRequest, Payment2BankParametersResponse.class);
    }

    @Override
    public Payment2GetBicByIbanResponse getBicByIban(Payment2GetBicByIbanRequest payment2GetbicByIbanRequest) {
        return wrapper.call(PaymentService2.class, "getBicByIban", payment2GetbicByIbanRequest, Payment2GetBicByIbanResponse.class);
    }

    @Override
    public Payment2GetChargesResponse getCharges() {
        return wrapper.call(PaymentService2.class, "getCharges", null, Payment2GetChargesResponse.class);
    }

    @Override
    public Payment2ConstantResponse getConstantSymbols() {
        return wrapper.call(PaymentService2.class, "getConstantSymbols", null, Payment2ConstantResponse.class);
    }

    @Override
    public Payment2CountriesResponse getCountries() {
        return wrapper.call(PaymentService2.class, "getCountries", null, Payment2CountriesResponse.class);
    }

    @Override
    public Payment2CurrenciesResponse getCurrencies() {
        return wrapper.call(PaymentService2.class, "getCurrencies", null, Payment2CurrenciesResponse.class);
    }

    @Override
    public Payment2PendingPaymentsResponse getListOfPendingPayments(TBAccountId tbAccountId) {
        return wrapper.call(PaymentService2.class, "getListOfPendingPayments", null, Payment2PendingPaymentsResponse.class, tbAccountId);
    }

    @Override
    public Payment2NonSepaCountryListResponse getNonSepaCountryList() {
        return wrapper.call(PaymentService2.class, "getNonSepaCountryList", null, Payment2NonSepaCountryListResponse.class);
    }

    @Override
    public Payment2PostingDates getPostingDates() {
        return wrapper.call(PaymentService2.class, "getPostingDates", null, Payment2PostingDates.class);
    }

    @Override
    public Payment2SepaCountryListResponse getSepaCountryList() {
        return wrapper.call(PaymentService2.class, "getSepaCountryList", null, Payment2SepaCountryListResponse.class);
    }

    @Override
    public Payment2InitResponse initPayment(Payment2InitRequest payment2InitRequest) {
        return wrapper.call(PaymentService2.class, "initPayment", payment2InitRequest, Payment2InitResponse.class);
    }

    @Override
    public Payment2InitResponse initPaymentModify(Payment2ModifyRequest payment2ModifyRequest) {
        return wrapper.call(PaymentService2.class, "initPaymentModify", payment2ModifyRequest, Payment2InitResponse.class);
    }
}
