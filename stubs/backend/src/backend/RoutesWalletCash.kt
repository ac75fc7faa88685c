// Part of the backend stand-in: the Toman deposit by card to card and by PayID (api.wallet.example, the app's
// services/lite/depositWithdraw). Card to card: the user pays from a card of their own to the
// exchange's card at the same bank, which the stand-in names by the user's card. PayID: the user pays by bank
// transfer to the exchange's account, quoting an identifier that ties the transfer to the user and the
// account paid from. Direct debit: a contract the user signed at their bank lets the exchange draw Toman
// deposits from their account; the bank's return link opens the contract's result, which the stand-in
// reads from the contracts it keeps. The user's contracts are listed, paused or resumed and canceled; a new
// one waits for the bank's signature; a charge is drawn through a running contract within its bank's limits.
package backend

import java.util.concurrent.ConcurrentHashMap

import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The exchange's own card and IBAN at a bank, where card-to-card deposits from that bank's cards go. */
class ExchangeCard(val bank: String, val cardNumber: String, val iban: String)

val EXCHANGE_CARDS = listOf(
    ExchangeCard("Melli", "6037991100223344", "IR600170000000110022334401"),
    ExchangeCard("Mellat", "6104331100223344", "IR410120000000110022334402"),
    ExchangeCard("Saderat", "6037691100223344", "IR270190000000110022334403"),
)

/** The exchange's account that PayID transfers go to. */
const val PAY_ID_ACCOUNT_NUMBER = "0110022334404"
const val PAY_ID_IBAN = "IR900170000000110022334404"
const val PAY_ID_OWNER = "Exchange Co."

/**
 * A direct-debit contract of a user at [bank] for [months]; [status] 1 active, 2 waiting for the bank, 3 canceled,
 * 4 failed, 5 expired. A signed contract can be paused by the user ([active] false) and drawn from again later.
 */
class DirectDebitContract(val id: String, val userId: Long, val bank: String, val months: Int, var status: Int, var active: Boolean = true)

/** A bank that signs direct-debit contracts, with the limits it sets on each contract. */
class DirectDebitBankInfo(val id: String, val name: String, val maxDailyCount: Int, val maxAmount: Long, val maxDailyAmount: Long)

val DIRECT_DEBIT_BANKS = listOf(
    DirectDebitBankInfo("1", "Melli", 10, 50_000_000, 100_000_000),
    DirectDebitBankInfo("2", "Mellat", 5, 20_000_000, 50_000_000),
)

/** The bank's fee on a direct-debit charge, added to the amount drawn from the account; the least charge. */
val DIRECT_DEBIT_FEE = java.math.BigDecimal("2500")
val MIN_DIRECT_DEBIT_CHARGE = java.math.BigDecimal("100000")

/** The contract periods offered, in months by id; the first is chosen unless the user picks another. */
val DIRECT_DEBIT_PERIODS = linkedMapOf("1" to 3, "2" to 6, "3" to 12)

private val DIRECT_DEBIT_STATUS_TITLES = mapOf(1 to "Active", 2 to "Waiting for the bank", 3 to "Canceled", 4 to "Failed", 5 to "Expired")

/** The direct-debit contracts by id. */
class DirectDebitState {
    val contracts = ConcurrentHashMap<String, DirectDebitContract>()
    private val next = java.util.concurrent.atomic.AtomicInteger(1)
    fun nextId(): String = "dd" + next.getAndIncrement()

    /** What was drawn from each contract by day (contract id and epoch day), against the bank's daily limits. */
    val drawn = ConcurrentHashMap<Pair<String, Long>, MutableList<java.math.BigDecimal>>()
}

/** A contract as the contract list sends it (DirectDebitContractJson). */
private fun DirectDebitContract.json(store: Store) = buildJsonObject {
    val bankInfo = DIRECT_DEBIT_BANKS.find { it.name == bank }
    put("id", id); put("is_active", status == 1 && active)
    put("status", DIRECT_DEBIT_STATUS_TITLES[status]); put("status_code", status.toString())
    put("max_daily_transactions_count", (bankInfo?.maxDailyCount ?: 0).toString())
    put("max_transaction_amount", (bankInfo?.maxAmount ?: 0).toString())
    put("max_daily_transactions_amount", (bankInfo?.maxDailyAmount ?: 0).toString())
    put("is_cancelable", status == 1 || status == 2); put("is_retryable", status == 4); put("is_renewable", status == 5)
    // Once the day's count or amount is used up the contract is limited until the next day (epoch seconds).
    val day = java.time.LocalDate.now()
    val today = store.directDebit.drawn[id to day.toEpochDay()].orEmpty()
    val remaining = (bankInfo?.maxDailyAmount ?: 0).toBigDecimal() - today.fold(java.math.BigDecimal.ZERO, java.math.BigDecimal::add)
    val limited = status == 1 && (today.size >= (bankInfo?.maxDailyCount ?: 0) || remaining.signum() <= 0)
    put("is_limited", limited)
    if (limited) put("limitation_end_at", day.plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond().toString())
    put("remaining_today_transactions_amount", remaining.toPlainString())
    put("bank", buildJsonObject { put("id", bankInfo?.id); put("name", bank); put("logo", "https://api.wallet.example/banks/$bank.png") })
}

private val directDebits = ConcurrentHashMap<Store, DirectDebitState>()
val Store.directDebit: DirectDebitState get() = directDebits.getOrPut(this) { DirectDebitState() }

fun Backend.walletCashRoutes() {
    // The direct-debit page: whether the user has a contract yet, what direct debit is, the least charge.
    on("GET", "/api/v3/direct-debit", WALLET_HOST) {
        val user = user
        val exists = store.directDebit.contracts.values.any { it.userId == user.id && it.status in 1..2 }
        lite(buildJsonObject {
            put("is_enable", true); put("is_exists_contract", exists); put("min_charge", "100000")
            put("content", buildJsonObject {
                put("title", "Automatic deposit")
                put("description", "Sign a contract with your bank once; then deposit Toman without a gateway.")
                put("note_items", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive("The account must be your own.")) })
            })
            put("questions", buildJsonArray {})
        })
    }

    // The user's contracts, newest first; only_selectable=1 keeps those that can be drawn from now.
    on("GET", "/api/v3/direct-debit/contract/list", WALLET_HOST) {
        val user = user
        val selectable = query("only_selectable") == "1"
        val contracts = store.directDebit.contracts.values.filter { it.userId == user.id }
            .filter { !selectable || (it.status == 1 && it.active) }
            .sortedByDescending { it.id.removePrefix("dd").toIntOrNull() ?: 0 }
        lite(buildJsonObject { put("list", buildJsonArray { contracts.forEach { add(it.json(store)) } }) })
    }

    // Pauses a signed contract or draws from it again.
    on("POST", "/api/v3/direct-debit/contract/activation", WALLET_HOST) {
        val user = user
        val contract = store.directDebit.contracts[require("contract_id")]?.takeIf { it.userId == user.id }
            ?: liteFail(404, "The contract was not found.")
        if (contract.status != 1) liteFail(422, "Only a signed contract can be paused or resumed.")
        contract.active = !contract.active
        lite(message = if (contract.active) "The contract is active again." else "The contract is paused.")
    }

    // Cancels a contract that is signed or still waiting for the bank.
    on("POST", "/api/v3/direct-debit/contract/{id}/cancel", WALLET_HOST) {
        val user = user
        val contract = store.directDebit.contracts[params["id"]]?.takeIf { it.userId == user.id }
            ?: liteFail(404, "The contract was not found.")
        if (contract.status != 1 && contract.status != 2) liteFail(422, "This contract cannot be canceled.")
        contract.status = 3
        lite(message = "The contract was canceled.")
    }

    // The new-contract form: the banks that sign contracts (one the user already has a live contract at is not
    // selectable) and the periods.
    on("GET", "/api/v3/direct-debit/form", WALLET_HOST) {
        val user = user
        val live = store.directDebit.contracts.values.filter { it.userId == user.id && it.status in 1..2 }
        lite(buildJsonObject {
            put("banks", buildJsonArray {
                DIRECT_DEBIT_BANKS.forEach { bank ->
                    val contract = live.find { it.bank == bank.name }
                    add(buildJsonObject {
                        put("id", bank.id); put("name", bank.name); put("logo", "https://api.wallet.example/banks/${bank.name}.png")
                        put("status", "Available"); put("status_code", "1"); put("is_selectable", contract == null)
                        put("contract_status", contract?.let { DIRECT_DEBIT_STATUS_TITLES[it.status] })
                        put("contract_status_code", contract?.status?.toString())
                        put("max_daily_transactions_count", bank.maxDailyCount.toString())
                        put("max_transaction_amount", bank.maxAmount.toString())
                        put("max_daily_transactions_amount", bank.maxDailyAmount.toString())
                    })
                }
            })
            put("contract_periods", buildJsonArray {
                DIRECT_DEBIT_PERIODS.entries.forEachIndexed { i, (id, months) ->
                    add(buildJsonObject { put("id", id); put("label", "$months months"); put("is_default_selected", i == 0) })
                }
            })
        })
    }

    // A charge's fee and the total drawn from the account.
    on("POST", "/api/v3/direct-debit/calculate", WALLET_HOST) {
        user
        val amount = require("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: liteFail(422, "The amount is invalid.", "amount")
        if (DIRECT_DEBIT_BANKS.none { it.id == field("bank_id") }) liteFail(422, "The bank is invalid.", "bank_id")
        if (amount < MIN_DIRECT_DEBIT_CHARGE) liteFail(422, "The least charge is ${MIN_DIRECT_DEBIT_CHARGE.toPlainString()} Toman.", "amount")
        lite(buildJsonObject { put("fee", DIRECT_DEBIT_FEE.toPlainString()); put("final_amount", (amount + DIRECT_DEBIT_FEE).toPlainString()) })
    }

    // A charge drawn through a signed, running contract, within the bank's limits: the Toman balance is credited
    // at once. Over the day's count or amount the bank refuses it (status 2).
    on("POST", "/api/v3/direct-debit/payment", WALLET_HOST) {
        val user = user
        val contract = store.directDebit.contracts[require("contract_id")]?.takeIf { it.userId == user.id }
            ?: liteFail(404, "The contract was not found.", "contract_id")
        if (contract.status != 1 || !contract.active) liteFail(422, "This contract cannot be drawn from now.", "contract_id")
        val amount = require("amount").toBigDecimalOrNull()?.takeIf { it.signum() > 0 } ?: liteFail(422, "The amount is invalid.", "amount")
        val bank = DIRECT_DEBIT_BANKS.first { it.name == contract.bank }
        if (amount < MIN_DIRECT_DEBIT_CHARGE) liteFail(422, "The least charge is ${MIN_DIRECT_DEBIT_CHARGE.toPlainString()} Toman.", "amount")
        if (amount > bank.maxAmount.toBigDecimal()) liteFail(422, "The most a charge can be is ${bank.maxAmount} Toman.", "amount")
        val day = store.directDebit.drawn.getOrPut(contract.id to java.time.LocalDate.now().toEpochDay()) { mutableListOf() }
        val refused = synchronized(day) {
            val over = day.size >= bank.maxDailyCount || day.fold(amount, java.math.BigDecimal::add) > bank.maxDailyAmount.toBigDecimal()
            if (!over) day += amount
            over
        }
        if (!refused) {
            store.wallet.credit(user.id, "IRT", amount)
            store.ledger.record(user.id, "IRT", amount, "deposit", "1", "Deposit by direct debit")
        }
        lite(buildJsonObject {
            put("uuid", java.util.UUID.randomUUID().toString()); put("status", if (refused) "2" else "4")
            put("amount", amount.toPlainString())
            put("description", if (refused) "The bank refused the charge: the contract's daily limit is reached." else "The amount was added to your Toman balance.")
        })
    }

    // A new contract, waiting for the user to sign it at the bank's page (the gateway link).
    on("POST", "/api/v3/direct-debit/contract/new", WALLET_HOST) {
        val user = user
        val bank = DIRECT_DEBIT_BANKS.find { it.id == field("bank_id") } ?: liteFail(422, "Choose a bank.", "bank_id")
        val months = DIRECT_DEBIT_PERIODS[field("contract_period_id")] ?: liteFail(422, "Choose the contract's period.", "contract_period_id")
        if (store.directDebit.contracts.values.any { it.userId == user.id && it.bank == bank.name && it.status in 1..2 })
            liteFail(422, "You already have a contract at ${bank.name}.", "bank_id")
        val contract = DirectDebitContract(store.directDebit.nextId(), user.id, bank.name, months, 2)
        store.directDebit.contracts[contract.id] = contract
        lite(buildJsonObject { put("gateway_link", "https://$DIRECT_DEBIT_BANK_HOST/direct-debit/sign/${contract.id}") })
    }

    // The bank's signing page, as a plain stand-in: opening it signs a contract still waiting for the bank, and the
    // bank sends the user back to the app's contract result.
    on("GET", "/direct-debit/sign/{id}", DIRECT_DEBIT_BANK_HOST) {
        val contract = store.directDebit.contracts[params["id"]] ?: liteFail(404, "No such contract.")
        synchronized(contract) { if (contract.status == 2) contract.status = 1 }
        lite(buildJsonObject { put("redirect", "exchange://exchange.example/wallet/directdebit/${contract.id}") })
    }

    // One of the user's direct-debit contracts, as the bank's return link names it.
    on("GET", "/api/v3/direct-debit/contract/show/{id}", WALLET_HOST) {
        val user = user
        val contract = store.directDebit.contracts[params["id"]]?.takeIf { it.userId == user.id }
            ?: liteFail(404, "The contract was not found.")
        lite(buildJsonObject {
            put("id", contract.id); put("bank_name", contract.bank); put("contract_period", "${contract.months} months")
            put("status", DIRECT_DEBIT_STATUS_TITLES[contract.status]); put("status_code", contract.status.toString())
        })
    }

    // What the card-to-card page says above the destination card, and the points to mind.
    on("GET", "/api/v3/wallets/irt/card-transfer-info", WALLET_HOST) {
        user
        lite(buildJsonObject {
            put("bank_name", EXCHANGE_CARDS.joinToString(", ") { it.bank })
            put("value", "Transfer from a card of your own to the exchange's card at the same bank.")
            put("notes", buildJsonArray {
                add(kotlinx.serialization.json.JsonPrimitive("Transfers from another person's card are returned."))
                add(kotlinx.serialization.json.JsonPrimitive("The amount reaches your Toman balance once the bank confirms it."))
            })
        })
    }

    // The exchange's card to pay to from one of the user's cards: the one at the same bank.
    on("POST", "/api/v3/wallets/irt/card-transfer-number", WALLET_HOST) {
        val user = user
        val number = require("bank_account_number")
        val card = synchronized(store.account) { store.account.bankCards[user.mobile].orEmpty().find { it.cardNumber == number } }
            ?: liteFail(422, "This card is not one of yours.", "bank_account_number")
        val destination = EXCHANGE_CARDS.find { it.bank == card.bank }
            ?: liteFail(422, "Card-to-card deposits from ${card.bank} cards are not accepted.", "bank_account_number")
        lite(buildJsonObject {
            put("card_number", destination.cardNumber); put("iban", destination.iban)
            put("logo", "https://api.wallet.example/banks/${destination.bank}.png")
        })
    }

    // The exchange's account and the user's PayID for transfers from one of the user's bank accounts.
    on("POST", "/api/v3/wallets/irt/get-payid", WALLET_HOST) {
        val user = user
        val account = store.chain.bankAccounts.find { it.id.toString() == field("bank_account_id") && it.userId == user.id }
            ?: liteFail(422, "The bank account is invalid.", "bank_account_id")
        lite(buildJsonObject {
            put("destinationDepositNumber", PAY_ID_ACCOUNT_NUMBER); put("destinationIban", PAY_ID_IBAN)
            put("destinationOwnerName", PAY_ID_OWNER)
            put("payId", "3" + "%09d".format(user.id) + "%04d".format(account.id))
        })
    }
}

const val DIRECT_DEBIT_BANK_HOST = "bank.example"
