/*
 * Injectable wrapper around Android's secure settings reads. Callers can replace it instead of
 * calling the static Settings.Secure methods.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import android.content.ContentResolver;
import android.provider.Settings;

import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class SettingsWrapper {
    public String getSecureString(ContentResolver cr, String key) {
        return Settings.Secure.getString(cr, key);
    }

    /**
     * Throws SettingNotFoundException when the key is missing or its value is not an integer.
     */
    public int getSecureInt(ContentResolver cr, String key) throws Settings.SettingNotFoundException {
        return Settings.Secure.getInt(cr, key);
    }
}
