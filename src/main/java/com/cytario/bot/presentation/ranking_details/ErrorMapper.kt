/*
 * Binds a view model and a fixed action so that a DataResult error becomes an error state when
 * this object is invoked.
 */
package com.cytario.bot.presentation.ranking_details

import com.cytario.core.domain.new_base.entity.DataResult

private class ErrorMapper(
    private val selector: Int,
    private val viewModel: RankingDetailsSheetViewModel,
    private val action: RankingDetailsSheetUiAction
) {
    operator fun invoke(error: DataResult.Error) = viewModel.createErrorState(error, action)
}
