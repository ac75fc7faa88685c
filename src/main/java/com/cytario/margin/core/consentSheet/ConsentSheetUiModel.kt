/*
 * State of the margin consent sheet: the checkbox, the view states of the button and checkbox, and
 * the loaded user config.
 */
package com.cytario.margin.core.consentSheet

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.user.domain.entity.ProUserInfo

internal data class ConsentSheetUiModel(
    val checkBoxActive: Boolean,
    val confirmButtonViewState: ViewState,
    val checkBoxViewState: ViewState,
    val userConfig: ProUserInfo?
): UiModel {
    /**
     * Starting state: unchecked, both views in Content, and no config until GetUserConfig loads
     * one.
     */
    internal constructor() : this(
        checkBoxActive = false,
        confirmButtonViewState = ViewState.Content,
        checkBoxViewState = ViewState.Content,
        userConfig = null
    )
}
