/*
 * Base for per-activity session guards. onCreate and onResume each run the subclass's check,
 * dispatch to the matching continue or terminate hook, and return that status to the caller. By
 * default, termination on create finishes the activity and starts the entrance screen, while
 * termination on resume only starts the entrance screen. Log-out events reach onLogOutEvent
 * through an EventBus subscriber on the main thread. The companion holds intent extra helpers and
 * activity state checks.
 */
package sk.tb.ib.tatraandroid.activity.base.security

import android.app.Activity
import android.content.Intent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.activity.base.BaseSecuredOnboardingActivity
import sk.tb.ib.tatraandroid.event.session.LogOutEvent
import sk.tb.ib.tatraandroid.landing.EntranceActivity
import strings.E

/**
 * Checks the session state of an activity when it is created and resumed.
 */
internal abstract class SecureComponent(val activity: BaseActivity) {

    abstract fun checkOnCreate(): Status
    abstract fun checkOnResume(): Status

    open fun onCreateContinue() {}
    open fun onCreateTerminate() {
        activity.finish()
        EntranceActivity.start(activity)
    }

    open fun onResumeContinue() {}
    open fun onResumeTerminate() {
        EntranceActivity.start(activity)
    }

    fun onCreate(): Status = checkOnCreate().also {
        when (it) {
            Status.CONTINUE -> onCreateContinue()
            Status.TERMINATE -> onCreateTerminate()
        }
    }

    fun onResume(): Status = checkOnResume().also {
        when (it) {
            Status.CONTINUE -> onResumeContinue()
            Status.TERMINATE -> onResumeTerminate()
        }
    }

    open fun onLogOutEvent(event: LogOutEvent) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LogOutEvent) {
        onLogOutEvent(event)
    }

    enum class Status {
        CONTINUE,
        TERMINATE
    }

    companion object {
        fun putSecureExtra(intent: Intent, activity: BaseActivity): Intent = intent.apply {
            putExtra(E.a(53570), activity.isSecure)
        }

        /**
         * Uses the same extra key as the overload above, so getSecureExtra reads either one and
         * returns false when the extra is absent.
         */
        fun putSecureExtra(intent: Intent, secure: Boolean): Intent = intent.apply {
            putExtra(E.a(53570), secure)
        }

        fun putFlagExtra(intent: Intent, value: Boolean): Intent = intent.apply {
            putExtra(E.a(53572), value)
        }

        fun Activity.isSecureOnboarding(): Boolean = this is BaseSecuredOnboardingActivity
        fun getSecureExtra(intent: Intent): Boolean {
            return intent.getBooleanExtra(E.a(53570), false);
        }

        /**
         * True for an activity that is shown and not closing.
         */
        @JvmStatic
        fun isActive(activity: Activity?): Boolean = activity != null && !activity.isFinishing && !activity.isDestroyed

        @JvmStatic
        fun isSecureActivity(activity: Activity?): Boolean {
            return activity is BaseActivity && activity.isSecure
        }
    }
}
