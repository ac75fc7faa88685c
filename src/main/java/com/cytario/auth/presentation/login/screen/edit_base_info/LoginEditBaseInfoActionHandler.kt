/*
 * Turns a one-argument callback into one of two fixed effects picked by selector. Selectors 0 to 4
 * move focus down and ignore the value. Any other selector sends the value to the view model as
 * SetBirthDate.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

import kotlin.jvm.functions.Function1

class LoginEditBaseInfoActionHandler(
    private val target: Any,
    private val selector: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (selector) {
            0, 1, 2, 3, 4 -> {
                // target must match the selector's branch, or these `as` casts throw
                // ClassCastException.
                val focusManager = target as FocusManager
                focusManager.moveFocus(FocusDirection.Down)
            }

            else -> {
                val viewModel = target as LoginEditBaseInfoScreenViewModel
                val str = value as String
                viewModel.sendAction(LoginEditBaseInfoScreenUiActions.SetBirthDate(str))
            }
        }
    }
}
