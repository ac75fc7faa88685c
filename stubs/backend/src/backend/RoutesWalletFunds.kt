// Part of the backend stand-in: the lite wallet service (api.wallet.example) and the internal
// transfer (api.exchange.example) for the app's services/lite/depositWithdraw and
// services/lite/internalTransfer: a coin's networks with the user's deposit address on each, a
// reported crypto deposit, a crypto withdrawal, the deposit/withdraw status flags, and transfers to
// another user by mobile number (confirmed with the authenticator's code when it is on, TwoFaChecks.kt), the user's saved withdraw addresses (the address book); and (otc-api.exchange.example) the small balances, sold for Toman
// at the trading price, one coin or all at once; and Toman paid out to the user's bank account. All of them move the one balance store ([Store.wallet]).
// Toman deposited through the online gateway (a payment page on gateway.example that, once opened, pays and credits the wallet).
// A deposit needs a transaction on the stand-in's pretend chain ([Chain.send]) that pays the
// user's address; the stand-in credits it once.
package backend

import io.ktor.http.HttpStatusCode
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

const val WALLET_HOST = "api.wallet.example"

private val passwordChanges = ConcurrentHashMap<Store, ConcurrentHashMap<Long, Long>>()

/** When each user last changed his password (milliseconds), which limits his withdrawals. */
val Store.passwordChangedAt: ConcurrentHashMap<Long, Long> get() = passwordChanges.getOrPut(this) { ConcurrentHashMap() }

/** A coin's free balance worth less than this many Toman (and more than nothing) is a small balance. */
val SMALL_BALANCE_IRT = BigDecimal("500000")

/** The least Toman a withdrawal to a bank may take. */
val MIN_TOMAN_WITHDRAWAL = BigDecimal("100000")

/** The most Toman one withdrawal to a bank may take, and the fee it pays (taken from the amount). */
val MAX_TOMAN_WITHDRAWAL = BigDecimal("200000000")
val TOMAN_WITHDRAWAL_FEE = BigDecimal("5000")

/** A network a coin moves on, as NetworkJson reads it; amounts in the coin. */
class ChainNetwork(
    val id: Int,
    val coin: String,
    val name: String,
    val layer: String,
    val addressPrefix: String,
    val fee: BigDecimal,
    val minDeposit: BigDecimal,
    val minWithdraw: BigDecimal,
    val maxWithdraw: BigDecimal,
    val needMemo: Boolean = false,
) {
    val addressRegex get() = "^$addressPrefix[0-9a-f]{16}$"
}

class ChainTransaction(val txId: String, val network: ChainNetwork, val address: String, val amount: BigDecimal)

/** A user's bank account that Toman is paid out to. */
class BankAccount(val id: Long, val userId: Long, val bankName: String, val cardNumber: String, val iban: String, val accountNumber: String)

class TomanWithdrawal(val account: BankAccount, val amount: BigDecimal)

/** A Toman deposit through the online gateway: [amount] reaches the wallet once its page is paid; the card pays the fee on top. */
class GatewayPayment(val id: Long, val userId: Long, val cardId: String, val amount: BigDecimal, val fee: BigDecimal, var paid: Boolean = false)

/** The least and most Toman one gateway deposit may take, and the gateway's fee, paid on top of the amount. */
val MIN_GATEWAY_DEPOSIT = BigDecimal("50000")
val MAX_GATEWAY_DEPOSIT = BigDecimal("25000000")
val GATEWAY_FEE = BigDecimal("1200")

class InternalTransferRecord(val from: Long, val to: Long, val coin: String, val value: BigDecimal, val date: LocalDate)

/** An address the user saved to withdraw to: a coin, a network (by name), an optional memo; whitelisted or not; standard (type 1, one coin) or shared (2, every coin of its network). */
class SavedAddress(val id: Long, val userId: Long, val title: String, val coin: String, val network: String, val address: String, val memo: String? = null, var whitelisted: Boolean = false, val type: Int = 1)

/** The pretend chains: networks, deposit addresses by user, the transactions sent and which were credited. */
class Chain {
    val networks = listOf(
        ChainNetwork(1, "BTC", "Bitcoin", "BTC", "bc1q", BigDecimal("0.0002"), BigDecimal("0.0001"), BigDecimal("0.0005"), BigDecimal("2")),
        ChainNetwork(2, "ETH", "Ethereum", "ERC20", "0x", BigDecimal("0.002"), BigDecimal("0.001"), BigDecimal("0.005"), BigDecimal("50")),
        ChainNetwork(3, "USDT", "Tron", "TRC20", "T", BigDecimal("1"), BigDecimal("1"), BigDecimal("10"), BigDecimal("100000")),
        ChainNetwork(4, "USDT", "Ethereum", "ERC20", "0x", BigDecimal("5"), BigDecimal("5"), BigDecimal("20"), BigDecimal("100000")),
    )
    val transactions = ConcurrentHashMap<String, ChainTransaction>()
    val credited: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val withdrawals = CopyOnWriteArrayList<ChainTransaction>()
    val transfers = CopyOnWriteArrayList<InternalTransferRecord>()
    val bankAccounts = CopyOnWriteArrayList<BankAccount>()
    val tomanWithdrawals = CopyOnWriteArrayList<TomanWithdrawal>()
    val gatewayPayments = CopyOnWriteArrayList<GatewayPayment>()
    val addressBook = CopyOnWriteArrayList<SavedAddress>()
    /** Users whose requests come from an address outside Iran (a VPN on): the Toman withdrawal and gateway deposit statuses say so. */
    val viaVpn: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    /** Adds a verified bank account of [userId] (the stand-in keeps no bank card screens of its own). */
    fun addBankAccount(userId: Long, bankName: String, iban: String): BankAccount =
        BankAccount(bankAccounts.size + 1L, userId, bankName, "6037" + "%012d".format(userId), iban, "%010d".format(userId))
            .also { bankAccounts += it }

    /** The user's deposit address on [network]: fixed per user and network. */
    fun address(userId: Long, network: ChainNetwork): String =
        network.addressPrefix + "%016x".format(userId * 1_000_003L + network.id)

    /** Someone pays [amount] to [address] on [network]; returns the transaction id. */
    fun send(network: ChainNetwork, address: String, amount: BigDecimal): String =
        "%064x".format(transactions.size + 1L).also { transactions[it] = ChainTransaction(it, network, address, amount) }
}

private val chains = ConcurrentHashMap<Store, Chain>()
val Store.chain: Chain get() = chains.getOrPut(this) { Chain() }

/** Internal-transfer limits per coin (min, max a transfer, a day), in the coin. */
private val transferLimits = mapOf(
    "USDT" to Triple(BigDecimal("1"), BigDecimal("10000"), BigDecimal("20000")),
    "BTC" to Triple(BigDecimal("0.0001"), BigDecimal("1"), BigDecimal("2")),
    "ETH" to Triple(BigDecimal("0.001"), BigDecimal("20"), BigDecimal("40")),
)

/** The lite error envelope (ApiLiteJsonWithoutData: success, message, errors by field). */
fun liteFail(code: Int, message: String, field: String? = null): Nothing =
    throw Failure(Reply(HttpStatusCode.fromValue(code), buildJsonObject {
        put("success", false)
        put("message", message)
        put("errors", buildJsonObject { if (field != null) putJsonArray(field) { add(kotlinx.serialization.json.JsonPrimitive(message)) } })
    }))

private fun BigDecimal.text(): String = stripTrailingZeros().toPlainString()

private fun Call.amount(name: String): BigDecimal =
    field(name)?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: liteFail(422, "The $name must be a positive number.", name)

private fun Call.checkPassword(user: User) {
    if (user.password != null && field("password") != user.password) liteFail(422, "The password is incorrect.", "password")
}

private fun networkJson(n: ChainNetwork, address: String): JsonObject = buildJsonObject {
    put("id", n.id)
    put("network_name", n.name)
    put("network_layer", n.layer)
    put("need_memo", if (n.needMemo) 1 else 0)
    put("deposit_enable", 1)
    put("withdraw_enable", 1)
    put("min_deposit", n.minDeposit.text())
    put("min_withdraw", n.minWithdraw.text())
    put("max_withdraw", n.maxWithdraw.text())
    put("fee", n.fee.text())
    put("wallet", address)
    put("address_regex", n.addressRegex)
    put("private_wallet", 0)
    put("decimal", 8)
}

private fun Wallet.coinOrFail(symbol: String?): WalletCoin =
    coins.find { it.symbol.equals(symbol, ignoreCase = true) } ?: liteFail(404, "Coin not found.", "cryptocurrency_symbol")

private fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)

private fun Chain.transferredToday(userId: Long, coin: String): BigDecimal =
    transfers.filter { it.from == userId && it.coin == coin && it.date == today() }.fold(BigDecimal.ZERO) { a, t -> a + t.value }

fun Backend.walletFundsRoutes() {
    on("GET", "/api/v3/trade/networks", WALLET_HOST) {
        val userId = user.id
        val wallet = store.wallet
        val coin = wallet.coinOrFail(query("cryptocurrency_symbol"))
        val chain = store.chain
        lite(buildJsonObject {
            put("CoinData", buildJsonObject {
                put("id", wallet.coins.indexOf(coin) + 1)
                put("symbol", coin.symbol)
                put("persian_name", coin.faName)
                put("price_usd", wallet.inUsdt(coin.symbol, BigDecimal.ONE).text())
                put("point_number", "8")
                put("enable_internal_transfer", coin.symbol in transferLimits)
            })
            put("balance", buildJsonObject {
                put("available", wallet.available(userId, coin.symbol).text())
                put("lockedBalance", wallet.locked(userId, coin.symbol).text())
            })
            put("has_popup", false)
            // A coin moved between users: its daily transfer limit, and whether today's is used up.
            transferLimits[coin.symbol]?.let { (_, _, daily) ->
                val left = daily - chain.transferredToday(userId, coin.symbol)
                put("internal_transfer", buildJsonObject {
                    put("daily_limit", daily.text()); put("is_daily_limited", left.signum() <= 0); put("remaining_daily_limit", left.text())
                })
            }
            put("networks", buildJsonArray {
                chain.networks.filter { it.coin == coin.symbol }.forEach { add(networkJson(it, chain.address(userId, it))) }
            })
        })
    }

    on("POST", "/api/v3/wallets/deposit", WALLET_HOST) {
        val userId = user.id
        val chain = store.chain
        val txId = require("tx_id")
        val network = chain.networks.find { it.id.toString() == field("network_id") } ?: liteFail(422, "The network is invalid.", "network_id")
        val tx = chain.transactions[txId]?.takeIf { it.network === network } ?: liteFail(422, "Transaction not found on ${network.layer}.", "tx_id")
        if (tx.address != chain.address(userId, network)) liteFail(422, "The transaction does not pay your address.", "tx_id")
        if (tx.amount < network.minDeposit) liteFail(422, "The amount is below the minimum deposit.", "tx_id")
        if (!chain.credited.add(txId)) liteFail(422, "This transaction was already deposited.", "tx_id")
        store.wallet.credit(userId, network.coin, tx.amount)
        store.ledger.record(userId, network.coin, tx.amount, "deposit", "3", "Deposit from blockchain network")
        lite(buildJsonObject { put("id", txId.takeLast(8)); put("tx_id", txId); put("value", tx.amount.text()); put("status", "done") }, "Deposit confirmed.")
    }

    on("POST", "/api/v3/wallets/withdraw", WALLET_HOST) {
        val user = user
        val wallet = store.wallet
        val chain = store.chain
        val coin = wallet.coinOrFail(field("cryptocurrency_symbol"))
        val network = chain.networks.find { it.id.toString() == field("network_id") && it.coin == coin.symbol }
            ?: liteFail(422, "The network is invalid.", "network_id")
        val value = amount("value")
        if (value < network.minWithdraw) liteFail(422, "The minimum withdrawal is ${network.minWithdraw.text()} ${coin.symbol}.", "value")
        if (value > network.maxWithdraw) liteFail(422, "The maximum withdrawal is ${network.maxWithdraw.text()} ${coin.symbol}.", "value")
        val address = field("address").orEmpty()
        if (!Regex(network.addressRegex).matches(address)) liteFail(422, "The address is not a ${network.layer} address.", "address")
        // The password is asked for only when the user's settings ask for it on every action.
        if (store.security(user).passwordForAllActions) checkPassword(user)
        // With the authenticator on, an address off the whitelist needs its code (the app's 2FA step).
        if (store.security(user).google && !toWhitelistedAddress(user)) checkAuthenticatorCode(user, "two_fa_verification_code")
        // With safe withdrawal on (RoutesAddressBook.kt), only a whitelisted address of the user's address book is taken.
        if (store.security(user).whitelist && !toWhitelistedAddress(user)) liteFail(422, "Safe withdrawal is on: withdraw to an address on your whitelist.", "address")
        // The network fee is taken from the amount withdrawn (the app shows the amount less the fee as
        // what arrives): the balance loses the amount, the address receives the rest.
        if (wallet.available(user.id, coin.symbol) < value) liteFail(422, "Insufficient ${coin.symbol} balance.", "value")
        wallet.debit(user.id, coin.symbol, value)
        store.ledger.record(user.id, coin.symbol, value.negate(), "withdraw", "10", "Withdraw to blockchain network")
        val sent = value - network.fee
        chain.withdrawals += ChainTransaction(chain.send(network, address, sent), network, address, sent)
        lite(message = "Withdrawal registered.")
    }

    // The user's saved addresses for a coin and a network, as the withdraw form offers them.
    on("GET", "/api/v3/trade/user-address-books", "api.exchange.example") {
        val userId = user.id
        val coin = query("cryptocurrency_symbol")
        // The form sends its network's name (network_name); the saved addresses keep its layer.
        val network = query("network")?.let { name -> store.chain.networks.find { it.name == name && (coin == null || it.coin.equals(coin, true)) }?.layer ?: name }
        lite(buildJsonObject {
            put("address_books", buildJsonArray {
                store.chain.addressBook.filter {
                    it.userId == userId && (coin == null || it.coin.equals(coin, true)) && (network == null || it.network == network)
                }.forEach { a ->
                    add(buildJsonObject {
                        put("id", a.id.toString()); put("title", a.title); put("address", a.address); put("memo", a.memo)
                        put("network", a.network); put("is_whitelist", if (a.whitelisted) 1 else 0); put("type", a.type)
                        put("cryptocurrency", buildJsonObject { put("symbol", a.coin) })
                    })
                }
            })
        })
    }

    on("GET", "/api/v3/trade/get-status", WALLET_HOST) {
        val user = user
        // Withdrawals stop for 72 hours after the user changes his password.
        val limited = store.passwordChangedAt[user.id]?.let { System.currentTimeMillis() - it < 72 * 3600_000L } == true
        val withdraw = buildJsonObject {
            put("iran_ip", false); put("stop_site_wallet", false); put("stop_withdraw", false); put("stop_withdraw_72_hour", limited)
        }
        // The Toman withdrawal: the fee taken from it, its least and most amounts, and the Toman free to withdraw;
        // from Iran unless the user is marked as behind a VPN.
        val checkout = buildJsonObject {
            put("stop_checkout_rial_wallet_72_hour", limited); put("stop", false); put("iran_ip", user.id !in store.chain.viaVpn)
            put("wage", TOMAN_WITHDRAWAL_FEE.text()); put("min_price", MIN_TOMAN_WITHDRAWAL.text()); put("max_price", MAX_TOMAN_WITHDRAWAL.text())
            put("available_balance", buildJsonObject { put("amount", store.wallet.available(user.id, "IRT").text()) })
            put("checkout_times", "Paid out in the next settlement cycle.")
        }
        lite(when (query("type")) {
            "deposit" -> buildJsonObject { put("iran_ip", false); put("stop_site_wallet", false); put("stop_deposit", false) }
            // The Toman deposit: the gateway's fee and limits, the Toman balance, the methods offered.
            "charge" -> buildJsonObject {
                put("stop", false); put("iran_ip", user.id !in store.chain.viaVpn); put("wage", GATEWAY_FEE.text())
                put("min_price", MIN_GATEWAY_DEPOSIT.text()); put("max_price", MAX_GATEWAY_DEPOSIT.text())
                put("available_balance", buildJsonObject { put("amount", store.wallet.available(user.id, "IRT").text()) })
                put("deposit_from_gate_description", "Pay from a card of your own; the fee is added to the amount.")
                put("default_charge_tab", "1")
                // Direct debit is offered to every user (its page says whether they have a contract yet).
                put("direct_debit", buildJsonObject { put("is_enable", true) })
                // Card to card needs a card of the user's own to pay from; PayID's steps and points to mind.
                val hasCard = synchronized(store.account) { store.account.bankCards[user.mobile].orEmpty().isNotEmpty() }
                put("card_transfer_status", buildJsonObject {
                    put("status", hasCard)
                    put("title", if (hasCard) "Card to card" else "No bank card")
                    put("description", if (hasCard) "Pay from a card of your own." else "Add a bank card of your own first.")
                })
                put("deposit_steps", buildJsonArray { listOf("Choose the account you pay from.", "Transfer to the account shown, quoting your PayID.").forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } })
                put("deposit_important_points", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive("Transfers without the PayID are returned.")) })
            }
            "withdraw" -> withdraw
            "checkout" -> checkout
            "checkout,withdraw" -> buildJsonObject { put("withdraw", withdraw); put("checkout", checkout) }
            else -> liteFail(422, "The type is invalid.", "type")
        })
    }

    val exchange = "api.exchange.example"

    on("POST", "/api/v3/internal-transfer/check-user", exchange) {
        val user = user
        val mobile = require("mobile")
        val receiver = store.user(mobile)
        lite(buildJsonObject {
            put("is_exists", receiver != null)
            put("is_eligible", receiver != null && receiver.id != user.id)
            put("default_referral_code", user.referralCode)
            put("referral_url", "https://exchange.example/r/${user.referralCode}")
            if (receiver != null && receiver.id == user.id) put("eligible_popup", buildJsonObject {
                put("title", "Transfer not possible"); put("message", "You cannot transfer to yourself.")
            })
        })
    }

    on("GET", "/api/v3/internal-transfer", exchange) {
        val user = user
        val coin = store.wallet.coinOrFail(query("symbol"))
        val (min, max, daily) = transferLimits[coin.symbol] ?: liteFail(422, "${coin.symbol} cannot be transferred.", "symbol")
        lite(buildJsonObject {
            put("coin", buildJsonObject {
                put("id", coin.symbol); put("symbol", coin.symbol); put("persian_name", coin.faName); put("point_number", "8")
            })
            put("min_transfer", min.text())
            put("max_transfer", max.text())
            put("fee", "0")
            put("is_daily_limited", true)
            put("daily_limit", daily.text())
            put("remaining_daily_limit", (daily - store.chain.transferredToday(user.id, coin.symbol)).text())
        })
    }

    on("POST", "/api/v3/internal-transfer", exchange) {
        val user = user
        val chain = store.chain
        val coin = store.wallet.coinOrFail(field("cryptocurrency_id"))
        val (min, max, daily) = transferLimits[coin.symbol] ?: liteFail(422, "${coin.symbol} cannot be transferred.", "cryptocurrency_id")
        val value = amount("value")
        val receiver = store.user(require("mobile"))?.takeIf { it.id != user.id } ?: liteFail(422, "No other user has this mobile number.", "mobile")
        if (value < min || value > max) liteFail(422, "The amount must be between ${min.text()} and ${max.text()}.", "value")
        if (chain.transferredToday(user.id, coin.symbol) + value > daily) liteFail(422, "The amount is over today's remaining limit.", "value")
        if (store.security(user).passwordForAllActions) checkPassword(user)
        // With the authenticator on, a transfer is confirmed with its code (the app's 2FA step).
        if (store.security(user).google) checkAuthenticatorCode(user, "google_2fa_code")
        if (store.wallet.available(user.id, coin.symbol) < value) liteFail(422, "Insufficient ${coin.symbol} balance.", "value")
        store.wallet.debit(user.id, coin.symbol, value)
        store.wallet.credit(receiver.id, coin.symbol, value)
        store.ledger.record(user.id, coin.symbol, value.negate(), "transfer", "11", "Internal transfer")
        store.ledger.record(receiver.id, coin.symbol, value, "transfer", "6", "Internal transfer")
        chain.transfers += InternalTransferRecord(user.id, receiver.id, coin.symbol, value, today())
        lite(buildJsonObject { put("value", value.text()); put("date", today().toString()); put("receiver", receiver.mobile) }, "Transfer done.")
    }

    val otc = "otc-api.exchange.example"

    // A small balance: a coin whose free balance is worth something but less than SMALL_BALANCE_IRT Toman.
    fun Wallet.smallBalances(userId: Long) = coins.filter { !it.fiat }.filter { c ->
        val irt = inIrt(c.symbol, available(userId, c.symbol))
        irt.signum() > 0 && irt < SMALL_BALANCE_IRT
    }

    fun Wallet.sellForToman(userId: Long, coin: WalletCoin) {
        val amount = available(userId, coin.symbol)
        val irt = inIrt(coin.symbol, amount).setScale(0, java.math.RoundingMode.DOWN)
        debit(userId, coin.symbol, amount)
        credit(userId, "IRT", irt)
    }

    on("GET", "/api/v1/trade/small-balance", otc) {
        val userId = user.id
        val wallet = store.wallet
        val symbol = query("symbol")?.takeIf { it.isNotEmpty() }
        val list = wallet.smallBalances(userId).filter { symbol == null || it.symbol.contains(symbol, ignoreCase = true) }.map { c ->
            val amount = wallet.available(userId, c.symbol)
            buildJsonObject {
                put("id", "${c.symbol}-IRT")
                put("symbol", c.symbol)
                put("fa_name", c.faName)
                put("name", c.name)
                put("icon", "https://assets.exchange.example/coins/${c.symbol}.png")
                put("available_value", amount.text())
                put("available_in_usdt", wallet.inUsdt(c.symbol, amount).setScale(2, java.math.RoundingMode.DOWN).text())
                put("available_in_irt", wallet.inIrt(c.symbol, amount).setScale(0, java.math.RoundingMode.DOWN).text())
                put("each_price", wallet.inIrt(c.symbol, BigDecimal.ONE).setScale(0, java.math.RoundingMode.DOWN).text())
            }
        }
        service(page(list, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 20))
    }

    on("POST", "/api/v1/trade/small-balance/single", otc) {
        val userId = user.id
        val wallet = store.wallet
        val coin = wallet.smallBalances(userId).find { "${it.symbol}-IRT" == field("market_id") }
            ?: fail(422, "This is not a small balance of yours.", "market_id")
        wallet.sellForToman(userId, coin)
        service(buildJsonObject { put("message", "${coin.symbol} was converted to Toman.") })
    }

    on("POST", "/api/v1/trade/small-balance/all", otc) {
        val userId = user.id
        val wallet = store.wallet
        val small = wallet.smallBalances(userId)
        if (small.isEmpty()) fail(422, "You have no small balances.", "market_id")
        small.forEach { wallet.sellForToman(userId, it) }
        service(buildJsonObject { put("message", "${small.size} small balances were converted to Toman.") })
    }

    // Toman paid out to one of the user's bank accounts, taken from the free IRT balance.
    on("POST", "/api/v3/wallets/irt/checkout", WALLET_HOST) {
        val user = user
        val wallet = store.wallet
        val account = store.chain.bankAccounts.find { it.id.toString() == field("bank_account_id") && it.userId == user.id }
            ?: liteFail(422, "The bank account is invalid.", "bank_account_id")
        val amount = amount("amount")
        if (amount < MIN_TOMAN_WITHDRAWAL) liteFail(422, "The minimum withdrawal is ${MIN_TOMAN_WITHDRAWAL.text()} Toman.", "amount")
        if (amount > MAX_TOMAN_WITHDRAWAL) liteFail(422, "The maximum withdrawal is ${MAX_TOMAN_WITHDRAWAL.text()} Toman.", "amount")
        // The password is asked for only when the user's settings ask for it on every action.
        if (store.security(user).passwordForAllActions) checkPassword(user)
        if (wallet.available(user.id, "IRT") < amount) liteFail(422, "Insufficient Toman balance.", "amount")
        wallet.debit(user.id, "IRT", amount)
        store.ledger.record(user.id, "IRT", amount.negate(), "withdraw", "9", "Withdraw to bank account")
        store.chain.tomanWithdrawals += TomanWithdrawal(account, amount)
        lite(buildJsonObject {
            put("amount", amount.text())
            put("bank_name", account.bankName)
            put("card_number", account.cardNumber)
            put("iban", account.iban)
            put("account_number", account.accountNumber)
            put("bank_logo", "https://api.wallet.example/banks/${account.bankName}.png")
        }, "Withdrawal registered.")
    }

    // A Toman deposit through the online gateway, paid from one of the user's cards: the payment page's link.
    on("POST", "/api/v3/wallets/irt/charge", WALLET_HOST) {
        val user = user
        val cardId = require("bank_card_id")
        if (synchronized(store.account) { store.account.bankCards[user.mobile].orEmpty().none { it.id == cardId } })
            liteFail(422, "The bank card is invalid.", "bank_card_id")
        val amount = amount("amount")
        if (amount < MIN_GATEWAY_DEPOSIT) liteFail(422, "The minimum deposit is ${MIN_GATEWAY_DEPOSIT.text()} Toman.", "amount")
        if (amount > MAX_GATEWAY_DEPOSIT) liteFail(422, "The maximum deposit is ${MAX_GATEWAY_DEPOSIT.text()} Toman.", "amount")
        val payments = store.chain.gatewayPayments
        val payment = synchronized(payments) { GatewayPayment(payments.size + 1L, user.id, cardId, amount, GATEWAY_FEE).also { payments += it } }
        lite(buildJsonObject { put("link", "https://$GATEWAY_HOST/pay/${payment.id}") })
    }

    // The outside payment page, as a plain stand-in: opening it pays the payment (once), the amount reaches the
    // user's Toman balance, and the bank sends the user back to the app's result (a trailing 1: paid).
    on("GET", "/pay/{id}", GATEWAY_HOST) {
        val payment = store.chain.gatewayPayments.find { it.id.toString() == params["id"] } ?: liteFail(404, "No such payment.")
        synchronized(payment) {
            if (!payment.paid) {
                payment.paid = true
                store.wallet.credit(payment.userId, "IRT", payment.amount)
                store.ledger.record(payment.userId, "IRT", payment.amount, "deposit", "1", "Deposit from bank")
            }
        }
        lite(buildJsonObject { put("redirect", "exchange://exchange.example/wallet/payment/${payment.id}/1") })
    }
}

const val GATEWAY_HOST = "gateway.example"
