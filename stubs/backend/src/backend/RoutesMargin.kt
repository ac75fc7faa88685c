// Part of the backend stand-in: the pro margin orders and positions the app places and follows (its
// services/pro/margin): submit a limit order with leverage and optional take-profit/stop-loss, the
// orders list and one order's detail, cancel an open order (or all of them), edit an order's TP/SL, the
// positions list, close a position (or all of them), the active-loan statistics. Kept per user in memory. An order holds its collateral
// (price x amount / leverage, in the quote coin) from the user's margin wallet; a marketable order (a buy at
// or above the stand-in's price, a sell at or below it) fills at once at that price and opens a
// position; any other stays open until it is cancelled. Closing a position settles it at the current
// price: the collateral comes back with the profit or loss. There is no matching engine.
// The margin wallet (backend.exchange.example, the app's services/pro/assets margin wallet): each
// user's margin balance per coin, moved to and from the main wallet by transfers (refused beyond the
// free balance of the wallet it leaves), its total, assets, one coin's asset, the transfers list (and one transfer's
// detail) and the settlements
// of the closed positions; the fees of the positions (a retention fee for each day or part of a day a
// position is held, on what it borrowed beyond its collateral) with each position's fee detail; the
// bonuses kept for each user (charged, de-charged, or spent on a settlement), and one bonus's detail.
// The margin prerequisites each user has met (the onboarding's users-prerequisites call), which the
// pro user-info reports.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Order statuses as MarginOrderStatus reads them; position statuses as MarginPositionStatus. */
internal const val ORDER_OPEN = "0"
private const val ORDER_DONE = "1"
private const val ORDER_CANCELED = "2"
internal const val POSITION_OPEN = "0"
private const val POSITION_CLOSED = "1"

class MarginOrderRecord(
    val id: Long,
    val userId: Long,
    val base: String,
    val quote: String,
    val buy: Boolean,
    val amount: BigDecimal,
    val price: BigDecimal,
    val leverage: Int,
    val createdAt: Long,
) {
    @Volatile var status: String = ORDER_OPEN
    @Volatile var takeProfit: BigDecimal? = null
    @Volatile var stopLoss: BigDecimal? = null
    @Volatile var fillPrice: BigDecimal? = null

    val collateral: BigDecimal get() = (price * amount).divide(BigDecimal(leverage), 8, RoundingMode.HALF_UP)
}

class MarginPositionRecord(val id: Long, val order: MarginOrderRecord, val entry: BigDecimal, val createdAt: Long) {
    @Volatile var status: String = POSITION_OPEN
    @Volatile var closePrice: BigDecimal? = null
    @Volatile var closedAt: Long? = null

    val collateral: BigDecimal get() = (entry * order.amount).divide(BigDecimal(order.leverage), 8, RoundingMode.HALF_UP)

    /** What the position borrowed beyond its collateral, in the quote coin. */
    val loan: BigDecimal get() = entry * order.amount - collateral

    /**
     * The retention fees charged until [now] (or the close), in seconds: one a day or part of a day
     * held, each the loan times the rate; the first at the opening. Each is its time and amount.
     */
    fun retentionFees(now: Long): List<Pair<Long, BigDecimal>> {
        val held = ((closedAt ?: now) - createdAt).coerceAtLeast(0)
        val days = held / 86_400 + 1
        val fee = (loan * MARGIN_RETENTION_FEE_RATE).setScale(8, RoundingMode.HALF_UP)
        return (0 until days).map { day -> (createdAt + day * 86_400) to fee }
    }

    /** Profit or loss at [price]: the move times the amount, signed by the side. */
    fun pnl(price: BigDecimal): BigDecimal = (price - entry) * order.amount * (if (order.buy) BigDecimal.ONE else BigDecimal.ONE.negate())
}

/** A margin bonus of the user: type "1" charged (into the bonus), "2" spent on a settlement, "0" de-charged. */
class MarginBonusRecord(val id: Long, val userId: Long, val coin: String, val amount: BigDecimal, val type: String, val createdAt: Long)

/** The retention fee rate: a share of the position's loan for each day or part of a day it is held. */
val MARGIN_RETENTION_FEE_RATE = BigDecimal("0.001")

class MarginTransferRecord(val id: Long, val userId: Long, val coin: String, val amount: BigDecimal, val toMain: Boolean, val createdAt: Long)

class Margin {
    val orders = CopyOnWriteArrayList<MarginOrderRecord>()
    val positions = CopyOnWriteArrayList<MarginPositionRecord>()
    /** The margin wallet: user id to coin to balance. */
    val balances = ConcurrentHashMap<Long, ConcurrentHashMap<String, BigDecimal>>()
    val transfers = CopyOnWriteArrayList<MarginTransferRecord>()
    val bonuses = CopyOnWriteArrayList<MarginBonusRecord>()
    /**
     * The margin prerequisites each user has met (video viewed, exam passed, rules accepted), as
     * the users-prerequisites call sets them and user-info reports them: field name to "1".
     */
    val prerequisites = ConcurrentHashMap<Long, ConcurrentHashMap<String, String>>()

    fun prerequisite(userId: Long, name: String): String = prerequisites[userId]?.get(name) ?: "0"

    /** What is left of the user's bonus in [coin]: its charges less its settlements and de-charges. */
    fun bonusAvailable(userId: Long, coin: String): BigDecimal = bonuses.filter { it.userId == userId && it.coin.equals(coin, true) }
        .fold(BigDecimal.ZERO) { sum, b -> if (b.type == "1") sum + b.amount else sum - b.amount }

    /** The coin of each user's margin wallet that moved last (the pro socket's margin.wallet.coin.asset shows it). */
    val lastMoved = ConcurrentHashMap<Long, String>()

    fun balance(userId: Long, coin: String): BigDecimal = balances[userId]?.get(coin) ?: BigDecimal.ZERO
    fun credit(userId: Long, coin: String, amount: BigDecimal) {
        balances.getOrPut(userId) { ConcurrentHashMap() }.merge(coin, amount, BigDecimal::add)
        lastMoved[userId] = coin
    }
}

private val margins = ConcurrentHashMap<Store, Margin>()

val Store.margin: Margin get() = margins.getOrPut(this) { Margin() }

fun Backend.marginRoutes() {
    val host = "pro.exchange.example"
    marginWalletRoutes()

    on("POST", "/api/v3/margin/orders/submit", host) {
        val user = user
        val trading = store.trading
        val wallet = store.margin
        val base = require("base_coin_symbol").uppercase()
        val quote = require("quote_coin_symbol").uppercase()
        val buy = when (field("side")) {
            "1" -> true
            "0" -> false
            else -> fail(422, "The side field is invalid.", "side")
        }
        val amount = marginDecimal("amount")?.takeIf { it.signum() > 0 } ?: fail(422, "The amount must be greater than zero.", "amount")
        val price = marginDecimal("price")?.takeIf { it.signum() > 0 } ?: fail(422, "The price must be greater than zero.", "price")
        val leverage = field("leverage")?.toBigDecimalOrNull()?.toInt()?.takeIf { it in 1..10 }
            ?: fail(422, "The leverage must be between 1 and 10.", "leverage")
        val marketPrice = trading.price(base, quote) ?: fail(422, "The market $base-$quote does not exist.", "market")
        val order = MarginOrderRecord(store.nextId(), user.id, base, quote, buy, amount, price, leverage, System.currentTimeMillis() / 1000)
        order.takeProfit = marginDecimal("take_profit")
        order.stopLoss = marginDecimal("stop_loss")
        if (wallet.balance(user.id, quote) < order.collateral) fail(422, "Insufficient $quote balance.", "amount")
        wallet.credit(user.id, quote, order.collateral.negate())
        store.margin.orders += order
        if (if (buy) price >= marketPrice else price <= marketPrice) {
            // The collateral held at the order price comes back; the position holds it at the fill price.
            wallet.credit(user.id, quote, order.collateral)
            order.status = ORDER_DONE
            order.fillPrice = marketPrice
            val position = MarginPositionRecord(store.nextId(), order, marketPrice, order.createdAt)
            wallet.credit(user.id, quote, position.collateral.negate())
            store.margin.positions += position
        }
        service(buildJsonObject { put("message", if (order.status == ORDER_DONE) "Order filled." else "Order placed.") })
    }

    // The margin onboarding's answer (exam passed, rules accepted): each field sent as "1" is kept;
    // a field left out keeps what the user had.
    on("POST", "/api/v3/margin/users-prerequisites", host) {
        val user = user
        val met = store.margin.prerequisites.getOrPut(user.id) { ConcurrentHashMap() }
        listOf("margin_video_viewed", "margin_exam_status", "margin_rules_status").forEach { name ->
            field(name)?.let { met[name] = it }
        }
        service(buildJsonObject { put("message", "") })
    }

    // Without an id (the orders history's "cancel all") every open order of the user is canceled.
    on("POST", "/api/v3/margin/orders/cancel", host) {
        val user = user
        val id = field("id")
        val orders = if (id == null) store.margin.orders.filter { it.userId == user.id && it.status == ORDER_OPEN }
        else listOf(store.margin.orders.firstOrNull { it.id.toString() == id && it.userId == user.id } ?: fail(404, "Order not found."))
        if (id != null && orders.single().status != ORDER_OPEN) fail(422, "Only open orders can be canceled.", "id")
        orders.forEach { order ->
            order.status = ORDER_CANCELED
            store.margin.credit(user.id, order.quote, order.collateral)
        }
        service(buildJsonObject { put("message", if (id == null) "${orders.size} orders canceled." else "Order canceled.") })
    }

    on("GET", "/api/v3/margin/orders", host) {
        val user = user
        val orders = store.margin.orders.filter { it.userId == user.id }
            .filter { o -> query("status")?.let { o.status == it } ?: true }
            .filter(::marginFilters)
            .sortedByDescending { it.id }
        service(page(orders.map { marginOrderJson(it, store.trading.price(it.base, it.quote)) }, marginPage(), perPage()))
    }

    on("GET", "/api/v3/margin/orders/{id}", host) {
        val user = user
        val order = store.margin.orders.firstOrNull { it.id.toString() == params["id"] && it.userId == user.id }
            ?: fail(404, "Order not found.")
        service(buildJsonObject {
            put("margin_order", marginOrderJson(order, store.trading.price(order.base, order.quote)))
            put("message", JsonNull)
            put("trades", buildJsonArray { order.fillPrice?.let { add(fillJson(order, it)) } })
        })
    }

    on("POST", "/api/v3/margin/orders/{id}", host) {
        val user = user
        val order = store.margin.orders.firstOrNull { it.id.toString() == params["id"] && it.userId == user.id }
            ?: fail(404, "Order not found.")
        val position = store.margin.positions.firstOrNull { it.order === order }
        if (order.status == ORDER_CANCELED || position?.status == POSITION_CLOSED) fail(422, "This order can no longer be edited.", "id")
        order.takeProfit = marginDecimal("take_profit")
        order.stopLoss = marginDecimal("stop_loss")
        service(buildJsonObject { put("message", "Take profit and stop loss updated.") })
    }

    on("GET", "/api/v3/margin/positions", host) {
        val user = user
        val positions = store.margin.positions.filter { it.order.userId == user.id }
            .filter { p -> query("status")?.let { p.status == it } ?: true }
            .filter { marginFilters(it.order) }
            .sortedByDescending { it.id }
        service(page(positions.map { positionJson(it, store.trading.price(it.order.base, it.order.quote)) }, marginPage(), perPage()))
    }

    // Without margin_order_id (the positions tab's "close all") every open position of the user is closed.
    on("POST", "/api/v3/margin/positions/close", host) {
        val user = user
        val id = field("margin_order_id")
        val positions = if (id == null) store.margin.positions.filter { it.order.userId == user.id && it.status == POSITION_OPEN }
        else listOf(store.margin.positions.firstOrNull { it.order.id.toString() == id && it.order.userId == user.id } ?: fail(404, "Position not found."))
        if (id != null && positions.single().status != POSITION_OPEN) fail(422, "The position is already closed.", "margin_order_id")
        positions.forEach { position ->
            val order = position.order
            val price = store.trading.price(order.base, order.quote) ?: position.entry
            position.status = POSITION_CLOSED
            position.closePrice = price
            position.closedAt = System.currentTimeMillis() / 1000
            store.margin.credit(user.id, order.quote, position.collateral + position.pnl(price))
        }
        service(buildJsonObject { put("message", if (id == null) "${positions.size} positions closed." else "Position closed.") })
    }

    on("GET", "/api/v3/margin/active-margin-loan-statistics", "api.service.example") {
        val user = user
        val open = store.margin.positions.filter { it.order.userId == user.id && it.status == POSITION_OPEN }
        // The loan is what the position borrowed beyond its collateral, valued in USDT and in IRT.
        fun inCoin(coin: String, value: (MarginPositionRecord) -> BigDecimal) = open.sumOf { p ->
            val rate = store.trading.price(p.order.quote, coin) ?: BigDecimal.ONE
            value(p) * rate
        }.setScale(2, RoundingMode.DOWN).toPlainString()
        val loan = { p: MarginPositionRecord -> p.entry * p.order.amount - p.collateral }
        val pnl = { p: MarginPositionRecord -> p.pnl(store.trading.price(p.order.base, p.order.quote) ?: p.entry) }
        service(buildJsonObject {
            put("total_active_realized_pnl_in_irt", inCoin("IRT", pnl))
            put("total_active_realized_pnl_in_usdt", inCoin("USDT", pnl))
            put("user_active_loan_value_in_irt", inCoin("IRT", loan))
            put("user_active_loan_value_in_usdt", inCoin("USDT", loan))
            // At most nine times what the user holds free (leverage up to 10).
            put("user_max_margin_loan_value_in_irt", (store.margin.balance(user.id, "IRT") * BigDecimal(9)).toPlainString())
            put("user_max_margin_loan_value_in_usdt", (store.margin.balance(user.id, "USDT") * BigDecimal(9)).toPlainString())
        })
    }
}

private fun Call.marginDecimal(name: String): BigDecimal? = field(name)?.takeIf { it.isNotBlank() }?.toBigDecimalOrNull()

private fun Call.marginPage(): Int = query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1

private fun Call.perPage(): Int = query("per_page")?.toIntOrNull()?.coerceIn(1, 100) ?: 20

/** The list filters the app sends: symbol "BTC-USDT" or "BTC/USDT", side, from, to (seconds). */
private fun Call.marginFilters(o: MarginOrderRecord): Boolean =
    (query("symbol")?.let { "${o.base}-${o.quote}".equals(it.replace("/", "-"), true) } ?: true) &&
        (query("side")?.let { (if (o.buy) "1" else "0") == it } ?: true) &&
        (query("from")?.toLongOrNull()?.let { o.createdAt >= it } ?: true) &&
        (query("to")?.toLongOrNull()?.let { o.createdAt <= it } ?: true)

private fun marginPlain(value: BigDecimal?): String? = value?.stripTrailingZeros()?.toPlainString()

/** A coin as MarketCoinJson reads it. */
private fun marketCoin(symbol: String) = buildJsonObject {
    put("coin_type", if (symbol == "IRT") "1" else "0")
    put("fa_name", symbol)
    put("logo", "")
    put("name", symbol)
    put("symbol", symbol)
}

private fun sideJson(buy: Boolean) = buildJsonObject { put("index", if (buy) "1" else "0"); put("name", if (buy) "Buy" else "Sell") }

private fun percentOf(part: BigDecimal, whole: BigDecimal): String =
    if (whole.signum() == 0) "0" else part.multiply(BigDecimal(100)).divide(whole, 2, RoundingMode.HALF_UP).toPlainString()

/** An order as MarginOrderJson reads it; pnl is its position's at [price]. */
internal fun marginOrderJson(order: MarginOrderRecord, price: BigDecimal?): JsonObject = buildJsonObject {
    val pnl = if (order.status == ORDER_DONE && price != null) (price - order.fillPrice!!) * order.amount * (if (order.buy) BigDecimal.ONE else BigDecimal.ONE.negate()) else BigDecimal.ZERO
    put("amount", marginPlain(order.amount))
    put("average_opening_price", marginPlain(order.fillPrice))
    put("base_coin", marketCoin(order.base))
    put("commission", "0")
    put("profit_retention_fee", "0")
    put("created_at", order.createdAt)
    put("filled_percent", if (order.status == ORDER_DONE) "100" else "0")
    put("id", order.id.toString())
    put("initial_collateral", marginPlain(order.collateral))
    put("last_hrl_fee", "0")
    put("leverage", order.leverage.toString())
    put("market", "${order.base}/${order.quote}")
    put("pnl_amount", marginPlain(pnl))
    put("pnl_percent", percentOf(pnl, order.collateral))
    put("position_amount", marginPlain(order.amount * order.price))
    put("price", marginPlain(order.price))
    put("quote_coin", marketCoin(order.quote))
    put("settled_amount", marginPlain(if (order.status == ORDER_DONE) order.amount else BigDecimal.ZERO))
    put("side", sideJson(order.buy))
    put("status", buildJsonObject {
        put("filter_index", order.status)
        put("filter_name", when (order.status) { ORDER_OPEN -> "Open"; ORDER_DONE -> "Done"; else -> "Canceled" })
        put("index", order.status)
    })
    put("stop_loss", marginPlain(order.stopLoss))
    put("stop_loss_percent", JsonNull as JsonElement)
    put("take_profit", marginPlain(order.takeProfit))
    put("take_profit_percent", JsonNull as JsonElement)
    put("tp_sl_is_editable", order.status != ORDER_CANCELED)
    put("total", marginPlain(order.amount * order.price))
    put("type", buildJsonObject { put("index", "0"); put("name", "Limit") })
    put("collateral_source", buildJsonObject { put("index", "0"); put("name", "Wallet") })
}

/** A position as MarginPositionJson reads it, valued at [price] while open. */
internal fun positionJson(position: MarginPositionRecord, price: BigDecimal?): JsonObject = buildJsonObject {
    val order = position.order
    val now = position.closePrice ?: price ?: position.entry
    val pnl = position.pnl(now)
    val equity = position.collateral + pnl
    // Liquidation: the price at which the loss eats the whole collateral.
    val move = position.collateral.divide(order.amount, 8, RoundingMode.HALF_UP)
    put("amount", marginPlain(order.amount))
    put("average_opening_price", marginPlain(position.entry))
    put("base_coin", marketCoin(order.base))
    put("closed_amount", marginPlain(if (position.status == POSITION_CLOSED) order.amount else BigDecimal.ZERO))
    put("created_at", position.createdAt)
    put("id", position.id.toString())
    put("initial_collateral", marginPlain(position.collateral))
    put("last_hrl_fee", "0")
    put("leverage", order.leverage.toString())
    put("liquidation_price", marginPlain(if (order.buy) position.entry - move else position.entry + move))
    put("margin_rate", percentOf(equity, position.collateral))
    put("market", "${order.base}/${order.quote}")
    put("max_collateral_decease_able_amount", "0")
    put("pnl_amount", marginPlain(pnl))
    put("pnl_percent", percentOf(pnl, position.collateral))
    put("price", marginPlain(now))
    put("quote_coin", marketCoin(order.quote))
    put("settled_amount", marginPlain(order.amount))
    put("side", sideJson(order.buy))
    put("status", buildJsonObject { put("index", position.status); put("name", if (position.status == POSITION_OPEN) "Open" else "Closed") })
    put("stop_loss", marginPlain(order.stopLoss))
    put("stop_loss_percent", JsonNull as JsonElement)
    put("take_profit", marginPlain(order.takeProfit))
    put("take_profit_percent", JsonNull as JsonElement)
    put("total", marginPlain(order.amount * position.entry))
    put("type", buildJsonObject { put("index", "0"); put("name", "Limit") })
    put("margin_order_id", order.id.toString())
    put("profit_retention_fee", "0")
}

/** The fill of an order as SpotTradeItemJson reads it. */
private fun fillJson(order: MarginOrderRecord, price: BigDecimal): JsonObject = buildJsonObject {
    put("base_coin", marketCoin(order.base))
    put("commission", "0")
    put("created_at", order.createdAt)
    put("market", "${order.base}/${order.quote}")
    put("price", marginPlain(price))
    put("quote_coin", marketCoin(order.quote))
    put("role", buildJsonObject { put("index", "0"); put("name", "Taker") })
    put("side", sideJson(order.buy))
    put("total", marginPlain(price * order.amount))
    put("updated_at", order.createdAt)
    put("value", marginPlain(order.amount))
}

private const val MARGIN_WALLET_HOST = "backend.exchange.example"

private fun Backend.marginWalletRoutes() {
    marginFeeRoutes()

    // Moves a coin between the main wallet ("user") and the margin wallet ("margin").
    on("POST", "/api/v3/wallet/margin/transfer", MARGIN_WALLET_HOST) {
        val user = user
        val from = require("from")
        val to = require("to")
        if (from !in setOf("user", "margin") || to !in setOf("user", "margin") || from == to)
            fail(422, "A transfer goes between the main and the margin wallet.", "to")
        val coin = store.wallet.coins.find { it.symbol.equals(require("symbol"), true) } ?: fail(422, "The coin is not transferable.", "symbol")
        val amount = marginDecimal("amount")?.takeIf { it.signum() > 0 } ?: fail(422, "The amount must be greater than zero.", "amount")
        if (from == "user") {
            store.wallet.debit(user.id, coin.symbol, amount)
            store.margin.credit(user.id, coin.symbol, amount)
        } else {
            if (store.margin.balance(user.id, coin.symbol) < amount) fail(422, "Insufficient ${coin.symbol} balance in the margin wallet.", "amount")
            store.margin.credit(user.id, coin.symbol, amount.negate())
            store.wallet.credit(user.id, coin.symbol, amount)
        }
        store.margin.transfers += MarginTransferRecord(store.nextId(), user.id, coin.symbol, amount, from == "margin", System.currentTimeMillis() / 1000)
        service(buildJsonObject { put("message", "Transferred.") })
    }

    on("GET", "/api/v3/wallet/margin/transferable-coins", MARGIN_WALLET_HOST) {
        service(buildJsonObject { put("results", buildJsonArray { store.wallet.coins.forEach { add(coinJson(it)) } }) })
    }

    on("GET", "/api/v3/wallet/margin/asset/{symbol}", MARGIN_WALLET_HOST) {
        val coin = store.wallet.coins.find { it.symbol.equals(params["symbol"], true) } ?: fail(404, "Coin not found.")
        // The bonus the user may still trade with in this coin, while any is left.
        val bonus = store.margin.bonusAvailable(user.id, coin.symbol)
        service(buildJsonObject {
            put("asset", marginAssetJson(store, user.id, coin)); put("message", JsonNull)
            put("active_candidate_bonus", if (bonus.signum() <= 0) JsonNull else buildJsonObject {
                put("coin", coinJson(coin)); put("value", marginPlain(bonus)); put("available_value", marginPlain(bonus))
            })
        })
    }

    on("GET", "/api/v3/wallet/margin/assets", MARGIN_WALLET_HOST) {
        val userId = user.id
        service(buildJsonObject {
            put("message", JsonNull)
            put("results", buildJsonArray { store.wallet.coins.forEach { add(marginAssetJson(store, userId, it)) } })
        })
    }

    on("GET", "/api/v3/wallet/margin/total", MARGIN_WALLET_HOST) {
        val userId = user.id
        val wallet = store.wallet
        fun sum(value: (String, BigDecimal) -> BigDecimal) = wallet.coins.fold(BigDecimal.ZERO) { acc, c -> acc + value(c.symbol, store.margin.balance(userId, c.symbol)) }
        val irt = sum(wallet::inIrt).setScale(0, RoundingMode.DOWN).toPlainString()
        val usdt = sum(wallet::inUsdt).setScale(2, RoundingMode.DOWN).toPlainString()
        service(buildJsonObject {
            put("total", buildJsonObject {
                put("wallet", buildJsonObject { put("index", "margin"); put("name", "Margin") })
                put("available_in_irt", irt); put("available_in_usdt", usdt)
                put("total_in_irt", irt); put("total_in_usdt", usdt)
                put("locked_in_irt", "0"); put("locked_in_usdt", "0")
            })
            // The profit or loss of the user's closed positions, and the bonuses charged and left, in Toman and USDT.
            val closed = store.margin.positions.filter { it.order.userId == userId && it.status == POSITION_CLOSED }
            fun realized(value: (String, BigDecimal) -> BigDecimal) = closed.fold(BigDecimal.ZERO) { acc, p -> acc + value(p.order.quote, p.pnl(p.closePrice ?: p.entry)) }
            put("realized_pnl_in_irt", marginPlain(realized(wallet::inIrt))); put("realized_pnl_in_usdt", marginPlain(realized(wallet::inUsdt)))
            put("total_loans_in_irt", "0"); put("total_loans_in_usdt", "0")
            val bonuses = store.margin.bonuses.filter { it.userId == userId }
            fun bonus(value: (String, BigDecimal) -> BigDecimal, charged: Boolean) = bonuses.map { it.coin }.distinct().fold(BigDecimal.ZERO) { acc, c ->
                acc + value(c, if (charged) bonuses.filter { it.coin == c && it.type == "1" }.sumOf { it.amount } else store.margin.bonusAvailable(userId, c))
            }
            put("total_margin_bonus", buildJsonObject {
                put("total_margin_bonus_value_in_usdt", marginPlain(bonus(wallet::inUsdt, true))); put("total_margin_bonus_available_value_in_usdt", marginPlain(bonus(wallet::inUsdt, false)))
                put("total_margin_bonus_value_in_irt", marginPlain(bonus(wallet::inIrt, true))); put("total_margin_bonus_available_value_in_irt", marginPlain(bonus(wallet::inIrt, false)))
            })
        })
    }

    // The transfers of the user, newest first; transfer_type 1 is to the main wallet, 2 from it.
    on("GET", "/api/v3/wallet/margin/transfer-transactions", MARGIN_WALLET_HOST) {
        val user = user
        val coin = query("coin_symbol")?.takeIf { it.isNotBlank() }
        val list = store.margin.transfers.filter { it.userId == user.id && (coin == null || it.coin.equals(coin, true)) }
            .filter { t -> query("transfer_type")?.let { it == (if (t.toMain) "1" else "2") } ?: true }
            .filter { t -> query("from_date")?.toLongOrNull()?.let { t.createdAt >= it } ?: true }
            .filter { t -> query("to_date")?.toLongOrNull()?.let { t.createdAt <= it } ?: true }
            .sortedByDescending { it.id }
            .map { t ->
                buildJsonObject {
                    put("coin", coinJson(store.wallet.coins.first { it.symbol == t.coin }))
                    put("created_at", t.createdAt)
                    put("id", t.id.toString())
                    put("transfer_type", buildJsonObject { put("index", if (t.toMain) "1" else "2"); put("name", if (t.toMain) "To main" else "From main") })
                    put("value", marginPlain(t.amount))
                }
            }
        service(page(list, marginPage(), perPage()))
    }

    // One transfer of the user and its rows (code, direction, amount, date), as TransferTransactionDetailsJson reads them.
    on("GET", "/api/v3/wallet/margin/transfer-transactions/{id}", MARGIN_WALLET_HOST) {
        val user = user
        val t = store.margin.transfers.firstOrNull { it.id.toString() == params["id"] && it.userId == user.id }
            ?: fail(404, "Transfer not found.")
        val direction = if (t.toMain) "To main" else "From main"
        service(buildJsonObject {
            put("transaction", buildJsonObject {
                put("coin", coinJson(store.wallet.coins.first { it.symbol == t.coin }))
                put("created_at", t.createdAt)
                put("id", t.id.toString())
                put("transfer_type", buildJsonObject { put("index", if (t.toMain) "1" else "2"); put("name", direction) })
                put("value", marginPlain(t.amount))
            })
            put("details", buildJsonArray {
                add(marginDetailRow("Transaction code", 0, "MT${t.id}", copy = true))
                add(marginDetailRow("Transfer type", 0, direction))
                add(marginDetailRow("Amount", 1, marginPlain(t.amount) ?: "0"))
                add(marginDetailRow("Date", 3, t.createdAt.toString()))
            })
        })
    }

    // The settlements of the user's closed positions, newest first: the position's quote coin,
    // market, leverage and side, the profit (type 1, incremental) or loss (type 0) it settled.
    on("GET", "/api/v3/wallet/margin/settlement-transactions", MARGIN_WALLET_HOST) {
        val user = user
        val coin = query("coin_symbol")?.takeIf { it.isNotBlank() }
        val list = store.margin.positions.filter { it.order.userId == user.id && it.status == POSITION_CLOSED }
            .filter { p -> coin == null || p.order.quote.equals(coin, true) }
            .filter { p -> query("from_date")?.toLongOrNull()?.let { (p.closedAt ?: 0) >= it } ?: true }
            .filter { p -> query("to_date")?.toLongOrNull()?.let { (p.closedAt ?: 0) <= it } ?: true }
            .sortedByDescending { it.closedAt ?: 0 }
            .map { p ->
                val pnl = p.pnl(p.closePrice ?: p.entry)
                buildJsonObject {
                    put("coin", store.wallet.coins.firstOrNull { it.symbol == p.order.quote }?.let { coinJson(it) } ?: JsonNull)
                    put("created_at", p.closedAt)
                    put("leverage", p.order.leverage.toString())
                    put("market", "${p.order.base}/${p.order.quote}")
                    put("settlement_amount", marginPlain(pnl.abs()))
                    put("side", buildJsonObject { put("index", if (p.order.buy) "1" else "0"); put("name", if (p.order.buy) "Buy" else "Sell") })
                    put("type", buildJsonObject { put("index", if (pnl.signum() >= 0) "1" else "0"); put("name", if (pnl.signum() >= 0) "Incremental" else "Decremental") })
                }
            }
        service(page(list, marginPage(), perPage()))
    }
}

/** The loan status of a position as CommissionTransactionJson reads it: 0 in progress (open), 1 returned (closed). */
private fun loanStatusJson(position: MarginPositionRecord) = buildJsonObject {
    put("index", if (position.status == POSITION_OPEN) "0" else "1")
    put("name", if (position.status == POSITION_OPEN) "In progress" else "Returned")
}

/** The fees of the positions and the bonuses, at the margin wallet's host. */
private fun Backend.marginFeeRoutes() {
    fun Store.coinOrNull(symbol: String): JsonElement = wallet.coins.firstOrNull { it.symbol == symbol }?.let { coinJson(it) } ?: JsonNull

    /** A bonus as BonusTransactionJson reads it. */
    fun Call.bonusJson(b: MarginBonusRecord) = buildJsonObject {
        put("id", b.id.toString())
        put("coin", store.coinOrNull(b.coin))
        // A charge adds to the bonus; a settlement or a de-charge takes from it.
        put("io_type", buildJsonObject { put("index", if (b.type == "1") 1 else 2); put("name", if (b.type == "1") "Incremental" else "Decremental") })
        put("amount", marginPlain(b.amount))
        put("margin_bonus_transaction_type", buildJsonObject {
            put("index", b.type)
            put("name", bonusTypeName(b.type))
        })
        put("created_at", b.createdAt)
    }

    /** A position's fees as CommissionTransactionJson reads it: its market, side, leverage, loan status and total fee. */
    fun Call.commissionJson(p: MarginPositionRecord, now: Long) = buildJsonObject {
        put("base_coin", store.coinOrNull(p.order.base))
        put("quote_coin", store.coinOrNull(p.order.quote))
        put("coin", store.coinOrNull(p.order.quote))
        put("created_at", p.createdAt)
        put("leverage", p.order.leverage.toString())
        put("loan_status", loanStatusJson(p))
        put("margin_order_id", p.order.id.toString())
        put("side", sideJson(p.order.buy))
        put("total_fee", marginPlain(p.retentionFees(now).sumOf { it.second }))
    }

    // The fees of the user's positions, newest first: market "BTC-USDT" (or "BTC/USDT"), loan status
    // (0 open, 1 closed), from_date and to_date (seconds) on the opening.
    on("GET", "/api/v3/wallet/margin/commission-transactions", MARGIN_WALLET_HOST) {
        val user = user
        val now = System.currentTimeMillis() / 1000
        val market = query("market")?.takeIf { it.isNotBlank() }?.replace("/", "-")
        val list = store.margin.positions.filter { it.order.userId == user.id }
            .filter { p -> market == null || "${p.order.base}-${p.order.quote}".equals(market, true) }
            .filter { p -> query("status")?.takeIf { it.isNotBlank() }?.let { it == (if (p.status == POSITION_OPEN) "0" else "1") } ?: true }
            .filter { p -> query("from_date")?.toLongOrNull()?.let { p.createdAt >= it } ?: true }
            .filter { p -> query("to_date")?.toLongOrNull()?.let { p.createdAt <= it } ?: true }
            .sortedByDescending { it.createdAt }
            .map { commissionJson(it, now) }
        service(page(list, marginPage(), perPage()))
    }

    // One position's fees, each retention fee charged, as CommissionDetailsJson reads them; its loan.
    on("GET", "/api/v3/wallet/margin/commission-transactions/{id}", MARGIN_WALLET_HOST) {
        val user = user
        val now = System.currentTimeMillis() / 1000
        val position = store.margin.positions.firstOrNull { it.order.id.toString() == params["id"] && it.order.userId == user.id }
            ?: fail(404, "Position not found.")
        service(buildJsonObject {
            put("details", buildJsonArray {
                position.retentionFees(now).forEach { (at, fee) ->
                    add(buildJsonObject {
                        put("coin", store.coinOrNull(position.order.quote))
                        put("commission_amount", marginPlain(fee))
                        put("commission_type", buildJsonObject { put("index", "1"); put("name", "Position retention fee") })
                        put("created_at", at)
                    })
                }
            })
            put("loan", commissionJson(position, now))
        })
    }

    // The user's bonuses, newest first: coin_symbol, margin_bonus_transaction_type, from_date and to_date (seconds).
    on("GET", "/api/v3/wallet/margin/bonus/transactions", MARGIN_WALLET_HOST) {
        val user = user
        val coin = query("coin_symbol")?.takeIf { it.isNotBlank() }
        val list = store.margin.bonuses.filter { it.userId == user.id && (coin == null || it.coin.equals(coin, true)) }
            .filter { b -> query("margin_bonus_transaction_type")?.let { it == b.type } ?: true }
            .filter { b -> query("from_date")?.toLongOrNull()?.let { b.createdAt >= it } ?: true }
            .filter { b -> query("to_date")?.toLongOrNull()?.let { b.createdAt <= it } ?: true }
            .sortedByDescending { it.id }
            .map { b -> bonusJson(b) }
        service(page(list, marginPage(), perPage()))
    }

    // One bonus of the user and its rows (code, type, amount, date), as BonusTransactionDetailsJson reads them.
    on("GET", "/api/v3/wallet/margin/bonus/transactions/{id}", MARGIN_WALLET_HOST) {
        val user = user
        val b = store.margin.bonuses.firstOrNull { it.id.toString() == params["id"] && it.userId == user.id }
            ?: fail(404, "Bonus not found.")
        service(buildJsonObject {
            put("transaction", bonusJson(b))
            put("details", buildJsonArray {
                add(marginDetailRow("Transaction code", 0, "MB${b.id}", copy = true))
                add(marginDetailRow("Bonus type", 0, bonusTypeName(b.type)))
                add(marginDetailRow("Amount", 1, marginPlain(b.amount) ?: "0"))
                add(marginDetailRow("Date", 3, b.createdAt.toString()))
            })
        })
    }
}

private fun bonusTypeName(type: String) = when (type) { "1" -> "Charge"; "2" -> "Settlement"; else -> "De-charge" }

/** One row of a transaction's detail, as DetailJson reads it: [type] 0 plain text, 1 an amount, 3 a date; [copy] offers the copy button. */
private fun marginDetailRow(title: String, type: Int, value: String, copy: Boolean = false) = buildJsonObject {
    put("title", title); put("value", value); put("has_copy_shortcut", copy)
    put("type", buildJsonObject { put("index", type.toString()); put("name", title) })
}

/** A coin of the margin wallet as MarginAssetDetailsJson (and AssetJson) read it. */
/** The pro socket's margin.wallet.coin.asset: the user's margin asset in the coin that moved last; null before any. */
fun Store.marginCoinAssetEvent(userId: Long): JsonObject? = margin.lastMoved[userId]
    ?.let { symbol -> wallet.coins.find { it.symbol == symbol } }
    ?.let { buildJsonObject { put("coin_asset", marginAssetJson(this@marginCoinAssetEvent, userId, it)) } }

private fun marginAssetJson(store: Store, userId: Long, c: WalletCoin): JsonObject = buildJsonObject {
    val wallet = store.wallet
    val value = store.margin.balance(userId, c.symbol)
    put("value", marginPlain(value) ?: "0")
    put("available_value", marginPlain(value) ?: "0")
    put("each_price_in_irt", wallet.inIrt(c.symbol, BigDecimal.ONE).setScale(0, RoundingMode.DOWN).toPlainString())
    put("each_price_in_usdt", marginPlain(wallet.inUsdt(c.symbol, BigDecimal.ONE)) ?: "0")
    put("change_24hr", "0")
    put("value_in_irt", wallet.inIrt(c.symbol, value).setScale(0, RoundingMode.DOWN).toPlainString())
    put("value_in_usdt", wallet.inUsdt(c.symbol, value).setScale(2, RoundingMode.DOWN).toPlainString())
    put("available_value_in_irt", wallet.inIrt(c.symbol, value).setScale(0, RoundingMode.DOWN).toPlainString())
    put("available_value_in_usdt", wallet.inUsdt(c.symbol, value).setScale(2, RoundingMode.DOWN).toPlainString())
    put("bonus_total_available_value", "0")
    put("locked", "0")
    put("coin", coinJson(c))
}
