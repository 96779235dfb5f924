package sk.tb.ib.tatraandroid.activity

/**
 * Where an attachment or document screen was opened from, when the screen it returns to acts on
 * it (the onboarding's documentation offers the branch finder).
 */
enum class AttachmentStartingPoint {
    ONBOARDING_DOCUMENTATION
}
