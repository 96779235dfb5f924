/*
 * Adds the held clid, when there is one, to analytics calls made from activities and fragments;
 * the fragment variants go through their host BaseActivity, so every call reads the same
 * clidHolder.
 */
package sk.tb.ib.tatraandroid.clid

import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.fragment.ProjectBaseFragment
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import strings.NativeReporter

/**
 * Returns a new map on each call: one entry under a fixed key when a clid is held, otherwise an
 * empty map, never null.
 */
fun BaseActivity.buildClidMap(): HashMap<String, String> {
    val clid = singletons.clidHolder.getClid()
    return clid?.let {
        hashMapOf(NativeReporter.a(21273) to it)
    } ?: hashMapOf()
}

fun ProjectBaseFragment.buildFragmentClidMap(): HashMap<String, String> {
    return baseActivity().buildClidMap()
}

fun BaseActivity.logEventWithClid(eventName: String) {
    analytics.trackEvent(
        eventName,
        singletons.clidHolder.getClid()?.let {
            TBAnalyticsService.paramsOf(NativeReporter.a(21277), it)
        } ?: mutableMapOf())
}

fun ProjectBaseFragment.logFragmentEventWithClid(eventName: String) {
    baseActivity().logEventWithClid(eventName)
}

fun BaseActivity.logPageWithClid(pageName: String) {
    // The page name is built as prefix, separator, then pageName, where the prefix is the clid or
    // a fixed fallback when none is held.
    analytics.trackPage(
        (singletons.clidHolder.getClid() ?: NativeReporter.a(21282)) + NativeReporter.a(21283) + pageName)
}

/**
 * Tracks an onboarding screen with the held clid as its parameter (none when no clid is held).
 */
fun BaseActivity.trackClidScreen(screenName: String) {
    analytics.trackScreen(screenName, buildClidMap())
}
