/*
 * Defines the closed set of analytics events the app can report. Each event is a subclass of
 * WEEvent that fixes an event name and a String-to-String property map when it is constructed.
 * Callers build an instance from screen values, and the constructor does the rest: it turns
 * numbers and booleans into text, fills optional values from the subclass's companion constants,
 * and passes some amounts through toAnalyticsAmount before they go into the map. Several events
 * stamp start_datetime with the wall-clock milliseconds at the moment the object is built, so the
 * event should be created when the action happens. Single-key maps come from the file-private
 * String extensions at the bottom, which keep shared attribute names the same across events.
 */
package com.cytario.analytics.domain.model

import com.cytario.util.common.ext.toAnalyticsAmount

/**
 * Each subclass fixes eventName and properties in its super call. properties is nullable, but
 * every subclass with a public constructor passes a non-null map. Its keys are the attribute names
 * sent with the event, and mapOf keeps them in insertion order.
 */
sealed class WEEvent(val eventName: String, val properties: Map<String, String>?) :
    Bit24Event {
    /**
     * This companion is empty, but declaring it lets extension functions or properties be declared
     * on WEEvent.Companion.
     */
    companion object

    /**
     * A data object has a single instance, so every report of this page view shares one map. It
     * uses the generic page_view name, so receivers tell it apart from OTCPageView only by
     * page_type, page_name and url.
     */
    data object DualInvestmentPageView : WEEvent(
        eventName = "page_view",
        properties = mapOf(
            Pair("page_type", "/investment/dual-investment/"),
            Pair("page_name", "/investment/"),
            Pair("url", "https://sampleexchange.example/investment/dual-investment/")
        )
    )

    /**
     * Companion in the default refers to this class's own companion, which holds the default
     * title. Passing a title overrides it, and either way the value lands under tutorial_title.
     */
    data class DualInvestmentTutorialClicked(
        val tutorialTitle: String = Companion.tutorialTitle
    ) : WEEvent(
        eventName = "dual_tutorial_clicked",
        properties = tutorialTitle.asTutorialTitle()
    ) {
        companion object {
            const val tutorialTitle = "آموزش فروش آنی ارزدیجیتال در SampleExchange"
        }
    }

    data class DualInvestmentFaqClicked(val faqTitle: String) : WEEvent(
        eventName = "dual_faq_clicked",
        properties = faqTitle.asFAQTitle()
    )

    /**
     * Both values pass through unchanged, so amount reaches analytics in whatever text form the
     * caller produced.
     */
    data class DualInvestmentInitiatedError(val errorType: String, val amount: String) : WEEvent(
        eventName = "dual_initiated_error",
        properties = mapOf(
            Pair("error_type", errorType),
            Pair("amount", amount),
        )
    )

    data class DualInvestmentPageType(val investmentType: String, val symbol: String) : WEEvent(
        eventName = "dual_page_type",
        properties = mapOf(
            Pair("investment_type", investmentType),
            Pair("symbol", symbol),
        )
    )

    data class DualInvestmentPageMarketType(
        val currencyType: String,
        val symbol: String,
        val currentPrice: String,
    ) : WEEvent(
        "dual_page_market_type",
        properties = mapOf(
            Pair("currency_type", currencyType),
            Pair("symbol", symbol),
            Pair("current_price", currentPrice),
        )
    )

    data class DualInvestmentPageCoinName(
        val symbol: String,
        val profitMax: String,
        val profitMin: String
    ) : WEEvent(
        "dual_page_coin_name",
        properties = mapOf(
            Pair("symbol", symbol),
            Pair("profit_max", profitMax),
            Pair("profit_min", profitMin),
        )
    )

    /**
     * numberOfDays is turned to text with toString, so 30 becomes "30". The symbol and settlement
     * date pass as given.
     */
    data class DualInvestmentPageNumberOfDays(
        val numberOfDays: Int,
        val symbol: String,
        val dateOfSettlement: String
    ) : WEEvent(
        "dual_page_number_of_days",
        properties = mapOf(
            Pair("number_of_days", numberOfDays.toString()),
            Pair("symbol", symbol),
            Pair("date_of_settlement", dateOfSettlement),
        )
    )

    /**
     * amount and currencyAvailableInWallet default to "0", so a caller that omits them reports
     * zero rather than dropping the keys. Because these defaults sit between required parameters,
     * a caller that skips them must pass investmentType and dateOfSettlement by name.
     */
    data class DualInvestmentModalInitiated(
        val symbol: String,
        val profitPerYear: String,
        val targetPrice: String,
        val targetCurrency: String,
        val amount: String = Companion.amount,
        val currencyAvailableInWallet: String = Companion.currencyAvailableInWallet,
        val investmentType: String,
        val dateOfSettlement: String
    ) : WEEvent(
        eventName = "dual_modal_initiated",
        properties = mapOf(
            Pair("symbol", symbol),
            Pair("profit_per_year", profitPerYear),
            Pair("target_price", targetPrice),
            Pair("target_currency", targetCurrency),
            Pair("amount", amount),
            Pair("currency_available_in_wallet", currencyAvailableInWallet),
            Pair("investment_type", investmentType),
            Pair("date_of_settlement", dateOfSettlement)
        )
    ) {
        // Defaults for the two optional parameters above; as const val they are compile-time
        // string constants.
        companion object {
            const val amount = "0"
            const val currencyAvailableInWallet = "0"
        }
    }

    /**
     * Only three keys are sent, and none of them has a default, unlike the modal-initiated event.
     */
    data class DualInvestmentModalDepositClicked(
        val coin: String,
        val currencyAvailableInWallet: String,
        val investmentType: String,
    ) : WEEvent(
        eventName = "dual_modal_deposit_clicked",
        properties = mapOf(
            Pair("coin", coin),
            Pair("currency_available_in_wallet", currencyAvailableInWallet),
            Pair("investment_type", investmentType),

            )
    )

    /**
     * This is a single shared instance like DualInvestmentPageView, and its page_name and url
     * carry the same value.
     */
    data object OTCPageView : WEEvent(
        "page_view",
        mapOf(
            Pair("page_type", "otc"),
            Pair("page_name", "otc?symbol=mobile"),
            Pair("url", "otc?symbol=mobile")
        )
    )

    /**
     * Unlike the dual-investment tutorial event, the title has no default, so every caller must
     * supply it.
     */
    data class OTCTutorialClicked(val tutorialTitle: String) : WEEvent(
        eventName = "otc_tutorial_clicked",
        properties = tutorialTitle.asTutorialTitle()
    )

    data class OTCFaqClicked(val faqTitle: String) : WEEvent(
        eventName = "otc_faq_clicked",
        properties = faqTitle.asFAQTitle()
    )

    data class BuyClicked private constructor(
        val currency: String,
        val market: String,
        val currencyAmount: String,
        val price: String,
        val total: String
    ) : WEEvent("", null)

    data class BuyInitiated private constructor(
        val currency: String,
        val market: String,
        val currencyAmount: String,
        val price: String,
        val total: String,
        val walletType: String
    ) : WEEvent("", null)

    data class SellClicked private constructor(
        val currency: String,
        val market: String,
        val walletType: String,
        val currencyAmount: String,
        val price: String,
        val total: String
    ) : WEEvent("", null)

    data class SellInitiated private constructor(
        val currency: String,
        val market: String,
        val walletType: String,
        val currencyAmount: String,
        val total: String,
        val price: String,
        val destination: String,
        val network: String
    ) : WEEvent("", null)

    /**
     * start_datetime is read from System.currentTimeMillis() as this object is built and stored as
     * decimal epoch milliseconds. Data-class equality covers only constructor parameters, so two
     * instances with the same amount are equal and share a hashCode even when their timestamps
     * differ. This matters if events are kept in a set or compared.
     */
    data class CashDepositClicked(val amount: String) : WEEvent(
        eventName = "cash_deposit_clicked",
        properties = mapOf(
            Pair("start_datetime", System.currentTimeMillis().toString()),
            Pair("amount", amount)
        )
    )

    data class CashDepositInitiated private constructor(
        val amount: String
    ) : WEEvent("", null)

    /**
     * status becomes "true" or "false" through Boolean.toString. start_datetime holds the moment
     * this object is built, so it should be created when the result is known.
     */
    data class CashDepositDone(val amount: String, val status: Boolean) : WEEvent(
        eventName = "cash_deposit_done",
        properties = mapOf(
            Pair("start_datetime", System.currentTimeMillis().toString()),
            Pair("amount", amount),
            Pair("status", status.toString())
        )
    )

    data class CashWithdrawClicked private constructor(
        val balance: String,
        val amount: String
    ) : WEEvent("", null)

    /**
     * balance passes through toAnalyticsAmount and is sent as whole_irt_amount, while amount goes
     * in as given.
     */
    data class CashWithdrawInitiated(val balance: String, val amount: String) : WEEvent(
        eventName = "cash_withdraw_initiated",
        properties = mapOf(
            Pair("start_datetime", System.currentTimeMillis().toString()),
            Pair("whole_irt_amount", balance.toAnalyticsAmount()),
            Pair("amount", amount)
        )
    )

    /**
     * Here it is amount that passes through toAnalyticsAmount. status defaults to true, so a call
     * with only an amount reports success.
     */
    data class CashWithdrawDone(val amount: String, val status: Boolean = true) : WEEvent(
        eventName = "cash_withdraw_done",
        properties = mapOf(
            Pair("start_datetime", System.currentTimeMillis().toString()),
            Pair("amount", amount.toAnalyticsAmount()),
            Pair("status", status.toString())
        )
    )

    data class CoinDepositClicked(
        val symbol: String,
        val network: String,
    ) : WEEvent(
        eventName = "coin_deposit_clicked",
        properties = mapOf(
            Pair("start_datetime", System.currentTimeMillis().toString()),
            Pair("cryptocurrency", symbol),
            Pair("network", network)
        )
    )

    data class CoinDepositInitiated(val symbol: String, val network: String) : WEEvent(
        eventName = "coin_deposit_initiated",
        properties = mapOf(
            Pair("start_datetime", System.currentTimeMillis().toString()),
            Pair("cryptocurrency", symbol),
            Pair("network", network)
        )
    )

    /**
     * status is always the string "true", and this event has no start_datetime key, unlike the
     * clicked and initiated deposit events.
     */
    data class CoinDepositDone(val symbol: String, val network: String) : WEEvent(
        eventName = "coin_deposit_done",
        properties = mapOf(
            Pair("status", true.toString()),
            Pair("cryptocurrency", symbol),
            Pair("network", network)
        )
    )

    /**
     * whole_crypto_amount takes balance as given here, while CoinWithdrawInitiated first passes it
     * through toAnalyticsAmount.
     */
    data class CoinWithdrawClicked(
        val symbol: String,
        val network: String,
        val balance: String,
        val amount: String
    ) : WEEvent(
        eventName = "coin_withdraw_clicked",
        properties = mapOf(
            Pair("cryptocurrency", symbol),
            Pair("network", network),
            Pair("whole_crypto_amount", balance),
            Pair("amount", amount),
            Pair("start_datetime", System.currentTimeMillis().toString())
        )
    )

    data class CoinWithdrawInitiated(
        val symbol: String,
        val network: String,
        val balance: String,
        val amount: String
    ) : WEEvent(
        eventName = "coin_withdraw_initiated",
        properties = mapOf(
            Pair("cryptocurrency", symbol),
            Pair("network", network),
            Pair("whole_crypto_amount", balance.toAnalyticsAmount()),
            Pair("amount", amount),
            Pair("start_datetime", System.currentTimeMillis().toString())
        )
    )

    /**
     * This event sends no balance key, only the coin identifiers, the construction time and
     * amount, which is passed as given.
     */
    data class CoinWithdrawDone(val symbol: String, val network: String, val amount: String) : WEEvent(
        eventName = "coin_withdraw_done",
        properties = mapOf(
            Pair("start_datetime", System.currentTimeMillis().toString()),
            Pair("amount", amount),
            Pair("cryptocurrency", symbol),
            Pair("network", network),
        )
    )

    data class OTCHotCurrencyClicked private constructor(
        val persianName: String,
        val symbol: String,
        val price: String,
        val percentChanged: String
    ) : WEEvent("", null)

    /**
     * Both the symbol and the Persian display name are sent, and the event name marks the sell
     * side. OTCSearchCryptoForBuy uses the same two keys for buys.
     */
    data class OTCSearchMarketForSell(val symbol: String, val persianName: String) : WEEvent(
        eventName = "search_crypto_for_otc_sell",
        properties = mapOf(
            Pair("symbol", symbol),
            Pair("persian_name", persianName),
        )
    )

    data class OTCSearchCryptoForBuy(val symbol: String, val persianName: String) : WEEvent(
        eventName = "search_crypto_for_otc_buy",
        properties = mapOf(
            Pair("symbol", symbol),
            Pair("persian_name", persianName),
        )
    )

    data class OTCDepositClicked(
        val balanceBeforeDeposit: String,
        val marketValue: String,
        val marketSymbol: String,
        val cryptoSymbol: String
    ) : WEEvent(
        eventName = "otc_deposit_clicked",
        properties = mapOf(
            Pair("balance_before_deposit", balanceBeforeDeposit),
            Pair("market_value", marketValue),
            Pair("market_symbol", marketSymbol),
            Pair("crypto_symbol", cryptoSymbol)
        )
    )

    /**
     * All nine values arrive as text the caller has already formatted; for example,
     * percentOfWallet is passed straight through, and nothing is computed here.
     */
    data class OTCClicked(
        val type: String,
        val marketSymbol: String,
        val cryptoSymbol: String,
        val cryptoAmount: String,
        val marketValue: String,
        val availableInWallet: String,
        val percentOfWallet: String,
        val price: String,
        val total: String
    ) : WEEvent(
        eventName = "otc_clicked",
        properties = mapOf(
            Pair("type", type),
            Pair("market_symbol", marketSymbol),
            Pair("crypto_symbol", cryptoSymbol),
            Pair("crypto_amount", cryptoAmount),
            Pair("market_value", marketValue),
            Pair("available_in_wallet", availableInWallet),
            Pair("percent_of_wallet", percentOfWallet),
            Pair("price", price),
            Pair("total", total)
        )
    )

    /**
     * commission defaults to "0" and wallet to the companion's fixed wallet name. Because both sit
     * between required parameters, callers that skip them must name marketValue and cryptoValue.
     */
    data class OTCInitiated(
        val type: String,
        val marketSymbol: String,
        val cryptoSymbol: String,
        val cryptoAmount: String,
        val commission: String = Companion.commission,
        val wallet: String = Companion.wallet,
        val marketValue: String,
        val cryptoValue: String
    ) : WEEvent(
        eventName = "otc_initiated",
        properties = mapOf(
            Pair("type", type),
            Pair("market_symbol", marketSymbol),
            Pair("crypto_symbol", cryptoSymbol),
            Pair("crypto_amount", cryptoAmount),
            Pair("commission", commission),
            Pair("wallet", wallet),
            Pair("market_value", marketValue),
            Pair("crypto_value", cryptoValue)
        )
    ) {
        // Defaults for the two optional parameters of OTCInitiated.
        companion object {
            const val commission = "0"
            const val wallet = "sampleexchange"
        }
    }

    data class OTCError(val errorType: String, val marketSymbol: String, val cryptoSymbol: String) : WEEvent(
        eventName = "otc_error",
        properties = mapOf(
            Pair("error_type", errorType),
            Pair("market_symbol", marketSymbol),
            Pair("crypto_symbol", cryptoSymbol),
        )
    )

    /**
     * department goes under the single department key via asDepartment.
     */
    data class SubmitTicket(val department: String) : WEEvent(
        eventName = "submit_ticket",
        properties = department.asDepartment()
    )

    /**
     * The clicked and received prize events share the prize_name key through asPrizeName, so both
     * carry the prize under the same attribute.
     */
    data class ClubPrizesClicked(
        val name: String
    ) : WEEvent(
        eventName = "club_prizes_clicked",
        properties = name.asPrizeName()
    )

    data class ClubPrizesReceived(
        val name: String
    ) : WEEvent(
        eventName = "club_prizes_received",
        properties = name.asPrizeName()
    )

    /**
     * This event uses the generic name key from asName rather than prize_name.
     */
    data class ClubGamebotGameSelected(
        val name: String
    ) : WEEvent(
        eventName = "club_gamebot_game_selected",
        properties = name.asName()
    )

    /**
     * missionTypeTitle is sent under mission_title, and missionDescription under
     * mission_description.
     */
    data class ClubMissions(
        val missionTypeTitle: String,
        val missionDescription: String
    ) : WEEvent(
        eventName = "club_missions",
        properties = mapOf(
            Pair("mission_title", missionTypeTitle),
            Pair("mission_description", missionDescription)
        )
    )

    /**
     * The favorites, search and coin-detail events put the symbol under crypto_symbol, the same
     * key that OTCDepositClicked and OTCClicked use for their coin.
     */
    data class AddedToFavorites(val symbol: String) : WEEvent(
        eventName = "added_to_favorites",
        properties = symbol.asCoinSymbol()
    )

    data class RemovedFromFavorites(val symbol: String) : WEEvent(
        eventName = "removed_from_favorites",
        properties = symbol.asCoinSymbol()
    )

    data class SearchCoin(val symbol: String) : WEEvent(
        eventName = "search_crypto_currencies",
        properties = symbol.asCoinSymbol()
    )

    data class CoinDetail(val symbol: String) : WEEvent(
        eventName = "search_crypto_currencies",
        properties = symbol.asCoinSymbol()
    )

    data class ProInitiated private constructor(
        val tradeType: String,
        val baseCoin: String,
        val quoteCoin: String,
        val amount: String,
        val price: String,
        val total: String,
        val delta: String,
        val stop: String,
        val limit: String,
        val type: String
    ) : WEEvent("", null)
}

// One-property maps of the events above, each under its WebEngage attribute name.
private fun String.asTutorialTitle() = mapOf("tutorial_title" to this)

/**
 * Each helper returns a new read-only map with one entry, whose value is the receiver string.
 * Being private, these helpers can be called only from this file.
 */
private fun String.asFAQTitle() = mapOf("faq_title" to this)

private fun String.asDepartment() = mapOf("department" to this)

private fun String.asPrizeName() = mapOf("prize_name" to this)

/**
 * This helper is used only by ClubGamebotGameSelected and puts the value under the plain name key.
 */
private fun String.asName() = mapOf("name" to this)

/**
 * The favorites, search and coin-detail events all share this helper, so renaming its key changes
 * the attribute for all of them at once.
 */
private fun String.asCoinSymbol() = mapOf("crypto_symbol" to this)
