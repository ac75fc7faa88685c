/*
 * Fetches wallet, asset, commission, referral and transaction data through the injected wallet API
 * service and returns each response as a DataResult. Every method follows the same path on the IO
 * dispatcher: check connectivity, call one service method, wrap its data field in
 * ApiResult.ApiSuccess, or, when anything is thrown, hand the exception to handleApiException with
 * a lambda that parses the server's error body into ApiResult.ApiError. The resulting ApiResult is
 * then converted with toDataResult. The methods share only the two injected dependencies, and no
 * call order between them is required.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.toDataResult
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.services.pro.assets.data.remote.networking.api.user.UserWalletApiServiceImpl
import com.cytario.services.pro.assets.data.repository.source.UserWalletRemoteDataSource
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.pro.assets.domain.entity.CommissionStatistics
import com.cytario.services.pro.assets.domain.entity.InviteType
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommission
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds no mutable fields; every method works only on its arguments and on the service and
 * connectivity helper supplied by injection.
 */
class UserWalletRemoteDataSourceImpl @Inject constructor(
    private val apiService: UserWalletApiServiceImpl,
    private val networkConnectionUtil: NetworkConnectionUtil,
) : UserWalletRemoteDataSource {


    /**
     * The only method here marked override; it fetches one asset's details by id, and the methods
     * below repeat exactly the same connectivity check and error mapping.
     */
    override suspend fun getAssetDetails(assetId: String): DataResult<AssetDetails> =
        withContext(Dispatchers.IO) {
            // apiResult takes the value of whichever branch finishes: the success wrapper from the
            // try block, or the error that the catch block builds.
            val apiResult = try {
                // Checking connectivity first turns an offline device into a
                // NetworkConnectionException before any request is attempted.
                if (networkConnectionUtil.isConnected()) {
                    val apiServiceResult = apiService.getAssetDetails(assetId)
                    // Only the data field of the service response is kept; the second argument is
                    // passed as null.
                    ApiResult.ApiSuccess(apiServiceResult.data, null)
                } else {
                    // Thrown rather than returned so the offline case goes through the same catch
                    // and handleApiException path as a failed request.
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                // Catches Throwable, so request, parsing and connectivity failures all reach this
                // point; the lambda passed to handleApiException builds the ApiError from the
                // server's error body.
                e.handleApiException(networkConnectionUtil) {
                    try {
                        // If e is not a ResponseException the cast throws ClassCastException, and
                        // that, like a body that cannot be read as ApiServiceJsonWithoutData,
                        // lands in the inner catch.
                        val errorBody = (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        // Groups field errors by reason into one Bit24Error per reason, replacing
                        // null messages with empty strings. Example: (amount, "too low"), (amount,
                        // null), (address, "invalid") become (amount, ["too low", ""]) and
                        // (address, ["invalid"]). A missing or empty list yields null rather than
                        // an empty list.
                        val errors = errorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                            Bit24Error(
                                it.key, it.value.map { details -> details.message ?: "" })
                        }
                        // Example: statusCode 400 with the two grouped errors above gives 422; 400
                        // with an empty error list stays 400 because errors is null; 500 passes
                        // through unchanged.
                        ApiResult.ApiError(
                            // A 400 that carries field errors is reported as a validation error
                            statusCode = if (errorBody.statusCode == 400 && !errors.isNullOrEmpty()) {
                                422
                            } else {
                                // An error body without a statusCode is reported as -1.
                                errorBody.statusCode ?: -1
                            },
                            message = errorBody.error?.message ?: "",
                            code = errorBody.error?.code,
                            errors = errors
                        )
                    } catch (exception: Exception) {
                        // Any exception while reading the error body collapses to ApiUnknownError,
                        // so the server's message and code are lost in that case.
                        ApiResult.ApiUnknownError
                    }
                }
            }
            // Converts the ApiResult into the DataResult type handed back to callers; the
            // conversion itself lives in toDataResult.
            apiResult.toDataResult()
        }


    /**
     * Fetches one page of main wallet assets; excludeZeros, the optional symbol and coinType
     * filters and page are forwarded unchanged to apiService.getAssets, so any handling of null
     * filters is up to the service.
     */
    suspend fun getMainWalletAssets(
        excludeZeros: Boolean,
        symbol: String?,
        coinType: Int?,
        page: Int
    ): DataResult<Pagination<Asset>> = withContext(Dispatchers.IO) {
        val apiResult = try {
            if (networkConnectionUtil.isConnected()) {
                // Arguments are passed positionally, so their order must match the parameters of
                // apiService.getAssets.
                val apiServiceResult = apiService.getAssets(excludeZeros, symbol, coinType, page)
                ApiResult.ApiSuccess(apiServiceResult.data, null)
            } else {
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                try {
                    // Same parsing as in getAssetDetails; any change to how error bodies are read
                    // has to be repeated in every method of this class.
                    val errorBody = (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    val errors = errorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                        Bit24Error(
                            it.key, it.value.map { details -> details.message ?: "" })
                    }
                    ApiResult.ApiError(
                        // A 400 that carries field errors is reported as a validation error
                        statusCode = if (errorBody.statusCode == 400 && !errors.isNullOrEmpty()) {
                            // Reached only when the body says 400 and at least one reason group
                            // was built.
                            422
                        } else {
                            errorBody.statusCode ?: -1
                        },
                        message = errorBody.error?.message ?: "",
                        code = errorBody.error?.code,
                        errors = errors
                    )
                } catch (exception: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }
        // Both success and error paths end here, so callers always receive a DataResult rather
        // than a thrown exception from this block.
        apiResult.toDataResult()
    }


    /**
     * inviteType defaults to InviteType.Referral, so callers that omit it request statistics for
     * that invite type.
     */
    suspend fun getCommissionStatistics(inviteType: InviteType = InviteType.Referral): DataResult<CommissionStatistics> =
        withContext(Dispatchers.IO) {
            val apiResult = try {
                if (networkConnectionUtil.isConnected()) {
                    // The invite type is passed through untouched; this method adds no filtering
                    // of its own.
                    val apiServiceResult = apiService.getCommissionStatistics(inviteType)
                    ApiResult.ApiSuccess(apiServiceResult.data, null)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                e.handleApiException(networkConnectionUtil) {
                    try {
                        // As in the other methods, an error body that does not match
                        // ApiServiceJsonWithoutData falls through to ApiUnknownError.
                        val errorBody = (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val errors = errorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                            Bit24Error(
                                it.key, it.value.map { details -> details.message ?: "" })
                        }
                        ApiResult.ApiError(
                            // A 400 that carries field errors is reported as a validation error
                            statusCode = if (errorBody.statusCode == 400 && !errors.isNullOrEmpty()) {
                                422
                            } else {
                                errorBody.statusCode ?: -1
                            },
                            message = errorBody.error?.message ?: "",
                            code = errorBody.error?.code,
                            errors = errors
                        )
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            apiResult.toDataResult()
        }


    /**
     * Takes no arguments; the single service call decides what is returned.
     */
    suspend fun getReferralCommission(): DataResult<ReferralCommission> =
        withContext(Dispatchers.IO) {
            val apiResult = try {
                if (networkConnectionUtil.isConnected()) {
                    val apiServiceResult = apiService.getReferralCommission()
                    // Wraps the response data as is; an empty commission result from the server is
                    // still a success here.
                    ApiResult.ApiSuccess(apiServiceResult.data, null)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                e.handleApiException(networkConnectionUtil) {
                    try {
                        val errorBody = (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val errors = errorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                            Bit24Error(
                                it.key, it.value.map { details -> details.message ?: "" })
                        }
                        ApiResult.ApiError(
                            // A 400 that carries field errors is reported as a validation error
                            statusCode = if (errorBody.statusCode == 400 && !errors.isNullOrEmpty()) {
                                422
                            } else {
                                errorBody.statusCode ?: -1
                            },
                            message = errorBody.error?.message ?: "",
                            code = errorBody.error?.code,
                            errors = errors
                        )
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            apiResult.toDataResult()
        }


    /**
     * withAssetScattering is passed straight to the service; this method adds nothing beyond the
     * shared connectivity check and error mapping.
     */
    suspend fun getTotalAssets(withAssetScattering: Boolean): DataResult<TotalAssets> =
        withContext(Dispatchers.IO) {
            val apiResult = try {
                if (networkConnectionUtil.isConnected()) {
                    val apiServiceResult = apiService.getTotalAssets(withAssetScattering)
                    ApiResult.ApiSuccess(apiServiceResult.data, null)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                e.handleApiException(networkConnectionUtil) {
                    try {
                        val errorBody = (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        // Messages are kept in the order the server listed them within each reason
                        // group, because groupBy preserves encounter order.
                        val errors = errorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                            Bit24Error(
                                it.key, it.value.map { details -> details.message ?: "" })
                        }
                        ApiResult.ApiError(
                            // A 400 that carries field errors is reported as a validation error
                            statusCode = if (errorBody.statusCode == 400 && !errors.isNullOrEmpty()) {
                                422
                            } else {
                                errorBody.statusCode ?: -1
                            },
                            message = errorBody.error?.message ?: "",
                            code = errorBody.error?.code,
                            errors = errors
                        )
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            apiResult.toDataResult()
        }

    /**
     * Fetches a single transaction by id; an unknown id surfaces only as whatever error body the
     * server returns, mapped like the other errors.
     */
    suspend fun getTransactionDetail(transactionId: String): DataResult<TransactionDetail> =
        withContext(Dispatchers.IO) {
            val apiResult = try {
                if (networkConnectionUtil.isConnected()) {
                    val apiServiceResult = apiService.getTransactionDetail(transactionId)
                    ApiResult.ApiSuccess(apiServiceResult.data, null)
                } else {
                    throw NetworkConnectionException()
                }
            } catch (e: Throwable) {
                e.handleApiException(networkConnectionUtil) {
                    try {
                        // The error body is read from the response carried by the exception, so it
                        // is only available when the server actually replied.
                        val errorBody = (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
                        val errors = errorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                            Bit24Error(
                                it.key, it.value.map { details -> details.message ?: "" })
                        }
                        ApiResult.ApiError(
                            // A 400 that carries field errors is reported as a validation error
                            statusCode = if (errorBody.statusCode == 400 && !errors.isNullOrEmpty()) {
                                422
                            } else {
                                errorBody.statusCode ?: -1
                            },
                            message = errorBody.error?.message ?: "",
                            code = errorBody.error?.code,
                            errors = errors
                        )
                    } catch (exception: Exception) {
                        ApiResult.ApiUnknownError
                    }
                }
            }
            apiResult.toDataResult()
        }

    /**
     * Unlike getMainWalletAssets this takes a limit rather than a page number; every filter after
     * limit is nullable and forwarded as given.
     */
    suspend fun getTransactionHistory(
        limit: Int,
        startTime: Long?,
        endTime: Long?,
        group: String?,
        typeIds: String?,
        ioType: String?,
        status: String?,
        search: String?,
    ): DataResult<Pagination<TransactionOverallDetails>> = withContext(Dispatchers.IO) {
        val apiResult = try {
            if (networkConnectionUtil.isConnected()) {
                // Arguments are passed positionally, so reordering parameters here or in
                // apiService.getTransactionHistory silently swaps filters that share a type, such
                // as startTime and endTime or the several String filters.
                val apiServiceResult = apiService.getTransactionHistory(
                    limit, startTime, endTime, group, typeIds, ioType, status, search
                )
                ApiResult.ApiSuccess(apiServiceResult.data, null)
            } else {
                throw NetworkConnectionException()
            }
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                try {
                    val errorBody = (e as ResponseException).response.body<ApiServiceJsonWithoutData>()
                    // Example: two errors both with reason status produce a single Bit24Error
                    // whose message list has two entries.
                    val errors = errorBody.error?.errors?.takeIf { it.isNotEmpty() }?.groupBy { it.reason }?.map {
                        Bit24Error(
                            it.key, it.value.map { details -> details.message ?: "" })
                    }
                    ApiResult.ApiError(
                        // A 400 that carries field errors is reported as a validation error
                        statusCode = if (errorBody.statusCode == 400 && !errors.isNullOrEmpty()) {
                            422
                        } else {
                            // Status codes other than a 400 with grouped errors are passed
                            // through, with -1 when the body has none.
                            errorBody.statusCode ?: -1
                        },
                        message = errorBody.error?.message ?: "",
                        code = errorBody.error?.code,
                        errors = errors
                    )
                } catch (exception: Exception) {
                    // Also covers the cast failing for exceptions that carry no HTTP response.
                    ApiResult.ApiUnknownError
                }
            }
        }
        // The paginated transaction list, or the mapped error, is returned through the same
        // conversion as every other method.
        apiResult.toDataResult()
    }


}
