package com.jallenia.startover_lib.taskchain

/** Runs the chain's own steps: called when step type is due; finish it with completeTask. */
interface TaskChainListener {
    /**
     * Called when the step starts. The chain waits until completeTask is called with the same
     * type.
     */
    fun onTaskCompleted(type: TaskType)
}
