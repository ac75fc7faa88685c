/*
 * Declares the remote contract for trading-bot features: dashboard and tutorial data, a rating
 * board of profitable bots, create, read, update, list and deactivate calls for spot grid,
 * martingale, infinity grid and smart rebalance bots, and a minimum-investment lookup. Every
 * method is a suspend function, so it must be called from a coroutine. Each result is an
 * ApiServiceJson whose two type arguments pair the domain model a caller works with and the JSON
 * model it corresponds to. The methods are independent of one another, and the interface sets no
 * call order and holds no shared state.
 */
package com.cytario.services.bot.data.remote.networking.api.bots

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.model.bots.BotsDashboardJson
import com.cytario.services.bot.data.remote.networking.model.bots.MinInvestmentAmountJson
import com.cytario.services.bot.data.remote.networking.model.bots.bots_state.ActiveBotsJson
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.InfinityGridBotJson
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.request.UpdateInfinityGridBotRequestBody
import com.cytario.services.bot.data.remote.networking.model.bots.landing.BotsLandingResultJson
import com.cytario.services.bot.data.remote.networking.model.bots.martingale.MartingaleDetailJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.InfinityGridProfitableDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.MartingaleProfitableDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.ProfitableBotsResponseJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.RatingActiveStrategyListJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.SmartRebalanceProfitableDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.rating.SpotGridProfitableDetailsJson
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.SmartRebalanceBotJson
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.SmartRebalanceUserAssetJson
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.SpotGridBotJson
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.request.UpdateSpotGridBotRequestBody
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.BotsDashboard
import com.cytario.services.bot.domain.entity.bots.BotsTutorials
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.services.bot.domain.entity.bots.martingle.CreateMartingaleBotRequest
import com.cytario.services.bot.domain.entity.bots.martingle.EditMartingaleRequest
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.CreateSmartRebalanceBotRequest
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.EditSmartRebalanceBotRequest
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.services.bot.domain.entity.bots.spot_grid.CreateSpotGridBotRequestBody
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.services.bot.domain.request.CreateInfinityGridBotRequestBody

/**
 * Implementations decide transport and mapping. The interface fixes only parameters and the
 * domain/JSON type pairs, so changing a return type here means keeping both halves of its pair
 * consistent.
 */
interface BotsApiService {
    suspend fun getDashboard(): ApiServiceJson<BotsDashboard, BotsDashboardJson>

    /**
     * The domain tutorials model is paired with BotsLandingResultJson, so a change to that landing
     * JSON type changes what this call's result is built from.
     */
    suspend fun getTutorials(): ApiServiceJson<BotsTutorials, BotsLandingResultJson>

    suspend fun getActiveRatingStrategies(): ApiServiceJson<RatingActiveStrategyList, RatingActiveStrategyListJson>

    /**
     * Every filter here is a String, including page, unlike most of the bot list methods, which
     * take page as an Int. Callers convert numbers themselves, for example page 2 becomes "2".
     */
    suspend fun getProfitableBots(
        strategy: String,
        sortBy: String,
        baseCoin: String,
        quoteCoin: String,
        activeTime: String,
        totalProfit: String,
        page: String
    ): ApiServiceJson<ProfitableBotsResponse, ProfitableBotsResponseJson>

    /**
     * This is one of four per-strategy detail calls with identical parameters. duration is
     * nullable, so a caller may omit it. ProfitableBotDetails is generic over the
     * strategy-specific details type, and its JSON counterpart carries both the JSON and the
     * domain detail types.
     */
    suspend fun getSpotGridProfitableBotDetails(
        botId: String,
        duration: Int?
    ): ApiServiceJson<ProfitableBotDetails<SpotGridProfitableDetails>, ProfitableBotDetailsJson<SpotGridProfitableDetailsJson, SpotGridProfitableDetails>>

    suspend fun getMartingaleProfitableBotDetails(
        botId: String,
        duration: Int?
    ): ApiServiceJson<ProfitableBotDetails<MartingaleProfitableDetails>, ProfitableBotDetailsJson<MartingaleProfitableDetailsJson, MartingaleProfitableDetails>>

    suspend fun getInfinityGridProfitableBotDetails(
        botId: String,
        duration: Int?
    ): ApiServiceJson<ProfitableBotDetails<InfinityGridProfitableDetails>, ProfitableBotDetailsJson<InfinityGridProfitableDetailsJson, InfinityGridProfitableDetails>>

    suspend fun getSmartRebalanceProfitableBotDetails(
        botId: String,
        duration: Int?
    ): ApiServiceJson<ProfitableBotDetails<SmartRebalanceProfitableDetails>, ProfitableBotDetailsJson<SmartRebalanceProfitableDetailsJson, SmartRebalanceProfitableDetails>>

    suspend fun getActiveBots(): ApiServiceJson<ActiveBots, ActiveBotsJson>

    /**
     * This is one deactivation entry point for every bot kind. botId is passed together with the
     * BotType that names its kind, so the two must describe the same bot.
     */
    suspend fun deactivateBot(type: BotType, botId: String): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    suspend fun getSpotGridBot(botId: String): ApiServiceJson<SpotGridBot, SpotGridBotJson>

    /**
     * Create and update calls return EmptyResponseDomainModel, so a caller learns only whether the
     * call succeeded and gets no bot data back. The request body is nullable here, as in the other
     * create and update calls.
     */
    suspend fun createSpotGridBot(
        request: CreateSpotGridBotRequestBody?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    /**
     * botId comes before the request here, as in the infinity grid and smart rebalance updates.
     * updateMartingaleBot takes the request first, so named arguments keep the two from being
     * swapped.
     */
    suspend fun updateSpotGridBot(
        botId: String, request: UpdateSpotGridBotRequestBody?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    /**
     * page is an Int here, and flag, baseCoin and quoteCoin are required non-null filters.
     * Pagination of the domain bot is paired with a PaginationJson typed by both the element
     * domain type and its JSON type.
     */
    suspend fun getSpotGridBotList(
        page: Int, flag: Boolean, baseCoin: String, quoteCoin: String
    ): ApiServiceJson<Pagination<SpotGridBot>, PaginationJson<SpotGridBot, SpotGridBotJson>>

    /**
     * Both the single martingale lookup and getMartingaleBotList use MartingaleDetailJson as their
     * JSON side, so a change to that type affects both.
     */
    suspend fun getMartingaleBot(botId: String): ApiServiceJson<MartingaleBot, MartingaleDetailJson>

    suspend fun getInfinityGridBot(botId: String): ApiServiceJson<InfinityGridBot, InfinityGridBotJson>

    suspend fun createMartingaleBot(
        request: CreateMartingaleBotRequest?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    suspend fun createInfinityGridBot(
        request: CreateInfinityGridBotRequestBody?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    /**
     * The parameter order is reversed compared with the other update calls: the request comes
     * first and botId second.
     */
    suspend fun updateMartingaleBot(
        request: EditMartingaleRequest?, botId: String
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    suspend fun getInfinityGridBotList(
        page: Int, flag: Boolean, baseCoin: String, quoteCoin: String
    ): ApiServiceJson<Pagination<InfinityGridBot>, PaginationJson<InfinityGridBot, InfinityGridBotJson>>

    suspend fun updateInfinityGridBot(
        botId: String, request: UpdateInfinityGridBotRequestBody?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    suspend fun getMartingaleBotList(
        page: Int, flag: Boolean, baseCoin: String, quoteCoin: String
    ): ApiServiceJson<Pagination<MartingaleBot>, PaginationJson<MartingaleBot, MartingaleDetailJson>>

    /**
     * The parameter order differs from the other bot list methods. flag comes first and page is a
     * String, so a positional call copied from getSpotGridBotList would not type-check.
     */
    suspend fun getSmartRebalanceBotList(
        flag: Boolean,
        page: String,
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<Pagination<SmartRebalanceBot>, PaginationJson<SmartRebalanceBot, SmartRebalanceBotJson>>

    /**
     * page is a nullable Int here, so it may be omitted, while quote and symbol are required
     * strings. The result is a paginated list of user assets paired with its JSON element type.
     */
    suspend fun getSmartRebalanceBotUserAssets(
        quote: String,
        page: Int?,
        symbol: String
    ): ApiServiceJson<Pagination<SmartRebalanceUserAsset>, PaginationJson<SmartRebalanceUserAsset, SmartRebalanceUserAssetJson>>

    /**
     * The single-bot detail uses the same SmartRebalanceBotJson as the elements of
     * getSmartRebalanceBotList.
     */
    suspend fun getSmartRebalanceBotDetail(
        botId: String
    ): ApiServiceJson<SmartRebalanceBot, SmartRebalanceBotJson>

    /**
     * This has the same shape as the other create calls: a nullable request and an empty domain
     * result.
     */
    suspend fun createSmartRebalanceBot(
        request: CreateSmartRebalanceBotRequest?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    suspend fun updateSmartRebalanceBot(
        botId: String, request: EditSmartRebalanceBotRequest?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    /**
     * This is the only method taking a request object that is non-null. It returns
     * MinInvestmentAmount paired with MinInvestmentAmountJson.
     */
    suspend fun getMinInvestmentAmount(request: GetMinInvestmentAmountRequest): ApiServiceJson<MinInvestmentAmount, MinInvestmentAmountJson>
}
