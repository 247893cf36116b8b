package com.jallenia.base.net

/**
 * The outcome of one server call: Success with the payload, or Error with the server's code and
 * message (code -1 when no answer came).
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Being a Result<Nothing>, an Error can stand for a Result of any payload type.
     */
    data class Error(val code: Int, val msg: String) : Result<Nothing>()
}
