package stub.bankserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.fatportal.GetFatPortalUrlCommitResult;
import sk.tb.mobapp.investment.types.InvestmentAccount;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;
import sk.tb.mobapp.types.OperationId;
import sk.tb.mobapp.types.forms.FormattedText;

/**
 * The portal of the client's funds (sk.tb.mobapp FatPortalService initGetFatPortalUrl,
 * commitGetFatPortalUrl): the commit of the init's operation gives a one-time address of this
 * machine's stand-in, {@code <base>/FatPortalService/portal/<token>}, which opens once as a PDF of
 * the client's investment accounts and their totals.
 */
class FatPortalEndpoints {

    private final Bank bank;
    private final Supplier<String> base;
    private final Operations operations = new Operations();
    private final Map<OperationId, String> tokenOfOperation = new ConcurrentHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    FatPortalEndpoints(Bank bank, Supplier<String> base) {
        this.bank = bank;
        this.base = base;
    }

    public GenericInitResult initGetFatPortalUrl() {
        String token = UUID.randomUUID().toString();
        GenericInitResult result = new GenericInitResult(new FormattedText("Confirm to open the portal of your funds"));
        result.setOperationId(operations.add(() -> tokens.add(token)));
        tokenOfOperation.put(result.getOperationId(), token);
        return result;
    }

    public GetFatPortalUrlCommitResult commitGetFatPortalUrl(@RequestBody CommitRequest request) {
        operations.commit(request);
        GetFatPortalUrlCommitResult result = new GetFatPortalUrlCommitResult();
        result.setUrl(base.get() + "/FatPortalService/portal/" + tokenOfOperation.remove(request.getOperationId()));
        return result;
    }

    public byte[] portal(String token) {
        if (!tokens.remove(token)) {
            throw ServerError.notFound("portal address", token);
        }
        List<String> lines = new ArrayList<>();
        synchronized (bank) {
            lines.add("Funds of " + bank.client.profile.getFirstName() + " " + bank.client.profile.getSurname());
            for (InvestmentAccount account : bank.investments.accounts) {
                lines.add(account.getAccountName() + " " + account.getClientId() + " " + account.getTotalAmount() + " "
                        + account.getTotalAmountCurrency());
            }
        }
        return Pdf.of(lines);
    }
}
