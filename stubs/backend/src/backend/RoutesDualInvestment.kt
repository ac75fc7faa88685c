// Part of the backend stand-in: dual investment (the app's services/dual_investment, host
// investment-api). The coins on offer are the wallet's coins other than Toman and Tether, each
// against USDT at the trading price; each coin has terms of a few days, and each term and contract
// type a few target prices with their yearly rates. An investment takes its amount from the wallet
// (the coin for "sell high", USDT for "buy low") and is kept per user, active until its due date.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Contract types by the ids the app sends (ContractType): 1 sells the coin high, 2 buys it low. */
private const val SELL_HIGH = 1
private const val BUY_LOW = 2
private val contractTypes = mapOf(SELL_HIGH to "Sell high", BUY_LOW to "Buy low")
private val statuses = mapOf(1 to "Awaiting settlement", 2 to "Settled", 3 to "Terminated")
private val termDays = listOf(3, 7, 14)
private const val DAY_SECONDS = 86_400L

/**
 * One offer: a coin's term (id = coin number * 10 + term number) and, under it, target prices whose
 * ids are term id * 100 + type * 10 + step. A step moves the target 2% from the market price (up to
 * sell high, down to buy low); the nearer the target, the higher the rate: 30%, 20%, 10% a year.
 */
class DualOffer(val id: Int, val coin: WalletCoin, val coinId: Int, val type: Int, val days: Int, val target: BigDecimal, val apr: BigDecimal)

class DualInvestmentRecord(
    val id: Long,
    val userId: Long,
    val offer: DualOffer,
    val amount: BigDecimal,
    val marketPrice: BigDecimal,
    val createdAt: Long,
) {
    val dueDate: Long get() = createdAt + offer.days * DAY_SECONDS
    fun status(now: Long): Int = if (now >= dueDate) 2 else 1
}

class DualInvestments(private val store: Store) {
    val records = CopyOnWriteArrayList<DualInvestmentRecord>()
    private val ids = AtomicLong(1000)

    /** The coins on offer, numbered from 1 in the wallet's order. */
    val coins: List<Pair<Int, WalletCoin>>
        get() = store.wallet.coins.filter { !it.fiat && it.symbol != "USDT" }.mapIndexed { i, c -> i + 1 to c }

    fun price(symbol: String): BigDecimal = store.trading.price(symbol, "USDT") ?: fail(404, "No market for $symbol.")

    fun offers(termId: Int, type: Int): List<DualOffer> {
        val (coinId, coin) = coins.firstOrNull { it.first == termId / 10 } ?: fail(404, "Contract not found.")
        val days = termDays.getOrNull(termId % 10 - 1) ?: fail(404, "Contract not found.")
        if (type !in contractTypes) fail(422, "Unknown contract type.", "type")
        val price = price(coin.symbol)
        return (1..3).map { step ->
            val shift = BigDecimal("0.02").multiply(BigDecimal(step))
            val factor = if (type == SELL_HIGH) BigDecimal.ONE + shift else BigDecimal.ONE - shift
            DualOffer(termId * 100 + type * 10 + step, coin, coinId, type, days, (price * factor).setScale(2, RoundingMode.HALF_UP), BigDecimal(40 - 10 * step))
        }
    }

    fun offer(id: Int): DualOffer = offers(id / 100, id / 10 % 10).firstOrNull { it.id == id } ?: fail(404, "Contract not found.")

    /** What the investment pays at its due date, when the price reaches the target ([deal]) or not. */
    fun payout(offer: DualOffer, amount: BigDecimal, deal: Boolean): Triple<BigDecimal, BigDecimal, String> {
        val interest = (amount * offer.apr * BigDecimal(offer.days)).divide(BigDecimal(36_500), 8, RoundingMode.DOWN)
        val total = amount + interest
        return when {
            offer.type == SELL_HIGH && deal -> Triple(total * offer.target, interest * offer.target, "USDT")
            offer.type == SELL_HIGH -> Triple(total, interest, offer.coin.symbol)
            deal -> Triple(total.divide(offer.target, 8, RoundingMode.DOWN), interest.divide(offer.target, 8, RoundingMode.DOWN), offer.coin.symbol)
            else -> Triple(total, interest, "USDT")
        }
    }

    fun invest(userId: Long, offer: DualOffer, amount: BigDecimal): DualInvestmentRecord {
        if (amount <= BigDecimal.ZERO) fail(422, "The amount must be greater than zero.", "amount")
        store.wallet.debit(userId, if (offer.type == SELL_HIGH) offer.coin.symbol else "USDT", amount)
        val record = DualInvestmentRecord(ids.incrementAndGet(), userId, offer, amount, price(offer.coin.symbol), System.currentTimeMillis() / 1000)
        records += record
        // The investment wallet's history: the amount comes in from the main wallet and goes into the investment.
        val coin = if (offer.type == SELL_HIGH) offer.coin.symbol else "USDT"
        store.investmentLedger.record(userId, coin, amount, "investment", "1", "Transfer from main wallet")
        store.investmentLedger.record(userId, coin, amount.negate(), "investment", "4", "Start investment")
        return record
    }
}

private val dualStores = ConcurrentHashMap<Store, DualInvestments>()
val Store.dualInvestments: DualInvestments get() = dualStores.getOrPut(this) { DualInvestments(this) }

private fun BigDecimal.plain(): String = stripTrailingZeros().toPlainString()

private fun coinJson(id: Int, coin: WalletCoin, offers: DualInvestments? = null): JsonObject = buildJsonObject {
    put("id", id)
    put("symbol", coin.symbol)
    put("icon", "https://cdn.example/coins/${coin.symbol}.png")
    put("name", coin.name)
    put("fa_name", coin.faName)
    offers?.let { d ->
        val aprs = termDays.indices.flatMap { t -> listOf(SELL_HIGH, BUY_LOW).flatMap { d.offers(id * 10 + t + 1, it) } }.map { it.apr }
        put("max_apr", aprs.max().plain())
        put("min_apr", aprs.min().plain())
    }
}

private fun usdtJson(): JsonObject = buildJsonObject {
    put("id", 0); put("symbol", "USDT"); put("icon", "https://cdn.example/coins/USDT.png"); put("name", "Tether"); put("fa_name", "تتر")
}

private fun DualInvestments.detailJson(r: DualInvestmentRecord, now: Long): JsonObject = buildJsonObject {
    val o = r.offer
    val status = r.status(now)
    val price = price(o.coin.symbol)
    val deal = if (o.type == SELL_HIGH) price >= o.target else price <= o.target
    val investedCoin = if (o.type == SELL_HIGH) coinJson(o.coinId, o.coin) else usdtJson()
    put("id", r.id)
    put("type", o.type)
    put("string_type", contractTypes.getValue(o.type))
    put("created_at", r.createdAt)
    put("amount", r.amount.plain())
    put("amount_coin", investedCoin)
    put("due_date", r.dueDate)
    put("status", status)
    put("string_status", statuses.getValue(status))
    put("base_coin", coinJson(o.coinId, o.coin))
    put("quote_coin", usdtJson())
    put("bound_price", o.target.plain())
    put("market_price", r.marketPrice.plain())
    put("final_apr", o.apr.plain())
    if (status == 2) {
        val (total, profit, coin) = payout(o, r.amount, deal)
        put("settlement_market_price", price.plain())
        put("total_paid", total.plain())
        put("paid_amount", total.plain())
        put("profit", profit.plain())
        put("paid_coin", if (coin == "USDT") usdtJson() else coinJson(o.coinId, o.coin))
    }
    put("profits", profitsJson(o, r.amount))
}

private fun DualInvestments.profitsJson(offer: DualOffer, amount: BigDecimal): JsonArray = buildJsonArray {
    listOf(true, false).forEach { deal ->
        val (total, profit, coin) = payout(offer, amount, deal)
        add(buildJsonObject {
            put("deal", deal)
            put("paid_amount", total.plain())
            put("profit", profit.plain())
            put("total", total.plain())
            put("paid_coin", coin)
            put("paid_coin_id", if (coin == "USDT") 0 else offer.coinId)
            put("paid_coin_icon", "https://cdn.example/coins/$coin.png")
        })
    }
}

fun Backend.dualInvestmentRoutes() {
    val host = "investment-api.example"

    on("GET", "/api/v1/contracts/coins", host) {
        val d = store.dualInvestments
        val search = field("search").orEmpty()
        val items = d.coins.filter { (_, c) -> search.isBlank() || c.symbol.contains(search, true) || c.name.contains(search, true) }
            .map { (id, c) -> coinJson(id, c, d) }
        service(page(items, field("page")?.toIntOrNull() ?: 1, field("per_page")?.toIntOrNull() ?: 20))
    }

    on("GET", "/api/v1/contracts/coins/{id}/terms", host) {
        val d = store.dualInvestments
        val (coinId, coin) = d.coins.firstOrNull { it.first.toString() == params["id"] } ?: fail(404, "Coin not found.")
        val now = System.currentTimeMillis() / 1000
        service(buildJsonObject {
            put("types", buildJsonObject { contractTypes.forEach { (id, name) -> put(id.toString(), name) } })
            put("contracts", buildJsonArray {
                add(buildJsonObject {
                    put("symbol", "USDT")
                    put("icon", "https://cdn.example/coins/USDT.png")
                    put("market_name", "${coin.symbol}/USDT")
                    put("price", d.price(coin.symbol).plain())
                    put("terms", buildJsonArray {
                        termDays.forEachIndexed { i, days ->
                            add(buildJsonObject { put("id", coinId * 10 + i + 1); put("day", days); put("due_date", now + days * DAY_SECONDS) })
                        }
                    })
                })
            })
        })
    }

    on("GET", "/api/v1/contracts/terms/{id}/aprs", host) {
        val d = store.dualInvestments
        val offers = d.offers(params.getValue("id").toIntOrNull() ?: fail(404, "Contract not found."), require("type").toIntOrNull() ?: fail(422, "Unknown contract type.", "type"))
        val page = page(offers.map { buildJsonObject { put("id", it.id); put("price", it.target.plain()); put("apr", it.apr.plain()) } })
        service(JsonObject(page + buildJsonObject {
            put("market_price", d.price(offers.first().coin.symbol).plain())
            put("amount_range", buildJsonObject {
                put("min", if (offers.first().type == SELL_HIGH) "0.0001" else "10")
                put("max", if (offers.first().type == SELL_HIGH) "10" else "100000")
                put("acceptable_decimal", if (offers.first().type == SELL_HIGH) 8 else 2)
            })
        }))
    }

    on("POST", "/api/v1/investment/profit-calc/{id}", host) {
        val d = store.dualInvestments
        val offer = d.offer(params.getValue("id").toIntOrNull() ?: fail(404, "Contract not found."))
        val amount = require("amount").toBigDecimalOrNull() ?: fail(422, "The amount must be a number.", "amount")
        service(buildJsonObject { put("message", ""); put("has_paginate", false); put("profits", d.profitsJson(offer, amount)) })
    }

    on("GET", "/api/v1/investment/filters", host) {
        service(buildJsonObject {
            put("statuses", buildJsonObject { statuses.forEach { (id, name) -> put(id.toString(), name) } })
            put("types", buildJsonObject { contractTypes.forEach { (id, name) -> put(id.toString(), name) } })
        })
    }

    on("GET", "/api/v1/investment/coins", host) {
        val user = user
        val d = store.dualInvestments
        val mine = d.records.filter { it.userId == user.id }.map { it.offer.coinId }.toSet()
        val search = field("search").orEmpty()
        val items = d.coins.filter { it.first in mine }
            .filter { (_, c) -> search.isBlank() || c.symbol.contains(search, true) || c.name.contains(search, true) }
            .map { (id, c) -> coinJson(id, c) }
        val page = page(items, field("page")?.toIntOrNull() ?: 1, field("per_page")?.toIntOrNull() ?: 20)
        service(JsonObject(page - "results" + ("coins" to page.getValue("results"))))
    }

    on("GET", "/api/v1/investment/count", host) {
        val user = user
        val now = System.currentTimeMillis() / 1000
        val mine = store.dualInvestments.records.filter { it.userId == user.id }
        service(buildJsonObject {
            put("investments_count", mine.size)
            put("active_investments_count", mine.count { it.status(now) == 1 })
            put("message", "")
            put("has_paginate", false)
        })
    }

    on("GET", "/api/v1/investment", host) {
        val user = user
        val d = store.dualInvestments
        val now = System.currentTimeMillis() / 1000
        // Dates may come in seconds or milliseconds.
        fun seconds(name: String) = field(name)?.toLongOrNull()?.let { if (it > 100_000_000_000L) it / 1000 else it }
        val from = seconds("start_date")
        val to = seconds("end_date")
        val items = d.records.filter { r ->
            r.userId == user.id &&
                (field("coin_id")?.toIntOrNull()?.let { it == r.offer.coinId } ?: true) &&
                (field("status")?.toIntOrNull()?.let { it == r.status(now) } ?: true) &&
                (field("type")?.toIntOrNull()?.let { it == r.offer.type } ?: true) &&
                (from == null || r.createdAt >= from) && (to == null || r.createdAt <= to)
        }.sortedByDescending { it.createdAt * 1_000_000 + it.id }.map { d.detailJson(it, now) }
        val page = page(items, field("page")?.toIntOrNull() ?: 1, field("per_page")?.toIntOrNull() ?: 20)
        service(JsonObject(page - "results" + ("investments" to page.getValue("results"))))
    }

    on("GET", "/api/v1/investment/{id}", host) {
        val user = user
        val d = store.dualInvestments
        val record = d.records.firstOrNull { it.userId == user.id && it.id.toString() == params["id"] } ?: fail(404, "Investment not found.")
        service(buildJsonObject { put("investment", d.detailJson(record, System.currentTimeMillis() / 1000)); put("message", ""); put("has_paginate", false) })
    }

    on("POST", "/api/v1/investment/{id}", host) {
        val user = user
        val d = store.dualInvestments
        val offer = d.offer(params.getValue("id").toIntOrNull() ?: fail(404, "Contract not found."))
        val amount = require("amount").toBigDecimalOrNull() ?: fail(422, "The amount must be a number.", "amount")
        val r = d.invest(user.id, offer, amount)
        service(buildJsonObject {
            put("message", "Your investment is registered.")
            put("has_paginate", false)
            put("investment", buildJsonObject {
                put("id", r.id)
                put("amount", r.amount.plain())
                put("coin", if (offer.type == SELL_HIGH) offer.coin.symbol else "USDT")
                put("final_apr", offer.apr.plain())
                put("bound_price", offer.target.plain())
                put("quote_coin", "USDT")
                put("string_type", contractTypes.getValue(offer.type))
                put("type", offer.type)
                put("string_status", statuses.getValue(1))
                put("status", 1)
                put("due_date", r.dueDate)
                put("created_at", r.createdAt)
            })
        })
    }
}
