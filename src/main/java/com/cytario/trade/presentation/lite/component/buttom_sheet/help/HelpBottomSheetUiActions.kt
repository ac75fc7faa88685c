/*
 * Actions the help sheet sends to its view model's handleAction: one loads content and the others
 * follow a user's tap.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import android.content.Context

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.HelpQuestion

sealed interface HelpBottomSheetUiActions: UiAction {

    data object GetHelpQuestions : HelpBottomSheetUiActions

    /**
     * Carries a Context because the handler starts the chat activity from it.
     */
    data class GoToSupportPage(val context: Context) : HelpBottomSheetUiActions

    data object ShowTutorial : HelpBottomSheetUiActions

    data object CloseBottomSheet : HelpBottomSheetUiActions

    data class OnFAQClicked(val helpQuestion: HelpQuestion) : HelpBottomSheetUiActions

}
