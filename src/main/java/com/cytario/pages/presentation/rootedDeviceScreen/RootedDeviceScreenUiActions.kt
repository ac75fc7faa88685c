/*
 * Marks this screen's actions as UiAction; this file declares no subtypes.
 */
package com.cytario.pages.presentation.rootedDeviceScreen

import com.cytario.core.ui.viewmodel.UiAction

sealed interface RootedDeviceScreenUiActions : UiAction {

}
