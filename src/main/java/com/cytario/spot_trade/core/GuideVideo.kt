/*
 * Models a guide video as a URL, a title string resource and an optional cover. MarketGuide takes
 * all three as arguments, while ShowcaseVideo fixes them.
 */
package com.cytario.spot_trade.core

import androidx.annotation.StringRes
import ir.myter.bit24.R

sealed class GuideVideo(
    open val videoUrl: String,
    open val title: Int,
    open val cover: String?,
) {
    data class MarketGuide(
        override val videoUrl: String,
        @StringRes val mTitle: Int,
        override val cover: String?
    ) : GuideVideo(videoUrl, mTitle, cover)

    /**
     * The URL and title are fixed and there is no cover, so data-class equality depends only on
     * showGuideSteps.
     */
    data class ShowcaseVideo(
        val showGuideSteps: Boolean,
    ) : GuideVideo("https://media.example/video/amozesh_3.mp4", R.string.tradeInBit24, null)
}
