/*
 * Drives the margin consent sheet. It loads the local user config at creation, flips the checkbox,
 * and on confirm sets the user prerequisites, then saves the config with the margin rules
 * accepted. Actions pass through sendAction into reduceState. There the model is updated directly,
 * or a use case flow is collected with loading, error and success callbacks. If no config has
 * loaded, confirm still sets the prerequisites, but nothing is saved or emitted.
 */
package com.cytario.margin.core.consentSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.component.ViewState
import com.cytario.services.pro.user.domain.entity.MarginRulesStatus
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.pro.user.domain.usecase.GetLocalUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserPrerequisitesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class ConsentSheetViewModel @Inject constructor(
    private val setUserPrerequisitesUseCase: SetUserPrerequisitesUseCase,
    private val getLocalUserConfigUseCase: GetLocalUserConfigUseCase,
    private val setUserConfigUseCase: SetUserConfigUseCase
) : BaseViewModel<ConsentSheetUiModel, UiState<ConsentSheetUiModel>, ConsentSheetUiAction>(
    initialState = StickyState.Success(ConsentSheetUiModel())
) {
    /**
     * With no replay or buffer, emit waits for current collectors, and a Unit sent while none is
     * collecting is lost.
     */
    private val consentEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = consentEvents.asSharedFlow()

    init {
        sendAction(ConsentSheetUiAction.GetUserConfig)
    }

    override fun reduceState(action: ConsentSheetUiAction) {
        when (action) {
            // With showLoading false, only the button shows loading and the checkbox is disabled
            // during the call. An error puts both back to Content.
            ConsentSheetUiAction.OnConfirmClicked -> collectFlow(
                flow = setUserPrerequisitesUseCase(true),
                action = action,
                showLoading = false,
                onLoading = { updateModel(currentModel().copy(confirmButtonViewState = ViewState.Loading, checkBoxViewState = ViewState.Disabled)) },
                onError = { updateModel(currentModel().copy(confirmButtonViewState = ViewState.Content, checkBoxViewState = ViewState.Content)) },
                onSuccess = {
                    handleAction(ConsentSheetUiAction.SetUserConfig)
                    updateModel(currentModel().copy(confirmButtonViewState = ViewState.Content, checkBoxViewState = ViewState.Content))
                }
            )

            ConsentSheetUiAction.OnToggleCheckbox ->
                updateModel(
                    currentModel().copy(
                        checkBoxActive = !currentModel().checkBoxActive,
                        confirmButtonViewState = ViewState.Content
                    )
                )

            // On success, the result is cast to ProUserInfo and stored in userConfig.
            ConsentSheetUiAction.GetUserConfig ->
                collectFlow(
                    flow = getLocalUserConfigUseCase.getData(),
                    action = action,
                    showLoading = false,
                    onSuccess = { updateModel(currentModel().copy(userConfig = it.data as ProUserInfo)) }
                )

            // The save runs in its own coroutine in viewModelScope, apart from the confirm flow's
            // callbacks.
            ConsentSheetUiAction.SetUserConfig -> currentModel().userConfig?.let { config ->
                viewModelScope.launch {
                    // Saves the config with the margin rules marked as accepted
                    setUserConfigUseCase(config.copy(marginRulesStatus = MarginRulesStatus.Accepted))
                    // Emitted only after the save call returns.
                    consentEvents.emit(Unit)
                }
            }
        }
    }

    /**
     * Falls back to a fresh default model when the state carries none, so every copy in
     * reduceState starts from a model.
     */
    override fun currentModel() = currentState.uiModel ?: ConsentSheetUiModel()
}
