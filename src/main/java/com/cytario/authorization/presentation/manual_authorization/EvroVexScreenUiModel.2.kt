package com.cytario.authorization.presentation.manual_authorization

import android.net.Uri
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.dokar.sheets.BottomSheetValue
import java.io.File

/**
 * Immutable state for the screen. The defaults start with the button loading, the sheet collapsed,
 * no image and progress at zero.
 */
data class EvroVexScreenUiModel(
    val chosenImage: Uri? = null,
    val imageFile: File? = null,
    val progress: Float = 0f,
    val buttonState: ViewState = ViewState.Loading,
    val errorInfoType: InfoType? = null,
    val supportSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val commitmentLetter: String = ""
)
