/*
 * Builds a text-change handler whose filtering rule and output depend on kind. Kind 0 keeps only
 * the characters that individually match the regex and wraps them in a passport-number action.
 * Kinds 1 and 2 pass the raw text when it is empty or matches and holds only digits. Kinds 3, 8
 * and any unknown kind pass matching text through stripLeadingZeros and formatDecimal, and kind 4
 * wraps it in a calculator action. Kinds 5 to 7 require a full match, digits only and no leading
 * zero before wrapping it in a deposit or withdraw action. Rejected input sends nothing to the
 * callback.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

import android.text.TextUtils

import com.cytario.pages.presentation.calculator.CalculatorUiActions
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.stripLeadingZeros
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiActions
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenUiActions

// kind selects which input field the regex filter serves
internal fun FilteredInputCallback(kind: Int, regex: Regex, callback: (Any?) -> Unit) = { it: String ->
  when (kind) {
    0 -> {
      // The filter works per character, so with a regex of [A-Z0-9] the input "ab12" yields "12"
      // instead of being rejected.
      val filteredInput = buildString {
        it.forEach { char ->
          if (char.toString().matches(regex)) append(char)
        }
      }
      callback(
        LoginEditBaseInfoScreenUiActions.OnPassportNumberChanged(filteredInput)
      )
    }
    1 -> {
      // TextUtils.isDigitsOnly returns true for "", so empty text always passes this check.
      if ((it.isEmpty() || it.matches(regex)) && TextUtils.isDigitsOnly(it)) {
        callback(it)
      }
    }
    2 -> {
      if ((it.isEmpty() || it.matches(regex)) && TextUtils.isDigitsOnly(it)) {
        callback(it)
      }
    }
    3 -> {
      if (it.isEmpty() || it.matches(regex)) {
        callback(it.stripLeadingZeros().formatDecimal())
      }
    }
    4 -> {
      if (it.isEmpty() || it.matches(regex)) {
        callback(CalculatorUiActions.OnEnteredAmount(it))
      }
    }
    // Here an empty string gets through only if the regex itself matches it. The leading-zero
    // check refuses "0" and "05", while "50" passes.
    5 -> {
      if (it.matches(regex)) {
        val isNumberValid = it.firstOrNull { char -> !char.isDigit() } == null
        if (!it.startsWith("0") && isNumberValid) {
          callback(DepositDirectDebitScreenUiActions.EnteredPrice(it))
        }
      }
    }
    6 -> {
      if (it.matches(regex)) {
        val isNumberValid = it.firstOrNull { char -> !char.isDigit() } == null
        if (!it.startsWith("0") && isNumberValid) {
          callback(DepositOnlineGatewayScreenUiActions.UpdateRequestedPrice(it))
        }
      }
    }
    7 -> {
      if (it.matches(regex)) {
        val isNumberValid = it.firstOrNull { char -> !char.isDigit() } == null
        if (it.startsWith("0").not() && isNumberValid) {
          callback(WithdrawCashScreenUiActions.UpdatePrice(it))
        }
      }
    }
    8 -> {
      if (it.isEmpty() || it.matches(regex)) {
        callback(it.stripLeadingZeros().formatDecimal())
      }
    }
    else -> {
      if (it.isEmpty() || it.matches(regex)) {
        callback(it.stripLeadingZeros().formatDecimal())
      }
    }
  }
  Unit
}
