/*
 * Holds what the screen shows: the secret text, an optional QR bitmap, whether an existing
 * authenticator is being replaced, and the load status.
 */
package com.cytario.security.presentation.pages.google_support_code

import android.graphics.Bitmap
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.viewmodel.UiModel

data class GoogleSupportCodeModel(
    val code: String = "",
    val qrCode: Bitmap? = null,
    val isChanging: Boolean = false,
    val pageState: PageState = PageState.Loading,
) : UiModel
