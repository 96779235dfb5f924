// Stands in for com.braladex.android.activationspawn.SpawnableApplication (the vendor's activation
// spawning SDK, not served): an application that an activation is handed to, known by its name,
// its package and the scheme that opens it.
package com.braladex.android.activationspawn

class SpawnableApplication(val name: String, val packageName: String, val deeplinkScheme: String)
