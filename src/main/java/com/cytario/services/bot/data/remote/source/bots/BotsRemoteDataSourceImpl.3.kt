package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.entity.market.MarketType
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.request.UpdateInfinityGridBotRequestBody
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.request.UpdateSpotGridBotRequestBody
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.martingle.CreateMartingaleBotRequest
import com.cytario.services.bot.domain.entity.bots.martingle.EditMartingaleRequest
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.CreateSmartRebalanceBotRequest
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.EditSmartRebalanceBotRequest
import com.cytario.services.bot.domain.entity.bots.spot_grid.CreateSpotGridBotRequestBody
import com.cytario.services.bot.domain.request.CreateInfinityGridBotRequestBody
import com.cytario.util.common.network.NetworkConnectionUtil
import com.cytario.util.common.network.getApiDataResult
import java.math.BigDecimal

/**
 * Remote data source for bots: every call goes through getApiDataResult with the shared
 * NetworkConnectionUtil, so all endpoints get the same connectivity check and result wrapping; a
 * new endpoint should follow the same pattern rather than call botsApiService directly.
 */
class BotsRemoteDataSourceImpl(
    private val networkConnectionUtil: NetworkConnectionUtil,
    private val botsApiService: BotsApiServiceImpl
) : BotsRemoteDataSource {
    override suspend fun createInfinityGridBot(requestBody: CreateInfinityGridBotRequestBody) =
        getApiDataResult(networkConnectionUtil) { botsApiService.createInfinityGridBot(requestBody) }

    override suspend fun createSpotGridBot(requestBody: CreateSpotGridBotRequestBody) =
        getApiDataResult(networkConnectionUtil) { botsApiService.createSpotGridBot(requestBody) }

    override suspend fun createSmartRebalanceBot(request: CreateSmartRebalanceBotRequest) =
        getApiDataResult(networkConnectionUtil) { botsApiService.createSmartRebalanceBot(request) }

    override suspend fun deactivateBot(botType: BotType, botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.deactivateBot(botType, botId)
    }

    /**
     * Null price or profit-limit arguments mean "leave unchanged": they become null strings in the
     * body instead of being sent as values. BigDecimal.toString() may produce scientific notation
     * for very small or large values (e.g. 1E+3), so callers should pass values in a plain scale
     * if the server expects plain digits.
     */
    override suspend fun updateSpotGridBot(
        botId: String,
        limitType: BotLimitType,
        lowestPriceToChange: BigDecimal?,
        highestPriceToChange: BigDecimal?,
        profitLimitToChange: BigDecimal?,
        entryPriceFilled: EntryPriceFilled
    ) = UpdateSpotGridBotRequestBody(
        lowestPrice = lowestPriceToChange?.toString(),
        highestPrice = highestPriceToChange?.toString(),
        limitType = when (limitType) {
            // Domain and JSON limit types are mapped explicitly; the when is exhaustive, so adding
            // a BotLimitType constant fails compilation here until its JSON counterpart is chosen.
            BotLimitType.PERCENT -> BotLimitTypeJson.PERCENT
            BotLimitType.PRICE -> BotLimitTypeJson.PRICE
            // NULL is an explicit enum value and is still sent, unlike the nullable price fields.
            BotLimitType.NULL -> BotLimitTypeJson.NULL
        },
        entryPriceFilled = entryPriceFilled.value,
        profitLimit = profitLimitToChange?.toString(),
    ).let { requestBody ->
        getApiDataResult(networkConnectionUtil) { botsApiService.updateSpotGridBot(botId, requestBody) }
    }

    /**
     * Unlike spot grid, entryPriceFilled is nullable here and is passed on as a null value when
     * absent.
     */
    override suspend fun updateInfinityGridBot(
        botId: String,
        limitType: BotLimitType,
        amountToChange: BigDecimal?,
        lossLimitToChange: BigDecimal?,
        entryPriceFilled: EntryPriceFilled?
    ) = UpdateInfinityGridBotRequestBody(
        amount = amountToChange?.toString(),
        limitType = when (limitType) {
            BotLimitType.PERCENT -> BotLimitTypeJson.PERCENT
            BotLimitType.PRICE -> BotLimitTypeJson.PRICE
            BotLimitType.NULL -> BotLimitTypeJson.NULL
        },
        entryPriceFilled = entryPriceFilled?.value,
        lossLimit = lossLimitToChange?.toString()
    ).let { requestBody ->
        getApiDataResult(networkConnectionUtil) { botsApiService.updateInfinityGridBot(botId, requestBody) }
    }

    override suspend fun getActiveBots() = getApiDataResult(networkConnectionUtil) {
        botsApiService.getActiveBots()
    }

    override suspend fun getActiveRatingStrategies() = getApiDataResult(networkConnectionUtil) {
        botsApiService.getActiveRatingStrategies()
    }

    override suspend fun getDashboard() = getApiDataResult(networkConnectionUtil) {
        botsApiService.getDashboard()
    }

    override suspend fun getInfinityGridBot(botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.getInfinityGridBot(botId)
    }

    /**
     * page and cursor are both forwarded unchanged; this layer does not decide which one the
     * server honours.
     */
    override suspend fun getInfinityGridBots(page: Int, isClosed: Boolean, symbol: String, cursor: String) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getInfinityGridBots(page, isClosed, symbol, cursor)
        }

    /**
     * A null limit is passed through to the service as is; no default is applied here.
     */
    override suspend fun getInfinityGridProfitableBotDetails(botId: String, limit: Int?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getInfinityGridProfitableBotDetails(botId, limit)
        }

    override suspend fun getMartingaleBot(botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.getMartingaleBot(botId)
    }

    override suspend fun getMartingaleBots(page: Int, isClosed: Boolean, symbol: String, cursor: String) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getMartingaleBots(page, isClosed, symbol, cursor)
        }

    override suspend fun getMartingaleProfitableBotDetails(botId: String, limit: Int?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getMartingaleProfitableBotDetails(botId, limit)
        }

    override suspend fun getMinInvestmentAmount(request: GetMinInvestmentAmountRequest) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getMinInvestmentAmount(request)
        }

    /**
     * All query values, including limit, isHot and skip, arrive as strings, so numeric and boolean
     * formatting is the caller's responsibility.
     */
    override suspend fun getProfitableBots(
        key: String,
        limit: String,
        isHot: String,
        field: String,
        order: String,
        skip: String,
        filterOn: String
    ) = getApiDataResult(networkConnectionUtil) {
        botsApiService.getProfitableBots(key, limit, isHot, field, order, skip, filterOn)
    }

    override suspend fun getSmartRebalanceBotDetail(botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.getSmartRebalanceBotDetail(botId)
    }

    override suspend fun getSmartRebalanceBotList(value: Boolean, key: String, limit: String, filterOn: String) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getSmartRebalanceBotList(value, key, limit, filterOn)
        }

    override suspend fun getSmartRebalanceBotUserAssets(marketType: MarketType, limit: Int?, key: String) =
        getApiDataResult(networkConnectionUtil) { botsApiService.getSmartRebalanceBotUserAssets(marketType, limit, key) }

    override suspend fun getSmartRebalanceProfitableBotDetails(key: String, limit: Int?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getSmartRebalanceProfitableBotDetails(key, limit)
        }

    override suspend fun getSpotGridBot(botId: String) = getApiDataResult(networkConnectionUtil) {
        botsApiService.getSpotGridBot(botId)
    }

    override suspend fun getSpotGridBotList(page: Int, isClosed: Boolean, symbol: String, cursor: String) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getSpotGridBotList(page, isClosed, symbol, cursor)
        }

    override suspend fun getSpotGridProfitableBotDetails(symbol: String, limit: Int?) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.getSpotGridProfitableBotDetails(symbol, limit)
        }

    override suspend fun getTutorials() = getApiDataResult(networkConnectionUtil) {
        botsApiService.getTutorials()
    }

    override suspend fun createMartingaleBot(request: CreateMartingaleBotRequest) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.createMartingaleBot(request)
        }

    override suspend fun updateSmartRebalanceBot(botId: String, request: EditSmartRebalanceBotRequest) =
        getApiDataResult(networkConnectionUtil) { botsApiService.updateSmartRebalanceBot(botId, request) }

    /**
     * Parameter order is request first, then botId, the reverse of updateSmartRebalanceBot; both
     * are Strings or objects of different types, so a swap is caught only for the request
     * argument.
     */
    override suspend fun updateMartingaleBot(request: EditMartingaleRequest, botId: String) =
        getApiDataResult(networkConnectionUtil) {
            botsApiService.updateMartingaleBot(request, botId)
        }
}
