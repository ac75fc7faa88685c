/*
 * Fetches app and market data from a remote service and turns each response into a data-layer
 * result. Every public method follows one pattern: switch to the IO dispatcher, fail fast with
 * NetworkConnectionException when offline, call the matching method on LiteCoreApiServiceImpl, and
 * wrap the response's data and message in ApiResult.ApiSuccess. Any thrown value goes to
 * handleApiException together with a lambda that reads the HTTP error body into
 * ApiResult.ApiError, or falls back to ApiResult.ApiUnknownError. The chosen ApiResult is then
 * converted by toDataResult for the method's entity type. The class holds only read-only
 * dependencies, so it requires no particular order of calls.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.core.data.remote.networking.api.LiteCoreApiServiceImpl
import com.cytario.services.lite.core.data.repository.source.LiteCoreRemoteDataSource
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.services.lite.core.domain.entity.AppLastVersion
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.services.lite.core.domain.entity.CoinList
import com.cytario.services.lite.core.domain.entity.CoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.entity.MarketInfo
import com.cytario.services.lite.core.domain.entity.UserInfo
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * Implements LiteCoreRemoteDataSource on top of the injected API service; liteCoreApiService is
 * internal rather than private, so other code in the same module can reach it.
 */
class LiteCoreRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    internal val liteCoreApiService: LiteCoreApiServiceImpl
) : LiteCoreRemoteDataSource {

    /**
     * Returns the converted AppLastVersion result, with the return type inferred from
     * toDataResult; withContext runs the request on Dispatchers.IO whatever dispatcher the caller
     * is on.
     */
    suspend fun getLastAppVersion() = withContext(Dispatchers.IO) {
        return@withContext toDataResult<AppLastVersion>(
            try {
                // Checking first means no request is sent while offline; the thrown exception
                // lands in the catch below, so the offline case takes the same handleApiException
                // path as other failures.
                if (!networkConnectionUtil.isConnected())
                    throw NetworkConnectionException()

                liteCoreApiService.getAppLastVersion().run {
                    // Only data and message are carried over from the response; any other fields
                    // it has are dropped here.
                    ApiResult.ApiSuccess(data = data, message = message)
                }
            } catch (e: Throwable) {
                // Catching Throwable routes every failure, including the offline exception above,
                // to handleApiException; the lambda is the branch that builds a result from an
                // HTTP error response.
                handleApiException(e, networkConnectionUtil) {
                    // Parse the error body of a failed HTTP response
                    try {
                        // If e is not a ResponseException, the cast throws; if the body does not
                        // deserialize into ApiLiteJsonWithoutData, the read throws. The catch
                        // below turns both cases into ApiUnknownError.
                        val errorBody = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        // A null or empty errors map gives null rather than an empty list;
                        // otherwise each entry becomes one Bit24Error, e.g. key "amount" with
                        // values ["too low"] becomes Bit24Error("amount", ["too low"]).
                        val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, values) ->
                            Bit24Error(key, values.map { it })
                        }
                        // The numeric HTTP status (for example 422) and the body's message go into
                        // the error; the third argument is always null here.
                        ApiResult.ApiError(e.response.status.value, errorBody.message, null, errors)
                    } catch (ex: Exception) {
                        // Any failure while reading the error body collapses to this single value,
                        // so the status code and message are lost in that case.
                        ApiResult.ApiUnknownError
                    }
                }
            }
        )
    }

    /**
     * Same request and error pattern as getLastAppVersion, typed as a LiteResponseList of
     * CoinCategory.
     */
    suspend fun getCoinCategoryList() = withContext(Dispatchers.IO) {
        return@withContext toDataResult<LiteResponseList<CoinCategory>>(
            try {
                if (!networkConnectionUtil.isConnected())
                    throw NetworkConnectionException()

                liteCoreApiService.getCoinCategoryList().run {
                    ApiResult.ApiSuccess(data = data, message = message)
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    // Parse the error body of a failed HTTP response
                    try {
                        val errorBody = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, values) ->
                            Bit24Error(key, values.map { it })
                        }
                        ApiResult.ApiError(e.response.status.value, errorBody.message, null, errors)
                    } catch (ex: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        )
    }

    /**
     * Forwards the two coin symbols and the section unchanged as the baseCoin, quoteCoin and
     * section arguments of the API call; offline and error cases are handled as in
     * getLastAppVersion.
     */
    suspend fun getCoinRiskWarning(
        baseCoinSymbol: String,
        quoteCoinSymbol: String,
        section: CoinRiskWarningSection
    ) = withContext(Dispatchers.IO) {
        return@withContext toDataResult<CoinRiskWarning>(
            try {
                if (!networkConnectionUtil.isConnected())
                    throw NetworkConnectionException()

                liteCoreApiService.getCoinRiskWarning(
                    baseCoin = baseCoinSymbol,
                    quoteCoin = quoteCoinSymbol,
                    section = section
                ).run {
                    ApiResult.ApiSuccess(data = data, message = message)
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    // Parse the error body of a failed HTTP response
                    try {
                        val errorBody = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, values) ->
                            Bit24Error(key, values.map { it })
                        }
                        ApiResult.ApiError(e.response.status.value, errorBody.message, null, errors)
                    } catch (ex: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        )
    }

    /**
     * Requests MarketInfo for the given marketCode, which is passed through without any check.
     */
    suspend fun getProTradeType(
        marketCode: String
    ) = withContext(Dispatchers.IO) {
        return@withContext toDataResult<MarketInfo>(
            try {
                if (!networkConnectionUtil.isConnected())
                    throw NetworkConnectionException()

                liteCoreApiService.getProTradeType(marketCode).run {
                    ApiResult.ApiSuccess(data = data, message = message)
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    // Parse the error body of a failed HTTP response
                    try {
                        val errorBody = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, values) ->
                            Bit24Error(key, values.map { it })
                        }
                        ApiResult.ApiError(e.response.status.value, errorBody.message, null, errors)
                    } catch (ex: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        )
    }

    /**
     * paramsMap is handed to getSelectableCoins as is; being a LinkedHashMap, it keeps its entries
     * in insertion order, and this method neither copies nor changes it.
     */
    suspend fun getLiteSelectableCoins(
        paramsMap: LinkedHashMap<String, String>
    ) = withContext(Dispatchers.IO) {
        return@withContext toDataResult<CoinList>(
            try {
                if (!networkConnectionUtil.isConnected())
                    throw NetworkConnectionException()

                liteCoreApiService.getSelectableCoins(paramsMap).run {
                    ApiResult.ApiSuccess(data = data, message = message)
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    // Parse the error body of a failed HTTP response
                    try {
                        val errorBody = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, values) ->
                            Bit24Error(key, values.map { it })
                        }
                        ApiResult.ApiError(e.response.status.value, errorBody.message, null, errors)
                    } catch (ex: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        )
    }

    /**
     * Last of the same pattern, returning the converted UserInfo result; the error-body parsing
     * below is identical in all six methods, so a change to it must be made in each of them.
     */
    suspend fun getUserInfo() = withContext(Dispatchers.IO) {
        return@withContext toDataResult<UserInfo>(
            try {
                if (!networkConnectionUtil.isConnected())
                    throw NetworkConnectionException()

                liteCoreApiService.getUserInfo().run {
                    ApiResult.ApiSuccess(data = data, message = message)
                }
            } catch (e: Throwable) {
                handleApiException(e, networkConnectionUtil) {
                    // Parse the error body of a failed HTTP response
                    try {
                        val errorBody = (e as ResponseException).response.call.body<ApiLiteJsonWithoutData>()
                        val errors = errorBody.errors?.takeIf { it.isNotEmpty() }?.map { (key, values) ->
                            Bit24Error(key, values.map { it })
                        }
                        ApiResult.ApiError(e.response.status.value, errorBody.message, null, errors)
                    } catch (ex: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
        )
    }

}
