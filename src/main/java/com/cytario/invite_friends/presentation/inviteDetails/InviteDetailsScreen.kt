/*
 * Renders the invite-details screen: a toolbar, a row of tabs and the selected tab's content, all
 * driven by InviteDetailsScreenViewModel's state. Tab clicks and the toolbar's dismiss go to the
 * ViewModel as actions, and the new state it publishes flows back through uiState to recompose the
 * row and the crossfaded content. Each tab's content has its own ViewModel, fetched here rather
 * than inside the tab.
 */
package com.cytario.invite_friends.presentation.inviteDetails

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.TabItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsTab
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsViewModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesTab
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesViewModel
import ir.myter.bit24.R

@Composable
fun InviteDetailsScreen(
    model: InviteDetailsScreenViewModel = hiltViewModel(),
) {
    // Both tab ViewModels are obtained at screen level, so they belong to the screen's ViewModel
    // owner and keep their state when Crossfade swaps one tab's content for the other.
    val myFriendsVM: MyFriendsViewModel = hiltViewModel()
    val myInviteCodesVM: MyInviteCodesViewModel = hiltViewModel()
    val navController: NavHostController = LocalNavController.current
    // Collection pauses while the lifecycle is below STARTED, so state published in the background
    // reaches the UI on return.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // CommonScreen gets the app's navigation controller and routes every user
    // action to model::sendAction.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.inviteFriends,
                onDismiss = { model.sendAction(InviteDetailsScreenUiActions.GoBack) }
            )
        },
    ) { uiModel ->
        // The tab row and the selected tab's content (the merged lambda's invite-details case).
        Column(Modifier.fillMaxWidth()) {
            // The arrangement depends on the tab count: the two tabs of the initial state pick
            // SpaceBetween, and three would pick SpaceEvenly.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (uiModel.tabs.size == 3) Arrangement.SpaceEvenly else Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (tab in uiModel.tabs) {
                    // Selection is decided by equality with selectedTab, and a click only sends
                    // SetSelectedTab. The highlight moves once the ViewModel's new state
                    // recomposes this row.
                    TabItem(
                        modifier = Modifier.weight(1f),
                        textResId = tab.titleRes,
                        selected = tab == uiModel.selectedTab,
                        onTabClicked = { model.sendAction(InviteDetailsScreenUiActions.SetSelectedTab(tab)) }
                    )
                }
            }
            Spacer(Modifier.height(currentProDimensions().tabRowBottomSpace))
            HorizontalDivider(color = Bit24Theme.currentColorSystem().divider)
            // The when must cover every InviteDetailsTab subtype, so a new tab needs a branch here
            // as well as an entry in the tabs list.
            Crossfade(targetState = uiModel.selectedTab, label = "selectedTab") { tab ->
                when (tab) {
                    InviteDetailsTab.MyFriends -> MyFriendsTab(myFriendsVM)
                    InviteDetailsTab.MyInviteCodes -> MyInviteCodesTab(myInviteCodesVM)
                }
            }
        }
    }
}
