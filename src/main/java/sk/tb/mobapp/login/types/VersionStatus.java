/*
 * Enumerates five version statuses, from OK through required upgrade to abandoned.
 */
package sk.tb.mobapp.login.types;

public enum VersionStatus {
    OK,
    UPGRADE_RECOMMENDED,
    UPGRADE_REQUIRED,
    ABANDONED,
    SHOW_INFO
}
