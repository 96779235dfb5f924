/*
 * Declares an empty singleton object with no members, state or behavior.
 */
package sk.tb.ib.tatraandroid.home.widget

object CampaignZone
