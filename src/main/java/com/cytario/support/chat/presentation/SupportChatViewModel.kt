/*
 * Decides which chat url the screen loads. It starts in a loading state with the logged-out url. A
 * logged-out user gets that same url published as success. A logged-in user gets a temporary token
 * fetched, and a success state whose url carries that token as a query parameter. GoBack emits a
 * pop-up event and leaves the sticky state unchanged.
 */
package com.cytario.support.chat.presentation

import android.net.Uri

import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.TempToken
import com.cytario.services.sso.users.domain.usecase.general.GetTempTokenUseCase
import com.cytario.support.chat.presentation.SupportChatUiAction.GetTempToken
import com.cytario.support.chat.presentation.SupportChatUiAction.GoBack

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SupportChatViewModel @Inject constructor(
    private val getTempTokenUseCase: GetTempTokenUseCase,
    userUtil: UserUtil
) : BaseViewModel<SupportChatUiModel, UiState<out SupportChatUiModel>, SupportChatUiAction>(
    StickyState.Loading(
        uiModel = SupportChatUiModel("https://chatbox-user.example?login_status=false")
    )
) {
    init {
        // The login check runs once, when the view model is created, so logging in later does not
        // change the url here.
        if (userUtil.isLoggedIn()) {
            sendAction(GetTempToken)
        } else {
            // At this point currentState still holds the initial loading model, so the copy keeps
            // the logged-out url; the ?. call passes null on if that state has no model.
            val uiModel = currentState().uiModel?.copy(
                url = "https://chatbox-user.example?login_status=false"
            )
            setState(
                StickyState.Success(
                    uiModel
                )
            )
        }
    }

    override fun onAction(action: SupportChatUiAction) {
        when (action) {
            is GoBack -> {
                setState(
                    LooseState.PopUp(
                        needRefresh = false
                    )
                )
            }

            // On success the whole model is replaced: the url is the chat base with the token
            // appended as its token parameter.
            GetTempToken -> {
                collectFlow(
                    flow = getTempTokenUseCase.invoke(),
                    action = GetTempToken,
                    onSuccess = { contentData ->
                        setState(
                            StickyState.Success(
                                SupportChatUiModel(
                                    url = Uri.parse("https://chatbox-user.example")
                                        .buildUpon()
                                        .appendQueryParameter("token", (contentData.data as TempToken?)?.token)
                                        .build().toString()
                                )
                            )
                        )
                    }
                )
            }
        }
    }
}
