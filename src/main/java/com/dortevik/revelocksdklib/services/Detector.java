/*
 * Contract for a switchable detection component: an enable flag, a pluggable check, start and stop
 * calls, and a non-null report builder.
 */
package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.models.PayloadBuilder;

import org.jetbrains.annotations.NotNull;

public interface Detector {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    @NotNull
    PayloadBuilder getReport();

    void setChecker(@NotNull Checkable checker);

    void start();

    void stop();
}
