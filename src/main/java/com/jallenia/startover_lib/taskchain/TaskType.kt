package com.jallenia.startover_lib.taskchain

/**
 * The steps of the start-up chain. INTERSTITIAL_* steps are interstitial ads the chain runs by
 * itself; the other steps are handed to the TaskChainListener, which ends each with completeTask.
 */
enum class TaskType {
    INTERSTITIAL_1,
    INTERSTITIAL_2,
    INTERSTITIAL_3,
    PRIVACY,
    CUSTOM_1,
    CUSTOM_2;

    /**
     * Only these three values are run by the chain itself; every other value goes to the listener.
     */
    val isInterstitial: Boolean
        get() = this == INTERSTITIAL_1 || this == INTERSTITIAL_2 || this == INTERSTITIAL_3
}
