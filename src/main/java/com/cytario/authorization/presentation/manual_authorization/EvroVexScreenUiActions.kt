package com.cytario.authorization.presentation.manual_authorization

import android.net.Uri
import com.cytario.core.ui.viewmodel.UiAction
import java.io.File

/**
 * Events the manual authorization screen sends; the data objects carry no payload, so equal events
 * compare equal.
 * Actions the screen sends to its view model through sendAction.
 */
sealed interface EvroVexScreenUiActions : UiAction {
    data object UploadImage : EvroVexScreenUiActions
    data object OnChoseImage : EvroVexScreenUiActions
    /**
     * Carries both the picked content Uri and the file built for it, so the upload does not need
     * to resolve the Uri again.
     */
    data class OnImageSelected(val uri: Uri, val file: File) : EvroVexScreenUiActions
    data object OnImageNotSupported : EvroVexScreenUiActions
    data object DeselectImage : EvroVexScreenUiActions
    data object OnBackClick : EvroVexScreenUiActions
    data object ExpandSupportSheet : EvroVexScreenUiActions
    data object CollapseSupportSheet : EvroVexScreenUiActions
    data object GetCommitmentLetter : EvroVexScreenUiActions
    data object GetUserConfig : EvroVexScreenUiActions
    data object GoToSendTicket : EvroVexScreenUiActions
    data object GoToOnlineChat : EvroVexScreenUiActions
}
