/*
 * Turns a successful DataResult into the consent sheet's next step, chosen by caseIndex; each
 * branch either drives the view model or returns a sticky success state copied from its current
 * model.
 */
package com.cytario.margin.core.consentSheet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.user.domain.entity.ProUserInfo

internal class ConsentSheetSuccessHandler(val viewModel: ConsentSheetViewModel, val caseIndex: Int):(DataResult.Success<*>)-> Any{
    override fun invoke(p1: DataResult.Success<*>): Any {
        return when(caseIndex){
            0 -> {
                viewModel.handleAction(action = ConsentSheetUiAction.SetUserConfig)
                // Case 0 only dispatches an action, so it yields Unit rather than a state.
                Unit
            }
            1 -> {
                StickyState.Success(
                    model = viewModel.currentModel().copy(
                        confirmButtonViewState = ViewState.Content,
                        checkBoxViewState = ViewState.Content
                    )
                )
            }
            else -> {
                // Every index other than 0 and 1 lands here; the cast throws if the data is not a
                // ProUserInfo.
                StickyState.Success(
                    model = viewModel.currentModel().copy(userConfig = p1.data as ProUserInfo)
                )
            }
        }
    }
}
