/*
 * Converts a suspending Retrofit call into an OperationResult. Thrown exceptions and unsuccessful
 * or bodiless responses become an Error with a fixed prefix. Cancellation is rethrown, so
 * coroutine cancellation still propagates.
 */
package com.dralafen.cleaner.junk.remove.data.remote

import com.dralafen.cleaner.junk.remove.data.OperationResult
import kotlinx.coroutines.CancellationException
import retrofit2.Response

abstract class BaseDataSource {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): OperationResult<T> {
        val response: Response<T>
        try {
            response = call.invoke()
        } catch (e: CancellationException) {
            // A cancelled caller stops; cancellation is not a network failure.
            throw e
        } catch (e: Exception) {
            return error(e.message ?: e.toString())
        }

        return try {
            if (response.isSuccessful) {
                response.body()?.let {
                    return OperationResult.Success(it)
                }
            }
            // Reached for non-2xx codes and also for a 2xx reply with a null body, such as a 204,
            // giving " 204 <message>".
            error(" ${response.code()} ${response.message()}")
        } catch (e: Exception) {
            error(e.message ?: e.toString())
        }

    }

    private fun <T> error(message: String): OperationResult<T> {
        return OperationResult.Error("Network call has failed for a following reason: $message")
    }

}
