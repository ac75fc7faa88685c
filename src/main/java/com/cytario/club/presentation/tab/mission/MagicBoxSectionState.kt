package com.cytario.club.presentation.tab.mission

import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.component.ViewState
import kotlinx.collections.immutable.PersistentList

/**
 * One state per magic box section; magicBoxId and remainingTime are nullable and may be absent.
 */
data class MagicBoxSectionState(
    val magicBoxId: String?,
    val remainingTime: TimeData?,
    val currentStep: Step,
    val stepsScore: PersistentList<Any?>,
    val finalStep: Boolean,
    val viewState: ViewState,
    val retryBtnVS: ViewState
)
