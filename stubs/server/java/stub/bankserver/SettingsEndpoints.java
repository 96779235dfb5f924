package stub.bankserver;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.settings.types.UpdateUserApplicationSettingsRequest;
import sk.tb.mobapp.settings.types.UserSettings;
import sk.tb.mobapp.settings.types.UserSettingsOptions;
import sk.tb.mobapp.settings.types.masettings.CustomMenuButton;
import sk.tb.mobapp.settings.types.masettings.CustomMenuButtonOption;
import sk.tb.mobapp.settings.types.masettings.CustomMenuButtonOptions;
import sk.tb.mobapp.settings.types.masettings.SaveCustomMenuButtonRequest;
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

    /** The settings, with the client's names as its profile holds them. */
    public UserSettings getUserSettingsWithOptions(@RequestBody UserSettingsOptions options) {
        synchronized (bank) {
            bank.settings.setGivenName(bank.client.profile.getFirstName());
            bank.settings.setSurname(bank.client.profile.getSurname());
            return bank.settings;
        }
    }

    /**
     * The buttons the client may place in the bottom bar: each one whose service its settings
     * allow (payment requests need payment links, offers the product catalogue).
     */
    public CustomMenuButtonOptions getCustomMenuButtonOptions() {
        List<CustomMenuButtonOption> options = new ArrayList<>();
        synchronized (bank) {
            for (CustomMenuButton button : CustomMenuButton.values()) {
                if (button == CustomMenuButton.PAYMENT_REQUEST && !bank.settings.isPaymentLinkEnabled()
                        || button == CustomMenuButton.PRODUCT_CATALOG && !bank.settings.isProductCatalogAvailable()) {
                    continue;
                }
                options.add(new CustomMenuButtonOption(button));
            }
        }
        return new CustomMenuButtonOptions(options);
    }

    /** Keeps the button in the client's settings; only an offered one is taken. */
    public void saveCustomMenuButton(@RequestBody SaveCustomMenuButtonRequest request) {
        CustomMenuButton button = request == null ? null : request.getCustomMenuButton();
        if (button == null || !getCustomMenuButtonOptions().getCustomMenuButtonOptions().contains(new CustomMenuButtonOption(button))) {
            throw ServerError.invalid("customMenuButton", "This button is not offered");
        }
        synchronized (bank) {
            bank.settings.setCustomMenuButton(button);
        }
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
                if (request.getApplicationSkin() != null) {
                    bank.settings.setSkin(request.getApplicationSkin());
                }
            }
        }));
        return result;
    }

    public void updateUserApplicationSettingsCommit(@RequestBody CommitRequest request) {
        operations.commit(request);
    }
}
