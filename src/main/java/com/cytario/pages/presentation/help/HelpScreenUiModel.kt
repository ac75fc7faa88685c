/*
 * Screen state holding only which help tab is selected.
 */
package com.cytario.pages.presentation.help

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.content.domain.entity.help.HelpType

data class HelpScreenUiModel(
    val selectedTab: HelpType
) : UiModel
