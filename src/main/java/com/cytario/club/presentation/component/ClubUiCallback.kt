/*
 * Holds ready-made lambdas as top-level values, so callers pass one shared instance instead of
 * writing a new lambda at each call site. Many are no-ops, identities or negations for layout,
 * text and popup callbacks. Others set navigation pop-up, focus and fade transitions, fill lazy
 * lists with consent or bonus rules, forward exceptions to reportException, or map a DataResult to
 * a LooseState.ShowMessage. None holds mutable state, so the order of use does not matter.
 */
package com.cytario.club.presentation.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.PopUpToBuilder
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserUiModel
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.margin.core.MarginCoreConstants
import com.cytario.margin.core.consentSheet.ConsentRuleItem
import com.cytario.margin.core.consentSheet.ConsentRulesFooter
import com.cytario.margin.core.consentSheet.consentRules
import com.cytario.margin.core.marginInfo.BonusRuleItem
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.cytario.services.club.domain.giftcard.entity.ReceiveGiftResponse
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

internal val EmptyAnchor : (LayoutCoordinates) -> Unit = {}

/**
 * Typed as returning Any to fit the key selector of lazy list items, where keys must be unique
 * because duplicate keys throw.
 */
internal val getPrizeId : (Prize) -> Any = { item -> item.id }

// Falls back to an empty query while no model is loaded
internal val getInviteFriendsQueryWithSticky : (StickyState<CoinsPairChooserUiModel>) -> String = {
    it.uiModel?.query ?: ""
}

internal val NoOpBalloonWindowAction : (BalloonWindow) -> Unit = {}

/**
 * Setting inclusive pops the popUpTo destination itself as well as everything above it.
 */
internal val popUpToInclusive : PopUpToBuilder.() -> Unit = { inclusive = true }

internal val popUpToInclusiveOption : PopUpToBuilder.() -> Unit = { inclusive = true }

internal val EmptyTextLayout : (TextLayoutResult) -> Unit = {}

internal val EmptyTextLayoutResult : (TextLayoutResult) -> Unit = {}

/**
 * Both animations run at once, so the old content fades out while the new content fades in over
 * it.
 */
internal val fadeContentTransform : AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    fadeIn() togetherWith fadeOut()
}

internal val NoOpBooleanCallback : (Boolean) -> Unit = {}

internal val DefaultOnTextLayout : (TextLayoutResult) -> Unit = {}

internal val DefaultOnTextLayoutForRes : (TextLayoutResult) -> Unit = {}

internal val EmptyPlacement : Placeable.PlacementScope.() -> Unit = {}

internal val identityInt : (Int) -> Int = { it }

internal val NoOpNullableStringCallback : (String?) -> Unit = {}

/**
 * With canFocus false the node is skipped by focus search and cannot take focus.
 */
internal val disableFocus : FocusProperties.() -> Unit = { canFocus = false }

/**
 * Maps a value to its negative, so 40 becomes -40; negateInitialOffset below does the same.
 */
internal val negateOffset : (Int) -> Int = { -it }

internal val negateInitialOffset : (Int) -> Int = { -it }

internal val getGiftCardItemId : (GiftCardDesign) -> Any = { it.id }

internal val onReportException : (Exception) -> Unit = { reportException(it) }

/**
 * Uses the server message when the response and its message are both present, and a null data or
 * message falls to the elvis branch; the snackbar is styled as success.
 */
internal val getReceiveGiftToastSuccessState = { result : DataResult.Success<ReceiveGiftResponse?> ->
    LooseState.ShowMessage(
        snackbarData = SnackbarData(toastType = ToastType.Success()),
        message = result.data?.message ?: R.string.gift_successfully_received.toString(),
        messageRes = null,
    )
}

internal val NoOpStringCallback : (String) -> Unit = {}

/**
 * This function reference and the lambdas around it all pass the exception to reportException
 * unchanged.
 */
internal val onReportNonFatalException : (Exception) -> Unit = ::reportException

internal val onCaughtException : (Exception) -> Unit = { exp -> reportException(exp) }

/**
 * Emits one item per consent rule in list order, then a single footer item, so the footer always
 * comes last.
 */
internal val consentRulesSpan : LazyListScope.() -> Unit = {
    items(consentRules) { rule ->
        ConsentRuleItem(rule)
    }
    item {
        ConsentRulesFooter()
    }
}

internal val bonusRulesSpan : LazyListScope.() -> Unit = {
    items(MarginCoreConstants.bonusRules) { rule ->
        BonusRuleItem(rule)
    }
}

internal val onReportNonFatalError : (Exception) -> Unit = ::reportException

internal val NoOpBalloonWindowListener : (BalloonWindow) -> Unit = {}

/**
 * Shows error.message in an error toast, and messageRes is null so no string resource replaces it;
 * getErrorToastState below builds the same state.
 */
internal val getReceiveGiftToastState = { error : DataResult.Error ->
    LooseState.ShowMessage(
        showToast = true,
        message = error.message,
        messageRes = null,
        toastType = ToastType.Error(),
    )
}

internal val getErrorToastState = { error : DataResult.Error ->
    LooseState.ShowMessage(
        showToast = true,
        message = error.message,
        messageRes = null,
        toastType = ToastType.Error(),
    )
}
