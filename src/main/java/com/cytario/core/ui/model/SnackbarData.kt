/*
 * Describes how a snackbar or toast is shown: its text, shadow, type, size, corner curve and
 * duration.
 */
package com.cytario.core.ui.model

import androidx.compose.material3.SnackbarDuration
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.ToastSize
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.theme.CurveType
import ir.myter.bit24.R

/**
 * Defaults to the errorInServerPleaseTryAgain string resource shown as a small Success toast with
 * full curves, a shadow and a short duration.
 */
data class SnackbarData(
    val message: UiText = UiText.StringResource(resId = R.string.errorInServerPleaseTryAgain),
    val hasShadow: Boolean = true,
    val toastType: ToastType = ToastType.Success(),
    val size: ToastSize = ToastSize.Small,
    val curveType: CurveType = CurveType.Full,
    val duration: SnackbarDuration = SnackbarDuration.Short
)
