package stub.bankserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.BioLoginEnrollRequest;
import sk.tb.mobapp.login.types.ClidAvailableProcessTypesResponse;
import sk.tb.mobapp.login.types.ClidInitRequest;
import sk.tb.mobapp.login.types.ClidInitResponse;
import sk.tb.mobapp.login.types.ClidProcessInfo;
import sk.tb.mobapp.login.types.LoginAction;
import sk.tb.mobapp.types.OperationId;

/**
 * What the login offers beside the sign-in (sk.tb.mobapp LoginService), on top of it:
 * <ul>
 * <li>bioLoginEnroll, the login's offer of biometric login answered: the client's settings take the
 * PIN authorization that the answer gives, and biometric login is on once the answer carries the
 * device's key; an empty answer (the offer skipped) changes nothing. No further login step follows.</li>
 * <li>clidGetAvailableProcessTypes and clidProcessInit (before login, from the hello screen): the
 * onboarding processes of the data file's "clidProcesses", and one of them started, which the bank
 * keeps under a new operation; a process that the bank does not offer is answered with why.</li>
 * </ul>
 */
class LoginOffersEndpoints extends LoginEndpoints {

    private static class Data {
        List<ClidProcessInfo> clidProcesses = new ArrayList<>();
    }

    private final Bank bank;
    private final List<ClidProcessInfo> processes;
    private final List<String> started = new ArrayList<>();

    LoginOffersEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        try (InputStream in = Bank.class.getClassLoader().getResourceAsStream(Bank.DATA_FILE);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            processes = Json.GSON.fromJson(reader, Data.class).clidProcesses;
        }
    }

    public LoginAction bioLoginEnroll(@RequestBody BioLoginEnrollRequest request) {
        synchronized (bank) {
            if (request != null && request.getPinAuthorizationEnabled() != null) {
                bank.settings.setPinAuthorizationEnabled(request.getPinAuthorizationEnabled());
            }
            if (request != null && request.getBioLoginEnrollParams() != null) {
                bank.settings.setBioLoginEnabled(true);
            }
        }
        return null;
    }

    public ClidAvailableProcessTypesResponse clidGetAvailableProcessTypes() {
        ClidAvailableProcessTypesResponse response = new ClidAvailableProcessTypesResponse();
        response.getItems().addAll(processes);
        return response;
    }

    public synchronized ClidInitResponse clidProcessInit(@RequestBody ClidInitRequest request) {
        String type = request == null ? null : request.getProcessType();
        ClidInitResponse response = new ClidInitResponse();
        if (processes.stream().noneMatch(p -> p.getProcessType().equals(type))) {
            response.setProcessNotAvailableInfo("The process " + type + " is not offered");
            return response;
        }
        started.add(type);
        response.setProduct(type);
        response.setOperationId(new OperationId(UUID.randomUUID().toString()));
        return response;
    }
}
