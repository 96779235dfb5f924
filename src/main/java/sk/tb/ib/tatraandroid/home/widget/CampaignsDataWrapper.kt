/*
 * Immutable value holder pairing nullable network data of any type with name, location and
 * expanded flag.
 */
package sk.tb.ib.tatraandroid.home.widget

import sk.tb.ib.tatraandroid.common.NetworkData

data class CampaignsDataWrapper(val networkData: NetworkData<*>?, val name: String, val location: String, val expanded: Boolean)
