/*
 * Routes single-argument callbacks from the award tab into its view model. Ids 0 to 2 turn a
 * string argument into a UI action. Any other id maps a successful prize result onto the current
 * UI model and returns it as a new sticky state.
 */
package com.cytario.club.presentation.tab.award

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.ClubPrizes
import kotlinx.collections.immutable.toPersistentList

// One handler type for several callbacks; actionId selects which one this instance is.
class AwardTabActionHandler(
    @JvmField val viewModel: AwardTabViewModel,
    @JvmField val actionId: Int,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (actionId) {
            // Ids 0 and 2 behave the same: both send OnLinkClicked. A non-String argument fails
            // the cast with a ClassCastException.
            0 -> {
                val link = obj as String
                viewModel.sendAction(AwardTabUiActions.OnLinkClicked(link))
                return Unit
            }
            1 -> {
                val text = obj as String
                viewModel.sendAction(AwardTabUiActions.OnCopyText(text))
                return Unit
            }
            2 -> {
                val link = obj as String
                viewModel.sendAction(AwardTabUiActions.OnLinkClicked(link))
                return Unit
            }
            else -> {
                // Every id other than 0, 1 and 2 lands here and expects a DataResult.Success. The
                // current model's prizes are replaced, not merged.
                val clubPrizesResult = obj as DataResult.Success<*>
                val state = viewModel.currentState().uiModel as AwardTabUiModel?
                val awardTabUiModel = if (state != null) {
                    val clubPrizes = clubPrizesResult.data as ClubPrizes?
                    val prizes = clubPrizes?.prizes
                    // A null ClubPrizes or a null prizes list sets prizes to null, so
                    // Success(null) clears any prizes shown. A null current model yields
                    // StickyState.Success(null).
                    state.copy(prizes = prizes?.toPersistentList())
                } else {
                    null
                }
                return StickyState.Success(awardTabUiModel)
            }
        }
    }
}
