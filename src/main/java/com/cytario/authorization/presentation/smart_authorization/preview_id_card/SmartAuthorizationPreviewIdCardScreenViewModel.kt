/*
 * Handles the ID card preview actions: on confirm it writes both card bitmaps to temporary files,
 * uploads them through the use case, then navigates to the face scan instruction route with the
 * returned token. The single sticky state tracks only the button, which is set to Loading while
 * the request runs and back to Content when it ends. Messages, navigation and pop-ups go out as
 * one-off loose states. Back and retry both emit the same pop-up state.
 */
package com.cytario.authorization.presentation.smart_authorization.preview_id_card

import android.graphics.Bitmap
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenUiActions.ConfirmAndSend
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenUiActions.OnBackClicked
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenUiActions.TryAgain
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.util.saveBitmapToTempFile
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.kyc.smart.domain.usecase.SmartAuthorizationUploadIdCardImagesUseCase
import com.cytario.services.kyc.smart.domain.entity.SmartAuthorizationUploadIdCardImagesResult
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import java.io.File
import javax.inject.Inject

/**
 * Starts as a success with the button showing content, so the screen can be used before any action
 * arrives.
 */
@HiltViewModel
class SmartAuthorizationPreviewIdCardScreenViewModel @Inject constructor(
    private val smartAuthorizationUploadIdCardImagesUseCase: SmartAuthorizationUploadIdCardImagesUseCase
) : BaseViewModel<
        SmartAuthorizationPreviewIdCardScreenUiModel,
        UiState<SmartAuthorizationPreviewIdCardScreenUiModel>,
        SmartAuthorizationPreviewIdCardScreenUiActions>(
    StickyState.Success(SmartAuthorizationPreviewIdCardScreenUiModel(buttonViewState = ViewState.Content))
) {
    override fun handleAction(action: SmartAuthorizationPreviewIdCardScreenUiActions) {
        when (action) {
            is ConfirmAndSend -> {
                // Local extension bound to the action's context, so both bitmaps are saved the
                // same way with one call shape.
                fun Bitmap.toTempFile(
                    onError: (Exception) -> Unit
                ): File? = saveBitmapToTempFile(action.context, this, onError)
                val frontTempFile = action.frontImage.toTempFile {}
                val backTempFile = action.backImage.toTempFile {}
                // The upload needs both files; if either save returned null, an error message is
                // emitted and no request is sent.
                if(frontTempFile == null || backTempFile == null){
                    emitLooseState(
                        LooseState.ShowMessage(
                            isError = true,
                            // The message is the string's text (its id was shown as a number).
                            message = action.context.getString(R.string.uploadIdImageDesc)
                        )
                    )
                    return
                }
                // Progress shows through the button: onLoading sets Loading, and onError and
                // onSuccess both restore Content, so the button returns to Content whichever way
                // the request ends. Each callback copies the current model, so only
                // buttonViewState changes. If result.data is not an upload result or its token is
                // null, orEmpty passes an empty token to the route.
                launchRequest(
                    request = smartAuthorizationUploadIdCardImagesUseCase(frontTempFile, backTempFile),
                    showLoading = false,
                    onLoading = {
                        setState(StickyState.Success(currentUiModel().copy(buttonViewState = ViewState.Loading)))
                    },
                    action = action,
                    onError = {
                        setState(StickyState.Success(currentUiModel().copy(buttonViewState = ViewState.Content)))
                    },
                    // The images taken, the liveness step follows with the upload's token
                    // (HandleUploadImage, lost).
                    onSuccess = { result ->
                        setState(StickyState.Success(currentUiModel().copy(buttonViewState = ViewState.Content)))
                        emitLooseState(LooseState.Navigation(NavRoutes.Authorization.SmartAuthorizationScanFaceInstructionRoute((result.data as? SmartAuthorizationUploadIdCardImagesResult)?.token.orEmpty())))
                    },
                )
            }
            // Back and retry are handled the same way, both emitting PopUp(false).
            OnBackClicked, TryAgain ->
                emitLooseState(LooseState.PopUp(false))
        }
    }
}
