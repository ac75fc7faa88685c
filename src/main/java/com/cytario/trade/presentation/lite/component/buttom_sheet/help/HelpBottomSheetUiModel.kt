/*
 * State of the help sheet: the FAQ questions as a persistent list, plus the tutorial video, which
 * stays null until loaded or if the help has none.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.HelpQuestion
import com.cytario.services.lite.otc.domain.entity.HelpVideo

import kotlinx.collections.immutable.PersistentList

data class HelpBottomSheetUiModel(
    val questions: PersistentList<HelpQuestion>,
    val video: HelpVideo?,
) : UiModel
