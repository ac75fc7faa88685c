/*
 * Fetches bot wallet data from the remote API on the IO dispatcher and turns each outcome into a
 * DataResult: asset pages, transaction pages, total assets and a single transaction's detail.
 * Every method takes the same path. It checks connectivity, calls the injected API service and
 * wraps the returned data in ApiSuccess. If anything throws, it hands the throwable to
 * handleApiException with a fallback that reads the error body and maps it through apiError. The
 * resulting ApiResult is then converted with toDataResult, so callers never see an exception from
 * these methods.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.api.bot.BotWalletApiServiceImpl
import com.cytario.services.pro.assets.data.repository.source.BotWalletRemoteDataSource
import com.cytario.services.pro.assets.domain.entity.asset.TotalAssets
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class BotWalletRemoteDataSourceImpl @Inject constructor(
	val apiService: BotWalletApiServiceImpl, private val networkConnectionUtil: NetworkConnectionUtil
) : BotWalletRemoteDataSource {
	
	override suspend fun getAssets(pageNumber: Int, query: String?): DataResult<Pagination<Asset>> =
		withContext(Dispatchers.IO) {
			return@withContext try {
				// Checked before any request so an offline device fails without a network call;
				// the thrown exception is caught below like any request failure and goes through
				// handleApiException.
				if (!networkConnectionUtil.isConnected()) {
					throw NetworkConnectionException()
				}
				
				// Only the response's data payload is kept, and the second ApiSuccess argument is
				// always null here.
				ApiResult.ApiSuccess(apiService.getAssets(page = pageNumber, search = query).data, null)
			} catch (e: Throwable) {
				e.handleApiException(networkConnectionUtil) {
					// If e is not a ResponseException the cast throws, as does an error body that
					// cannot be decoded; either way the inner catch turns it into ApiUnknownError.
					try {
						(e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
							.apiError()
					} catch (jsonConvertException: Exception) {
						ApiResult.ApiUnknownError
					}
				}
			}.toDataResult()
		}
	
	/**
	 * startTime and endTime map to the API's from and to, and query is sent as the coin symbol
	 * (the bot wallet API of this version filters by symbol and side, not by hash).
	 */
	override suspend fun getTransactions(
		page: Int, startTime: Long?, endTime: Long?, query: String?, side: String?
	): DataResult<Pagination<BotTransactionOverallDetails>> = withContext(Dispatchers.IO) {
		return@withContext try {
			if (!networkConnectionUtil.isConnected()) {
				throw NetworkConnectionException()
			}
			
			// Arguments are passed by name, so the API's own parameter order does not have to
			// match this method's.
			ApiResult.ApiSuccess(
				apiService.getBotTransactions(
					symbol = query, side = side, from = startTime, to = endTime, page = page
				).data, null
			)
		} catch (e: Throwable) {
			e.handleApiException(networkConnectionUtil) {
				try {
					(e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
						.apiError()
				} catch (jsonConvertException: Exception) {
					ApiResult.ApiUnknownError
				}
			}
		}.toDataResult()
	}
	
	override suspend fun getBotWalletTotalAssets(refresh: Boolean): DataResult<TotalAssets> =
		withContext(Dispatchers.IO) {
			return@withContext try {
				if (!networkConnectionUtil.isConnected()) {
					throw NetworkConnectionException()
				}
				
				// The refresh flag is forwarded as the assetScattering parameter.
				ApiResult.ApiSuccess(apiService.getBotWalletTotalAssets(assetScattering = refresh).data, null)
			} catch (e: Throwable) {
				e.handleApiException(networkConnectionUtil) {
					try {
						(e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
							.apiError()
					} catch (jsonConvertException: Exception) {
						ApiResult.ApiUnknownError
					}
				}
			}.toDataResult()
		}
	
	override suspend fun getTransactionDetail(transactionId: String): DataResult<TransactionDetail> =
		withContext(Dispatchers.IO) {
			return@withContext try {
				if (!networkConnectionUtil.isConnected()) {
					throw NetworkConnectionException()
				}
				
				// The id is sent exactly as given, with no blank or format check before the
				// request.
				ApiResult.ApiSuccess(apiService.getTransactionDetail(id = transactionId).data, null)
			} catch (e: Throwable) {
				e.handleApiException(networkConnectionUtil) {
					try {
						(e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
							.apiError()
					} catch (jsonConvertException: Exception) {
						ApiResult.ApiUnknownError
					}
				}
			}.toDataResult()
		}
	
	/**
	 * Converts a decoded error body into an ApiError carrying status, message, code and field
	 * errors.
	 */
	private fun ApiServiceJsonWithoutData.apiError(): ApiResult {
		// Errors sharing a reason are merged, so two entries with reason "amount" and messages
		// "too low" and "too high" become one Bit24Error("amount", ["too low", "too high"]). Null
		// messages become empty strings, and an empty or missing list yields null.
		val errors = error?.errors?.takeIf { it.isNotEmpty() }
			?.groupBy { it.reason }
			?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
		// A 400 carrying field errors is reported as a validation error (422)
		val errorCode = if (statusCode == 400 && !errors.isNullOrEmpty()) 422 else statusCode ?: -1
		// A missing status code becomes -1 and a missing message an empty string, so a body with
		// no statusCode and no field errors gives ApiError(-1, "", error?.code, null).
		return ApiResult.ApiError(errorCode, error?.message ?: "", error?.code, errors)
	}
	
}
