/*
 * Drives the authenticator setup step: it either shows a secret and QR taken from the navigation
 * route or fetches them from the server, then sends the user on to code verification. Route values
 * are read once, at construction. The first state is a Success wrapping a default model whose
 * pageState is Loading, so the screen renders before any data arrives. reduceState turns each
 * screen action into a model update or a one-shot LooseState event such as navigation, a pop or a
 * message.
 */
package com.cytario.security.presentation.pages.google_support_code

import android.content.Context
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import android.content.ClipData
import android.content.ClipboardManager
import com.cytario.core.domain.messageText
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.util.decodeBase64Bitmap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.security.GetGoogleSecretUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class GoogleSupportCodeViewModel
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val getGoogleSecretUseCase: GetGoogleSecretUseCase,
        savedStateHandle: SavedStateHandle,
    ) : BaseViewModel<GoogleSupportCodeModel, UiState<GoogleSupportCodeModel>, GoogleSupportCodeAction>(
            initialState = StickyState.Success(GoogleSupportCodeModel()),
        ) {
        // All four values come from the same typed route and stay fixed for the view model's
        // lifetime; secret is used only to forward to the verify screen when changing.
        private val isChanging =
            savedStateHandle.toRoute<NavRoutes.SecuritySettings.GetGoogleSupportCode>().isChanging
        private val secret = savedStateHandle.toRoute<NavRoutes.SecuritySettings.GetGoogleSupportCode>().secret
        private val code = savedStateHandle.toRoute<NavRoutes.SecuritySettings.GetGoogleSupportCode>().code
        private val qrData = savedStateHandle.toRoute<NavRoutes.SecuritySettings.GetGoogleSupportCode>().qrData

        init {
            // Decode Base64 QR to text
            val decodedQrText = qrData?.let { encodedData ->
                try {
                    // qrData is URL-safe Base64 with no padding or line wraps. Its decoded UTF-8
                    // text is passed on to decodeBase64Bitmap, so the image is Base64 inside
                    // Base64. Any decode failure is caught and replaced by empty text.
                    val decodedBytes = Base64.decode(encodedData, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                    String(decodedBytes, Charsets.UTF_8)
                } catch (e: Exception) {
                    ""
                }
            }

            // When changing, the route already holds the code and QR, so no request is made and
            // the page is marked Success at once.
            if (isChanging) {
                updateModel(
                    GoogleSupportCodeModel(
                        code = code.orPlaceholder("-"),
                        qrCode = decodeBase64Bitmap(decodedQrText.orEmpty()) {},
                        isChanging = true,
                        pageState = PageState.Success,
                    ),
                )
            } else {
                loadGoogleSecret()
            }
        }

        // Called from init when not changing, and again by OnRetry.
        private fun loadGoogleSecret() {
            // On success, the data is cast to a nullable GoogleSecretHolder; a missing holder or
            // secret gives an empty code and a null QR but still a Success page. On error, the
            // current model keeps its code and QR, its pageState becomes Error, and a one-shot
            // error message is also emitted.
            collectFlow(
                getGoogleSecretUseCase(),
                action = GoogleSupportCodeAction.OnRetry,
                showLoading = false,
                onSuccess = { success ->
                    val secret = (success.data as GoogleSecretHolder?)?.googleSecret
                    updateModel(
                        GoogleSupportCodeModel(
                            code = secret?.secret.orEmpty(),
                            qrCode = secret?.qrcode?.let { decodeBase64Bitmap(it) {} },
                            isChanging = false,
                            pageState = PageState.Success,
                        ),
                    )
                },
                onError = { error ->
                    updateModel(currentUiState().uiModel?.copy(pageState = PageState.Error(messageText(error.message))))
                    emitLooseState(LooseState.ShowMessage(isError = true, message = error.message))
                },
            )
        }

        override fun reduceState(action: GoogleSupportCodeAction) {
            when (action) {
                GoogleSupportCodeAction.OnRetry -> {
                    // Rebuilds the model with pageState Loading, keeping any code and QR already
                    // shown, so Next goes back to its loading look before the new request. If
                    // there is no model, a default one is used.
                    val currentModel = currentUiState().uiModel ?: GoogleSupportCodeModel()
                    updateModel(
                        GoogleSupportCodeModel(
                            code = currentModel.code,
                            qrCode = currentModel.qrCode,
                            isChanging = currentModel.isChanging,
                            pageState = PageState.Loading,
                        ),
                    )
                    loadGoogleSecret()
                }

                GoogleSupportCodeAction.OnNextStep -> {
                    // The changing path forwards the route's secret to the verify screen; the
                    // first-time path sends no secret.
                    if (isChanging) {
                        emitLooseState(
                            LooseState.Navigation(
                                // The code screen's action types: 1 enables, 3 verifies the new authenticator.
                                NavRoutes.SecuritySettings.GoogleVerifyCode(
                                    actionType = 3,
                                    secret = secret,
                                ),
                            ),
                        )
                    } else {
                        emitLooseState(
                            LooseState.Navigation(
                                NavRoutes.SecuritySettings.GoogleVerifyCode(actionType = 1),
                            ),
                        )
                    }
                }

                // Previous and the toolbar's NavigateBack both emit PopUp(false), so they behave
                // the same.
                GoogleSupportCodeAction.OnPreviousStep -> {
                    emitLooseState(LooseState.PopUp(false))
                }

                is GoogleSupportCodeAction.OnCopyClicked -> {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(action.text, action.text))
                    // The code has just been put on the clipboard with itself as the clip label;
                    // this message confirms the copy and carries no action.
                    emitLooseState(LooseState.ShowMessage(message = context.getString(R.string.copied), action = null))
                }

                GoogleSupportCodeAction.NavigateBack -> {
                    emitLooseState(LooseState.PopUp(false))
                }
            }
        }
}
