package sk.tb.ib.tatraandroid.account_detail.reward_program

/**
 * The reward program screen's tabs, in the order of the tab layout: all rewards, then the
 * client's active ones. Selecting a tab reports its analytics event.
 */
enum class RewardProgramTab(val analyticsEvent: String) {
    ALL("reward_program_all"),
    ACTIVE("reward_program_active")
}
