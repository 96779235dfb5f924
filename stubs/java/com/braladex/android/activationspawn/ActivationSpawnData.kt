// Stands in for com.braladex.android.activationspawn.ActivationSpawnData (the vendor's activation
// spawning SDK, not served): the activation code and the extra data handed on with it.
package com.braladex.android.activationspawn

class ActivationSpawnData(val activationCode: String, val extras: String)
