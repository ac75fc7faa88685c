/*
 * Pushes each loaded page's total bot count to pageEvents in a coroutine, because emit suspends.
 */
package com.cytario.bot.presentation.list.martingale.active

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.Pagination
import kotlinx.coroutines.launch

internal fun MartingaleActiveBotsListViewModel.emitPageTotal(pagination: Pagination<*>) = viewModelScope.launch {
    pageEvents.emit(pagination.totalData)
}
