package com.cytario.margin.core.consentSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.ui.component.ViewState
import com.cytario.services.pro.user.domain.entity.MarginRulesStatus
import com.cytario.services.pro.user.domain.usecase.GetLocalUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserPrerequisitesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Drives the margin consent sheet: loads the local user config, tracks the checkbox and records
 * acceptance.
 */
@HiltViewModel
internal class ConsentSheetViewModel @Inject constructor(
    private val setUserPrerequisitesUseCase: SetUserPrerequisitesUseCase,
    private val getLocalUserConfigUseCase: GetLocalUserConfigUseCase,
    private val setUserConfigUseCase: SetUserConfigUseCase
) : BaseViewModel<ConsentSheetUiModel, UiState<ConsentSheetUiModel>, ConsentSheetUiAction>(
    defaultState = StickyState.Success(ConsentSheetUiModel())
) {
    /**
     * Emits once after the accepted config has been saved; a shared flow without replay, so only
     * collectors present at emit time receive it.
     */
    private val actionFlow = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = actionFlow.asSharedFlow()

    /**
     * Loads the config at creation so SetUserConfig has something to copy later.
     */
    init {
        sendAction(ConsentSheetUiAction.GetUserConfig)
    }

    override fun reduceState(action: ConsentSheetUiAction) {
        when (action) {
            // Errors are not shown generically here; failure goes only through the supplied error
            // handler.
            ConsentSheetUiAction.OnConfirmClicked -> execute(
                biResult = setUserPrerequisitesUseCase(true),
                onLoading = ConsentSheetStateHandler(this, 0),
                action = action,
                showError = false,
                onError = ConsentSheetStateHandler(this, 1),
                stateHandler = ConsentSheetResultHandler(this, 0),
                onSuccess = ConsentSheetResultHandler(this, 1)
            )

            // Resets the confirm button to content on every toggle, so an earlier loading or error
            // state does not linger.
            ConsentSheetUiAction.OnToggleCheckbox ->
                updateState(
                    currentModel().copy(
                        checkBoxActive = !currentModel().checkBoxActive,
                        confirmButtonViewState = ViewState.Content
                    )
                )

            ConsentSheetUiAction.GetUserConfig ->
                execute(
                    biResult = getLocalUserConfigUseCase(),
                    action = action,
                    onSuccess = ConsentSheetResultHandler(this, 2)
                )

            // Does nothing while the config is null, so no event is emitted if loading has not
            // completed.
            ConsentSheetUiAction.SetUserConfig -> currentModel().userConfig?.let { config ->
                viewModelScope.launch {
                    // Saves the config with the margin rules marked as accepted
                    setUserConfigUseCase(config.copy(marginRulesStatus = MarginRulesStatus.ACCEPTED))
                    // Emitted only after the save call returns, so listeners see the accepted
                    // status already stored.
                    actionFlow.emit(Unit)
                }
            }
        }
    }

    /**
     * Falls back to a fresh default model when the current state holds none, so callers never get
     * null.
     */
    fun currentModel() = currentState().getUiModel() ?: ConsentSheetUiModel()
}
