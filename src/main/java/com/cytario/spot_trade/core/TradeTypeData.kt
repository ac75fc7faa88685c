/*
 * Carries one trade type entry: a required category and index, plus an optional title,
 * description, link, video and cover.
 */
package com.cytario.spot_trade.core

import com.cytario.core.domain.model.pro.ProTradeCategory

data class TradeTypeData(
    val title: String?,
    val category: ProTradeCategory,
    val description: String?,
    val link: String?,
    val video: String?,
    val cover: String?,
    val index: Int,
)
