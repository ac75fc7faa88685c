/*
 * Fills a lazy list for the award tab. It adds a birthday banner, a details item, two fixed
 * singleton items and an item built from the AwardTabUiModel held in viewModel, in that order.
 * After those come either one row per prize or a single fallback item. The argument must be a
 * LazyListScope. The copy and click callbacks are handed to the banner and to the item builders.
 */
package com.cytario.club.presentation.tab.award

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytario.bot.presentation.details.component.DetailsContent
import com.cytario.club.presentation.component.BirthdayBannerContent
import com.cytario.club.presentation.component.ClubUiCallback
import com.cytario.services.club.domain.club.entities.BirthdayMission
import shared.ItemContent

class AwardTabLazyContent(
    @JvmField val viewModel: AwardTabUiModel,
    @JvmField val uiModel: BirthdayMission,
    @JvmField val onCopy: Function1<*, *>,
    @JvmField val onClick: Function1<*, *>,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // Items are appended in a fixed order, so the banner stays first and the prize rows or the
        // fallback item always come last.
        val lazyColumn = obj as LazyListScope
        LazyListScope.e(lazyColumn, null, ComposableLambdaImpl(BirthdayBannerContent(uiModel, onCopy, 1), true, -734000074), 3)
        LazyListScope.e(lazyColumn, null, ComposableLambdaImpl(DetailsContent(1, onCopy), true, 992572589), 3)
        LazyListScope.e(lazyColumn, null, `ComposableSingletons$AwardTabKt`.`lambda-2`, 3)
        LazyListScope.e(lazyColumn, null, ComposableLambdaImpl(ItemContent(20, viewModel, onClick), true, 1895493167), 3)
        LazyListScope.e(lazyColumn, null, `ComposableSingletons$AwardTabKt`.`lambda-3`, 3)
        val prizes = viewModel.prizes
        // A null list and an empty list both take the fallback branch.
        if (prizes != null && !prizes.isEmpty()) {
            // One lazy item per prize, keyed and typed per element
            val key = ClubUiCallback(1)
            val contentType = `AwardTabKt$Content$lambda$0$0$$inlined$items$default$1`.INSTANCE
            // size sets the number of rows. The key, content-type and row-content lambdas each
            // capture this same prizes list, and the row content also receives onClick.
            val size = prizes.size
            lazyColumn.a(
                size,
                `AwardTabKt$Content$lambda$0$0$$inlined$items$default$2`(key, prizes),
                `AwardTabKt$Content$lambda$0$0$$inlined$items$default$3`(contentType, prizes),
                ComposableLambdaImpl(`AwardTabKt$Content$lambda$0$0$$inlined$items$default$4`(prizes, onClick), true, 802480018)
            )
        } else {
            // With no prizes, a single DetailsContent item built with onClick takes the place of
            // the rows.
            LazyListScope.e(lazyColumn, null, ComposableLambdaImpl(DetailsContent(2, onClick), true, 1490332113), 3)
        }
        return Unit
    }
}
