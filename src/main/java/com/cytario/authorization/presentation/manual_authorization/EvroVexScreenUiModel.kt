package com.cytario.authorization.presentation.manual_authorization

import android.net.Uri
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue
import java.io.File

/**
 * Screen state; the image Uri and file are null while no image is chosen.
 */
internal data class EvroVexScreenUiModel(
    val chosenImage: Uri?,
    val imageFile: File?,
    val progress: Float,
    val buttonState: ViewState,
    val errorInfoType: InfoType?,
    val supportSheetValue: BottomSheetValue,
    val commitmentLetter: String,
) : UiModel
