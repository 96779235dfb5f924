package sk.tb.ib.tatraandroid.exception

/**
 * Challenges of an activation that could not be answered.
 */
class ChallengesException(message: String? = null) : Exception(message)
