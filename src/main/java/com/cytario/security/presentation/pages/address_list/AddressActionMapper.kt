/*
 * Acts as one callback object that turns a raw input value into a call on sendAction, with the
 * type number fixed for the object's lifetime. Most types wrap the value in a screen action. Some
 * pass the value, or a() of a FocusState, straight through. Types 24 and 26 reshape the text
 * first. Each branch casts the value to what it expects, so an instance must only get values of
 * that type.
 */
package com.cytario.security.presentation.pages.address_list

import androidx.compose.ui.focus.FocusState
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsAction
import com.cytario.security.presentation.pages.change_password.ChangePasswordAction
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginAction
import com.cytario.security.presentation.pages.update_email.UpdateEmailAction
import com.cytario.services.lite.ticket.domain.entities.TicketPriority
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiAction
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersBottomSheetResult
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetUiActions
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetUiActions
import com.cytario.util.common.ext.countLeadingZeros
import com.cytario.util.common.ext.stripLeadingZeros
import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoUiAction
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoUiAction

/**
 * Converts input callbacks of several screens into their actions; [type] selects the conversion.
 */
class AddressActionMapper(
    private val type: Int,
    private val sendAction: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * Returns null for type 23 and Unit for every other type. A null or wrongly typed value fails
     * at the cast with an exception before sendAction runs.
     */
    override fun invoke(value: Any?): Any? {
        // Any type outside 0 to 28, negative numbers included, falls to the else branch and is
        // sent as memo or tag text.
        when (type) {
            0 -> sendAction(AddressListAction.OnEnteredQuery(value as String))
            1 -> sendAction(AdvancedSecuritySettingsAction.OnEnteredPassword(value as String))
            // Types 2 and 5 send the same focus action, built from the result of a() on the
            // FocusState.
            2 -> sendAction(ChangePasswordAction.OnPasswordFieldFocusChanged((value as FocusState).a()))
            3 -> sendAction(ChangePasswordAction.OnEnteredReNewPassword(value as String))
            4 -> sendAction(ChangePasswordAction.OnEnteredCurrentPassword(value as String))
            5 -> sendAction(ChangePasswordAction.OnPasswordFieldFocusChanged((value as FocusState).a()))
            6 -> sendAction(ChangePasswordAction.OnEnteredNewPassword(value as String))
            7 -> sendAction(DisableSmsAndEmailForLoginAction.OnEnteredOtp(value as String))
            8 -> sendAction(UpdateEmailAction.OnEnteredOtp(value as String))
            // Types 9 to 12, 14 and 15 forward the String itself with no action wrapper. Types 13
            // and 16 do the same with a() of the FocusState.
            9, 10, 11, 12 -> sendAction(value as String)
            13 -> sendAction((value as FocusState).a())
            14, 15 -> sendAction(value as String)
            16 -> sendAction((value as FocusState).a())
            17 -> sendAction(AddNewTicketUiAction.EnteredTicketTitle(value as String))
            18 -> sendAction(AddNewTicketUiAction.EnteredTicketContent(value as String))
            // Only the order field of the bottom sheet result is sent, not the result itself.
            19 -> sendAction(AddNewTicketUiAction.SetSelectedOrder((value as TicketOrdersBottomSheetResult).order))
            20 -> sendAction(AddNewTicketUiAction.SetSelectedPriority(value as TicketPriority))
            21 -> sendAction(SelectBaseCoinBottomSheetUiActions.OnQueryChanged(value as String))
            22 -> sendAction(SelectCoinBottomSheetUiActions.QueryChanged(value as String))
            23 -> {
                sendAction(value as DataResult.Error)
                // This is the only branch that returns early, so invoke yields null here instead
                // of Unit.
                return null
            }
            // Keeps only the digits of the entered text
            24 -> sendAction((value as String).filter { it.isDigit() })
            25 -> sendAction(DepositCryptoUiAction.OnTxIdChanged(value as String))
            26 -> {
                var amount = value as String
                // Stripping runs only when countLeadingZeros reports more than one; otherwise the
                // text stays as entered.
                if (countLeadingZeros(amount) > 1) {
                    amount = stripLeadingZeros(amount)
                }
                // An amount that ends up as exactly "0" is sent as "0.", and any other text is
                // sent unchanged.
                sendAction(WithdrawCryptoUiAction.OnWithdrawAmountChanged(if (amount == "0") "0." else amount))
            }
            27 -> sendAction(WithdrawCryptoUiAction.OnWithdrawAmountPercentChanged(value as Float))
            28 -> sendAction(WithdrawCryptoUiAction.OnEnteredWalletAddress(value as String))
            else -> sendAction(WithdrawCryptoUiAction.OnEnteredMemoOrTag(value as String))
        }
        return Unit
    }
}
