/*
 * Extension receiving the deposit-click action; as written, its body makes no state change.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel

fun CreateMartingaleViewModel.handleOnDepositClicked(action: CreateMartingaleUiAction.OnDepositClicked) {
}
