package com.cytario.invite_friends.presentation.inviteDetails

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.bot.presentation.list.infinity_grid.ComposeScreenLambda
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.IndexedComposableLambda
import com.cytario.core.ui.CommonScreen
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsComposables
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab.MyFriendsViewModel
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab.MyInviteCodesViewModel

@Composable
fun InviteDetailsScreen(
    model: InviteDetailsScreenViewModel = hiltViewModel(),
) {
    // These view models are created here, in this screen's scope, so the tab content shares them
    // with the screen's own model.
    val myFriendsVM: MyFriendsViewModel = hiltViewModel()
    val myInviteCodesVM: MyInviteCodesViewModel = hiltViewModel()
    val navController: NavHostController = LocalNavResumedState.current
    // Collected with lifecycle awareness, so no state is gathered while the screen is stopped.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // CommonScreen gets the navigation controller of the resumed destination and routes every user
    // action to model::sendAction.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        looseState = model.looseState,
        onAction = model::sendAction,
        composableLambda = ComposeScreenLambda(
            model, myInviteCodesVM, myFriendsVM, 9
        ),
        aprsLambda = TermsAndAprsComposables(model, 5),
        composableLambdaWithIndex = IndexedComposableLambda(9)
    )
}
