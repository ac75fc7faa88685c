/*
 * Screen state with one optional message that defaults to null.
 */
package com.cytario.pages.presentation.rootedDeviceScreen

import com.cytario.core.ui.viewmodel.UiModel

data class RootedDeviceScreenUiModel(
    val message: String? = null
) : UiModel
