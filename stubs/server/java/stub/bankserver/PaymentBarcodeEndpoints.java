package stub.bankserver;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.payment2.types.Payment2GenerateQrCodeRequest;
import sk.tb.mobapp.payment2.types.Payment2GenerateQrCodeResponse;

/**
 * A payment request's code (sk.tb.mobapp PaymentService2 generateBarcode): the request's fields as
 * a Short Payment Descriptor (SPD*1.0*ACC:...*AM:...*CC:...), the text that the payer's QR code
 * carries; a '*' within a value is written %2A. A request without an account is refused.
 */
class PaymentBarcodeEndpoints extends PaymentEndpoints {

    PaymentBarcodeEndpoints(Bank bank) {
        super(bank);
    }

    public Payment2GenerateQrCodeResponse generateBarcode(@RequestBody Payment2GenerateQrCodeRequest request) {
        if (request.getAccountNumber() == null || request.getAccountNumber().isBlank()) {
            throw ServerError.invalid("accountNumber", "A payment code needs the account it pays into");
        }
        StringBuilder code = new StringBuilder("SPD*1.0");
        field(code, "ACC", request.getAccountNumber().replace(" ", ""));
        if (request.getAmount() != null) {
            field(code, "AM", request.getAmount().getValue() == null ? null : request.getAmount().getValue().toPlainString());
            field(code, "CC", request.getAmount().getCurrency());
        }
        if (request.getPostingDate() != null) {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            field(code, "DT", day.format(request.getPostingDate()));
        }
        field(code, "MSG", request.getDescription());
        field(code, "RN", request.getBeneficiaryName());
        field(code, "RF", request.getPayerReference());
        field(code, "X-VS", request.getVs());
        field(code, "X-SS", request.getSs());
        field(code, "X-KS", request.getKs());
        return new Payment2GenerateQrCodeResponse(code.toString());
    }

    private static void field(StringBuilder code, String key, String value) {
        if (value != null && !value.isEmpty()) {
            code.append('*').append(key).append(':').append(value.replace("*", "%2A"));
        }
    }
}
