// Part of the backend stand-in: the bank cards service
// (com.cytario.services.sso.bankcard: BankCardApiServiceImpl): the signed-in user's bank cards and
// IBAN accounts (a page of either; the IBAN accounts are the wallet's bank accounts that Toman is paid
// out to), the bank of a card number's first six digits, and adding a card (a sixteen-digit number of a
// known bank that passes the Luhn check, once per user; the first one becomes the default), adding an
// IBAN (valid by ISO 13616, of a known bank), making a card or an IBAN the default, and removing a card
// or an IBAN. The cards live in Store, per user; the user's first IBAN account is the default one.
package backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One of a user's bank cards. */
class BankCard(val id: String, val bank: String, val cardNumber: String, var isDefault: Boolean)

/** The issuing banks the stand-in knows, by the first six digits of their cards. */
private val banks = mapOf(
    "603799" to "Melli", "589210" to "Sepah", "610433" to "Mellat", "603769" to "Saderat",
    "627353" to "Tejarat", "622106" to "Parsian", "502229" to "Pasargad", "603770" to "Keshavarzi",
)

/** The banks the stand-in knows, by the three-digit bank code of their IBANs. */
private val ibanBanks = mapOf(
    "017" to "Melli", "015" to "Sepah", "012" to "Mellat", "019" to "Saderat",
    "018" to "Tejarat", "054" to "Parsian", "057" to "Pasargad", "016" to "Keshavarzi",
)

/** The ISO 13616 check that IBANs pass: the country and check digits moved to the end, mod 97 is 1. */
private fun ibanValid(iban: String): Boolean = iban.length == 26 && iban.drop(2).all { it.isDigit() } &&
    (iban.drop(4) + iban.take(4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }
        .joinToString("").toBigInteger().mod(97.toBigInteger()) == java.math.BigInteger.ONE

/** The Luhn check that bank card numbers pass.*/
private fun luhn(digits: String): Boolean = digits.reversed().mapIndexed { i, c ->
    val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
    if (d > 9) d - 9 else d
}.sum() % 10 == 0

private fun Store.bankCards(user: User): MutableList<BankCard> =
    synchronized(account) { account.bankCards.getOrPut(user.mobile) { mutableListOf() } }

fun Backend.bankCardsRoutes() {
    val host = "api.example"

    // A page of the user's cards (type 1) or IBAN accounts (type 2).
    on("GET", "/api/v2/cards", host) {
        val user = user
        val fullName = "${user.firstName} ${user.lastName}".trim()
        val items = if (query("type") == "2") {
            val accounts = store.chain.bankAccounts.filter { it.userId == user.id }
            accounts.mapIndexed { i, account ->
                buildJsonObject {
                    put("id", account.id.toString()); put("bank_name", account.bankName); put("bank_logo", account.bankName.lowercase())
                    put("bank_logo_url", JsonNull); put("full_name", fullName); put("card_number", account.cardNumber)
                    put("iban_number", account.iban); put("is_default", i == 0); put("account_number", account.accountNumber)
                    put("expire_at", JsonNull); put("status", 3); put("status_string", "Active")
                }
            }
        } else store.bankCards(user).map { card ->
            buildJsonObject {
                put("id", card.id); put("bank_name", card.bank); put("bank_logo", card.bank.lowercase())
                put("bank_logo_url", JsonNull); put("full_name", fullName); put("card_number", card.cardNumber)
                put("iban_number", JsonNull); put("is_default", card.isDefault); put("account_number", JsonNull)
                put("expire_at", JsonNull); put("status", 3); put("status_string", "Active")
            }
        }
        service(page(items, query("page")?.toIntOrNull() ?: 1, query("per_page")?.toIntOrNull() ?: 15))
    }

    // The bank of a card number's first six digits, or of an IBAN's bank code (its digits 3 to 5).
    on("GET", "/api/v2/cards/bank-information", host) {
        user
        val digits = require("digits")
        val bank = (if (digits.startsWith("IR")) ibanBanks[digits.drop(4).take(3)] else banks[digits.filter { it.isDigit() }.take(6)])
            ?: fail(422, "No bank issues this card.", "digits")
        service(buildJsonObject {
            put("message", "")
            put("bank_information", buildJsonObject {
                put("bank_name", bank); put("bank_logo", bank.lowercase()); put("bank_logo_url", JsonNull)
            })
        })
    }

    on("POST", "/api/v2/cards/create-card", host) {
        val user = user
        val digits = require("card_number").filter { it.isDigit() }
        if (digits.length != 16 || !luhn(digits)) fail(422, "The card number is not valid.", "card_number")
        val bank = banks[digits.take(6)] ?: fail(422, "No bank issues this card.", "card_number")
        val cards = store.bankCards(user)
        synchronized(cards) {
            if (cards.any { it.cardNumber == digits }) fail(409, "This card is already added.", "card_number")
            cards += BankCard(store.nextId().toString(), bank, digits, isDefault = cards.isEmpty())
        }
        service(buildJsonObject { put("message", "The card is added.") })
    }

    // Adding an IBAN account: a valid IBAN of a known bank, once per user; it joins the accounts that
    // Toman is paid out to.
    on("POST", "/api/v2/cards/create-iban", host) {
        val user = user
        val iban = require("iban").uppercase()
        if (!ibanValid(iban)) fail(422, "The IBAN is not valid.", "iban")
        val bank = ibanBanks[iban.drop(4).take(3)] ?: fail(422, "No bank uses this IBAN.", "iban")
        synchronized(store.chain) {
            if (store.chain.bankAccounts.any { it.userId == user.id && it.iban == iban }) fail(409, "This IBAN is already added.", "iban")
            store.chain.addBankAccount(user.id, bank, iban)
        }
        service(buildJsonObject { put("message", "The IBAN is added.") })
    }

    // Making a card (type 1) or an IBAN account (type 2) the default: the card's flag moves to it; the
    // IBAN account moves ahead of the user's other accounts, the first being the default.
    on("POST", "/api/v2/cards/{id}/make-default", host) {
        val user = user
        val id = params["id"]
        val fullName = "${user.firstName} ${user.lastName}".trim()
        val account = if (field("type") == "2") {
            synchronized(store.chain) {
                val accounts = store.chain.bankAccounts
                val account = accounts.firstOrNull { it.userId == user.id && it.id.toString() == id } ?: fail(404, "No such account.", "id")
                accounts.remove(account)
                accounts.add(accounts.indexOfFirst { it.userId == user.id }.takeIf { it >= 0 } ?: accounts.size, account)
                buildJsonObject {
                    put("id", account.id.toString()); put("bank_name", account.bankName); put("bank_logo", account.bankName.lowercase())
                    put("bank_logo_url", JsonNull); put("full_name", fullName); put("card_number", account.cardNumber)
                    put("iban_number", account.iban); put("is_default", true); put("account_number", account.accountNumber)
                    put("expire_at", JsonNull); put("status", 3); put("status_string", "Active")
                }
            }
        } else {
            val cards = store.bankCards(user)
            synchronized(cards) {
                val card = cards.firstOrNull { it.id == id } ?: fail(404, "No such card.", "id")
                cards.forEach { it.isDefault = it === card }
                buildJsonObject {
                    put("id", card.id); put("bank_name", card.bank); put("bank_logo", card.bank.lowercase())
                    put("bank_logo_url", JsonNull); put("full_name", fullName); put("card_number", card.cardNumber)
                    put("iban_number", JsonNull); put("is_default", true); put("account_number", JsonNull)
                    put("expire_at", JsonNull); put("status", 3); put("status_string", "Active")
                }
            }
        }
        service(buildJsonObject { put("message", "The default account is changed."); put("cards", account) })
    }

    // Removing a card: the default passes to the next card left.
    on("DELETE", "/api/v2/cards/card-number/{number}", host) {
        val cards = store.bankCards(user)
        synchronized(cards) {
            val card = cards.firstOrNull { it.cardNumber == params["number"] } ?: fail(404, "No such card.", "card_number")
            cards -= card
            if (card.isDefault) cards.firstOrNull()?.isDefault = true
        }
        service(buildJsonObject { put("message", "The card is removed.") })
    }

    on("DELETE", "/api/v2/cards/iban/{iban}", host) {
        val user = user
        val removed = store.chain.bankAccounts.removeIf { it.userId == user.id && it.iban == params["iban"] }
        if (!removed) fail(404, "No such IBAN.", "iban")
        service(buildJsonObject { put("message", "The IBAN is removed.") })
    }
}
