package com.jallenia.startover_lib.taskchain

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.AdBaseActivity

/**
 * Runs the start-up steps one after another. setup gives the steps and the listener, start runs
 * the first. An interstitial step shows the interstitial of the activity (an AdBaseActivity) and
 * moves on when it is over or failed; any other step goes to the listener and moves on when
 * completeTask is called with that step. Nothing more runs once the activity is finishing.
 */
object TaskChainManager {
    private val tasks = mutableListOf<TaskType>()
    private var listener: TaskChainListener? = null
    private var current: TaskType? = null

    /**
     * Copies taskList, so later changes to it do not reach the chain; clearing current lets start
     * run the first step.
     */
    fun setup(activity: FragmentActivity, taskList: MutableList<TaskType>, listener: TaskChainListener) {
        tasks.clear()
        tasks.addAll(taskList)
        this.listener = listener
        current = null
    }

    fun start(activity: FragmentActivity) {
        // Runs only when no step is running, so a second start call cannot skip a step.
        if (current == null) {
            runNext(activity)
        }
    }

    fun completeTask(activity: FragmentActivity, type: TaskType) {
        // A completion for any step but the running one is ignored, so a late or repeated call
        // cannot advance the chain twice.
        if (current == type) {
            runNext(activity)
        }
    }

    private fun runNext(activity: FragmentActivity) {
        // On a finishing activity the remaining steps stay queued; the listener is dropped only
        // when the list has run out.
        if (tasks.isEmpty() || activity.isFinishing) {
            current = null
            if (tasks.isEmpty()) listener = null
            return
        }
        val type = tasks.removeAt(0)
        current = type
        if (type.isInterstitial) {
            val adActivity = activity as? AdBaseActivity<*, *>
            if (adActivity == null) {
                // current already equals type, so this goes straight on to the next step.
                completeTask(activity, type)
            } else {
                // The callbacks may run inside this call, so the next step can start before
                // adStartInterstitial returns.
                adActivity.adStartInterstitial(
                    onSuccess = { completeTask(activity, type) },
                    onFail = { completeTask(activity, type) }
                )
            }
        } else {
            listener?.onTaskCompleted(type)
        }
    }
}
