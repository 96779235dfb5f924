package stub.bankserver;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.settings.types.UpdateUserApplicationSettingsRequest;
import sk.tb.mobapp.settings.types.UserSettings;
import sk.tb.mobapp.settings.types.UserSettingsOptions;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * The client's settings (sk.tb.mobapp SettingsService): read, and changed by an update whose
 * given values are applied at its commit.
 */
class SettingsEndpoints {

    private final Bank bank;
    private final Operations operations = new Operations();

    SettingsEndpoints(Bank bank) {
        this.bank = bank;
    }

    public UserSettings getUserSettingsWithOptions(@RequestBody UserSettingsOptions options) {
        return bank.settings;
    }

    public GenericInitResult updateUserApplicationSettingsInit(@RequestBody UpdateUserApplicationSettingsRequest request) {
        if (request == null || request.getBalanceVisible() == null && request.getPinAuthorizationEnabled() == null
                && request.getAppOnBackgroundAllowed() == null && request.getPushPreference() == null
                && request.getBioEnroll() == null && request.getDashboardWidgets() == null
                && request.getApplicationSkin() == null) {
            throw ServerError.invalid("request", "Nothing to change");
        }
        GenericInitResult result = new GenericInitResult();
        result.setOperationId(operations.add(() -> {
            synchronized (bank) {
                if (request.getBalanceVisible() != null) {
                    bank.settings.setBalanceVisible(request.getBalanceVisible());
                }
                if (request.getPinAuthorizationEnabled() != null) {
                    bank.settings.setPinAuthorizationEnabled(request.getPinAuthorizationEnabled());
                }
                if (request.getBioEnroll() != null) {
                    bank.settings.setBioLoginEnabled(true);
                }
            }
        }));
        return result;
    }

    public void updateUserApplicationSettingsCommit(@RequestBody CommitRequest request) {
        operations.commit(request);
    }
}
