@file:JvmName("ActivityKt")

package sk.tb.mobapp.common.extensions

import android.view.View
import androidx.fragment.app.Fragment
import sk.tb.ib.tatraandroid.activity.base.BaseActivity

val View.baseActivity: BaseActivity
    get() = activity as BaseActivity

val Fragment.baseActivityRequired: BaseActivity
    get() = requireActivity() as BaseActivity
