/*
 * Re-dispatches the login check from a new viewModelScope coroutine, which reloads the list after
 * deactivation.
 */
package com.cytario.bot.presentation.list.martingale.active

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MartingaleActiveBotsListViewModel.checkUserLoggedInOnReduce() = viewModelScope.launch {
    dispatch(MartingaleActiveBotsListUiAction.CheckUserLoggedIn)
}
