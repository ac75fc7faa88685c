/*
 * View model for this screen, built by Hilt with no injected dependencies, that starts in
 * StickyState.Success holding a default model whose message is null.
 */
package com.cytario.pages.presentation.rootedDeviceScreen

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
internal class RootedDeviceScreenViewModel @Inject constructor() :
    BaseViewModel<RootedDeviceScreenUiModel, UiState<RootedDeviceScreenUiModel>, RootedDeviceScreenUiActions>(
        initialState = StickyState.Success(RootedDeviceScreenUiModel())
    ) {
    /**
     * Every action falls to the else branch and is ignored, because exiting is handled directly in
     * the composable.
     */
    override fun handleAction(action: RootedDeviceScreenUiActions) {
        when (action) {
            else -> Unit
        }
    }

}
