// Part of the backend stand-in: the wallet tabs' totals: the bots' wallet
// (assets.service.example /api/v3/wallet/bot/total) and the investment wallet
// (assets.wallet-service.example /api/v3/wallet/investment/total), and the overview of all wallets
// (RoutesWallet's /api/v3/wallet/overview/total), with the coins of the bots' wallet
// (/api/v3/wallet/bot/assets) and across all wallets (RoutesWallet's /api/v3/wallet/overview/assets)
// a page at a time. A bot's amount moves from the main wallet into the bots' wallet when it starts
// and back when it stops, each move written to the bots' wallet's history. Each wallet's holdings come from the stand-in's
// state: the main wallet's balances, the margin wallet's, the amounts of the user's active bots
// (in their quote coin) and of the dual investments still awaiting settlement. What a bot or an
// investment holds is locked in it. The wallet tabs' club score (club.example /api/score/asset): the
// member's club tokens they may spend (RoutesClubPrizes' spendableScore) and the club missions not yet done.
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

private fun BigDecimal.shown(scale: Int): String = setScale(scale, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

private fun Map<String, BigDecimal>.plus(coin: String, amount: BigDecimal) = this + (coin to (this[coin] ?: BigDecimal.ZERO) + amount)

/** The user's holdings per coin in each wallet, by the wire's wallet index, with its name. */
fun Store.walletHoldings(userId: Long): List<Triple<String, String, Map<String, BigDecimal>>> {
    val now = System.currentTimeMillis() / 1000
    return listOf(
        Triple("user", "Main", wallet.heldCoins(userId).associate { it.symbol to wallet.total(userId, it.symbol) }),
        Triple("margin", "Margin", wallet.coins.associate { it.symbol to margin.balance(userId, it.symbol) }),
        Triple("bot", "Bots", bots.filter { it.userId == userId && it.active }
            .fold(emptyMap<String, BigDecimal>()) { acc, b -> acc.plus(b.quote, BigDecimal(b.amount)) }),
        // A "sell high" contract (type 1) holds the coin, a "buy low" one USDT.
        Triple("investment", "Investment", dualInvestments.records.filter { it.userId == userId && it.status(now) == 1 }
            .fold(emptyMap<String, BigDecimal>()) { acc, r -> acc.plus(if (r.offer.type == 1) r.offer.coin.symbol else "USDT", r.amount) }),
    )
}

private fun Wallet.irt(holdings: Map<String, BigDecimal>) = holdings.entries.fold(BigDecimal.ZERO) { acc, (c, v) -> acc + inIrt(c, v) }
private fun Wallet.usdt(holdings: Map<String, BigDecimal>) = holdings.entries.fold(BigDecimal.ZERO) { acc, (c, v) -> acc + inUsdt(c, v) }

/** A wallet's total; [locked] when all it holds is locked (a bot's, an investment's). */
private fun Wallet.holdingsTotal(index: String, name: String, holdings: Map<String, BigDecimal>, locked: Boolean): JsonObject = buildJsonObject {
    val irt = irt(holdings).shown(0)
    val usdt = usdt(holdings).shown(2)
    put("wallet", buildJsonObject { put("index", index); put("name", name) })
    put("total_in_irt", irt); put("total_in_usdt", usdt)
    put("available_in_irt", if (locked) "0" else irt); put("available_in_usdt", if (locked) "0" else usdt)
    put("locked_in_irt", if (locked) irt else "0"); put("locked_in_usdt", if (locked) usdt else "0")
}

/** Each coin held: its share of the value in USDT, largest first. */
private fun Wallet.holdingsScattering(holdings: Map<String, BigDecimal>): JsonArray {
    val held = holdings.filterValues { it.signum() > 0 }
    val all = usdt(held)
    return JsonArray(held.entries.sortedByDescending { inUsdt(it.key, it.value) }.map { (symbol, value) ->
        val usdt = inUsdt(symbol, value)
        buildJsonObject {
            put("coin", coinJson(coins.find { it.symbol == symbol } ?: WalletCoin(symbol, symbol, symbol)))
            put("percentage", if (all.signum() == 0) "0" else (usdt * BigDecimal(100)).divide(all, 2, RoundingMode.DOWN).shown(2))
            put("value", value.shown(8))
            put("total_in_irt", inIrt(symbol, value).shown(0))
            put("total_in_usdt", usdt.shown(2))
        }
    })
}

/** The overview: all wallets' total, each wallet's share of it, and every coin across them. */
fun Store.walletOverviewJson(userId: Long): JsonObject {
    val wallets = walletHoldings(userId)
    val all = allHoldings(userId)
    val allUsdt = wallet.usdt(all)
    return buildJsonObject {
        put("total_assets", wallet.holdingsTotal("overall", "Overall", all, locked = false))
        put("wallet_asset_scattering", JsonArray(wallets.map { (index, name, holdings) ->
            buildJsonObject {
                val usdt = wallet.usdt(holdings)
                put("percentage", if (allUsdt.signum() == 0) "0" else (usdt * BigDecimal(100)).divide(allUsdt, 2, RoundingMode.DOWN).shown(2))
                put("total_in_irt", wallet.irt(holdings).shown(0))
                put("total_in_usdt", usdt.shown(2))
                put("wallet", buildJsonObject { put("index", index); put("name", name) })
            }
        }))
        put("coin_asset_scattering", wallet.holdingsScattering(all))
    }
}

/**
 * A page of the coins held (all held, or those whose symbol or name holds the search), in the order
 * of the main wallet's list, as assets; [locked] as for a total; those at zero too when [zeros].
 */
fun Store.holdingsAssetsPage(call: Call, holdings: Map<String, BigDecimal>, locked: Boolean, zeros: Boolean = false): JsonObject {
    val search = call.query("search")?.lowercase()
    val list = holdings.filterValues { zeros || it.signum() > 0 }.entries.sortedBy { h -> wallet.coins.indexOfFirst { it.symbol == h.key }.let { if (it < 0) Int.MAX_VALUE else it } }
        .map { (symbol, value) -> (wallet.coins.find { it.symbol == symbol } ?: WalletCoin(symbol, symbol, symbol)) to value }
        .filter { (c, _) -> search == null || c.symbol.lowercase().contains(search) || c.name.lowercase().contains(search) }
        .map { (c, value) ->
            val free = if (locked) BigDecimal.ZERO else value
            buildJsonObject {
                put("available_value", free.shown(8))
                put("available_value_in_irt", wallet.inIrt(c.symbol, free).shown(0))
                put("available_value_in_usdt", wallet.inUsdt(c.symbol, free).shown(2))
                put("coin", coinJson(c))
                put("each_price_in_irt", wallet.inIrt(c.symbol, BigDecimal.ONE).shown(0))
                put("change_24hr", "0")
                put("each_price_in_usdt", wallet.inUsdt(c.symbol, BigDecimal.ONE).shown(8))
                put("value", value.shown(8))
                put("locked", (value - free).shown(8))
                put("value_in_irt", wallet.inIrt(c.symbol, value).shown(0))
                put("value_in_usdt", wallet.inUsdt(c.symbol, value).shown(2))
            }
        }
    return page(list, call.query("page")?.toIntOrNull() ?: 1, call.query("per_page")?.toIntOrNull() ?: 20)
}

/**
 * A bot started: its amount moves from the main wallet's free balance (422 when it is not there) into
 * the bots' wallet, whose history shows the transfer in; then the bot is the user's.
 */
fun Store.startBot(bot: BotRecord) {
    wallet.debit(bot.userId, bot.quote, BigDecimal(bot.amount))
    botLedger.record(bot.userId, bot.quote, BigDecimal(bot.amount), "bot", "0", "Transfer from main wallet")
    bots += bot
}

/** A bot stopped: its amount goes back from the bots' wallet to the main wallet. */
fun Store.stopBot(bot: BotRecord) {
    wallet.credit(bot.userId, bot.quote, BigDecimal(bot.amount))
    botLedger.record(bot.userId, bot.quote, BigDecimal(bot.amount).negate(), "bot", "1", "Transfer to main wallet")
}

/** Each coin across all the user's wallets, summed. */
fun Store.allHoldings(userId: Long): Map<String, BigDecimal> =
    walletHoldings(userId).fold(emptyMap()) { acc, w -> w.third.entries.fold(acc) { a, (c, v) -> a.plus(c, v) } }

fun Backend.walletTabsRoutes() {
    on("GET", "/api/score/asset", CLUB_HOST) {
        val user = user
        service(buildJsonObject {
            put("available_missions_count", clubMissions.count { !it.done(store, user) })
            put("symbol", "BCT")
            put("symbol_icon", JsonNull)
            put("user_score", store.spendableScore(user))
        })
    }

    on("GET", "/api/v3/wallet/bot/total", BOT_ASSETS_HOST) {
        val (index, name, holdings) = store.walletHoldings(user.id).first { it.first == "bot" }
        service(buildJsonObject {
            put("total_assets", store.wallet.holdingsTotal(index, name, holdings, locked = true))
            if (query("asset_scattering") == "1") put("asset_scattering", store.wallet.holdingsScattering(holdings))
        })
    }

    on("GET", "/api/v3/wallet/bot/assets", BOT_ASSETS_HOST) {
        service(store.holdingsAssetsPage(this, store.walletHoldings(user.id).first { it.first == "bot" }.third, locked = true))
    }

    on("GET", "/api/v3/wallet/investment/total", INVESTMENT_ASSETS_HOST) {
        val (index, name, holdings) = store.walletHoldings(user.id).first { it.first == "investment" }
        service(buildJsonObject {
            put("message", "")
            put("total", store.wallet.holdingsTotal(index, name, holdings, locked = true))
        })
    }
}
