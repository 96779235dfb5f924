package sk.tb.ib.tatraandroid.vm

import sk.tb.mobapp.login.types.BioLoginMethodWrapper

/**
 * Biometric login is allowed when the user's settings name at least one biometric method.
 */
fun isBioLoginAllowed(methods: List<BioLoginMethodWrapper>?): Boolean = methods.orEmpty().any { it.value != null }
