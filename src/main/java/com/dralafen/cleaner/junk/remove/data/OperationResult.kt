package com.dralafen.cleaner.junk.remove.data

/**
 * Every state carries T, even those without data, so all states share one OperationResult<T> type.
 */
sealed class OperationResult<T> {
    /**
     * State signalling readiness.
     */
    class Ready <T> : OperationResult<T>()

    /**
     * Loading state with an optional message and an optional extra payload.
     */
    data class Loading<T>(
        val message: String? = null,
        val extra: Any? = null
    ): OperationResult<T>()

    /**
     * Successful operation carrying its data.
     */
    data class Success<T>(
        val data: T
    ) : OperationResult<T>()

    /**
     * Failed operation with an optional error message.
     */
    data class Error<T>(
        val error: String? = null,
    ) : OperationResult<T>()
}
