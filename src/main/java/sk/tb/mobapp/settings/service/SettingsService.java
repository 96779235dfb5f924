package sk.tb.mobapp.settings.service;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import sk.tb.mobapp.annotations.VerifyUserState;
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
 * User settings: the application settings (skin) in two steps, init then commit, and the
 * dashboard's custom menu button.
 */
public interface SettingsService {
    @RequestMapping
    @ResponseBody
    GenericInitResult updateUserApplicationSettingsInit(@RequestBody UpdateUserApplicationSettingsRequest request);

    @VerifyUserState
    @RequestMapping
    @ResponseStatus
    void updateUserApplicationSettingsCommit(@RequestBody CommitRequest request);

    @RequestMapping
    @ResponseBody
    SwapSkinData getSwapSkinData(@PathVariable ApplicationSkin skin);

    @RequestMapping
    @ResponseBody
    CustomMenuButtonOptions getCustomMenuButtonOptions();

    @RequestMapping
    @ResponseStatus
    void saveCustomMenuButton(@RequestBody SaveCustomMenuButtonRequest request);

    @RequestMapping
    @ResponseBody
    UserSettings getUserSettingsWithOptions(@RequestBody UserSettingsOptions options);
}
