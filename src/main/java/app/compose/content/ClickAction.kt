/*
 * Packs many unrelated click and callback handlers into one function object. The kind code picks a
 * branch, and first and second are cast to whatever that branch needs. Most branches forward to a
 * callback or a view model, or drive a navigator, a player or Compose runtime objects. Kind 5
 * instead searches a slot table for an object and returns metadata for where it sits. The instance
 * holds only its two arguments, so any state a branch changes lives in those arguments, and the
 * same instance can be invoked again.
 */
package app.compose.content

import android.content.Context
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.d
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.runtime.tooling.c
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.DialogNavigator
import cash.bit24.main.bonus.promotion_countdown.BonusCountdownAction
import cash.bit24.main.bonus.promotion_countdown.BonusCountdownViewModel
import coil3.fetch.Fetcher
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenViewModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiActions
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiActions
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenViewModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenUiActions
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenViewModel
import com.cytario.auth.presentation.mobile.MobileScreenUiAction
import com.cytario.auth.presentation.mobile.MobileScreenViewModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiActions
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenViewModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiModel
import com.cytario.bot.presentation.home.BotsHomeUiAction
import com.cytario.bot.presentation.home.BotsHomeUiModel
import com.cytario.bot.presentation.main.BotsMainUiAction
import com.cytario.bot.presentation.main.BotsMainUiModel
import com.cytario.bot.presentation.main.BotsMainViewModel
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.award.AwardTabUiActions
import com.cytario.club.presentation.tab.award.AwardTabViewModel
import com.cytario.club.presentation.tab.award.core.PrizeDialogType
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.Actions
import com.cytario.margin.presentation.MarginTradeUiAction
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.pages.presentation.notification.entity.NotificationDescriptionDialogData
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeRequestTime
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.util.common.ext.orPlaceholder
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/** Zero-argument callback whose behaviour is selected by [kind], acting on [first] and [second]. */
class ClickAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Most branches return Unit. Kind 5 returns a collection, kind 15 a one-element list, and
     * kinds 16 to 22 and the fallback return whatever the view model's onAction returns. The casts
     * are unchecked, so a kind paired with wrongly typed arguments fails with ClassCastException
     * only when the cast value is first used, never at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Runs first and then second, in that order; an exception thrown by first means second
        // never runs.
        0 -> {
            (first as () -> Any?).invoke()
            (second as () -> Any?).invoke()
            Unit
        }
        1 -> {
            val selectionState = first as TextFieldSelectionState
            val decoratorNode = second as TextFieldDecoratorModifierNode
            // The focus call happens only when the selection state's a is false and the focusable
            // node's n is true; in every other case the branch does nothing.
            if (!selectionState.a) {
                val focusableNode: FocusableNode = decoratorNode.B
                if (focusableNode.n) {
                    FocusTargetModifierNode.w0(focusableNode.v)
                }
            }
            Unit
        }
        2 -> {
            val navigator = first as BottomSheetNavigator
            // The entry is read from the state when the click fires, not when this object is
            // built; a null value makes the !! on the next line throw NullPointerException.
            val entry = (second as MutableState<*>).value as NavBackStackEntry?
            navigator.b().d(entry!!, false)
            Unit
        }
        3 -> {
            // Three fields of the reference and a literal true are passed to the composer's h0.
            val reference = second as MovableContentStateReference
            (first as ComposerImpl).h0(reference.a, reference.g, reference.b, true)
            Unit
        }
        4 -> {
            // Each element of the scatter set is handed to the composition's t, in the set's
            // iteration order; an empty set makes the branch a no-op.
            val composition = second as ControlledComposition
            (first as MutableScatterSet<Any>).forEach { composition.t(it) }
            Unit
        }
        5 -> {
            val composer: ComposerImpl = (first as CompositionErrorContextImpl).a
            val slotTable: SlotTable = composer.c
            // Starting empty means the branch returns an empty list when composer.C is false or
            // when no location is found.
            var composersMetadata: Collection<Any?> = emptyList()
            if (composer.C) {
                // Find the group node or slot that holds the target object, directly or via a RememberObserverHolder.
                var location: ObjectLocation? = null
                val reader: SlotReader = slotTable.e()
                try {
                    var group = 0
                    // Groups are scanned in index order, and within a group the node is checked
                    // before its slots, so the first match in that order wins; the labelled break
                    // leaves both loops at once. Matches are by identity, either the target itself
                    // or a RememberObserverHolder whose a is the target.
                    search@ while (group < slotTable.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? RememberObserverHolder)?.a === second) {
                                location = ObjectLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val dataStart = d(groups, group)
                        val next = group + 1
                        // The slot count is a value read from the groups array for the following
                        // group, or reader.e when this is the last group, minus this group's start
                        // value; a count of zero skips the inner loop.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? RememberObserverHolder)?.a === second) {
                                location = ObjectLocation(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group++
                    }
                } finally {
                    // Runs whether the search ends by break, by exhausting the groups or by an
                    // exception, so the reader is always passed to c().
                    reader.c()
                }
                if (location != null) {
                    val owner = location.a
                    val slotIndex = location.b
                    // composer.C is tested again before a second reader is opened; if it is false
                    // here, the metadata from c stays empty but composer.j0() is still prepended.
                    if (composer.C) {
                        val stackReader: SlotReader = slotTable.e()
                        try {
                            composersMetadata = c(stackReader, owner, slotIndex)
                        } finally {
                            stackReader.c()
                        }
                    }
                    // The result lists the j0() entries first, followed by those computed for the
                    // found location.
                    composersMetadata = composer.j0() + composersMetadata
                }
            }
            composersMetadata
        }
        6 -> {
            val state = first as MutableIntState
            // Advances the index and wraps it to zero: with an array of size 3, an index of 2
            // becomes (2 + 1) % 3 = 0. An empty array makes the modulo throw ArithmeticException.
            state.intValue = (state.intValue + 1) % (second as Array<*>).size
            Unit
        }
        7 -> {
            NavController.NavControllerNavigatorState.h(
                first as NavController.NavControllerNavigatorState,
                second as NavBackStackEntry
            )
            Unit
        }
        8 -> {
            (first as DialogNavigator).f(second as NavBackStackEntry, false)
            Unit
        }
        9 -> {
            (first as (BotType, String?) -> Any?).invoke(BotType.SMART_REBALANCE, second as String?)
            Unit
        }
        10 -> {
            (first as (PinCodeRequestTime?) -> Any?).invoke(second as PinCodeRequestTime?)
            Unit
        }
        11 -> {
            // A non-null profitableBotId selects the copy-bot action; otherwise a new bot is
            // created.
            val onAction = second as (CreateMartingaleUiAction) -> Any?
            if ((first as CreateMartingaleUiModel).profitableBotId != null) {
                onAction.invoke(CreateMartingaleUiAction.CreateCopyBot)
            } else {
                onAction.invoke(CreateMartingaleUiAction.CreateBot)
            }
            Unit
        }
        12 -> {
            // Logged-in users trigger CheckLimitsError(true); anyone else is routed to
            // authentication instead.
            val onAction = second as (MarginTradeUiAction) -> Any?
            if ((first as MarginTradeUiModel).isLoggedIn) {
                onAction.invoke(MarginTradeUiAction.CheckLimitsError(true))
            } else {
                onAction.invoke(MarginTradeUiAction.OnNavigateToAuthenticationScreen)
            }
            Unit
        }
        // The link goes through orPlaceholder with "-" as the placeholder before it reaches the
        // callback.
        13 -> {
            (first as (String) -> Any?).invoke((second as NotificationDescriptionDialogData).link.orPlaceholder("-"))
            Unit
        }
        14 -> {
            val viewModel = first as BonusCountdownViewModel
            val actions = second as Actions
            // The dismiss action is sent before the navigation to the MarginTrade top-level
            // destination.
            viewModel.onAction(BonusCountdownAction.OnDismissBottomSheetClicked)
            actions.onNavigateToTopLevel(TopLevelDestination.MarginTrade())
            Unit
        }
        // Builds a single-entry list pairing the fetcher factory with its KClass; nothing is
        // invoked.
        15 -> listOf((first as Fetcher.Factory<*>) to (second as KClass<*>))
        // Kinds 16 to 22 each wrap the Context in their screen's support-sheet action and return
        // the view model's onAction result.
        16 -> (first as ForgetPasswordEnterMobileScreenViewModel).onAction(ForgetPasswordEnterMobileScreenUiActions.ShowSupportSheet(second as Context))
        17 -> (first as ForgetPasswordSetNewPasswordScreenViewModel).onAction(ForgetPasswordSetNewPasswordScreenUiActions.ShowSupportSheet(second as Context))
        18 -> (first as LoginConfirmPasswordScreenViewModel).onAction(LoginConfirmPasswordScreenUiActions.OnShowSupportSheet(second as Context))
        19 -> (first as LoginEditBaseInfoScreenViewModel).onAction(LoginEditBaseInfoScreenUiActions.OnShowSupportSheet(second as Context))
        20 -> (first as LoginTwoFaConfirmationScreenViewModel).onAction(LoginTwoFaConfirmationScreenUiActions.OnShowSupportSheet(second as Context))
        21 -> (first as MobileScreenViewModel).onAction(MobileScreenUiAction.ShowSupportSheet(second as Context))
        22 -> (first as RegisterSetPasswordScreenViewModel).onAction(RegisterSetPasswordScreenUiActions.OnShowSupportSheet(second as Context))
        23 -> {
            // Same copy-versus-create choice as kind 11, but the id is read from generalStates.
            val onAction = second as (CreateInfinityGridBotUiAction) -> Any?
            if ((first as CreateInfinityGridBotUiModel).generalStates.profitableBotId != null) {
                onAction.invoke(CreateInfinityGridBotUiAction.CreateCopyBot)
            } else {
                onAction.invoke(CreateInfinityGridBotUiAction.CreateInfinityGridBot)
            }
            Unit
        }
        24 -> {
            // Same rule again for the spot grid bot, with the id taken from generalStates.
            val onAction = second as (CreateSpotGridBotUiAction) -> Any?
            if ((first as CreateSpotGridBotUiModel).generalStates.profitableBotId != null) {
                onAction.invoke(CreateSpotGridBotUiAction.CreateCopyBot)
            } else {
                onAction.invoke(CreateSpotGridBotUiAction.CreateSpotGridBot)
            }
            Unit
        }
        // The create-bot navigation carries the model's selected tab type and null as its second
        // argument.
        25 -> {
            (first as (BotsHomeUiAction) -> Any?).invoke(
                BotsHomeUiAction.NavigateToCreateBot((second as BotsHomeUiModel).selectedBotsTabType, null)
            )
            Unit
        }
        26 -> {
            val model = first as BotsMainUiModel
            val viewModel = second as BotsMainViewModel
            // When botType is null, no action is sent to the view model.
            model.botType?.let {
                viewModel.onAction(BotsMainUiAction.NavigateToBotsGuidance(it))
            }
            Unit
        }
        27 -> {
            // The ref's element is read when the click fires; a null or non-ExoPlayer element
            // makes the cast throw before playing is set to false.
            val playerRef = first as Ref.ObjectRef<*>
            val playing = second as MutableState<Boolean>
            (playerRef.element as ExoPlayer).Z()
            playing.value = false
            Unit
        }
        // Forwards the tab, possibly null, to the callback. Any kind not matched above, including
        // negative values and values above 28, falls through to the award-prize branch that
        // follows.
        28 -> {
            (first as (ClubTab?) -> Any?).invoke(second as ClubTab?)
            Unit
        }
        else -> (first as AwardTabViewModel).onAction(AwardTabUiActions.OnGetPrize((second as PrizeDialogType.PrizeDetails).selectedPrize))
    }
}
