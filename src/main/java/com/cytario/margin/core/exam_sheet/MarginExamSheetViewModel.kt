/*
 * Drives the margin exam sheet, with every action routed through handleAction. Answer picks
 * replace items in the model's question list. Confirm submits the prerequisites and, on success,
 * saves the cached user config as exam passed and video viewed. Loading of that config starts at
 * construction, and the save is skipped if the config has not arrived. After the save, a Unit is
 * emitted on events and the questions are reset to a new copy of the static set.
 */
package com.cytario.margin.core.exam_sheet

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.margin.core.exam_sheet.model.Question
import com.cytario.services.pro.user.domain.entity.MarginExamStatus
import com.cytario.services.pro.user.domain.entity.MarginVideoViewedStatus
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
class MarginExamSheetViewModel @Inject constructor(
    private val setUserPrerequisitesUseCase: SetUserPrerequisitesUseCase,
    private val getLocalUserConfigUseCase: GetLocalUserConfigUseCase,
    private val setUserConfigUseCase: SetUserConfigUseCase,
    private val userUtil: UserUtil
) : BaseViewModel<MarginExamSheetUiModel, UiState<MarginExamSheetUiModel>, MarginExamSheetUiAction>(
    initialState = StickyState.Success(MarginExamSheetUiModel())
) {
    /**
     * With no replay or buffer, an emit waits until current collectors take it, and a signal sent
     * while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    init {
        // Starts loading the stored config, which SetUserConfig later needs to build the saved
        // body.
        dispatch(MarginExamSheetUiAction.GetUserConfig)
    }

    override fun handleAction(action: MarginExamSheetUiAction) {
        when (action) {
            is MarginExamSheetUiAction.OnAnswerSelected -> {
                // This is the same list object the model holds, so the change is written in place
                // without calling updateModel.
                val questions = currentUiModel().questions
                val question = questions[action.questionIndex]

                // Setting an item in a SnapshotStateList is a state change Compose observes; for
                // example, picking answer 2 of question 0 swaps in a copy of question 0 with
                // selectedAnswerIndex = 2. An index outside the list throws.
                questions[action.questionIndex] = Question(
                    id = question.id,
                    title = question.title,
                    answers = question.answers,
                    correctAnswerIndex = question.correctAnswerIndex,
                    selectedAnswerIndex = action.selectedAnswerIndex,
                )
            }

            // onSuccess calls handleAction directly, so the config save is only launched when the
            // info-sheet flag is written, and the flag does not wait for the save.
            MarginExamSheetUiAction.OnConfirmClicked -> {
                // The prerequisites request is sent with a null argument, and its loading state
                // drives the confirm button; once it is answered the stored config is marked passed.
                collectFlow(
                    flow = setUserPrerequisitesUseCase(null),
                    action = action,
                    showLoading = false,
                    onLoading = { updateModel(currentUiModel().copy(confirmButtonViewState = ViewState.Loading)) },
                    onError = { updateModel(currentUiModel().copy(confirmButtonViewState = ViewState.Content)) },
                    onComplete = { updateModel(currentUiModel().copy(confirmButtonViewState = ViewState.Content)) },
                    onSuccess = {
                        handleAction(MarginExamSheetUiAction.SetUserConfig)
                        handleAction(MarginExamSheetUiAction.SetMarginInfoSheetViewed)
                    },
                )
            }

            MarginExamSheetUiAction.GetUserConfig -> {
                // The cast requires the result's data to be a non-null ProUserInfo; anything else
                // throws.
                collectFlow(
                    flow = getLocalUserConfigUseCase.getData(),
                    action = action,
                    showLoading = false,
                    onSuccess = { updateModel(currentUiModel().copy(userConfig = it.data as ProUserInfo)) },
                )
            }

            MarginExamSheetUiAction.SetUserConfig -> {
                // If no config has been loaded, there is no save, no event and no reset.
                currentUiModel().userConfig?.let { userProInfo ->
                    viewModelScope.launch {
                        setUserConfigUseCase(
                            body = userProInfo.copy(
                                marginExamStatus = MarginExamStatus.Passed,
                                marginVideoViewedStatus = MarginVideoViewedStatus.Viewed,
                            )
                        )
                        // Emitted only after setUserConfigUseCase returns, so collectors are told
                        // after the save call has run.
                        mutableEvents.emit(Unit)
                        val uiModel = currentUiModel()
                        // A fresh state list built from the static questions drops every pick. The
                        // model is read again after the suspension, so changes made in the
                        // meantime are kept.
                        updateModel(uiModel.copy(questions = Question.questions.toMutableStateList()))
                    }
                }
            }
            MarginExamSheetUiAction.SetMarginInfoSheetViewed -> {
                // Written at once through userUtil.sharedPref, whether or not the config save
                // later succeeds.
                userUtil.sharedPref.setMarginInfoSheetViewed()
            }
        }
    }

    // Falls back to a fresh model while the state holds no data.
    override fun currentModel(): MarginExamSheetUiModel =
        uiState.value.uiModel ?: MarginExamSheetUiModel()
}
