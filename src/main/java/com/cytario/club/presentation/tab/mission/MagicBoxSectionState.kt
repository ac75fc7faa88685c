/*
 * Holds the magic box section's state as one immutable value. Its defaults describe a section
 * still loading, with no box id, step 0 locked, no step scores and the retry button shown as
 * content.
 */
package com.cytario.club.presentation.tab.mission

import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.component.ViewState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class MagicBoxSectionState(
    val magicBoxId: String? = null,
    val remainingTime: TimeData? = null,
    val currentStep: Step = Step(0, ScoreStatus.Locked),
    val stepsScore: PersistentList<Any?> = persistentListOf(),
    val finalStep: Boolean = false,
    val viewState: ViewState = ViewState.Loading,
    val retryBtnVS: ViewState = ViewState.Content
)
