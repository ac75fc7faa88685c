/*
 * Turns each bot operation into one Ktor HTTP request against a fixed absolute address from the
 * companion object, and decodes the reply with body() into the ApiServiceJson pairing named in
 * that method's signature. Reads and the deactivate call use GET. Creations POST a request object
 * to a fixed address, and edits PUT one to a per-bot address. Per-bot addresses come from
 * substituting TYPE_PARAM and ID_PARAM inside the URL templates, and filters travel as query
 * parameters. The injected HttpClient is the only state, so the calls are independent and need no
 * particular order.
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
import com.cytario.util.common.ext.isNonBlankText
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import javax.inject.Inject

/**
 * Every method runs through this single injected client and the class keeps nothing between calls,
 * so headers, serialization, timeouts and error handling all come from however the client was
 * configured.
 */
class BotsApiServiceImpl @Inject constructor(val httpClient: HttpClient) : BotsApiService {


    /**
     * body() is reified, so the declared return type decides what the response is decoded into;
     * changing a method's return type here also changes the type the response is parsed as.
     */
    override suspend fun getDashboard(): ApiServiceJson<BotsDashboard, BotsDashboardJson> {
        return httpClient.get {
            url(BOTS_DASHBOARD)
        }.body()
    }

    override suspend fun getTutorials(): ApiServiceJson<BotsTutorials, BotsLandingResultJson> {
        return httpClient.get {
            url(BOTS_LANDING)
        }.body()
    }

    override suspend fun getActiveRatingStrategies(): ApiServiceJson<RatingActiveStrategyList, RatingActiveStrategyListJson> {
        return httpClient.get {
            url(ACTIVE_RATING_STRATEGIES)
        }.body()
    }

    /**
     * All seven inputs are non-null Strings, so strategy, sort_by, active_time, total_profit and
     * page are always appended exactly as passed, even when a value is empty; only the market
     * filter is conditional.
     */
    override suspend fun getProfitableBots(
        strategy: String,
        sortBy: String,
        baseCoin: String,
        quoteCoin: String,
        activeTime: String,
        totalProfit: String,
        page: String
    ): ApiServiceJson<ProfitableBotsResponse, ProfitableBotsResponseJson> {
        return httpClient.get {
            url(PROFITABLE_BOTS)
            parameter("strategy", strategy)
            parameter("sort_by", sortBy)
            parameter("active_time", activeTime)
            parameter("total_profit", totalProfit)
            parameter("page", page)
            // The pair is joined with a hyphen here, unlike the underscore used by the list
            // endpoints. For example, "BTC" and "USDT" give market=BTC-USDT. If either coin fails
            // isNonBlankText, no market key is sent at all.
            if (baseCoin.isNonBlankText() && quoteCoin.isNonBlankText()) {
                parameter("market", "$baseCoin-$quoteCoin")
            }
        }.body()
    }

    /**
     * The type slot gets the literal "spot-grid" and the id slot gets botId. Ktor's parameter()
     * skips null values, so a null duration leaves the key out, while 30 sends duration=30.
     */
    override suspend fun getSpotGridProfitableBotDetails(
        botId: String,
        duration: Int?
    ): ApiServiceJson<ProfitableBotDetails<SpotGridProfitableDetails>, ProfitableBotDetailsJson<SpotGridProfitableDetailsJson, SpotGridProfitableDetails>> {
        return httpClient.get {
            url(PROFITABLE_BOTS_DETAILS.replace(TYPE_PARAM, "spot-grid").replace(ID_PARAM, botId))
            parameter("duration", duration)
        }.body()
    }

    /**
     * Same request shape as the spot-grid variant; only the type literal "martingale" and the
     * decoded detail type differ, so the two must stay in step with the server's names.
     */
    override suspend fun getMartingaleProfitableBotDetails(
        botId: String,
        duration: Int?
    ): ApiServiceJson<ProfitableBotDetails<MartingaleProfitableDetails>, ProfitableBotDetailsJson<MartingaleProfitableDetailsJson, MartingaleProfitableDetails>> {
        return httpClient.get {
            url(
                PROFITABLE_BOTS_DETAILS.replace(TYPE_PARAM, "martingale").replace(ID_PARAM, botId)
            )
            parameter("duration", duration)
        }.body()
    }

    /**
     * Identical to the other profitable-detail calls except for the "infinity-grid" type segment
     * and the InfinityGridProfitableDetailsJson payload it decodes.
     */
    override suspend fun getInfinityGridProfitableBotDetails(
        botId: String,
        duration: Int?
    ): ApiServiceJson<ProfitableBotDetails<InfinityGridProfitableDetails>, ProfitableBotDetailsJson<InfinityGridProfitableDetailsJson, InfinityGridProfitableDetails>> {
        return httpClient.get {
            url(
                PROFITABLE_BOTS_DETAILS.replace(TYPE_PARAM, "infinity-grid").replace(ID_PARAM, botId)
            )
            parameter("duration", duration)
        }.body()
    }


    /**
     * The fourth profitable-detail variant, using the "smart-rebalance" type segment; a null
     * duration again drops the query key.
     */
    override suspend fun getSmartRebalanceProfitableBotDetails(
        botId: String,
        duration: Int?
    ): ApiServiceJson<ProfitableBotDetails<SmartRebalanceProfitableDetails>, ProfitableBotDetailsJson<SmartRebalanceProfitableDetailsJson, SmartRebalanceProfitableDetails>> {
        return httpClient.get {
            url(
                PROFITABLE_BOTS_DETAILS.replace(TYPE_PARAM, "smart-rebalance").replace(ID_PARAM, botId)
            )
            parameter("duration", duration)
        }.body()
    }


    override suspend fun getActiveBots(): ApiServiceJson<ActiveBots, ActiveBotsJson> {
        return httpClient.get {
            url(ACTIVE_BOTS)
        }.body()
    }

    /**
     * The type segment comes from BotType.value rather than a literal, so the path follows
     * whatever that enum holds. With id "42" the template resolves to {type.value}/42/deactivate.
     * The request carries no body and decodes into the empty-response pairing.
     */
    override suspend fun deactivateBot(type: BotType, botId: String): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.get {
            url(
                DEACTIVATE_BOT.replace(TYPE_PARAM, type.value).replace(ID_PARAM, botId)
            )
        }.body()
    }

    /**
     * SPOT_GRID_BOT also serves updateSpotGridBot's PUT, so editing this template changes both the
     * read and the update path.
     */
    override suspend fun getSpotGridBot(botId: String): ApiServiceJson<SpotGridBot, SpotGridBotJson> {
        return httpClient.get {
            url(
                SPOT_GRID_BOT.replace(ID_PARAM, botId)
            )
        }.body()
    }

    /**
     * Posts to a fixed create address with no placeholder. The request object is passed to setBody
     * unchanged, and how it is encoded depends on the client's configured content negotiation.
     */
    override suspend fun createSpotGridBot(
        request: CreateSpotGridBotRequestBody?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.post {
            url(CREATE_SPOT_GRID_BOT)
            setBody(request)
        }.body()
    }

    /**
     * PUT to the same per-bot address that getSpotGridBot reads; the reply is decoded as an empty
     * response.
     */
    override suspend fun updateSpotGridBot(
        botId: String, request: UpdateSpotGridBotRequestBody?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.put {
            url(
                SPOT_GRID_BOT.replace(ID_PARAM, botId)
            )
            setBody(request)
        }.body()
    }

    /**
     * Returns one page of spot-grid bots. page is an Int that parameter() turns into text.
     */
    override suspend fun getSpotGridBotList(
        page: Int, flag: Boolean, baseCoin: String, quoteCoin: String
    ): ApiServiceJson<Pagination<SpotGridBot>, PaginationJson<SpotGridBot, SpotGridBotJson>> {
        return httpClient.get {
            url(
                SPOT_GRID_BOT_LIST
            )
            // true selects list=active and false selects list=all; no third state can be requested
            // from this method.
            parameter("list", if (flag) "active" else "all")
            parameter("page", page)
            if (baseCoin.isNonBlankText() && quoteCoin.isNonBlankText()) {
                // The underscore join gives BTC_USDT for "BTC" and "USDT", which differs from the
                // hyphenated form sent to the profitable-bots endpoint.
                parameter("market", "${baseCoin}_$quoteCoin")
            }
        }.body()
    }

    /**
     * Reads one martingale bot through MARTINGALE_BOT, the same template updateMartingaleBot uses
     * for its PUT.
     */
    override suspend fun getMartingaleBot(botId: String): ApiServiceJson<MartingaleBot, MartingaleDetailJson> {
        return httpClient.get { url(MARTINGALE_BOT.replace(ID_PARAM, botId)) }.body()
    }

    /**
     * INFINITY_GRID_BOT is shared with updateInfinityGridBot, so both calls resolve to the same
     * per-bot path.
     */
    override suspend fun getInfinityGridBot(botId: String): ApiServiceJson<InfinityGridBot, InfinityGridBotJson> {
        return httpClient.get {
            url(
                INFINITY_GRID_BOT.replace(
                    ID_PARAM, botId
                )
            )
        }.body()
    }

    /**
     * Fixed create address, with the body passed straight to setBody as in the other create
     * methods.
     */
    override suspend fun createMartingaleBot(
        request: CreateMartingaleBotRequest?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.post {
            url(CREATE_MARTINGALE_BOT)
            setBody(request)
        }.body()
    }

    override suspend fun createInfinityGridBot(
        request: CreateInfinityGridBotRequestBody?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.post {
            url(CREATE_INFINITY_GRID_BOT)
            setBody(request)
        }.body()
    }

    /**
     * Unlike the other update methods, this one takes request before botId, so positional callers
     * must keep that order.
     */
    override suspend fun updateMartingaleBot(
        request: EditMartingaleRequest?, botId: String
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.put {
            url(
                MARTINGALE_BOT.replace(ID_PARAM, botId)
            )
            setBody(request)
        }.body()
    }


    /**
     * Same query contract as the spot-grid list: the list flag, an Int page, and an
     * underscore-joined market only when both coins pass the check.
     */
    override suspend fun getInfinityGridBotList(
        page: Int, flag: Boolean, baseCoin: String, quoteCoin: String
    ): ApiServiceJson<Pagination<InfinityGridBot>, PaginationJson<InfinityGridBot, InfinityGridBotJson>> {
        return httpClient.get {
            url(
                INFINITY_GRID_BOT_LIST
            )
            parameter("list", if (flag) "active" else "all")
            parameter("page", page)
            if (baseCoin.isNonBlankText() && quoteCoin.isNonBlankText()) {
                parameter("market", "${baseCoin}_$quoteCoin")
            }
        }.body()
    }

    override suspend fun updateInfinityGridBot(
        botId: String, request: UpdateInfinityGridBotRequestBody?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.put {
            url(
                INFINITY_GRID_BOT.replace(ID_PARAM, botId)
            )
            setBody(request)
        }.body()
    }


    /**
     * Each list item is decoded with MartingaleDetailJson, the same JSON model getMartingaleBot
     * uses for a single bot.
     */
    override suspend fun getMartingaleBotList(
        page: Int, flag: Boolean, baseCoin: String, quoteCoin: String
    ): ApiServiceJson<Pagination<MartingaleBot>, PaginationJson<MartingaleBot, MartingaleDetailJson>> {
        return httpClient.get {
            url(
                MARTINGALE_BOT_LIST
            )
            parameter("list", if (flag) "active" else "all")
            parameter("page", page)
            if (baseCoin.isNonBlankText() && quoteCoin.isNonBlankText()) {
                parameter("market", "${baseCoin}_$quoteCoin")
            }
        }.body()
    }

    /**
     * Here flag comes first and page is a String, sent verbatim. An empty page string is therefore
     * still appended, as page= with no value.
     */
    override suspend fun getSmartRebalanceBotList(
        flag: Boolean,
        page: String,
        baseCoin: String,
        quoteCoin: String
    ): ApiServiceJson<Pagination<SmartRebalanceBot>, PaginationJson<SmartRebalanceBot, SmartRebalanceBotJson>> {
        return httpClient.get {
            url(SMART_REBALANCE_BOTS_LIST)
            parameter("list", if (flag) "active" else "all")
            parameter("page", page)
            if (baseCoin.isNonBlankText() && quoteCoin.isNonBlankText()) {
                parameter("market", "${baseCoin}_$quoteCoin")
            }
        }.body()
    }

    /**
     * quote and symbol are non-null and always appended, even when empty; only page can be left
     * out.
     */
    override suspend fun getSmartRebalanceBotUserAssets(
        quote: String,
        page: Int?,
        symbol: String
    ): ApiServiceJson<Pagination<SmartRebalanceUserAsset>, PaginationJson<SmartRebalanceUserAsset, SmartRebalanceUserAssetJson>> {
        return httpClient.get {
            // page is passed as text from page?.toString(), so a null page sends no "page" key.
            url(SMART_REBALANCE_BOTS_LIST_USER_ASSETS)
            parameter("quote", quote)
            parameter("page", page?.toString())
            parameter("symbol", symbol)
        }.body()
    }

    /**
     * SMART_REBALANCE_BOTS_DETAIL and SMART_REBALANCE_BOTS_UPDATE hold the same template, so this
     * GET and the later PUT reach the same path through separate constants.
     */
    override suspend fun getSmartRebalanceBotDetail(
        botId: String
    ): ApiServiceJson<SmartRebalanceBot, SmartRebalanceBotJson> {
        return httpClient.get {
            url(SMART_REBALANCE_BOTS_DETAIL.replace(ID_PARAM, botId))
        }.body()
    }

    override suspend fun createSmartRebalanceBot(
        request: CreateSmartRebalanceBotRequest?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.post {
            url(SMART_REBALANCE_BOTS_CREATE)
            setBody(request)
        }.body()
    }


    /**
     * Uses the UPDATE constant rather than the DETAIL one; both currently expand to the same path,
     * so keep them in step if either changes.
     */
    override suspend fun updateSmartRebalanceBot(
        botId: String, request: EditSmartRebalanceBotRequest?
    ): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        return httpClient.put {
            url(
                SMART_REBALANCE_BOTS_UPDATE.replace(
                    ID_PARAM, botId
                )
            )
            setBody(request)
        }.body()
    }

    /**
     * Strategy, base_coin and quote_coin are sent for every request variant before the per-variant
     * keys are added.
     */
    override suspend fun getMinInvestmentAmount(request: GetMinInvestmentAmountRequest): ApiServiceJson<MinInvestmentAmount, MinInvestmentAmountJson> {
        return httpClient.get {
            url(
                MIN_INVESTMENT
            )

            parameter("strategy", request.strategy)
            parameter("base_coin", request.baseCoin)
            parameter("quote_coin", request.quoteCoin)


            // The subtype decides the extra keys. SpotGrid and InfinityGrid share lowest_price and
            // entry_price, InfinityGrid and SmartRebalance share percent, and Martingale alone
            // sends factor. Any of these values that is null is dropped by parameter() instead of
            // being sent empty.
            when (request) {
                is GetMinInvestmentAmountRequest.SpotGrid -> {
                    parameter("levels_count", request.levelsCount)
                    parameter("lowest_price", request.lowestPrice)
                    parameter("entry_price", request.entryPrice)
                }

                is GetMinInvestmentAmountRequest.InfinityGrid -> {
                    parameter("percent", request.percent)
                    parameter("lowest_price", request.lowestPrice)
                    parameter("entry_price", request.entryPrice)
                }

                is GetMinInvestmentAmountRequest.Martingale -> {
                    parameter("levels_count", request.levelsCount)
                    parameter("factor", request.factor)
                }

                is GetMinInvestmentAmountRequest.SmartRebalance -> {
                    parameter("assets_count", request.assetsCount)
                    parameter("percent", request.percent)
                }
            }
        }.body()
    }


    /**
     * Every address here is absolute, so url(String) replaces the whole target and does not depend
     * on a default base address on the client.
     */
    companion object {

        const val BOTS_DASHBOARD = "https://trading-bots.exchange.example/api/v1/bots/dashboard"
        const val BOTS_LANDING = "https://trading-bots.exchange.example/api/v1/bots/landing"
        const val ACTIVE_RATING_STRATEGIES = "https://trading-bots.exchange.example/api/v1/bots/active-rating-strategies"
        const val PROFITABLE_BOTS = "https://trading-bots.exchange.example/api/v1/bots/profitable-bots"

        // Placeholders replaced in the URL templates below
        const val TYPE_PARAM = "botTYPE"
        /**
         * String.replace swaps every case-sensitive occurrence, so neither placeholder text may
         * appear anywhere else in a template. Today no host or fixed path segment contains
         * "botTYPE" or "botId".
         */
        const val ID_PARAM = "botId"

        /**
         * Callers replace TYPE_PARAM first and ID_PARAM second. Because of that order, an id value
         * containing the type placeholder text is never rewritten.
         */
        const val PROFITABLE_BOTS_DETAILS = "https://trading-bots.exchange.example/api/v1/bots/profitable-bots/$TYPE_PARAM/$ID_PARAM"

        /**
         * Single-id template shared by the spot-grid read and update.
         */
        const val SPOT_GRID_BOT = "https://trading-bots.exchange.example/api/v1/bots/spot-grid/$ID_PARAM"
        const val ACTIVE_BOTS = "https://trading-bots.exchange.example/api/v1/bots/active-bots"

        /**
         * Create addresses carry no placeholders and are used exactly as written.
         */
        const val CREATE_MARTINGALE_BOT = "https://trading-bots.exchange.example/api/v1/bots/martingale/create"
        const val CREATE_INFINITY_GRID_BOT = "https://trading-bots.exchange.example/api/v1/bots/infinity-grid/create"
        const val CREATE_SPOT_GRID_BOT = "https://trading-bots.exchange.example/api/v1/bots/spot-grid/create"


        /**
         * The spot-grid, martingale and infinity-grid list addresses end with a slash, while the
         * smart-rebalance list does not. Each is requested exactly as written, with query
         * parameters added after it.
         */
        const val SPOT_GRID_BOT_LIST = "https://trading-bots.exchange.example/api/v1/bots/spot-grid/"
        const val SMART_REBALANCE_BOTS_LIST = "https://trading-bots.exchange.example/api/v1/bots/smart-rebalance"
        const val SMART_REBALANCE_BOTS_DETAIL = "https://trading-bots.exchange.example/api/v1/bots/smart-rebalance/$ID_PARAM"
        const val SMART_REBALANCE_BOTS_CREATE = "https://trading-bots.exchange.example/api/v1/bots/smart-rebalance/create"
        const val SMART_REBALANCE_BOTS_UPDATE = "https://trading-bots.exchange.example/api/v1/bots/smart-rebalance/$ID_PARAM"
        /**
         * The assets list is requested with quote, page and symbol query keys and has no id
         * segment.
         */
        const val SMART_REBALANCE_BOTS_LIST_USER_ASSETS = "https://trading-bots.exchange.example/api/v1/bots/smart-rebalance/assets-list"

        const val MARTINGALE_BOT = "https://trading-bots.exchange.example/api/v1/bots/martingale/$ID_PARAM"
        const val INFINITY_GRID_BOT = "https://trading-bots.exchange.example/api/v1/bots/infinity-grid/$ID_PARAM"
        const val MARTINGALE_BOT_LIST = "https://trading-bots.exchange.example/api/v1/bots/martingale/"
        const val INFINITY_GRID_BOT_LIST = "https://trading-bots.exchange.example/api/v1/bots/infinity-grid/"

        /**
         * Needs both substitutions, type then id, before the fixed deactivate suffix.
         */
        const val DEACTIVATE_BOT = "https://trading-bots.exchange.example/api/v1/bots/$TYPE_PARAM/$ID_PARAM/deactivate"

        /**
         * Has no placeholders; the request's fields are all sent as query parameters.
         */
        const val MIN_INVESTMENT = "https://trading-bots.exchange.example/api/v1/bots/min-investment"

    }
}
