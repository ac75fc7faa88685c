/*
 * Maps each page of a horizontal pager to one margin history tab's content, so the PagerState the
 * caller passes decides which tab is drawn. Pages index MarginWalletHistoryTab.entries directly,
 * so page numbers must stay within the four declared entries; a page past the last entry would
 * throw.
 */
package com.cytario.wallet_history.presentation.marginWallet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryTabContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryTabContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryTabContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryTabContent

/**
 * The pager of the margin wallet history's tabs (the source form of the content dispatcher's
 * margin case): a page a tab, the transfers tab receiving the network chooser's result.
 */
@Composable
fun MarginWalletHistoryPager(
    pagerState: PagerState,
    navController: NavHostController,
    resultRecipient: ResultRecipient<*, *>?,
) {
    // The pager fills its parent, and its page index is looked up in entries order, which matches
    // each tab's id.
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        when (MarginWalletHistoryTab.entries[page]) {
            // Only the transfers tab receives resultRecipient, which may be null.
            MarginWalletHistoryTab.Transfers -> MarginTransfersHistoryTabContent(navController, resultRecipient)
            // The settlements, fees and bonuses tabs get only the navigation controller.
            MarginWalletHistoryTab.Settlements -> MarginSettlementsHistoryTabContent(navController)
            MarginWalletHistoryTab.Fees -> MarginFeesHistoryTabContent(navController)
            MarginWalletHistoryTab.Bonuses -> MarginBonusHistoryTabContent(navController)
        }
    }
}
