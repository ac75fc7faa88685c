package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.Bit24Error

/**
 * Outcome of one remote call before it is mapped to a DataResult by toDataResult().
 */
sealed interface ApiResult {

    /**
     * The call succeeded; data is the decoded JSON payload, mapped to its domain model later.
     */
    data class ApiSuccess<T : BaseJson<*>>(
        val data: T?,
        val message: String? = null,
    ) : ApiResult

    /**
     * The server answered with an error status. statusCode is the HTTP status (422 for field
     * errors), code the server's own error code and errors the field errors grouped by key.
     */
    data class ApiError(
        val statusCode: Int,
        val message: String?,
        val code: String? = null,
        val errors: List<Bit24Error>? = null,
    ) : ApiResult {
        val type: ApiErrorType get() = ApiErrorType.fromStatusCode(statusCode)
    }

    /** The error body could not be read, or the failure is of no known kind. */
    data object ApiUnknownError : ApiResult

    /** The request failed on the way (I/O). */
    data object NetworkError : ApiResult

    /** The device has no usable connection. */
    data object LocalNetworkError : ApiResult

    /** The calling coroutine was cancelled. */
    data object ApiCancellationError : ApiResult
}

/**
 * Kinds of HTTP error status, in the order toDataResult() maps them.
 */
enum class ApiErrorType {
    BAD_REQUEST,
    UNAUTHORIZED,
    FORBIDDEN,
    NOT_FOUND,
    UNPROCESSABLE,
    TOO_MANY_REQUESTS,
    SERVER_ERROR,
    UNKNOWN;

    companion object {
        fun fromStatusCode(statusCode: Int): ApiErrorType = when (statusCode) {
            400 -> BAD_REQUEST
            401 -> UNAUTHORIZED
            403 -> FORBIDDEN
            404 -> NOT_FOUND
            422 -> UNPROCESSABLE
            429 -> TOO_MANY_REQUESTS
            in 500..599 -> SERVER_ERROR
            else -> UNKNOWN
        }
    }
}
