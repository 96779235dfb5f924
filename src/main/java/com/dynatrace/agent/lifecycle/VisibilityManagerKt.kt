package com.dynatrace.agent.lifecycle

import android.app.Activity

/** Extension on the activity */
internal fun Activity.getActivityIdentity(): Int = System.identityHashCode(this)
