/*
 * Screen state holding only the button's view state, switched between Content and Loading.
 */
package com.cytario.authorization.presentation.smart_authorization.preview_id_card

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class SmartAuthorizationPreviewIdCardScreenUiModel(
    val buttonViewState: ViewState
) : UiModel {

}
