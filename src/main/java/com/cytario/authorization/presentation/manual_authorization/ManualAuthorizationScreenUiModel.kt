package com.cytario.authorization.presentation.manual_authorization

import android.net.Uri
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue
import java.io.File

/**
 * Screen state; the image Uri and file are null while no image is chosen.
 * Immutable state for the screen. The defaults start with the button loading, the sheet collapsed,
 * no image and progress at zero.
 */
data class ManualAuthorizationScreenUiModel(
    val chosenImage: Uri? = null,
    val imageFile: File? = null,
    val progress: Float = 0f,
    val buttonState: ViewState = ViewState.Loading,
    val errorInfoType: InfoType? = null,
    val supportSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val commitmentLetter: String = ""
) : UiModel
