package com.cytario.core.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment

/**
 * Holds the state of a popup: its alignment and whether it is visible or expanded.
 *
 * @property alignment Current alignment of the popup.
 * @property isVisible Indicates whether the popup is visible.
 * @property isExpanded Indicates whether the popup component is expanded.
 */
@Stable
class PopupState {
    /**
     * Each field is its own MutableState, so readers recompose only for the field they read.
     */
    val alignment: MutableState<Alignment> = mutableStateOf(Alignment.Center)
    /**
     * Starts hidden and collapsed.
     */
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
    val isExpanded: MutableState<Boolean> = mutableStateOf(false)
}
