package app.admob

/**
 * The name MineViewModel uses for RewardAdShowListener.
 */
typealias RewardAdListener = RewardAdShowListener
