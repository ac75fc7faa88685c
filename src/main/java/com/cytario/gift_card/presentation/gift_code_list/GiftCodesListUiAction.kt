/*
 * Actions the gift code list sends: load a page, go back, or copy a value.
 */
package com.cytario.gift_card.presentation.gift_code_list

import com.cytario.core.ui.viewmodel.UiAction

sealed interface GiftCodesListUiAction : UiAction {
    data object GetGiftCodesList : GiftCodesListUiAction
    data object OnBackClicked : GiftCodesListUiAction
    data class OnCopyClicked(val value: String) : GiftCodesListUiAction
}
