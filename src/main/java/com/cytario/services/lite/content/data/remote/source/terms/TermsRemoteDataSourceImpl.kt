/*
 * Fetches the terms rules and the rules URL from a remote service, wrapping each outcome as a
 * DataResult. Both methods run on the IO dispatcher, check connectivity first, take data and
 * message from a successful response, and on any throwable hand off to handleApiException with a
 * block that turns an HTTP error body into ApiError. Their bodies are identical apart from the
 * service call and the result type.
 */
package com.cytario.services.lite.content.data.remote.source.terms

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import javax.inject.Inject
import com.cytario.services.lite.content.data.remote.networking.api.terms.TermsApiServiceImpl
import com.cytario.services.lite.content.domain.entity.terms.Rule
import com.cytario.services.lite.content.domain.entity.terms.RulesUrl
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

class TermsRemoteDataSourceImpl @Inject constructor(
  private val networkConnectionUtil: NetworkConnectionUtil,
  private val json: Json,
  private val termsApiService: TermsApiServiceImpl
) : TermsRemoteDataSource {

  suspend fun getRules(): DataResult<Rule> = withContext(Dispatchers.IO) {
    try {
      // A missing connection is thrown rather than returned, so it goes through the same catch
      // path as request failures.
      if (!networkConnectionUtil.isConnected()) {
        throw NetworkConnectionException()
      }

      val res = termsApiService.getRules()

      return@withContext ApiResult.ApiSuccess(res.data, res.message)
    } catch (t: Throwable) {
      handleApiException(t, networkConnectionUtil) {
        try {
          // If t is not a ResponseException this cast throws, and so does an unparsable error
          // body; the inner catch maps both to ApiUnknownError.
          val exception = t as ResponseException

          val errorResponse = exception.response.body<ApiLiteJsonWithoutData>()

          // A null or empty errors map yields null; otherwise each entry becomes one Bit24Error,
          // so "phone" mapped to ["invalid"] gives Bit24Error("phone", ["invalid"]).
          val errors = errorResponse.errors?.takeIf { it.isNotEmpty() }?.map {
            Bit24Error(it.key, it.value.map { message -> message })
          }

          ApiResult.ApiError(
            statusCode = exception.response.status.value,
            message = errorResponse.message,
            errors = errors
          )
        } catch (t: Exception) {
          ApiResult.ApiUnknownError
        }
      }
    }
  }.toDataResult<Rule>()

  /**
   * Same flow as getRules, but it calls getRulesUrl on the service and converts to a DataResult of
   * RulesUrl.
   */
  suspend fun getRulesUrl(): DataResult<RulesUrl> = withContext(Dispatchers.IO) {
    try {
      if (!networkConnectionUtil.isConnected()) {
        throw NetworkConnectionException()
      }

      val res = termsApiService.getRulesUrl()

      return@withContext ApiResult.ApiSuccess(res.data, res.message)
    } catch (t: Throwable) {
      handleApiException(t, networkConnectionUtil) {
        try {
          val exception = t as ResponseException

          val errorResponse = exception.response.body<ApiLiteJsonWithoutData>()

          val errors = errorResponse.errors?.takeIf { it.isNotEmpty() }?.map {
            Bit24Error(it.key, it.value.map { message -> message })
          }

          ApiResult.ApiError(
            statusCode = exception.response.status.value,
            message = errorResponse.message,
            errors = errors
          )
        } catch (t: Exception) {
          ApiResult.ApiUnknownError
        }
      }
    }
  }.toDataResult<RulesUrl>()

}
