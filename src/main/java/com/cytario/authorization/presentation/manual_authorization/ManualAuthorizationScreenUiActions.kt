package com.cytario.authorization.presentation.manual_authorization

import android.net.Uri
import com.cytario.core.ui.viewmodel.UiAction
import java.io.File

/**
 * Events the manual authorization screen sends; the data objects carry no payload, so equal events
 * compare equal.
 * Actions the screen sends to its view model through sendAction.
 */
sealed interface ManualAuthorizationScreenUiActions : UiAction {
    data object UploadImage : ManualAuthorizationScreenUiActions
    data object OnChoseImage : ManualAuthorizationScreenUiActions
    /**
     * Carries both the picked content Uri and the file built for it, so the upload does not need
     * to resolve the Uri again.
     */
    data class OnImageSelected(val uri: Uri, val file: File) : ManualAuthorizationScreenUiActions
    data object OnImageNotSupported : ManualAuthorizationScreenUiActions
    data object DeselectImage : ManualAuthorizationScreenUiActions
    data object OnBackClick : ManualAuthorizationScreenUiActions
    data object ExpandSupportSheet : ManualAuthorizationScreenUiActions
    data object CollapseSupportSheet : ManualAuthorizationScreenUiActions
    data object GetCommitmentLetter : ManualAuthorizationScreenUiActions
    data object GetUserConfig : ManualAuthorizationScreenUiActions
    data object GoToSendTicket : ManualAuthorizationScreenUiActions
    data object GoToOnlineChat : ManualAuthorizationScreenUiActions
}
