package stub.bankserver;

import sk.tb.mobapp.profile.types.ProfileData;

/** The client's profile (sk.tb.mobapp ProfileService) from the bank's state. */
class ProfileEndpoints {

    private final Bank bank;

    ProfileEndpoints(Bank bank) {
        this.bank = bank;
    }

    public ProfileData getProfileData() {
        return bank.client.profile;
    }
}
