/*
 * Extension receiving the login-click action; as written, its body leaves the state untouched.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel

fun CreateMartingaleViewModel.handleOnLoginClicked(action: CreateMartingaleUiAction.OnLoginClicked)
{

}
