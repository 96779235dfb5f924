package sk.tb.mobapp.settings.types;

/**
 * A widget of the dashboard.
 */
public enum DashboardWidget {
}
