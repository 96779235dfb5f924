/*
 * Lists the file formats an export can be produced in.
 */
package sk.tb.mobapp.account.types;

/**
 * Export formats
 */
public enum ExportFormat {
    PDF,
    XML,
    TXT,
    CSV
}
