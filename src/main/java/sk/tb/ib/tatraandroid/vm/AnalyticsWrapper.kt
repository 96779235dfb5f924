package sk.tb.ib.tatraandroid.vm

import sk.tb.ib.tatraandroid.session.TBAnalyticsService

/**
 * A form's analytics: the error that the form's submission ended in is reported under the form's id.
 */
class AnalyticsWrapper(private val analyticsService: TBAnalyticsService, private val formId: String) {

    fun trackError(error: String?) {
        analyticsService.trackError(formId, TBAnalyticsService.params(ERROR_MESSAGE, error))
    }

    private companion object {
        const val ERROR_MESSAGE = "message"
    }
}
