/*
 * Turns one untyped argument into one or more calls on a wrapped callback. The integer kind, fixed
 * at construction, picks the cast and the calls. Most kinds wrap the argument in a UI action, and
 * some also send a dismiss action, in an order that differs by kind. Others forward the value,
 * sometimes changed first. Every call goes to the same callback, so the caller must supply one
 * that accepts the values its kind sends, and an argument of the wrong type throws
 * ClassCastException at the cast.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw

import android.text.TextUtils

import androidx.compose.ui.focus.FocusState

import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiAction
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryUiAction
import com.cytario.wallet_history.presentation.investment.util.InvestmentTransactionType

import kotlin.math.roundToInt

import kotlinx.io.Buffer

/**
 * Adapts a single-argument callback; [kind] selects how the argument is turned into calls on [callback].
 */
class WithdrawCryptoCallbackAdapter(val kind: Int, val callback: Function1<Any?, Any?>) :
    (Any?) -> Any? {
    /**
     * Returns Unit for most kinds. Kind 12 returns true, and kind 14 returns the rebuilt throwable
     * or null.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = (p1 as String)
                // The address action is sent before the scanner is dismissed, so the receiver
                // handles the scanned value while the scanner state is still open.
                callback.invoke(WithdrawCryptoUiAction.OnEnteredWalletAddress(it))
                callback.invoke(WithdrawCryptoUiAction.DismissQrCodeScanner)
            }

            1 -> {
                val it = (p1 as AddressBook)
                // Selection is sent first and the address book sheet is dismissed second.
                callback.invoke(WithdrawCryptoUiAction.OnSelectFromAddressBook(it))
                callback.invoke(WithdrawCryptoUiAction.DismissAddressBookSheet)
            }

            2 -> {
                val it = (p1 as String)
                callback.invoke(WithdrawCryptoUiAction.OnEnteredPassword(it))
            }

            3 -> {
                val it = (p1 as FocusState)
                callback.invoke(WithdrawCryptoUiAction.OnAmountFieldFocusChanged(it.isFocused))
            }

            4 -> {
                val it = (p1 as InvestmentTransactionType)
                // This is the reverse of the earlier kinds: the filter sheet is dismissed before
                // the transfer type is reported.
                callback.invoke(InvestmentWalletHistoryUiAction.DismissFilterSheet)
                callback.invoke(InvestmentWalletHistoryUiAction.OnTransferTypeClicked(it))
            }

            5 -> {
                val coin = (p1 as Coin)
                callback.invoke(InvestmentWalletHistoryUiAction.DismissCoinPickerSheet)
                // Only the coin's symbol is sent on, not the Coin itself.
                callback.invoke(InvestmentWalletHistoryUiAction.OnCoinSelected(coin.symbol))
            }

            6 -> {
                val date = (p1 as SelectedRange)
                callback.invoke(InvestmentWalletHistoryUiAction.DismissDatePickerSheet)
                callback.invoke(InvestmentWalletHistoryUiAction.OnDateSelected(date))
            }

            // Forwarded unchanged once it passes the String cast.
            7 -> callback.invoke(p1 as String)
            // Rounds to the nearest half step.
            8 -> callback.invoke(((p1 as Float) * 2).roundToInt() / 2.0f)
            9 -> {
                // The tab type is sent without any dismiss action.
                val it = (p1 as BotTabType)
                callback.invoke(SmartRebalanceBotsDetailsUiAction.OnListTypeClicked(it))
            }

            10 -> callback.invoke(p1 as String)
            // Passed through with no cast at all, so null reaches the callback too.
            11 -> callback.invoke(p1)
            12 -> {
                val it = p1 as Buffer
                // Reads one byte per call until the buffer is exhausted, which leaves it drained.
                // An empty buffer produces no calls but still returns true.
                while (!it.exhausted()) callback.invoke(it.readByte())
                return true
            }

            // Only 1 maps to true. Any other Int, such as 0, 2 or -1, maps to false.
            13 -> callback.invoke((p1 as Int) == 1)
            // Rebuilds the exception through the callback; keeps it only if its message still matches.
            14 -> {
                val throwable = p1 as Throwable
                return try {
                    val it = callback.invoke(throwable)
                            as Throwable
                    // Example: the original has message "boom". A rebuilt message of "boom" is
                    // kept. A rebuilt message equal to the original's toString,
                    // "java.lang.IllegalStateException: boom", is also kept. Any other message
                    // yields null.
                    if (throwable.message != it.message && it.message != throwable.toString()) {
                        null
                    } else {
                        it
                    }
                } catch (unused: Throwable) {
                    null
                }
            }

            else -> {
                // Reached by any kind above 14 or below 0.
                val str = p1 as String
                // Only all-digit or empty text is forwarded. For example "123" and "" pass, while
                // "12a" and "-5" are dropped silently.
                if (TextUtils.isDigitsOnly(p1) || str.isEmpty()) {
                    callback.invoke(str)
                }
            }
        }
        return Unit
    }
}
