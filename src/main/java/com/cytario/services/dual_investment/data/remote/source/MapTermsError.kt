package com.cytario.services.dual_investment.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import io.ktor.client.plugins.ResponseException
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.typeOf

/**
 * Any failure while decoding other than cancellation, including a throwable that is not a
 * ResponseException, becomes ApiUnknownError instead of propagating.
 */
internal suspend fun mapTermsError(throwable: Throwable): ApiResult = try {
    val response = (throwable as ResponseException).response

    val error = response.call.bodyNullable(
        TypeInfo(
            ApiServiceJsonWithoutData::class,
            runCatching { typeOf<ApiServiceJsonWithoutData>() }.getOrNull(),
        ),
    ) as ApiServiceJsonWithoutData

    // A missing status code is reported as -1.
    val code = error.statusCode
    val errorInfo = error.error
    // Field errors are grouped by reason, so two messages sharing a reason become one Bit24Error
    // holding both; an empty list yields null.
    val errors = errorInfo?.errors?.takeIf { it.isNotEmpty() }?.let { list ->
        list.groupBy { it.reason }.map { (key, items) ->
            Bit24Error(key, items.map { i -> i.message.orEmpty() })
        }
    }

    // A 400 carrying field errors is reported as a validation error (422)
    ApiResult.ApiError(
        if (code == 400 && !errors.isNullOrEmpty()) 422 else code ?: -1,
        errorInfo?.message.orEmpty(),
        errorInfo?.code,
        errors,
    )
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ApiResult.ApiUnknownError
}
