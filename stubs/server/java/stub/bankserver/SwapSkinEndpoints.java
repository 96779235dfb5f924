package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sk.tb.mobapp.settings.types.ApplicationSkin;
import sk.tb.mobapp.settings.types.SwapSkinData;
import sk.tb.mobapp.settings.types.SwapSkinVariant;

/**
 * The choice between the app's skins (sk.tb.mobapp SettingsService getSwapSkinData), on top of the
 * client's settings, from the data file's "swapSkin": its texts, the variant of the client's
 * present skin (the full one until the client chooses, as the app takes it) on the left and the
 * other skin's on the right (the app selects the asked one).
 */
class SwapSkinEndpoints extends SettingsEndpoints {

    private static class Choice {
        String windowTitle;
        String disclaimerText;
        String wizardButtonTitle;
        List<SwapSkinVariant> variants = new ArrayList<>();
    }

    private static class Data {
        Choice swapSkin;
    }

    private final Bank bank;
    private final Choice choice;

    SwapSkinEndpoints(Bank bank) throws IOException {
        super(bank);
        this.bank = bank;
        choice = BankData.read(Data.class).swapSkin;
    }

    public SwapSkinData getSwapSkinData(ApplicationSkin skin) {
        if (skin == null) {
            throw ServerError.invalid("skin", "The skin is missing");
        }
        ApplicationSkin present;
        synchronized (bank) {
            present = bank.settings.getSkin() == null ? ApplicationSkin.FULL : bank.settings.getSkin();
        }
        SwapSkinData data = new SwapSkinData();
        data.setWindowTitle(choice.windowTitle);
        data.setDisclaimerText(choice.disclaimerText);
        data.setWizardButtonTitle(choice.wizardButtonTitle);
        for (SwapSkinVariant variant : choice.variants) {
            if (variant.getSkin() == present) {
                data.setLeftVariant(variant);
            } else {
                data.setRightVariant(variant);
            }
        }
        return data;
    }
}
