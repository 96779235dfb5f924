/*
 * Read-only view of one display's id, flags and name.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import org.jetbrains.annotations.Nullable;

public interface DisplayWrapper {

    int getDisplayId();

    int getFlags();

    @Nullable
    String getName();
}
