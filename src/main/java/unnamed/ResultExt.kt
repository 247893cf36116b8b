package unnamed

import com.jallenia.base.net.Result

/** Runs block with the payload when this is a success; returns this for chaining. */
fun <T> Result<T>.onSuccess(block: (T) -> Unit): Result<T> {
    // Other results skip block but are still returned, so calls can be chained.
    if (this is Result.Success) block(data)
    return this
}

/** Runs block with the error when this is a failure; returns this for chaining. */
fun <T> Result<T>.onFailure(block: (Result.Error) -> Unit = {}): Result<T> {
    if (this is Result.Error) block(this)
    return this
}
