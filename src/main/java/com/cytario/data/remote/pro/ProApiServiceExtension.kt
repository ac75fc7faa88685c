/*
 * Runs a suspending call that returns the pro API envelope and converts the outcome into a
 * DataResult. A success flag of true gives ApiSuccess with the payload and the first message's
 * content. Any other flag gives ApiError 422 with grouped messages. A thrown Throwable goes to
 * getApiResult, which hands handleApiException a block that re-reads the error response as the
 * same envelope. groupErrors builds the per-id error lists for both paths.
 */
package com.cytario.data.remote.pro

import com.cytario.core.domain.model.pro.ProData
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.coroutineScope

internal suspend inline fun <reified D : BaseDomainModel, reified J : BaseJson<D>> getApiDataResult(
    crossinline block: suspend () -> ApiProJson<D, J>
): DataResult<ProData<BaseDomainModel>> = coroutineScope {
    val result: ApiResult = try {
        val response = block()
        val errors = response.message
        // A null success flag is treated as failure, the same as false.
        if (response.success == true) {
            ApiResult.ApiSuccess(response.data, errors?.firstOrNull()?.content)
        } else {
            ApiResult.ApiError(422, "", null, errors?.run { groupErrors(this) })
        }
    } catch (e: Throwable) {
        getApiResult<D, J>(e)
    }
    toDataResult(result)
}

internal suspend inline fun <reified D : BaseDomainModel, reified J : BaseJson<D>> getApiResult(throwable: Throwable): ApiResult =
    handleApiException(throwable, null) {
        try {
            // The error body of a failed request carries the same envelope as a successful one
            val responseJson = (throwable as ResponseException).response.body<ApiProJson<D, J>>()
            // An empty message list becomes null, so no empty error list is reported.
            val errors = responseJson.message?.takeIf { it.isNotEmpty() }
            // A missing code in the error body becomes -1.
            ApiResult.ApiError(
                responseJson.code ?: -1,
                "",
                null,
                errors?.run { groupErrors(this) }
            )
        } catch (e: Exception) {
            // Reached when the throwable is not a ResponseException or its body cannot be
            // deserialized.
            ApiResult.ApiUnknownError
        }
    }

/**
 * Messages with ids a, b, a and contents "x", null, "y" give Bit24Error(a, ["x", "y"]) then
 * Bit24Error(b, [""]), in first-seen id order.
 */
internal fun groupErrors(errors: List<ProApiErrorJson>) =
    errors.groupBy(keySelector = ProApiErrorJson::id).map { (id, errors) ->
        Bit24Error(id, errors.map(transform = { error -> error.content ?: "" }))
    }
