package sk.tb.ib.tatraandroid.dashboardconfig.accountconfig

/**
 * One account in the order the dashboard shows, keyed by the raw account id.
 */
data class DashboardAccount(val accountId: String)
