/*
 * Sealed base for video guide sheet actions, with no subtypes declared here.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide

import com.cytario.core.ui.viewmodel.UiAction

sealed class VideoGuideUiAction : UiAction
