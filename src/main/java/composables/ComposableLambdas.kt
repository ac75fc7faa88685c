/*
 * Defines top-level composable lambdas that are passed to screens, pagers and lists as slot or
 * item content. Most take a nullable UI model and a SnackbarHostState and draw nothing. The rest
 * show the home screen, pick a bank-account page by index, show an empty-search view, draw
 * score-history and done-mission rows, or draw a loading placeholder. None of them hold or share
 * state; sizes come from currentProDimensions() each time they compose. In the placeholder, clip
 * comes after padding, so the rounded corners apply to the padded inner area and not to the full
 * item height.
 */
package composables

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.navigation.NavBackStackEntry

import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiModel
import com.cytario.auth.presentation.deactivate_account.DeactivateAccountScreenUiModel
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiModel
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenUiModel
import com.cytario.auth.presentation.register.screen.enter_otp.RegisterEnterOtpScreenUiModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiModel
import com.cytario.auth.presentation.user_banned.UserBannedScreenUiModel
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenUiModel
import com.cytario.authorization.presentation.smart_authorization.preview_id_card.SmartAuthorizationPreviewIdCardScreenUiModel
import com.cytario.authorization.presentation.successful_authorization.SuccessfulAuthorizationScreenUiModel
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreen
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban.RemoveBankIbanDialogUiModel
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreen
import com.cytario.bankCard.presentation.bank_account.iban_list.BankIbanListScreenUiModel
import com.cytario.bot.presentation.details.edit.EditBotBottomSheetUiState
import com.cytario.bot.presentation.guidance.BotsGuidanceUiModel
import com.cytario.bot.presentation.list.infinity_grid.InfinityBotsListUiModel
import com.cytario.bot.presentation.list.martingale.MartingaleBotsListUiModel
import com.cytario.bot.presentation.list.smart_rebalance.SmartRebalanceBotsListUiModel
import com.cytario.bot.presentation.list.spot_grid.SpotGridBotsListUiModel
import com.cytario.bot.presentation.ranking.BotsRankingMainUiModel
import com.cytario.bot.presentation.tutorials.BotsTutorialsBottomSheetUiModel
import com.cytario.club.presentation.tab.award.filter.categories.CategoriesSheetUiModel
import com.cytario.club.presentation.tab.history.component.ScoreHistoryItem
import com.cytario.club.presentation.tab.mission.component.DoneMissionItem
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.pages.presentation.home.HomeScreen
import com.cytario.services.club.domain.club.entities.DoneMission
import com.cytario.services.club.domain.club.entities.ScoreHistory

import ir.myter.bit24.R

/**
 * Used as navigation destination content. It ignores the NavBackStackEntry and always passes null
 * to HomeScreen, so no arguments from the back stack entry reach the screen.
 */
val homeScreenDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    HomeScreen(null)
}

// Screens below show nothing in this slot.
val confirmMobileEmptyContent: @Composable (ConfirmMobileScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

/**
 * Like every empty slot here, it ignores both parameters. Because the model type is nullable,
 * callers can invoke it before any model exists, and it still composes nothing.
 */
val deactivateAccountEmptyContent: @Composable (DeactivateAccountScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

/**
 * Another no-op slot, for the forget-password OTP confirmation step. Swapping in real content
 * needs only a lambda of the same signature.
 */
val forgetPasswordConfirmOtpEmptyContent: @Composable (ForgetPasswordConfirmOTPScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val forgetPasswordEnterMobileEmptyContent: @Composable (ForgetPasswordEnterMobileScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val forgetPasswordSetNewPasswordEmptyContent: @Composable (ForgetPasswordSetNewPasswordScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

/**
 * No-op slot for the two-factor login confirmation screen. The SnackbarHostState is received but
 * never used to show a message.
 */
val loginTwoFaConfirmationEmptyContent: @Composable (LoginTwoFaConfirmationScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val registerEnterOtpEmptyContent: @Composable (RegisterEnterOtpScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val registerSetPasswordEmptyContent: @Composable (RegisterSetPasswordScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val userBannedEmptyContent: @Composable (UserBannedScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val editAuthorizationInfoEmptyContent: @Composable (EditAuthorizationInfoScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val smartAuthorizationPreviewIdCardEmptyContent: @Composable (SmartAuthorizationPreviewIdCardScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

/**
 * The last no-op slot in the authorization group. It has the same signature shape as the others:
 * the screen's nullable UI model plus a SnackbarHostState.
 */
val successfulAuthorizationEmptyContent: @Composable (SuccessfulAuthorizationScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

// Page 0 lists bank cards, page 1 lists IBANs.
val bankAccountPages: @Composable PagerScope.(Int) -> Unit = { page ->
    when (page) {
        // For example, page 0 composes the card list and page 1 composes the IBAN list. Page 2 or
        // a negative index falls to else and draws a blank page, so a pager with more than two
        // pages shows empty pages past index 1.
        0 -> BankCardListScreen(null)
        // Like the card list, the IBAN list screen is called with null here.
        1 -> BankIbanListScreen(null)
        else -> Unit
    }
}

/**
 * Bank-feature no-op slots take the dialog's and the IBAN list's models, and they discard them
 * along with the snackbar host state.
 */
val removeBankIbanDialogEmptyContent: @Composable (RemoveBankIbanDialogUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val bankIbanListEmptyContent: @Composable (BankIbanListScreenUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

/**
 * This slot is typed on a UiState class rather than a UiModel, but it discards its input in the
 * same way as the slots around it.
 */
val editBotBottomSheetEmptyContent: @Composable (EditBotBottomSheetUiState?, SnackbarHostState) -> Unit = { _, _ -> }

val botsGuidanceEmptyContent: @Composable (BotsGuidanceUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val infinityBotsListEmptyContent: @Composable (InfinityBotsListUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

/**
 * Each bot-list variant (infinity, martingale, smart rebalance, spot grid) has its own typed no-op
 * slot, so each can be replaced separately.
 */
val martingaleBotsListEmptyContent: @Composable (MartingaleBotsListUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val smartRebalanceBotsListEmptyContent: @Composable (SmartRebalanceBotsListUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val spotGridBotsListEmptyContent: @Composable (SpotGridBotsListUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

val botsRankingMainEmptyContent: @Composable (BotsRankingMainUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

/**
 * Last empty slot. It is a no-op for the tutorials bottom sheet model, just like the bots ranking
 * slot above it.
 */
val botsTutorialsBottomSheetEmptyContent: @Composable (BotsTutorialsBottomSheetUiModel?, SnackbarHostState) -> Unit = { _, _ -> }

// Shown when the category search has no results.
val categoriesEmptyContent: @Composable BoxScope.(CategoriesSheetUiModel?) -> Unit = { _ ->
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        // The sheet model is ignored, so the same image and "no item found" text appear whatever
        // the search state is. The enclosing Box fills the parent and centres the view.
        Bit24ProEmptyView(
            imageRes = R.drawable.empty_search,
            textRes = R.string.noItemFound
        )
    }
}

/**
 * The Int index is ignored. This lambda differs from scoreHistoryItem only in passing
 * isHighlighted = true.
 */
val highlightedScoreHistoryItem: @Composable (Int, ScoreHistory) -> Unit = { _, item ->
    ScoreHistoryItem(
        item = item,
        isHighlighted = true
    )
}

/**
 * Leaves isHighlighted at ScoreHistoryItem's default, which gives the non-highlighted counterpart
 * of the lambda above.
 */
val scoreHistoryItem: @Composable (Int, ScoreHistory) -> Unit = { _, item ->
    ScoreHistoryItem(item = item)
}

/**
 * The index is ignored. Horizontal padding is read from the current dimensions on each composition
 * and passed as the first, positional, Modifier argument ahead of the item.
 */
val doneMissionListItem: @Composable (Int, DoneMission) -> Unit = { _, item ->
    DoneMissionItem(
        Modifier.padding(horizontal = currentProDimensions().horizontalPadding),
        item
    )
}

// Rounded placeholder box shown while list items load.
val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    Box(
        modifier = withInspector(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(currentProDimensions().itemHeight)
                .padding(
                    horizontal = currentProDimensions().horizontalPadding,
                    vertical = currentProDimensions().itemSpacing
                )
                .clip(RoundedCornerShape(currentProDimensions().itemSpacing))
        )
    )
}
