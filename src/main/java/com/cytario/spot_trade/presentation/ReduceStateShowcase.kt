/*
 * Emits the current showcase video's showGuideSteps flag as a command. The cast throws if the
 * current guide video is another kind.
 */
package com.cytario.spot_trade.presentation

import com.cytario.spot_trade.core.GuideVideo

internal suspend fun SpotTradeViewModel.emitShowcaseVideoFlag() {
    val guideVideo = currentModel.currentGuideVideo as GuideVideo.ShowcaseVideo
    mutableCommands.emit(guideVideo.showGuideSteps)
}
