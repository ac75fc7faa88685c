// Part of the backend stand-in: trading bots (the app's services/bot, host trading-bots.exchange).
// Bots are kept per user as created, with their parameters and state: spot grid bots are created
// from CreateSpotGridBotRequestBody, listed (active only, or all) as SpotGridBotJson pages, read by
// id, and deactivated (state 1 -> 0); the minimum investment is a quote step a grid level. A started spot grid
// bot places its grid's spot limit orders (RoutesOrdersHistory's placeGridOrders), cancelled when it is
// deactivated. A bot's amount moves from the main wallet into the bots' wallet as it starts and back as
// it stops (RoutesWalletTabs' startBot and stopBot). No bot engine: no order fills and a bot's profit stays zero.
// Infinity grid bots (CreateInfinityGridBotRequestBody) and smart rebalance bots (CreateSmartRebalanceBotRequest,
// with their assets' shares; of the user's own assets, their amounts taken from the assets' balances, each
// asset's share its worth in the quote; the assets-list serves the coins held for that) are kept and
// listed the same way. The bots landing serves each type's
// published posts (the strategy tutorials sheet's articles) as they are kept.
package backend

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class BotRecord(
    val id: Long,
    val userId: Long,
    val type: String,
    val base: String,
    val quote: String,
    val lowestPrice: String,
    val highestPrice: String,
    val amount: String,
    val levelsCount: Int,
    var limitType: String,
    var lossLimit: String?,
    var profitLimit: String?,
    var entryPriceFilled: Int,
    var entryPrice: String?,
    /** The profitable bot of the ranking this one copies (copied_from), if any. */
    val copiedFrom: String? = null,
    /** The type's own settings (martingale: loss_percent, profit_percent, purchase_factor, iteration_count). */
    val settings: Map<String, String?> = emptyMap(),
    val createdAt: Long = System.currentTimeMillis(),
) {
    /** BotActiveStateJson: "1" active, "0" inactive. */
    @Volatile var active: Boolean = true
}

private val botStores = ConcurrentHashMap<Store, CopyOnWriteArrayList<BotRecord>>()

val Store.bots: CopyOnWriteArrayList<BotRecord> get() = botStores.getOrPut(this) { CopyOnWriteArrayList() }

private val tutorialStores = ConcurrentHashMap<Store, ConcurrentHashMap<String, List<Pair<String, String>>>>()

/** The exchange's tutorial cards (title to description) of a bot type ("spot_grid", ...), served with the active bots. */
val Store.botTutorials: ConcurrentHashMap<String, List<Pair<String, String>>> get() = tutorialStores.getOrPut(this) { ConcurrentHashMap() }

private val postStores = ConcurrentHashMap<Store, ConcurrentHashMap<String, List<Pair<String, String>>>>()

/** The exchange's published posts (title to link) on a bot type ("spot_grid", ...), served by the bots landing. */
val Store.botPosts: ConcurrentHashMap<String, List<Pair<String, String>>> get() = postStores.getOrPut(this) { ConcurrentHashMap() }

fun Backend.botsRoutes() {
    val host = "trading-bots.exchange.example"

    on("POST", "/api/v1/bots/spot-grid/create", host) {
        val user = user
        val low = require("lowest_price").toBigDecimalOrNull()
        val high = require("highest_price").toBigDecimalOrNull()
        val amount = require("amount").toBigDecimalOrNull()
        val levels = require("levels_count").toIntOrNull()
        if (low == null || low.signum() <= 0) fail(422, "The lowest price must be greater than zero.", "lowest_price")
        if (high == null || high <= low) fail(422, "The highest price must be greater than the lowest price.", "highest_price")
        if (levels == null || levels < 2) fail(422, "The grid count must be at least 2.", "levels_count")
        if (amount == null || amount.signum() <= 0) fail(422, "The investment amount must be greater than zero.", "amount")
        val limitType = field("limit_type")?.takeIf { it == "percent" || it == "price" } ?: "null"
        val bot = BotRecord(
            id = store.nextId(),
            userId = user.id,
            type = "spot-grid",
            base = require("base_coin_symbol").uppercase(),
            quote = require("quote_coin_symbol").uppercase(),
            lowestPrice = low.toPlainString(),
            highestPrice = high.toPlainString(),
            amount = amount.toPlainString(),
            levelsCount = levels,
            limitType = limitType,
            lossLimit = field("loss_limit")?.takeIf { it.isNotBlank() },
            profitLimit = field("profit_limit")?.takeIf { it.isNotBlank() },
            entryPriceFilled = field("entry_price_filled")?.toIntOrNull() ?: 0,
            entryPrice = field("entry_price")?.takeIf { it.isNotBlank() },
            copiedFrom = field("copied_from")?.takeIf { it.isNotBlank() },
        )
        store.startBot(bot)
        store.placeGridOrders(bot)
        service(buildJsonObject { put("message", "The bot was created.") })
    }

    // list=active gives the active bots, anything else all of them; market=BASE_QUOTE filters.
    on("GET", "/api/v1/bots/spot-grid", host) { service(myBots("spot-grid", ::spotGridBot)) }

    // A martingale (DCA) bot from CreateMartingaleBotRequest: buys at most levels_count times, each
    // purchase_factor times the last, loss_percent below the last buy; sells profit_percent above.
    on("POST", "/api/v1/bots/martingale/create", host) {
        val user = user
        val amount = require("amount").toBigDecimalOrNull()
        val levels = field("levels_count")?.toIntOrNull()
        val factor = field("purchase_factor")?.toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0) fail(422, "The investment amount must be greater than zero.", "amount")
        if (levels == null || levels !in 2..10) fail(422, "The buy steps must be between 2 and 10.", "levels_count")
        if (factor == null || factor < BigDecimal.ONE || factor > BigDecimal(2)) fail(422, "The buy ratio must be between 1 and 2.", "purchase_factor")
        if (amount > store.wallet.total(user.id, require("quote_coin_symbol").uppercase())) fail(422, "The investment amount is more than the balance.", "amount")
        store.startBot(BotRecord(
            id = store.nextId(),
            userId = user.id,
            type = "martingale",
            base = require("base_coin_symbol").uppercase(),
            quote = require("quote_coin_symbol").uppercase(),
            lowestPrice = "",
            highestPrice = "",
            amount = amount.toPlainString(),
            levelsCount = levels,
            limitType = field("limit_type")?.takeIf { it == "percent" || it == "price" } ?: "null",
            lossLimit = field("loss_limit")?.takeIf { it.isNotBlank() },
            profitLimit = null,
            entryPriceFilled = field("entry_price_filled")?.toIntOrNull() ?: 0,
            entryPrice = field("entry_price")?.takeIf { it.isNotBlank() },
            copiedFrom = field("copied_from")?.takeIf { it.isNotBlank() },
            settings = listOf("loss_percent", "profit_percent", "purchase_factor", "iteration_count").associateWith { field(it) },
        ))
        service(buildJsonObject { put("message", "The bot was created.") })
    }

    // An infinity grid bot: levels percent apart from min_price up, without a top price.
    on("POST", "/api/v1/bots/infinity-grid/create", host) {
        val user = user
        val min = require("min_price").toBigDecimalOrNull()
        val amount = require("amount").toBigDecimalOrNull()
        val percent = require("percent").toBigDecimalOrNull()
        if (min == null || min.signum() <= 0) fail(422, "The lowest price must be greater than zero.", "min_price")
        if (percent == null || percent.signum() <= 0) fail(422, "The profit of each grid must be greater than zero.", "percent")
        if (amount == null || amount.signum() <= 0) fail(422, "The investment amount must be greater than zero.", "amount")
        if (amount > store.wallet.total(user.id, require("quote_coin_symbol").uppercase())) fail(422, "The investment amount is more than the balance.", "amount")
        store.startBot(BotRecord(
            id = store.nextId(), userId = user.id, type = "infinity-grid",
            base = require("base_coin_symbol").uppercase(), quote = require("quote_coin_symbol").uppercase(),
            lowestPrice = min.toPlainString(), highestPrice = "", amount = amount.toPlainString(), levelsCount = 0,
            limitType = field("limit_type")?.takeIf { it == "percent" || it == "price" } ?: "null",
            lossLimit = field("loss_limit")?.takeIf { it.isNotBlank() }, profitLimit = null,
            entryPriceFilled = field("entry_price_filled")?.toIntOrNull() ?: 0,
            entryPrice = field("entry_price")?.takeIf { it.isNotBlank() },
            copiedFrom = field("copied_from")?.takeIf { it.isNotBlank() },
            settings = mapOf("percent" to percent.toPlainString()),
        ))
        service(buildJsonObject { put("message", "The bot was created.") })
    }

    on("GET", "/api/v1/bots/infinity-grid", host) { service(myBots("infinity-grid", ::infinityGridBot)) }

    on("GET", "/api/v1/bots/infinity-grid/{id}", host) {
        service(infinityGridBot(ownBot(user.id, "infinity-grid")))
    }

    // The user's assets a smart rebalance bot can be made of (SmartRebalanceUserAssetJson): each coin
    // held with a price in the quote, its available amount and the amount a quote step buys.
    on("GET", "/api/v1/bots/smart-rebalance/assets-list", host) {
        val user = user
        val quote = query("quote").orEmpty().uppercase()
        val symbol = query("symbol").orEmpty().uppercase()
        val held = store.wallet.heldCoins(user.id).filter { coin ->
            coin.symbol != quote && !coin.fiat && store.wallet.available(user.id, coin.symbol).signum() > 0 && coin.symbol.contains(symbol)
        }.mapNotNull { coin ->
            val price = store.trading.price(coin.symbol, quote) ?: return@mapNotNull null
            val step = if (quote == "IRT") BigDecimal(100_000) else BigDecimal(5)
            buildJsonObject {
                put("coin_id", coin.symbol)
                put("coin_symbol", coin.symbol)
                put("coin_fa_name", coin.faName)
                put("coin_logo", "")
                put("available_value", store.wallet.available(user.id, coin.symbol).toPlainString())
                put("each_price", price.toPlainString())
                put("min_order_amount_with_base_coin", step.divide(price, 8, java.math.RoundingMode.UP).stripTrailingZeros().toPlainString())
                put("quote_coin_decimal", if (quote == "IRT") "0" else "2")
                put("base_coin_decimal", "8")
            }
        }
        service(page(held, query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1))
    }

    // A smart rebalance bot: an amount of the quote coin spread over assets whose shares make 100%.
    on("POST", "/api/v1/bots/smart-rebalance/create", host) {
        val user = user
        val amount = require("amount").toBigDecimalOrNull()
        if (amount == null || amount.signum() <= 0) fail(422, "The investment amount must be greater than zero.", "amount")
        val quote = require("quote_coin_symbol").uppercase()
        // Of the user's own assets (assets_type 1) each asset comes with its amount, from its own
        // balance; its share is its value in the quote. Else the quote's amount is spread by percents.
        val ownAssets = field("assets_type") == "1"
        if (!ownAssets && amount > store.wallet.total(user.id, quote)) fail(422, "The investment amount is more than the balance.", "amount")
        val picked = (body["assets"] as? JsonArray).orEmpty().map { it as JsonObject }.map { asset ->
            fun value(key: String) = (asset[key] as? kotlinx.serialization.json.JsonPrimitive)?.content?.toBigDecimalOrNull() ?: BigDecimal.ZERO
            Triple((asset["symbol"] as? kotlinx.serialization.json.JsonPrimitive)?.content.orEmpty().uppercase(), value("percent"), value("amount"))
        }
        picked.filter { ownAssets && it.third > store.wallet.available(user.id, it.first) }.forEach { fail(422, "The amount of ${it.first} is more than its balance.", "assets") }
        val values = picked.map { (symbol, _, held) -> held.multiply(store.trading.price(symbol, quote) ?: BigDecimal.ZERO) }
        val worth = values.fold(BigDecimal.ZERO, BigDecimal::add)
        val assets = picked.mapIndexed { i, (symbol, percent, _) ->
            symbol to if (ownAssets && worth.signum() > 0) values[i].multiply(BigDecimal(100)).divide(worth, 2, java.math.RoundingMode.HALF_UP) else percent
        }.let { shares ->
            // Rounded shares of own assets are evened out on the last one, so that they make 100.
            if (!ownAssets || shares.isEmpty()) shares
            else shares.dropLast(1) + (shares.last().first to BigDecimal(100) - shares.dropLast(1).fold(BigDecimal.ZERO) { sum, a -> sum + a.second })
        }
        if (assets.size < 2) fail(422, "At least two assets are required.", "assets")
        if (assets.fold(BigDecimal.ZERO) { sum, a -> sum + a.second }.compareTo(BigDecimal(100)) != 0) fail(422, "The assets' shares must make 100 percent.", "assets")
        // Own assets leave their balances for their worth in the quote, which the bot then takes.
        if (ownAssets) {
            picked.forEach { (symbol, _, held) -> store.wallet.debit(user.id, symbol, held) }
            store.wallet.credit(user.id, quote, amount)
        }
        store.startBot(BotRecord(
            id = store.nextId(), userId = user.id, type = "smart-rebalance", base = assets.first().first, quote = quote,
            lowestPrice = "", highestPrice = "", amount = amount.toPlainString(), levelsCount = assets.size,
            limitType = field("limit_type")?.takeIf { it == "percent" || it == "price" } ?: "null",
            lossLimit = field("loss_limit")?.takeIf { it.isNotBlank() }, profitLimit = field("profit_limit")?.takeIf { it.isNotBlank() },
            entryPriceFilled = 0, entryPrice = null, copiedFrom = field("copied_from")?.takeIf { it.isNotBlank() },
            settings = listOf("assets_type", "rebalance_percent", "rebalance_period", "rebalance_check_type").associateWith { field(it) } +
                assets.associate { "asset:" + it.first to it.second.toPlainString() },
        ))
        service(buildJsonObject { put("message", "The bot was created.") })
    }

    on("GET", "/api/v1/bots/smart-rebalance", host) { service(myBots("smart-rebalance", ::smartRebalanceBot)) }

    on("GET", "/api/v1/bots/smart-rebalance/{id}", host) {
        service(smartRebalanceBot(ownBot(user.id, "smart-rebalance")))
    }

    // The app asks for the martingale list with a trailing slash.
    on("GET", "/api/v1/bots/martingale", host) { service(myBots("martingale", ::martingaleBot)) }

    on("GET", "/api/v1/bots/martingale/{id}", host) {
        service(martingaleBot(ownBot(user.id, "martingale")))
    }

    on("GET", "/api/v1/bots/spot-grid/{id}", host) {
        service(spotGridBot(ownBot(user.id, "spot-grid")))
    }

    // The bot types the exchange runs (ActiveBotsJson): each with its strategy id, FAQ page and tutorial cards.
    on("GET", "/api/v1/bots/active-bots", host) {
        service(buildJsonObject {
            listOf("spot_grid" to 1, "infinity_grid" to 2, "martingale" to 3, "smart_rebalance" to 4).forEach { (type, id) ->
                put(type, buildJsonObject {
                    put("id", id)
                    put("faq_url", "https://exchange.example/bots/faq/" + type.replace('_', '-'))
                    put("tutorial", JsonArray(store.botTutorials[type].orEmpty().map { (title, description) ->
                        buildJsonObject { put("title", title); put("description", description) }
                    }))
                })
            }
            put("message", "")
        })
    }

    // The bots landing (BotsLandingResultJson): a tutorial a bot type, with the posts published on it.
    on("GET", "/api/v1/bots/landing", host) {
        service(buildJsonObject {
            put("results", buildJsonObject {
                put("tutorials", JsonArray(listOf("spot_grid" to 1, "infinity_grid" to 2, "martingale" to 3, "smart_rebalance" to 4).map { (type, id) ->
                    buildJsonObject {
                        put("id", id)
                        put("strategy", type)
                        put("posts", JsonArray(store.botPosts[type].orEmpty().mapIndexed { i, (title, link) ->
                            buildJsonObject { put("id", "$type-$i"); put("link", link); put("post_title", title) }
                        }))
                    }
                }))
            })
        })
    }

    // The least a grid can run with: one quote step a level (5 USDT, or 100,000 IRT on Toman markets);
    // a martingale bot (with its factor) buys a step first and each later buy factor times the last.
    on("GET", "/api/v1/bots/min-investment", host) {
        // An infinity grid (strategy 2) has a level every percent from its lowest price up to its entry
        // (or the market) price: ln(entry / lowest) / ln(1 + percent / 100) levels, and one more.
        val levels = if (query("strategy") == "2") {
            val lowest = query("lowest_price")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: fail(422, "The lowest price is required.", "lowest_price")
            val percent = query("percent")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: fail(422, "The profit of each grid is required.", "percent")
            val entry = query("entry_price")?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
                ?: store.trading.price(query("base_coin").orEmpty().uppercase(), query("quote_coin").orEmpty().uppercase())
                ?: fail(404, "No market for the pair.")
            if (entry <= lowest) 1 else (Math.log(entry.toDouble() / lowest.toDouble()) / Math.log(1 + percent.toDouble() / 100)).toInt() + 1
        } else if (query("strategy") == "4") {
            // A smart rebalance bot (strategy 4) needs a quote step for each of its assets.
            query("assets_count")?.toIntOrNull()?.takeIf { it > 0 } ?: fail(422, "The assets are required.", "assets_count")
        } else query("levels_count")?.toIntOrNull() ?: fail(422, "The grid count is required.", "levels_count")
        val step = if (query("quote_coin").equals("IRT", true)) BigDecimal(100_000) else BigDecimal(5)
        val factor = query("factor")?.toBigDecimalOrNull()
        val steps = if (factor == null) BigDecimal(levels) else (0 until levels).fold(BigDecimal.ZERO) { sum, i -> sum + factor.pow(i) }
        service(buildJsonObject { put("min", step.multiply(steps).toPlainString()) })
    }

    // A bot's orders (open ones with list=1, its history with list=2): the spot orders it placed.
    on("GET", "/api/v1/bots/{id}/orders", "trading-bots.example") {
        val user = user
        val bot = store.bots.firstOrNull { it.userId == user.id && it.id.toString() == params["id"] } ?: fail(404, "Bot not found.")
        val orders = store.trading.orders.filter { it.botId == bot.id }.botOrders(this) { bot }
        service(page(orders, query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1))
    }

    // The strategies the ranking has tabs for (RatingActiveStrategyListJson).
    on("GET", "/api/v1/bots/active-rating-strategies", host) {
        service(buildJsonObject {
            put("strategies", JsonArray(listOf("spot-grid" to 1, "infinity-grid" to 2, "martingale" to 3, "smart-rebalance" to 4).map { (type, id) ->
                buildJsonObject { put("id", id); put("strategy", type); put("strategy_fa", type) }
            }))
        })
    }

    // The ranking: every user's active bots of a strategy (ProfitableBotsResponseJson), filtered by
    // market (BASE-QUOTE) and days running, sorted by copies (the bots created from each), or by
    // profit, which with no bot engine is zero for all, so the newest come first.
    on("GET", "/api/v1/bots/profitable-bots", host) {
        val strategy = query("strategy").orEmpty()
        val market = query("market")?.split('-')
        val minDays = query("active_time")?.toIntOrNull() ?: 0
        val minProfit = query("total_profit")?.toIntOrNull() ?: 0
        val ranked = store.bots.filter { bot ->
            bot.type == strategy && bot.active && minProfit <= 0 && daysRunning(bot) >= minDays &&
                (market == null || market.size != 2 || (bot.base.equals(market[0], true) && bot.quote.equals(market[1], true)))
        }.let { bots ->
            if (query("sort_by") == "copy_count") bots.sortedWith(compareByDescending<BotRecord> { copies(it) }.thenByDescending { it.id })
            else bots.sortedByDescending { it.id }
        }
        val pageNo = query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        service(buildJsonObject {
            put("active_stategies", JsonArray(emptyList()))
            put("last_update_time", System.currentTimeMillis().toString())
            put("profitable_bots", page(ranked.map { profitableBot(it, copies(it)) }, pageNo))
        })
    }

    // One bot of the ranking with the values a copy is created from (ProfitableBotDetailsJson).
    on("GET", "/api/v1/bots/profitable-bots/{type}/{id}", host) {
        val bot = store.bots.firstOrNull { it.type == params["type"] && it.id.toString() == params["id"] } ?: fail(404, "Bot not found.")
        service(buildJsonObject {
            profitableBot(bot, copies(bot)).forEach { (key, value) -> put(key, value) }
            put("active", if (bot.active) 1 else 0)
            put("active_time", daysRunning(bot))
            put("dp", "0")
            put("wp", "0")
            put("quote_coin_fa", bot.quote)
            put("chart_data", buildJsonObject { put("dates", JsonArray(emptyList())); put("values", JsonArray(emptyList())) })
            // An infinity grid has no top price nor levels: its own shape (InfinityGridProfitableDetailsJson).
            if (bot.type == "infinity-grid") put("bot_detail", buildJsonObject {
                put("entry_price", bot.entryPrice)
                put("limit_type", bot.limitType)
                put("limit_type_str", bot.limitType.takeIf { it != "null" })
                put("loss_limit", bot.lossLimit)
                put("min_price", bot.lowestPrice)
                put("percent", bot.settings["percent"])
            }) else if (bot.type == "smart-rebalance") put("bot_detail", buildJsonObject {
                // A smart rebalance bot: its assets' shares and its rebalance settings (SmartRebalanceProfitableDetailsJson).
                put("assets", JsonArray(bot.settings.filterKeys { it.startsWith("asset:") }.map { (key, share) ->
                    buildJsonObject { put("symbol", key.removePrefix("asset:")); put("percent", share) }
                }))
                put("limit_type", bot.limitType)
                put("loss_limit", bot.lossLimit)
                put("profit_limit", bot.profitLimit)
                put("quote_coin_symbol", bot.quote)
                put("rebalance_check_type", if (bot.settings["rebalance_check_type"] == "2") "time" else "percent")
                put("rebalance_percent", bot.settings["rebalance_percent"])
                put("rebalance_period", bot.settings["rebalance_period"])
            }) else if (bot.type == "martingale") put("bot_detail", buildJsonObject {
                // A martingale bot: its steps and its own settings (MartingaleProfitableDetailsJson).
                put("entry_price", bot.entryPrice)
                put("levels_count", bot.levelsCount)
                put("limit_type", bot.limitType)
                put("limit_type_str", bot.limitType.takeIf { it != "null" })
                put("loss_limit", bot.lossLimit)
                listOf("loss_percent", "profit_percent", "purchase_factor", "iteration_count").forEach { put(it, bot.settings[it]) }
                put("iteration_done", "0")
            }) else put("bot_detail", buildJsonObject {
                put("entry_price", bot.entryPrice)
                put("highest_price", bot.highestPrice)
                put("lowest_price", bot.lowestPrice)
                put("levels_count", bot.levelsCount)
                put("limit_type", bot.limitType)
                put("loss_limit", bot.lossLimit)
                put("profit_limit", bot.profitLimit)
            })
        })
    }

    // The app deactivates with a GET on /bots/{type}/{id}/deactivate.
    // Editing a running bot (the app's edit sheet; UpdateSpotGridBotRequestBody, UpdateInfinityGridBotRequestBody,
    // EditMartingaleRequest, EditSmartRebalanceBotRequest): its limit type and limits and its entry price are
    // replaced by the ones sent. A price loss limit of a grid bot must lie below its lowest price and a price
    // profit limit of a spot grid bot above its highest; percents lie between 0.1 and 99.
    on("PUT", "/api/v1/bots/{type}/{id}", host) {
        val bot = ownBot(user.id, params["type"].orEmpty())
        if (!bot.active) fail(422, "An inactive bot can't be edited.")
        val limitType = field("limit_type")?.lowercase()?.takeIf { it == "percent" || it == "price" } ?: "null"
        val loss = field("loss_limit")?.toBigDecimalOrNull()?.takeIf { limitType != "null" && it.signum() > 0 }
        val profit = field("profit_limit")?.toBigDecimalOrNull()?.takeIf { limitType != "null" && it.signum() > 0 }
        fun checkPercent(value: BigDecimal?, name: String) {
            if (limitType == "percent" && value != null && (value < BigDecimal("0.1") || value > BigDecimal(99))) fail(422, "The $name must be between 0.1 and 99 percent.", name)
        }
        checkPercent(loss, "loss_limit"); checkPercent(profit, "profit_limit")
        val lowest = bot.lowestPrice.toBigDecimalOrNull()?.takeIf { bot.type.endsWith("grid") }
        if (limitType == "price" && loss != null && lowest != null && loss >= lowest) fail(422, "The loss limit must be below the lowest price.", "loss_limit")
        val highest = bot.highestPrice.toBigDecimalOrNull()?.takeIf { bot.type == "spot-grid" }
        if (limitType == "price" && profit != null && highest != null && profit <= highest) fail(422, "The profit limit must be above the highest price.", "profit_limit")
        bot.limitType = limitType
        bot.lossLimit = loss?.toPlainString()
        if (bot.type == "spot-grid" || bot.type == "smart-rebalance") bot.profitLimit = profit?.toPlainString()
        // entry_price_filled comes as 0/1 or, from the martingale request, as the enum's name.
        val filled = field("entry_price_filled")?.let { it == "1" || it.equals("ENTERED", true) }
        if (filled != null && bot.type != "smart-rebalance") {
            bot.entryPriceFilled = if (filled) 1 else 0
            bot.entryPrice = field("entry_price")?.takeIf { filled && it.isNotBlank() }
        }
        service(buildJsonObject { put("message", "The bot was edited.") })
    }

    on("GET", "/api/v1/bots/{type}/{id}/deactivate", host) {
        val bot = ownBot(user.id, params["type"].orEmpty())
        if (!bot.active) fail(422, "The bot is already inactive.")
        bot.active = false
        store.cancelBotOrders(bot)
        store.stopBot(bot)
        service(buildJsonObject { put("message", "The bot was deactivated.") })
    }
}

/** The user's bots of [type], a page of them: list=active gives the active ones; market=BASE_QUOTE filters. */
private fun Call.myBots(type: String, json: (BotRecord) -> JsonElement): JsonObject {
    val user = user
    val onlyActive = query("list") == "active"
    val market = query("market")?.split('_')
    val mine = store.bots.filter { bot ->
        bot.userId == user.id && bot.type == type && (!onlyActive || bot.active) &&
            (market == null || market.size != 2 ||
                (bot.base.equals(market[0], true) && bot.quote.equals(market[1], true)))
    }.sortedByDescending { it.id }
    val pageNo = query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    return page(mine.map(json), pageNo)
}

/** MartingaleDetailJson; with no bot engine it has made no buys yet. */
private fun martingaleBot(b: BotRecord): JsonElement = buildJsonObject {
    put("bot_id", b.id.toString())
    put("active", if (b.active) "1" else "0")
    put("active_time", ((System.currentTimeMillis() - b.createdAt) / 1000).toString())
    put("profit_amount", "0")
    put("amount", b.amount)
    put("live_amount", b.amount)
    put("base_coin_symbol", b.base)
    put("quote_coin_symbol", b.quote)
    put("base_coin_fa_symbol", b.base)
    put("quote_coin_fa_symbol", b.quote)
    put("base_coin_logo", "")
    put("created_at", b.createdAt.toString())
    put("update_at", b.createdAt.toString())
    put("started_at", b.createdAt.toString())
    put("levels_count", b.levelsCount.toString())
    put("limit_type", b.limitType)
    put("loss_limit", b.lossLimit)
    put("entry_price", b.entryPrice ?: "")
    put("entry_price_reached", if (b.entryPriceFilled == 0) "1" else "0")
    put("entry_price_filled", b.entryPriceFilled)
    b.settings.forEach { (key, value) -> put(key, value) }
    put("iterations_done", "0")
}

private fun daysRunning(bot: BotRecord): Long = (System.currentTimeMillis() - bot.createdAt) / 86_400_000

private fun Call.copies(bot: BotRecord): Int = store.bots.count { it.copiedFrom == bot.id.toString() }

/** ProfitableBotJson: a bot of the ranking; with no bot engine its profit is zero. */
private fun profitableBot(b: BotRecord, copies: Int): JsonObject = buildJsonObject {
    put("bot_id", b.id)
    put("base_coin_symbol", b.base)
    put("quote_coin_symbol", b.quote)
    put("base_coin_logo", "")
    put("chart_url", "")
    put("active_time_str", "${daysRunning(b)} days")
    put("apr", "0")
    put("roi", "0")
    put("copy_count", copies)
}

private fun Call.ownBot(userId: Long, type: String): BotRecord =
    store.bots.firstOrNull { it.userId == userId && it.type == type && it.id.toString() == params["id"] }
        ?: fail(404, "Bot not found.")

/** SpotGridBotJson. */
private fun spotGridBot(b: BotRecord): JsonElement = buildJsonObject {
    put("bot_id", b.id.toString())
    put("active", if (b.active) "1" else "0")
    put("active_time", ((System.currentTimeMillis() - b.createdAt) / 1000).toString())
    put("profit_amount", BigDecimal.ZERO.toPlainString())
    put("amount", b.amount)
    put("base_coin_symbol", b.base)
    put("quote_coin_symbol", b.quote)
    put("created_at", b.createdAt.toString())
    put("update_at", b.createdAt.toString())
    put("started_at", b.createdAt.toString())
    put("created_at_jalaali", "")
    put("update_at_jalaali", "")
    put("started_at_jalaali", "")
    put("activation_url", "")
    put("assets_initialize_status", "")
    put("assets_transfer_status", "")
    put("deactivation_url", "")
    put("base_coin_logo", "")
    put("base_coin_fa_symbol", b.base)
    put("quote_coin_fa_symbol", b.quote)
    put("highest_price", b.highestPrice)
    put("lowest_price", b.lowestPrice)
    put("levels_count", b.levelsCount.toString())
    put("entry_price", b.entryPrice ?: "")
    put("entry_price_reached", if (b.entryPriceFilled == 0) "1" else "0")
    put("entry_price_filled", b.entryPriceFilled)
    put("limit_type", b.limitType)
    put("profit_limit", b.profitLimit)
    put("loss_limit", b.lossLimit)
    put("quote_coin_decimal", 0)
}

/** InfinityGridBotJson. */
private fun infinityGridBot(b: BotRecord): JsonElement = buildJsonObject {
    listOf("bot_id" to b.id.toString(), "active" to if (b.active) "1" else "0",
        "active_time" to ((System.currentTimeMillis() - b.createdAt) / 1000).toString(), "profit_amount" to "0",
        "amount" to b.amount, "base_coin_symbol" to b.base, "quote_coin_symbol" to b.quote,
        "created_at" to b.createdAt.toString(), "update_at" to b.createdAt.toString(), "started_at" to b.createdAt.toString(),
        "base_coin_logo" to "", "base_coin_fa_symbol" to b.base, "quote_coin_fa_symbol" to b.quote,
        "min_price" to b.lowestPrice, "entry_price" to (b.entryPrice ?: ""),
        "entry_price_reached" to if (b.entryPriceFilled == 0) "1" else "0", "limit_type" to b.limitType,
        "percent" to b.settings["percent"]).forEach { (key, value) -> put(key, value) }
    put("entry_price_filled", b.entryPriceFilled)
    put("loss_limit", b.lossLimit)
    put("quote_coin_decimal", 0)
}

/** SmartRebalanceBotJson, with each asset's share as set (no bot engine: the live share is the first one). */
private fun smartRebalanceBot(b: BotRecord): JsonElement = buildJsonObject {
    listOf("bot_id" to b.id.toString(), "active" to if (b.active) "1" else "0",
        "active_time" to ((System.currentTimeMillis() - b.createdAt) / 1000).toString(), "profit_amount" to "0",
        "amount" to b.amount, "live_amount" to b.amount, "base_coin_symbol" to b.base, "quote_coin_symbol" to b.quote,
        "quote_coin_fa_symbol" to b.quote, "quote_coin_decimal" to "0",
        "created_at" to b.createdAt.toString(), "update_at" to b.createdAt.toString(), "started_at" to b.createdAt.toString(),
        "created_at_jalaali" to "", "update_at_jalaali" to "", "started_at_jalaali" to "", "message" to "",
        "limit_type" to b.limitType, "loss_limit" to b.lossLimit, "profit_limit" to b.profitLimit,
        "assets_type" to (if (b.settings["assets_type"] == "1") "user_assets" else "market"),
        "rebalance_check_type" to (if (b.settings["rebalance_check_type"] == "2") "time" else "percent"),
        "rebalance_percent" to b.settings["rebalance_percent"], "rebalance_period" to (b.settings["rebalance_period"] ?: ""),
        "rebalance_period_fa" to (b.settings["rebalance_period"] ?: ""),
        "next_rebalance_check" to nextRebalanceCheck(b)).forEach { (key, value) -> put(key, value) }
    put("assets", JsonArray(b.settings.filterKeys { it.startsWith("asset:") }.map { (key, percent) ->
        val amount = BigDecimal(b.amount).multiply(BigDecimal(percent!!)).divide(BigDecimal(100)).toPlainString()
        buildJsonObject {
            listOf("bot_id" to b.id.toString(), "symbol" to key.removePrefix("asset:"), "symbol_fa" to key.removePrefix("asset:"),
                "init_percent" to percent, "live_percent" to percent, "final_percent" to percent,
                "init_amount" to "0", "live_amount" to "0", "final_amount" to "0",
                "init_amount_quote" to amount, "live_amount_quote" to amount, "final_amount_quote" to amount,
                "last_price" to "0", "logo" to "", "created_at" to b.createdAt.toString(), "update_at" to b.createdAt.toString(),
            ).forEach { (k, v) -> put(k, v) }
        }
    }))
}

/**
 * A smart rebalance bot checked on a period ("1h" .. "14d"): the end of the period now running,
 * counted from the bot's creation, as an ISO instant; none for a bot checked on a percent change.
 */
private fun nextRebalanceCheck(b: BotRecord): String? {
    val period = b.settings["rebalance_period"].orEmpty()
    val hours = period.dropLast(1).toLongOrNull() ?: return null
    if (b.settings["rebalance_check_type"] != "2") return null
    val step = (if (period.endsWith("d")) hours * 24 else hours) * 3_600_000
    val next = b.createdAt + ((System.currentTimeMillis() - b.createdAt) / step + 1) * step
    return java.time.Instant.ofEpochMilli(next).toString()
}
