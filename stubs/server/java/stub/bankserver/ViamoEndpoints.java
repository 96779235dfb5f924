package stub.bankserver;

import java.util.ArrayList;

import sk.tb.mobapp.viamo.types.ViamoRegistrations;
import sk.tb.mobapp.viamo.types.ViamoUserData;

/**
 * The user's profiles for payments to a mobile number (sk.tb.mobapp ViamoService), from bank.json's
 * {@code viamo}: a profile is listed while the client holds the account that it pays into.
 */
class ViamoEndpoints {

    private final Bank bank;

    ViamoEndpoints(Bank bank) {
        this.bank = bank;
    }

    public ViamoRegistrations getViamoRegistrations() {
        ViamoRegistrations registrations = new ViamoRegistrations();
        registrations.setViamoRegistrations(new ArrayList<>());
        synchronized (bank) {
            for (ViamoUserData profile : bank.viamo) {
                if (bank.accounts.stream().anyMatch(account -> account.getAccountId().equals(profile.getAccountId()))) {
                    registrations.getViamoRegistrations().add(profile);
                }
            }
        }
        return registrations;
    }
}
