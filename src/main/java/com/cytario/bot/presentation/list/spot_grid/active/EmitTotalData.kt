/*
 * Pushes a page's totalData onto the view model's mutableEvents flow, so whoever collects events
 * gets the bot count.
 */
package com.cytario.bot.presentation.list.spot_grid.active

import com.cytario.core.domain.new_base.entity.Pagination

class EmitTotalData(
    private val viewModel: SpotGridActiveBotsListViewModel,
    private val pagination: Pagination<*>,
) {
    suspend fun execute() {
        viewModel.mutableEvents.emit(pagination.totalData)
    }
}
