/*
 * Supplies two function objects for the coins list screen. One opens an online chat of a chosen
 * type inside a coroutine. The other fills a lazy list with a title, a sticky search header and
 * paged coin cards. Each keeps its inputs as constructor fields, so it can be passed wherever a
 * plain function of that type is expected. The list builder only turns taps and end-of-list
 * signals into CoinsListUiAction values; loading and navigation are left to whatever handles
 * onAction.
 */
package com.cytario.dual_investment.presentation.conslist

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.addPagingItems
import com.cytario.dual_investment.R
import com.cytario.support.chat.core.enum_.OnlineChatType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each invocation starts a new coroutine in the given scope and returns at once, without waiting
 * for openOnlineChat to finish.
 */
internal class OnlineChatSelectionLambda(
    private val context: Context,
    private val onChatOpened: (OnlineChatType) -> Unit,
    private val scope: CoroutineScope,
) : (OnlineChatType) -> Unit {
    override fun invoke(type: OnlineChatType) {
        scope.launch {
            openOnlineChat(onChatOpened, type, context)
        }
    }
}

/**
 * The header and the empty content get the whole model, but the search text shown in the header is
 * read from searchModel, so the two can come from different snapshots.
 */
internal class CoinsListScreenLambda(
    private val model: CoinsListModel,
    private val searchModel: CoinsListModel,
    private val onAction: (CoinsListUiAction) -> Unit,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Text(
                modifier = Modifier.padding(vertical = 16.dp),
                text = stringResource(id = R.string.choose_coin_for_invest),
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
        scope.stickyHeader {
            CoinsListStickyHeader(
                uiModel = model,
                searchQuery = searchModel.searchQuery,
                onAction = onAction,
            )
        }
        // Reaching the end of the loaded items asks for the next page without a refresh. The view
        // model drops that request while a page is loading or after the last page has arrived, so
        // repeated end-of-list signals do not start duplicate loads. Because clickable comes after
        // padding in each card's modifier chain, the tap area is the padded inner region.
        scope.addPagingItems(
            pagingState = model.coinsListPagingState,
            onQueEndReached = { onAction(CoinsListUiAction.GetCoins(isRefresh = false)) },
            itemContent = { coin ->
                CoinsListItem(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.large)
                        .shadow(
                            elevation = 8.dp,
                            shape = MaterialTheme.shapes.large,
                        )
                        .background(
                            color = MaterialTheme.colorScheme.surface,
                            shape = MaterialTheme.shapes.large
                        )
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable { onAction(CoinsListUiAction.NavigateToTerms(coin)) },
                    coin = coin
                )
            },
            emptyContent = {
                CoinsListEmptyContent(
                    uiModel = model,
                    onAction = onAction,
                )
            },
            hasStickyHeader = true,
        )
    }
}
