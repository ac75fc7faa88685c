/*
 * Fetches and changes trading-bot data over the remote bot API and turns each call into a
 * DataResult. The inline paths check connectivity first, call one BotsApiServiceImpl endpoint and
 * wrap the response's data in ApiResult.ApiSuccess. Failures go through handleApiException, where
 * an error body read as ApiServiceJsonWithoutData becomes ApiResult.ApiError, or ApiUnknownError
 * when that body can't be read. The dashboard and active rating strategies spell this flow out
 * inline, getSmartRebalanceBotDetail uses the private getApiDataResult, and the other methods use
 * the imported getApiDataResult that takes the connection util. Update calls first build their
 * request body from domain values.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.service.ApiServiceJsonWithoutData
import com.cytario.data.remote.toDataResult
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.request.UpdateInfinityGridBotRequestBody
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.request.UpdateSpotGridBotRequestBody
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.BotsDashboard
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.martingle.CreateMartingaleBotRequest
import com.cytario.services.bot.domain.entity.bots.martingle.EditMartingaleRequest
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.CreateSmartRebalanceBotRequest
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.EditSmartRebalanceBotRequest
import com.cytario.services.bot.domain.entity.bots.spot_grid.CreateSpotGridBotRequestBody
import com.cytario.services.bot.domain.request.CreateInfinityGridBotRequestBody
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import com.cytario.data.remote.getApiDataResult
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import java.math.BigDecimal
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

/**
 * Holds no mutable state; both injected dependencies are shared by every call.
 */
class BotsRemoteDataSourceImpl @Inject constructor(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val botsApiService: BotsApiServiceImpl
) {

    suspend fun getDashboard(
    ): DataResult<BotsDashboard> {
        return try {
            // Being offline is reported by throwing, so it takes the same catch path as an HTTP
            // failure.
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()
            val dto = botsApiService.getDashboard()
            // Only the payload's data is kept, and the second argument is passed as null on every
            // success here.
            ApiResult.ApiSuccess(dto.data, null)
        } catch (e: Throwable) {
            // What handleApiException does with the throwable is decided there; this lambda only
            // supplies the ApiError built from the server's error body.
            e.handleApiException(networkConnectionUtil) {
                try {
                    // The cast throws for any throwable that is not a ResponseException, and so
                    // does a body that can't be parsed; both land in the inner catch as
                    // ApiUnknownError.
                    val body = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                    val error = body.error
                    // Field errors are grouped by reason into one Bit24Error per reason, with null
                    // messages becoming empty strings: two entries with reason amount and messages
                    // "too low" and null give Bit24Error("amount", ["too low", ""]).
                    val errors = error?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                    // A 400 with that list gives 422, a 400 with no errors stays 400, and a
                    // missing status gives -1; a missing message becomes an empty string, while
                    // code and errors may stay null.
                    ApiResult.ApiError(
                        // a 400 that carries field errors is reported as a validation error
                        if (body.statusCode == 400 && !errors.isNullOrEmpty()) 422 else body.statusCode ?: -1,
                        error?.message ?: "",
                        error?.code,
                        errors
                    )
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }

    /**
     * Same flow as getDashboard, but the success payload is a RatingActiveStrategyList.
     */
    suspend fun getActiveRatingStrategies(

    ): DataResult<RatingActiveStrategyList> {
        return try {
            if (!networkConnectionUtil.isConnected())
                throw NetworkConnectionException()
            val dto = botsApiService.getActiveRatingStrategies()
            ApiResult.ApiSuccess(dto.data, null)
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                try {
                    val body = (e as ResponseException).response.call.body<ApiServiceJsonWithoutData>()
                    val error = body.error
                    val errors = error?.errors
                        ?.takeIf { it.isNotEmpty() }
                        ?.groupBy { it.reason }
                        ?.map { (field, details) -> Bit24Error(field, details.map { it.message ?: "" }) }
                    ApiResult.ApiError(
                        // a 400 that carries field errors is reported as a validation error
                        if (body.statusCode == 400 && !errors.isNullOrEmpty()) 422 else body.statusCode ?: -1,
                        error?.message ?: "",
                        error?.code,
                        errors
                    )
                } catch (ex: Exception) {
                    ApiResult.ApiUnknownError
                }
            }
        }.toDataResult()
    }

    /**
     * Filter strings are forwarded unchanged, and empty strings are not turned into nulls here.
     */
    suspend fun getProfitableBots(
        strategy: String,
        sortBy: String,
        baseCoin: String,
        quoteCoin: String,
        activeTime: String,
        totalProfit: String,
        page: String
    ) = getApiDataResult(networkConnectionUtil) { botsApiService.getProfitableBots(
        strategy,
        sortBy,
        baseCoin,
        quoteCoin,
        activeTime,
        totalProfit,
        page
    ) }

    /**
     * Only this method uses the private getApiDataResult below, because it passes no connection
     * util.
     */
    suspend fun getSmartRebalanceBotDetail(
        botId: String
    ) =  getApiDataResult { botsApiService.getSmartRebalanceBotDetail(botId) }

    /**
     * Generic form of the getDashboard flow, where T is the domain payload and J the JSON type
     * paired with it; api runs only when connected, and its failures are mapped by toApiError.
     */
    private suspend inline fun <T : BaseDomainModel, J : BaseJson<T>> getApiDataResult(
        noinline api: suspend () -> ApiServiceJson<T, J>
    ): DataResult<T> = coroutineScope {
        val result = try {
            // api is not invoked at all while offline.
            if (networkConnectionUtil.isConnected()) ApiResult.ApiSuccess(api().data, null)
            else throw NetworkConnectionException()
        } catch (e: Throwable) {
            e.handleApiException(networkConnectionUtil) {
                toApiError(e)
            }
        }
        result.toDataResult()
    }

    /**
     * Reads the body through response.body rather than response.call.body; otherwise it maps
     * status, message, code and errors the same way as the inline versions.
     */
    private suspend fun toApiError(throwable: Throwable): ApiResult {
        try {
            val response = throwable as ResponseException
            val errorJson = response.response.body<ApiServiceJsonWithoutData>()
            val errors = errorJson.error?.errors
                ?.takeIf { it.isNotEmpty() }
                ?.groupBy { it.reason }
                ?.map { Bit24Error(it.key, it.value.map { messageResponse -> messageResponse.message.orEmpty() }) }
            // A 400 response that carries field errors is reported as a validation error (422)
            val errorCode = if (errorJson.statusCode == 400 && errors?.isNotEmpty() == true) 422 else errorJson.statusCode
            // A null status that gets past the 422 check still becomes -1.
            return ApiResult.ApiError(
                errorCode ?: -1,
                errorJson.error?.message.orEmpty(),
                errorJson.error?.code,
                errors
            )
        } catch (throwable: Exception) {
            // Any cast or parse failure ends here, so the caller never sees that exception itself.
            return ApiResult.ApiUnknownError
        }
    }

    /**
     * Creation calls pass the request object straight through, and no checks are made on it before
     * sending.
     */
    suspend fun createInfinityGridBot(requestBody: CreateInfinityGridBotRequestBody) =
        getApiDataResult(networkConnectionUtil) { botsApiService.createInfinityGridBot(requestBody) }

    suspend fun createSpotGridBot(requestBody: CreateSpotGridBotRequestBody) =
        getApiDataResult(networkConnectionUtil) { botsApiService.createSpotGridBot(requestBody) }

    suspend fun createSmartRebalanceBot(request: CreateSmartRebalanceBotRequest) =
        getApiDataResult(networkConnectionUtil) { botsApiService.createSmartRebalanceBot(request) }

    /**
     * botType and botId are both forwarded unchanged.
     */
    suspend fun deactivateBot(botType: BotType, botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.deactivateBot(botType, botId)
    }

    /**
     * The domain's lowestPrice is sent as lossLimit and highestPrice as profitLimit. BigDecimals
     * go as plain strings, so 1E+3 is sent as "1000", and a null value stays null.
     */
    suspend fun updateSpotGridBot(
        botId: String,
        limitType: BotLimitType,
        lowestPrice: BigDecimal?,
        highestPrice: BigDecimal?,
        entryPrice: BigDecimal?,
        entryPriceFilled: EntryPriceFilled
    ) = UpdateSpotGridBotRequestBody(
        lossLimit = lowestPrice?.toPlainString(),
        profitLimit = highestPrice?.toPlainString(),
        botLimitTypeJson = limitType.toBotLimitTypeJson(),
        entryPriceFilled = entryPriceFilled.value,
        entryPrice = entryPrice?.toPlainString(),
    ).let { requestBody ->
        getApiDataResult(networkConnectionUtil) { botsApiService.updateSpotGridBot(botId, requestBody) }
    }

    /**
     * Unlike the spot grid update, entryPriceFilled may be null here and is then sent as null; of
     * the two limits, only the loss limit is carried.
     */
    suspend fun updateInfinityGridBot(
        botId: String,
        limitType: BotLimitType,
        lossLimitToChange: BigDecimal?,
        entryPrice: BigDecimal?,
        entryPriceFilled: EntryPriceFilled?
    ) = UpdateInfinityGridBotRequestBody(
        lossLimit = lossLimitToChange?.toPlainString(),
        limitTypeJson = limitType.toBotLimitTypeJson(),
        entryPriceFilled = entryPriceFilled?.value,
        entryPrice = entryPrice?.toPlainString()
    ).let { requestBody ->
        getApiDataResult(networkConnectionUtil) { botsApiService.updateInfinityGridBot(botId, requestBody) }
    }

    /** Domain and JSON limit types map one to one; no limit is sent as "null". */
    private fun BotLimitType.toBotLimitTypeJson() = when (this) {
        BotLimitType.PERCENT -> BotLimitTypeJson.PERCENT
        BotLimitType.PRICE -> BotLimitTypeJson.PRICE
        BotLimitType.NOT_SET -> BotLimitTypeJson.NULL
    }

    suspend fun getActiveBots() = getApiDataResult(networkConnectionUtil) {
        botsApiService.getActiveBots()
    }

    suspend fun getInfinityGridBot(botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.getInfinityGridBot(botId)
    }

    /**
     * A null symbol or cursor is sent as an empty string, so the service always receives non-null
     * strings.
     */
    suspend fun getInfinityGridBots(page: Int, isClosed: Boolean, symbol: String?, cursor: String?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getInfinityGridBotList(page, isClosed, symbol.orEmpty(), cursor.orEmpty())
        }

    /**
     * duration is forwarded as is, including null.
     */
    suspend fun getInfinityGridProfitableBotDetails(botId: String, duration: Int?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getInfinityGridProfitableBotDetails(botId, duration)
        }

    suspend fun getMartingaleBot(botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.getMartingaleBot(botId)
    }

    /**
     * Uses the same null-to-empty handling as getInfinityGridBots.
     */
    suspend fun getMartingaleBots(page: Int, isClosed: Boolean, symbol: String?, cursor: String?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getMartingaleBotList(page, isClosed, symbol.orEmpty(), cursor.orEmpty())
        }

    /**
     * duration is forwarded as is, including null.
     */
    suspend fun getMartingaleProfitableBotDetails(botId: String, duration: Int?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getMartingaleProfitableBotDetails(botId, duration)
        }

    suspend fun getMinInvestmentAmount(request: GetMinInvestmentAmountRequest) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getMinInvestmentAmount(request)
        }

    /**
     * flag and page are forwarded unchanged; page is a String here, while the grid and martingale
     * lists take an Int.
     */
    suspend fun getSmartRebalanceBotList(flag: Boolean, page: String, baseCoin: String, quoteCoin: String) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getSmartRebalanceBotList(flag, page, baseCoin, quoteCoin)
        }

    /**
     * The MarketType is sent as its toLabel string. page may be null, but symbol may not.
     */
    suspend fun getSmartRebalanceBotUserAssets(quote: MarketType, page: Int?, symbol: String) =
        getApiDataResult(networkConnectionUtil) { botsApiService.getSmartRebalanceBotUserAssets(quote.toLabel(), page, symbol) }

    /**
     * duration is forwarded as is, including null.
     */
    suspend fun getSmartRebalanceProfitableBotDetails(botId: String, duration: Int?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getSmartRebalanceProfitableBotDetails(botId, duration)
        }

    /**
     * Calls the service's getSpotGridBot, which is the single-bot fetch by id.
     */
    suspend fun getSpotGridBotDetails(botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.getSpotGridBot(botId)
    }

    /**
     * Uses the same null-to-empty handling as getInfinityGridBots.
     */
    suspend fun getSpotGridBots(page: Int, isClosed: Boolean, symbol: String?, cursor: String?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getSpotGridBotList(page, isClosed, symbol.orEmpty(), cursor.orEmpty())
        }

    /**
     * duration is forwarded as is, including null.
     */
    suspend fun getSpotGridProfitableBotDetails(botId: String, duration: Int?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getSpotGridProfitableBotDetails(botId, duration)
        }

    suspend fun getTutorials() = getApiDataResult(networkConnectionUtil) {
        botsApiService.getTutorials()
    }

    suspend fun createMartingaleBot(request: CreateMartingaleBotRequest) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.createMartingaleBot(request)
        }

    suspend fun updateSmartRebalanceBot(botId: String, request: EditSmartRebalanceBotRequest) =
        getApiDataResult(networkConnectionUtil) { botsApiService.updateSmartRebalanceBot(botId, request) }

    /**
     * Takes request before botId, in the order the service call uses, which is the reverse of
     * updateSmartRebalanceBot.
     */
    suspend fun updateMartingaleBot(request: EditMartingaleRequest, botId: String) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.updateMartingaleBot(request, botId)
        }
}
