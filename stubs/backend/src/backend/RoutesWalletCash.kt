// Part of the backend stand-in: the Toman deposit by card to card and by PayID (api.wallet.example, the app's
// services/lite/depositWithdraw) for part "Wallet". Card to card: the user pays from a card of their own to the
// exchange's card at the same bank, which the stand-in names by the user's card. PayID: the user pays by bank
// transfer to the exchange's account, quoting an identifier that ties the transfer to the user and the
// account paid from. Direct debit: a contract the user signed at their bank lets the exchange draw Toman
// deposits from their account; the bank's return link opens the contract's result, which the stand-in
// reads from the contracts it keeps.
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

/** A direct-debit contract of a user at [bank] for [months]; [status] 1 active, 2 waiting for the bank, 3 canceled, 4 failed, 5 expired. */
class DirectDebitContract(val id: String, val userId: Long, val bank: String, val months: Int, var status: Int)

private val DIRECT_DEBIT_STATUS_TITLES = mapOf(1 to "Active", 2 to "Waiting for the bank", 3 to "Canceled", 4 to "Failed", 5 to "Expired")

/** The direct-debit contracts by id. */
class DirectDebitState { val contracts = ConcurrentHashMap<String, DirectDebitContract>() }

private val directDebits = ConcurrentHashMap<Store, DirectDebitState>()
val Store.directDebit: DirectDebitState get() = directDebits.getOrPut(this) { DirectDebitState() }

fun Backend.walletCashRoutes() {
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
