/*
 * Fills a lazy list with one item per user asset, all drawn by one shared content object that
 * receives the row index, then appends one details entry only when uiModel.hasMoreThan10Assets is
 * true.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.lazy.LazyListScope
import com.cytario.bot.presentation.details.component.DetailsContent
import com.cytario.pages.presentation.home.model.HomeUiModel

class HomeRowListBuilder(
    val uiModel: HomeUiModel,
    val onItemClick: (Any) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(page: LazyListScope) {
        val assets = uiModel.userAssetsList
        val itemContent = HomeToolbarWithAssetsItemContent(assets, uiModel, onItemClick)
        // With key null the lazy list keys rows by position, so reordering assets moves remembered
        // row state by index.
        page.items(
            count = assets.size,
            key = null,
            contentType = HomeToolbarWithAssetsItemKey(assets),
        ) { index ->
            itemContent(this, index)
        }
        if (uiModel.hasMoreThan10Assets) {
            page.item {
                DetailsContent(18, onItemClick)(this)
            }
        }
    }

}
