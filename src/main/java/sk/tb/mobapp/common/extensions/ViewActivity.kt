@file:JvmName("ViewActivityKt")

package sk.tb.mobapp.common.extensions

import android.app.Activity
import android.view.View

fun View.getActivity(): Activity = context.findActivity() ?: error("No activity for $this")
