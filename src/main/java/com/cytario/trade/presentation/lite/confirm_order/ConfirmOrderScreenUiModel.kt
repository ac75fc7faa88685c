/*
 * Holds the confirm button's view state, which is the only thing this screen's model tracks.
 */
package com.cytario.trade.presentation.lite.confirm_order

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class ConfirmOrderScreenUiModel(
    val buttonViewState: ViewState,
) : UiModel
