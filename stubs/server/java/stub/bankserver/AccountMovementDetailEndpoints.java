package stub.bankserver;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.account.types.AccountBalanceBase;
import sk.tb.mobapp.account.types.GetMovementRequest;
import sk.tb.mobapp.account.types.MovementDetailExportRequest;
import sk.tb.mobapp.types.forms.FormattedText;
import sk.tb.mobapp.types.common.movements.AccountMovement;
import sk.tb.mobapp.types.common.movements.TBAccountId;
import sk.tb.mobapp.types.forms.actions.Navigate;
import sk.tb.mobapp.types.forms.actions.SubmitFormResponse;
import sk.tb.mobapp.types.forms.screens.InfoScreen;
import sk.tb.mobapp.types.forms.screens.InfoScreenText;

/**
 * A movement of an account in full (sk.tb.mobapp AccountService getMovement, exportMovementDetail):
 * its detail form, a screen of its fields that opens over the movement, and the same fields as a
 * PDF document. The movement is found by its account, id and posting day. The rest of
 * AccountService is AccountExportEndpoints'.
 */
class AccountMovementDetailEndpoints extends AccountExportEndpoints {

    private final Bank bank;

    AccountMovementDetailEndpoints(Bank bank, List<Export> exports) {
        super(bank, exports);
        this.bank = bank;
    }

    public SubmitFormResponse getMovement(@RequestBody GetMovementRequest request) {
        if (request == null || request.getDate() == null) {
            throw ServerError.invalid("date", "The movement's day is missing");
        }
        AccountMovement movement = movement(request.getAccountId(), request.getMovementId(), request.getDate());
        InfoScreen screen = new InfoScreen("movement-" + movement.getMovementId());
        screen.setTitle(movement.getListTitle());
        List<InfoScreenText> texts = new ArrayList<>();
        for (String line : fields(movement)) {
            InfoScreenText text = new InfoScreenText();
            text.setValue(new FormattedText(line));
            texts.add(text);
        }
        screen.setText(texts);
        Navigate navigate = new Navigate("movement-detail");
        navigate.setScreen(screen);
        SubmitFormResponse response = new SubmitFormResponse();
        response.setAction(navigate);
        return response;
    }

    public byte[] exportMovementDetail(@RequestBody MovementDetailExportRequest request) {
        if (request == null) {
            throw ServerError.invalid("movementId", "The movement is missing");
        }
        AccountBalanceBase account = bank.account(request.getAccountId());
        AccountMovement movement = movement(request.getAccountId(), request.getMovementId(), request.getPostingDate());
        List<String> lines = new ArrayList<>();
        lines.add("Movement " + movement.getMovementId() + " of account " + account.getAccountName() + " " + account.getAccountNumber());
        lines.addAll(fields(movement));
        return Pdf.of(lines);
    }

    /** The account's movement with the id, booked on day's UTC day (any day when null). */
    AccountMovement movement(TBAccountId accountId, long movementId, Date day) {
        bank.account(accountId);
        synchronized (bank) {
            for (AccountMovement m : bank.movements.getOrDefault(accountId.getValue(), List.of())) {
                if (m.getMovementId() == movementId && (day == null
                        || m.getPostingDate().toInstant().truncatedTo(ChronoUnit.DAYS).equals(day.toInstant().truncatedTo(ChronoUnit.DAYS)))) {
                    return m;
                }
            }
        }
        throw ServerError.notFound("movement", movementId);
    }

    /** What the bank tells of a movement, one field a line; the fields it lacks are left out. */
    static List<String> fields(AccountMovement m) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<String> lines = new ArrayList<>();
        lines.add(m.getListTitle());
        lines.add(m.getAmount().setScale(2, RoundingMode.HALF_UP) + " " + m.getCurrency());
        lines.add("Posted " + day.format(m.getPostingDate()));
        if (m.getOtherIban() != null) {
            lines.add("Counterparty " + m.getOtherIban().getValue());
        }
        if (m.getMaskedCardNumber() != null) {
            lines.add("Card " + m.getMaskedCardNumber());
        }
        if (m.getSpendingCategory() != null) {
            lines.add("Category " + m.getSpendingCategory().getName());
        }
        if (m.getDetailsOfPayment() != null) {
            lines.add(m.getDetailsOfPayment());
        }
        return lines;
    }
}
