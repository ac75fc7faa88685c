/*
 * Requests the user's Smart Rebalance assets for one market type, with optional page and cursor
 * paging, and returns the paginated ApiServiceJson without mapping or error handling.
 */
package com.cytario.services.bot.data.remote.source.bots

import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.bot.data.remote.networking.api.bots.BotsApiServiceImpl
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.SmartRebalanceUserAssetJson
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset

suspend fun getSmartRebalanceBotUserAssetsRequest(
    botsApiService: BotsApiServiceImpl,
    marketType: MarketType,
    page: Int?,
    cursor: String?
): ApiServiceJson<Pagination<SmartRebalanceUserAsset>, PaginationJson<SmartRebalanceUserAsset, SmartRebalanceUserAssetJson>> {
    // The market type is sent as its toLabel string. Page and cursor are forwarded unchanged and
    // may both be null.
    return botsApiService
        .getSmartRebalanceBotUserAssets(
            marketType.toLabel(),
            page,
            cursor
        )
}
