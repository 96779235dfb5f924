package sk.tb.ib.tatraandroid.api.service.rest.generated;

import sk.tb.ib.tatraandroid.api.service.rest.http.RestApiWrapper;
import sk.tb.mobapp.settings.service.SettingsService;
import sk.tb.mobapp.settings.types.ApplicationSkin;
import sk.tb.mobapp.settings.types.SwapSkinData;
import sk.tb.mobapp.settings.types.UpdateUserApplicationSettingsRequest;
import sk.tb.mobapp.settings.types.UserSettings;
import sk.tb.mobapp.settings.types.UserSettingsOptions;
import sk.tb.mobapp.settings.types.masettings.CustomMenuButtonOptions;
import sk.tb.mobapp.settings.types.masettings.SaveCustomMenuButtonRequest;
import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.GenericInitResult;

/**
 * {@link SettingsService} over HTTP: each call goes through {@link RestApiWrapper#call}.
 */
public class RestSettingsService implements SettingsService {

    private final RestApiWrapper wrapper;

    public RestSettingsService(RestApiWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public SwapSkinData getSwapSkinData(ApplicationSkin skin) {
        return wrapper.call(SettingsService.class, "getSwapSkinData", null, SwapSkinData.class, skin);
    }

    @Override
    public UserSettings getUserSettingsWithOptions(UserSettingsOptions options) {
        return wrapper.call(SettingsService.class, "getUserSettingsWithOptions", options, UserSettings.class);
    }

    @Override
    public CustomMenuButtonOptions getCustomMenuButtonOptions() {
        return wrapper.call(SettingsService.class, "getCustomMenuButtonOptions", null, CustomMenuButtonOptions.class);
    }

    @Override
    public void saveCustomMenuButton(SaveCustomMenuButtonRequest request) {
        wrapper.call(SettingsService.class, "saveCustomMenuButton", request, Void.class);
    }

    @Override
    public void updateUserApplicationSettingsCommit(CommitRequest request) {
        wrapper.call(SettingsService.class, "updateUserApplicationSettingsCommit", request, Void.class);
    }

    @Override
    public GenericInitResult updateUserApplicationSettingsInit(UpdateUserApplicationSettingsRequest request) {
        return wrapper.call(SettingsService.class, "updateUserApplicationSettingsInit", request, GenericInitResult.class);
    }
}
