/*
 * Converts an ApiResult into the domain DataResult. Success data is mapped to its domain model and
 * HTTP errors are sorted by status kind. Local, network, unknown and cancellation outcomes become
 * errors with fixed types and statusCode -1.
 */
package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import ir.myter.bit24.R

fun <T : BaseDomainModel> ApiResult.toDataResult(): DataResult<T> = when (this) {
    is ApiResult.ApiSuccess<*> -> {
        // A null payload gives a Success with null data.
        DataResult.Success(data = this.data?.toDomainModel(), message = this.message)
    }
    is ApiResult.ApiError -> {
        // Mapped by the declaration order of the API error type constants.
        val type = when (this.type.ordinal) {
            // Example: status 403 gives FORBIDDEN, ordinal 2, so a generic error, while 422 gives
            // UNPROCESSABLE, ordinal 4. Reordering ApiErrorType changes this mapping.
            0, 2, 5, 6, 7 -> {
                DataResultErrorType.NETWORK_GENERIC_ERROR
            }
            1 ->{
                DataResultErrorType.UNAUTHORIZED_ERROR
            }
            3 -> {
                DataResultErrorType.NOT_FOUND
            }
            4 -> {
                DataResultErrorType.UNPROCESSABLE
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // A null message becomes an empty string; code, status and field errors pass through
        // unchanged.
        DataResult.Error(
            type,
            message = this.message ?: "",
            code = this.code,
            statusCode = this.statusCode,
            errors = this.errors
        )
    }
    is ApiResult.LocalNetworkError->{
        // -1 marks that no HTTP status was received.
        DataResult.Error(
            type = DataResultErrorType.LOCAL_NETWORK_ERROR,
            message = R.string.noInternetError.toString(), statusCode = -1)
    }
    is ApiResult.NetworkError -> {
        DataResult.Error(
            type = DataResultErrorType.NETWORK_ERROR,
            message = R.string.noInternetError.toString(), statusCode = -1)
    }
    is ApiResult.ApiUnknownError -> {
        DataResult.Error(
            type = DataResultErrorType.UNKNOWN_ERROR,
            message = R.string.unknownError.toString(), statusCode = -1)
    }
    is ApiResult.ApiCancellationError -> {
        DataResult.Error(type = DataResultErrorType.CANCELLATION_ERROR, message = "", statusCode = -1)
    }
}

/**
 * Non-extension form of the same conversion, for callers passing the result as an argument.
 */
@JvmName("toDataResultOf")
fun <T : BaseDomainModel> toDataResult(data: ApiResult): DataResult<T> = data.toDataResult()
