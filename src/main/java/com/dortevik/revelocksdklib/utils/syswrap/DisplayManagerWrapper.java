/*
 * Display access contract that the injector resolves to the implementation class named in
 * @Implementation. That class is loaded by name at injection time.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import android.hardware.display.DisplayManager;
import android.os.Handler;

import com.dortevik.revelocksdklib.utils.di.Implementation;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Injectable
@Implementation(impl = "com.dortevik.revelocksdklib.utils.syswrap.DisplayManagerWrapperImpl")
public interface DisplayManagerWrapper {

    void registerDisplayListener(@Nullable DisplayManager.DisplayListener listener, @Nullable Handler handler);

    void unregisterDisplayListener(@Nullable DisplayManager.DisplayListener listener);

    boolean getRegistered();

    @NotNull
    DisplayWrapper[] getDisplays();

    /**
     * Returns null when no display matches the given id.
     */
    @Nullable
    DisplayWrapper getDisplay(int displayId);
}
