// Part of the backend stand-in: the main wallet's transaction history (assets.exchange.example):
// every deposit, withdrawal, transfer and conversion that moves a user's balance is
// written to a ledger kept in memory, and the history lists it newest first, page by page,
// filtered by group, type, coin, direction, status and time; one change's detail (the history's
// transaction detail sheet) gives its amount, direction, status and its rows; a withdrawal still in
// progress can be cancelled, its amount going back to the wallet. The bots' wallet
// (assets.service.example) keeps its own ledger of transfers from and to the main wallet, listed
// the same way (by coin, direction and time) with each transfer's detail. The investment wallet
// (assets.wallet-service.example) keeps a ledger too: an investment made is a transfer in from the
// main wallet and the investment's start, listed by type, coin and time, with each entry's detail.
// The history tabs' coin filter lists the wallet's coins (the lite coin sheet's selectable coins,
// api.exchange.example), a page at a time, searched by symbol or name.
package backend

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.put

/** One balance change: [amount] is signed (positive in, negative out); [type] is the app's transaction type index. */
class LedgerEntry(
    val id: Long, val userId: Long, val coin: String, val amount: BigDecimal,
    val group: String, val type: String, val typeName: String, val done: Boolean, val time: Long,
) {
    /** A withdrawal still in progress that its owner cancelled (its amount went back to the wallet). */
    @Volatile var cancelled = false

    /** The status index the app reads: 1 done, 0 in progress, 2 cancelled (any other index is a rejected change). */
    val statusIndex get() = when { done -> 1; cancelled -> 2; else -> 0 }
}

class Ledger {
    private val ids = AtomicLong()
    val entries = CopyOnWriteArrayList<LedgerEntry>()

    fun record(userId: Long, coin: String, amount: BigDecimal, group: String, type: String, typeName: String, done: Boolean = true) {
        entries += LedgerEntry(ids.incrementAndGet(), userId, coin, amount, group, type, typeName, done, System.currentTimeMillis() / 1000)
    }
}

private val ledgers = ConcurrentHashMap<Store, Ledger>()
val Store.ledger: Ledger get() = ledgers.getOrPut(this) { Ledger() }

private fun Wallet.entryJson(e: LedgerEntry): JsonObject = buildJsonObject {
    put("id", e.id.toString())
    put("coin", coinJson(coins.find { it.symbol == e.coin } ?: WalletCoin(e.coin, e.coin, e.coin)))
    put("created_at", e.time)
    put("updated_at", e.time)
    put("value", e.amount.abs().stripTrailingZeros().toPlainString())
    put("done_value", if (e.done) e.amount.abs().stripTrailingZeros().toPlainString() else "0")
    put("io_type", buildJsonObject { put("index", if (e.amount.signum() >= 0) 1 else 2); put("name", if (e.amount.signum() >= 0) "increase" else "decrease") })
    put("transaction_status", buildJsonObject { put("index", e.statusIndex); put("name", when { e.done -> "Done"; e.cancelled -> "Cancelled"; else -> "In progress" }) })
    put("transaction_type", buildJsonObject { put("index", e.type); put("name", e.typeName) })
    put("transaction_code", "TX${e.id}")
}

fun Backend.walletHistoryRoutes() {
    on("GET", "/api/v3/coins/selectable-coins-list", "api.exchange.example") {
        val search = query("search")?.takeIf { it.isNotBlank() }
        val coins = store.wallet.coins
            .filter { c -> search == null || listOf(c.symbol, c.name, c.faName).any { it.contains(search, ignoreCase = true) } }
            .map { c -> buildJsonObject { put("id", c.symbol); put("name", c.name); put("fa_name", c.faName); put("symbol", c.symbol) } }
        val paged = liteList(coins, query("page")?.toIntOrNull() ?: 1, 15)
        lite(buildJsonObject { put("conis", paged["list"]!!); put("pagination", paged["pagination"]!!) })
    }
    on("GET", "/api/v3/wallet/user/transactions", ASSETS_HOST) {
        val wallet = store.wallet
        val from = query("from_date")?.toLongOrNull()
        val to = query("to_date")?.toLongOrNull()
        val list = store.ledger.entries.filter { it.userId == user.id }
            .filter { e -> query("transaction_group")?.let { it == e.group } ?: true }
            .filter { e -> query("transaction_type")?.let { it == e.type } ?: true }
            .filter { e -> query("symbol")?.let { it.equals(e.coin, ignoreCase = true) } ?: true }
            .filter { e -> query("io_type")?.let { it == (if (e.amount.signum() >= 0) "1" else "2") } ?: true }
            .filter { e -> query("status")?.let { it == "${e.statusIndex}" } ?: true }
            .filter { e -> (from == null || e.time >= from) && (to == null || e.time <= to) }
            .sortedByDescending { it.id }
            .map { wallet.entryJson(it) }
        service(page(list, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 20))
    }

    // One change of the signed-in user's ledger; another user's or an unknown id is not found.
    on("GET", "/api/v3/wallet/user/transactions/{id}", ASSETS_HOST) {
        val e = store.ledger.entries.find { it.id.toString() == params["id"] && it.userId == user.id }
            ?: fail(404, "Transaction not found.")
        val wallet = store.wallet
        val amount = e.amount.abs().stripTrailingZeros().toPlainString()
        fun row(title: String, type: Int, value: String, copy: Boolean = false) = buildJsonObject {
            put("title", title); put("value", value); put("has_copy_shortcut", copy)
            put("type", buildJsonObject { put("index", type.toString()); put("name", title) })
        }
        service(buildJsonObject {
            put("transaction", buildJsonObject {
                put("id", e.id.toString())
                put("coin", coinJson(wallet.coins.find { it.symbol == e.coin } ?: WalletCoin(e.coin, e.coin, e.coin)))
                put("created_at", e.time)
                put("updated_at", e.time)
                put("value", amount)
                put("done_value", if (e.done) amount else "0")
                // The detail's direction: 1 in, 0 out.
                put("io_type", buildJsonObject { put("index", if (e.amount.signum() >= 0) 1 else 0); put("name", if (e.amount.signum() >= 0) "increase" else "decrease") })
                put("transaction_status", buildJsonObject { put("index", e.statusIndex); put("name", when { e.done -> "Done"; e.cancelled -> "Cancelled"; else -> "In progress" }) })
                put("transaction_type", buildJsonObject { put("index", e.type); put("name", e.typeName) })
                put("reason_id", e.id.toString())
                put("reason_type", buildJsonObject { put("index", e.type); put("name", e.typeName) })
                put("transaction_code", "TX${e.id}")
            })
            put("details", buildJsonArray {
                add(row("Transaction code", 0, "TX${e.id}", copy = true))
                add(row("Type", 0, e.typeName))
                add(row("Amount", 1, amount))
                add(row("Date", 3, e.time.toString()))
            })
            // A withdrawal still in progress can be cancelled (the detail sheet's cancel button); a done
            // one is done, a cancelled one can't be cancelled again.
            if (e.group == "withdraw") put("crypto_withdraw_status", buildJsonObject {
                put("index", when { e.done -> "0"; e.cancelled -> "2"; else -> "1" })
                put("name", when { e.done -> "Done"; e.cancelled -> "Cancelled"; else -> "Cancellable" })
            })
        })
    }

    // The history detail of one balance change (the lite orders service): what the cancel confirmation
    // shows of a withdrawal; reason_id is the change's id, symbol its coin.
    on("GET", "/api/v3/wallets/history-details", "api.exchange.example") {
        val e = store.ledger.entries.find { it.id.toString() == query("reason_id") && it.userId == user.id && it.coin.equals(query("symbol"), true) }
            ?: liteFail(404, "Transaction not found.")
        val amount = e.amount.abs().stripTrailingZeros().toPlainString()
        lite(buildJsonObject {
            put("id", e.id.toString())
            put("symbol", e.coin)
            put("amount", amount)
            put("amount_with_fee", amount)
            put("amount_without_fee", amount)
            put("transfer_fee_coin", "0")
            put("can_cancel", e.group == "withdraw" && !e.done && !e.cancelled)
            put("status", when { e.done -> "Done"; e.cancelled -> "Cancelled"; else -> "In progress" })
            put("type", e.typeName)
            put("tracking_code", "TX${e.id}")
        })
    }

    // Cancels a withdrawal still in progress: its amount goes back to the owner's wallet, once.
    on("GET", "/api/v3/wallets/cancel-withdraw/{id}", "api.exchange.example") {
        val e = store.ledger.entries.find { it.id.toString() == params["id"] && it.userId == user.id && it.group == "withdraw" }
            ?: liteFail(404, "Withdrawal not found.")
        if (e.done || e.cancelled) liteFail(422, "This withdrawal can no longer be cancelled.")
        e.cancelled = true
        store.wallet.credit(e.userId, e.coin, e.amount.abs())
        lite(message = "Your withdrawal is cancelled.")
    }

    // The bots' wallet: a transfer into it (from the main wallet) is positive, one out negative.
    on("GET", "/api/v3/wallet/bot/transactions", BOT_ASSETS_HOST) {
        val wallet = store.wallet
        val from = query("from")?.toLongOrNull()
        val to = query("to")?.toLongOrNull()
        val list = store.botLedger.entries.filter { it.userId == user.id }
            .filter { e -> query("symbol")?.let { it.equals(e.coin, ignoreCase = true) } ?: true }
            .filter { e -> query("side")?.let { it == (if (e.amount.signum() >= 0) "input" else "output") } ?: true }
            .filter { e -> (from == null || e.time >= from) && (to == null || e.time <= to) }
            .sortedByDescending { it.id }
            .map { wallet.botEntryJson(it) }
        service(page(list, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 20))
    }

    on("GET", "/api/v3/wallet/bot/transactions/{id}", BOT_ASSETS_HOST) {
        val e = store.botLedger.entries.find { it.id.toString() == params["id"] && it.userId == user.id }
            ?: fail(404, "Transaction not found.")
        val amount = e.amount.abs().stripTrailingZeros().toPlainString()
        fun row(title: String, type: Int, value: String, copy: Boolean = false) = buildJsonObject {
            put("title", title); put("value", value); put("has_copy_shortcut", copy)
            put("type", buildJsonObject { put("index", type.toString()); put("name", title) })
        }
        service(buildJsonObject {
            put("transaction", store.wallet.botEntryJson(e))
            put("details", buildJsonArray {
                add(row("Transaction code", 0, "BT${e.id}", copy = true))
                add(row("Type", 0, e.typeName))
                add(row("Amount", 1, amount))
                add(row("Date", 3, e.time.toString()))
            })
        })
    }
}

const val BOT_ASSETS_HOST = "assets.service.example"
const val INVESTMENT_ASSETS_HOST = "assets.wallet-service.example"

private val investmentLedgers = ConcurrentHashMap<Store, Ledger>()
/**
 * The investment wallet's entries (group "investment"; type by the app's codes: "1" transfer from
 * the main wallet, "2" to it, "3" an investment's end, "4" its start).
 */
val Store.investmentLedger: Ledger get() = investmentLedgers.getOrPut(this) { Ledger() }

private fun Wallet.investmentEntryJson(e: LedgerEntry): JsonObject = buildJsonObject {
    val amount = e.amount.abs().stripTrailingZeros().toPlainString()
    put("id", e.id)
    put("coin", coinJson(coins.find { it.symbol == e.coin } ?: WalletCoin(e.coin, e.coin, e.coin)))
    put("created_at", e.time)
    put("updated_at", e.time)
    put("value", amount)
    put("done_value", if (e.done) amount else "0")
    // The direction: 1 in, 0 out.
    put("io_type", buildJsonObject { put("index", if (e.amount.signum() >= 0) 1 else 0); put("name", if (e.amount.signum() >= 0) "increase" else "decrease") })
    put("transaction_type", buildJsonObject { put("index", e.type.toInt()); put("name", e.typeName) })
    put("reason_id", e.id)
    put("reason_type", buildJsonObject { put("index", e.type.toInt()); put("name", e.typeName) })
    put("transaction_code", "IN${e.id}")
}

fun Backend.investmentWalletHistoryRoutes() {
    on("GET", "/api/v3/wallet/investment/transactions", INVESTMENT_ASSETS_HOST) {
        val wallet = store.wallet
        val from = query("from_date")?.toLongOrNull()
        val to = query("to_date")?.toLongOrNull()
        val list = store.investmentLedger.entries.filter { it.userId == user.id }
            .filter { e -> query("transaction_type")?.let { it == e.type } ?: true }
            .filter { e -> query("symbol")?.let { it.equals(e.coin, ignoreCase = true) } ?: true }
            .filter { e -> (from == null || e.time >= from) && (to == null || e.time <= to) }
            .sortedByDescending { it.id }
            .map { wallet.investmentEntryJson(it) }
        service(page(list, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 20))
    }

    // One entry of the signed-in user's investment wallet; another user's or an unknown id is not found.
    on("GET", "/api/v3/wallet/investment/transactions/{id}", INVESTMENT_ASSETS_HOST) {
        val e = store.investmentLedger.entries.find { it.id.toString() == params["id"] && it.userId == user.id }
            ?: fail(404, "Transaction not found.")
        val amount = e.amount.abs().stripTrailingZeros().toPlainString()
        fun row(title: String, type: Int, value: String, copy: Boolean = false) = buildJsonObject {
            put("title", title); put("value", value); put("has_copy_shortcut", copy)
            put("type", buildJsonObject { put("index", type.toString()); put("name", title) })
        }
        service(buildJsonObject {
            // The detail's transaction in the shape the main wallet's detail has (ids as text).
            put("transaction", buildJsonObject {
                put("id", e.id.toString())
                put("coin", coinJson(store.wallet.coins.find { it.symbol == e.coin } ?: WalletCoin(e.coin, e.coin, e.coin)))
                put("created_at", e.time)
                put("updated_at", e.time)
                put("value", amount)
                put("done_value", if (e.done) amount else "0")
                put("io_type", buildJsonObject { put("index", if (e.amount.signum() >= 0) 1 else 0); put("name", if (e.amount.signum() >= 0) "increase" else "decrease") })
                put("transaction_status", buildJsonObject { put("index", if (e.done) 1 else 0); put("name", if (e.done) "Done" else "In progress") })
                put("transaction_type", buildJsonObject { put("index", e.type); put("name", e.typeName) })
                put("reason_id", e.id.toString())
                put("reason_type", buildJsonObject { put("index", e.type); put("name", e.typeName) })
                put("transaction_code", "IN${e.id}")
            })
            put("details", buildJsonArray {
                add(row("Transaction code", 0, "IN${e.id}", copy = true))
                add(row("Type", 0, e.typeName))
                add(row("Amount", 1, amount))
                add(row("Date", 3, e.time.toString()))
            })
        })
    }
}

private val botLedgers = ConcurrentHashMap<Store, Ledger>()
/** The bots' wallet's transfers (group "bot"; type "0" from the main wallet, "1" to it). */
val Store.botLedger: Ledger get() = botLedgers.getOrPut(this) { Ledger() }

private fun Wallet.botEntryJson(e: LedgerEntry): JsonObject = buildJsonObject {
    val amount = e.amount.abs().stripTrailingZeros().toPlainString()
    put("id", e.id.toString())
    put("coin", coinJson(coins.find { it.symbol == e.coin } ?: WalletCoin(e.coin, e.coin, e.coin)))
    put("created_at", e.time)
    put("updated_at", e.time)
    put("value", amount)
    put("done_value", if (e.done) amount else "0")
    put("io_type", buildJsonObject { put("index", if (e.amount.signum() >= 0) "1" else "0"); put("name", if (e.amount.signum() >= 0) "increase" else "decrease") })
    put("transaction_status", buildJsonObject { put("index", if (e.done) "1" else "0"); put("name", if (e.done) "Done" else "In progress") })
    put("transaction_type", buildJsonObject { put("index", e.type); put("name", e.typeName) })
    put("transaction_code", "BT${e.id}")
}
