/*
 * Guide screen UI model carrying the video address, with a fixed default.
 */
package com.cytario.dual_investment.presentation.sheets.videoGuide

import com.cytario.core.ui.viewmodel.UiModel

data class VideoGuideModel(val videoLink: String = "https://media-host.example/video/dual-learn.mp4") : UiModel
