/*
 * Adds one lazy-list row per FAQ question. It is a function on LazyListScope, so it can be passed
 * where a list-content lambda is expected. Each row is a full-width FaqItem that animates its
 * placement and reports taps together with its own question.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier

import com.cytario.services.lite.otc.domain.entity.HelpQuestion

@OptIn(ExperimentalFoundationApi::class)
class SectionItemsContent(
    val uiModel: HelpBottomSheetUiModel,
    val onItemClick: (HelpQuestion) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) = with(uiModel) {

        // The index is ignored; rows follow the order of the questions in the list.
        scope.itemsIndexed(questions) { _, item ->

            FaqItem(
                helpQuestion = item,
                onClick = { onItemClick(item) },
                modifier = Modifier
                    .animateItem()
                    .fillMaxWidth()
            )
        }
    }
}
