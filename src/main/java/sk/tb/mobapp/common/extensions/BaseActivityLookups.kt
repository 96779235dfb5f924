@file:JvmName("BaseActivityLookupsKt")

package sk.tb.mobapp.common.extensions

import android.view.View
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

/*
 * The lookups of the app's BaseActivity; they compile with BaseActivity (the plain activity
 * lookups are in ViewActivity.kt).
 */

val View.baseActivity: BaseActivity
    get() = activity as BaseActivity

val Fragment.baseActivityRequired: BaseActivity
    get() = requireActivity() as BaseActivity
