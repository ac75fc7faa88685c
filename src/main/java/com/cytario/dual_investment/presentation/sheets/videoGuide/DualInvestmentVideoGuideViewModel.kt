/*
 * Holds the video guide's UI state, which starts as a success carrying a default VideoGuideModel.
 * It takes no dependencies, and handleAction changes nothing.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class DualInvestmentVideoGuideViewModel @Inject constructor(

) : BaseViewModel<VideoGuideModel, UiState<VideoGuideModel>, VideoGuideUiAction>(StickyState.Success(VideoGuideModel())) {
    override fun handleAction(action: VideoGuideUiAction) {
        // VideoGuideUiAction declares no subtypes, so only else can match.
        when (action) {
            else -> Unit
        }
    }
}
