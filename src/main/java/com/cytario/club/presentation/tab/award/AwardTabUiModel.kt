/*
 * Holds the award tab's whole screen state in one immutable UiModel. As a data class, it gets
 * copy, equality and toString from its constructor values.
 */
package com.cytario.club.presentation.tab.award

import com.cytario.club.presentation.tab.award.core.PrizeDialogType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.Prize
import kotlinx.collections.immutable.PersistentList

/**
 * No field has a default, so each value must be passed when the model is built.
 */
data class AwardTabUiModel(
    val shouldUpdateClubInfo: Boolean?,
    val prizes: PersistentList<Prize>?,
    val currentScore: String?,
    val spentScore: String?,
    val leftScore: String?,
    val filterCount: Int,
    val selectedSort: PrizeSort,
    val selectedPrize: Prize?,
    val getPrizeButton: ViewState,
    val prizeDialogType: PrizeDialogType?
) : UiModel
