/*
 * Bundles many small Compose UI bodies behind one three-argument function. invoke switches on
 * kind, casts first and second to the values captured for that body, and casts receiver, argument
 * and extra to its call parameters, most often a scope, a Composer and an Int of change bits.
 * Kinds 0 to 16, 23 and the else branch are written inline, the other kinds up to 28 forward to
 * private methods, and any other kind reaches the date-range chip branch. Nothing ties a kind to
 * the types of first and second except these casts, so a mismatched pair fails at run time.
 */
package app.compose.content

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.n
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl
import androidx.compose.material3.carousel.Strategy
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import cash.bit24.main.`ComposableSingletons$Bit24ProAppKt`
import cash.bit24.main.MainActionLambda
import checkbox.StateToggleAction
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageKt
import coil3.compose.SubcomposeAsyncImageScope
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.OtpComposeHelpers
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.EnterMobileClearAction
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.EnterMobileScreenAction
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenUiModel
import com.cytario.auth.presentation.forget_password.screen.enter_mobile.ForgetPasswordEnterMobileScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenUiModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.ForgetPasswordSetNewPasswordScreenViewModel
import com.cytario.auth.presentation.forget_password.screen.set_new_password.SetNewPasswordScreenAction
import com.cytario.auth.presentation.login.screen.confirm_password.ConfirmPasswordScreenAction
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiModel
import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenViewModel
import com.cytario.auth.presentation.login.screen.edit_base_info.EditBaseInfoScreenAction
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenUiModel
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenViewModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenUiModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenViewModel
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.TwoFaConfirmationScreenAction
import com.cytario.auth.presentation.mobile.MobileClearAction
import com.cytario.auth.presentation.mobile.MobileScreenAction
import com.cytario.auth.presentation.mobile.MobileScreenUiModel
import com.cytario.auth.presentation.mobile.MobileScreenViewModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenAction
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenViewModel
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoAction
import com.cytario.authorization.presentation.edit_authorization_info.EditAuthorizationInfoScreenUiModel
import com.cytario.bot.presentation.create.smart_rebalance.components.SharedCallbackLambda
import com.cytario.bot.presentation.create.smart_rebalance.components.SharedContentLambda
import com.cytario.bot.presentation.guidance.GuidanceContentLambda
import com.cytario.bot.presentation.home.BotsHomeNavigationAction
import com.cytario.bot.presentation.home.BotsHomeUiModel
import com.cytario.bot.presentation.home.BotsHomeViewModel
import com.cytario.bot.presentation.home.BotsHomeViewModelAction
import com.cytario.club.presentation.tab.award.AwardTabAction
import com.cytario.club.presentation.tab.award.AwardTabItemAction
import com.cytario.club.presentation.tab.award.AwardTabUiModel
import com.cytario.club.presentation.tab.award.component.PrizeFilterRowKt
import com.cytario.club.presentation.tab.history.tabs.expiredScore.`ComposableSingletons$ExpiredScoreTabKt`
import com.cytario.club.presentation.tab.history.tabs.expiredScore.ExpiredScoreLoadAction
import com.cytario.club.presentation.tab.history.tabs.expiredScore.ExpiredScoreTabUiModel
import com.cytario.club.presentation.tab.history.tabs.expiredScore.ExpiredScoreTabViewModel
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.`ComposableSingletons$PrizeHistoryTabKt`
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryLoadAction
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryTabUiModel
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryTabViewModel
import com.cytario.club.presentation.tab.mission.MissionTabHandler
import com.cytario.club.presentation.tab.mission.component.TimedMissionItemKt
import com.cytario.club.presentation.tab.mission.component.WelcomePackMissionKt
import com.cytario.club.presentation.tab.mission.core.TimedMissionData
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.Coin
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.AuthDialogType
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.presentation.navigation.Bit24ProBottomBarKt
import com.cytario.core.presentation.newDatePicker.PreDefinedDateRange
import com.cytario.core.ui.ImageKt
import com.cytario.core.ui.TextKt
import com.cytario.core.ui.component.Bit24ProAsyncImageKt
import com.cytario.core.ui.component.Bit24ProAuthorizationTopBarKt
import com.cytario.core.ui.component.Bit24ProClickableItemKt
import com.cytario.core.ui.component.Bit24ProDropDownKt
import com.cytario.core.ui.component.Bit24ProIconKt
import com.cytario.core.ui.component.Bit24ProImageKt
import com.cytario.core.ui.component.Bit24ProNewButtonKt
import com.cytario.core.ui.component.Bit24ProNewIconButtonKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.Bit24ProPagingListKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.Bit24ProToolbarKt
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.CurveType
import com.cytario.margin.presentation.component.`ComposableSingletons$MarginProfitLossCheckboxSectionKt`
import com.cytario.pages.presentation.notification.component.`ComposableSingletons$NotificationDescriptionDialogKt`
import com.cytario.pages.presentation.notification.entity.NotificationDescriptionDialogData
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.MissionCategory
import com.cytario.util.common.ext.CustomExtKt
import composeutil.CompositeKeyHelpers
import ir.myter.bit24.R
import layoututil.SpacerHelpers

/**
 * Compose content lambda. The [kind] selects which composable body [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /** Carousel measure policy variant; only the strategy provider and the shape are kept. */
    constructor(
        strategyProvider: Function0<*>,
        index: Int,
        drawInfo: CarouselItemDrawInfoImpl,
        shape: Shape,
    ) : this(2, strategyProvider, shape)

    /**
     * Builds the lazy-list item for editing authorization info: a surface-coloured, padded column
     * holding a rounded warning-icon box, a message and an edit button. first must be the
     * EditAuthorizationInfoScreenUiModel and second the edit callback. The column opened here is
     * closed by the composer.s() call at the end, and the icon box by the s() call right after the
     * icon, so new children must go between the matching calls.
     */
    private fun editAuthorizationInfoItem(scope: LazyItemScope, composer: Composer, changed: Int): Any {
        val uiModel = first as EditAuthorizationInfoScreenUiModel
        val onEditClick = second as Function1<Any?, Unit>
        // changed and 1 is the first argument, and whether bits 0x11 differ from 16 is the second.
        // For example, changed = 16 gives 0 and false, and changed = 17 gives 1 and true. When q
        // returns false, only composer.F() in the else branch runs and nothing is laid out.
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val companion = Modifier.Companion_2
            val fillWidth = SizeKt.f(companion, 1.0f)
            val surfaceColor = Bit24Theme.colors(composer).surface
            val rectangle = RectangleShapeKt.a
            // horizontalPadding is applied through PaddingKt.f to the modifier that already
            // carries the full-width size and the surface colour with the rectangle shape, so the
            // three steps keep this order.
            val columnModifier = PaddingKt.f(
                BackgroundKt.b(fillWidth, surfaceColor, rectangle),
                Bit24ThemeKt.dimens(composer).horizontalPadding,
            )
            // The policy from ColumnKt.a, built with Arrangement.c and Alignment.Companion.p, is
            // the value written below through setMeasurePolicy.
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.p, composer, 48)
            // The hash, locals and materialized modifier are all read before the node is opened.
            // The hash is later compared with composer.y(), so the key setter only runs when
            // composer.f() is true or the stored hash differs.
            val columnHash = composer.l().hashCode()
            val columnLocals = composer.o()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            val constructor = ComposeUiNode.Companion.b
            // If composer.j() returns null, ComposablesKt.b() runs and a NullPointerException is
            // thrown, so no node is opened and no setter runs.
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            // When composer.f() is true, composer.E gets the constructor from
            // ComposeUiNode.Companion.b. Otherwise composer.p() is called, and the setter writes
            // below follow in both cases.
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            // Every node in this file writes policy, locals, hash key and materialized modifier in
            // this order. Each Updater.b call pairs one value with one ComposeUiNode setter.
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocals, setLocals)
            val setHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != columnHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.b(composer, columnMaterialized, setModifier)
            // The icon container is a square of statusIconBackgroundSize from SizeKt.o, clipped by
            // ClipKt.a with RoundedCornerShapeKt.a, and coloured iconContainer with the rectangle
            // shape.
            val iconBoxModifier = BackgroundKt.b(
                SizeKt.o(ClipKt.a(companion, RoundedCornerShapeKt.a), Bit24ThemeKt.dimens(composer).statusIconBackgroundSize),
                Bit24Theme.colors(composer).iconContainer,
                rectangle,
            )
            // This box is nested in the column opened above. It uses BoxKt.d with
            // Alignment.Companion.f and false and receives the same four setter writes.
            val boxPolicy = BoxKt.d(Alignment.Companion.f, false)
            val boxHash = composer.l().hashCode()
            val boxLocals = composer.o()
            val boxMaterialized = ComposedModifierKt.c(composer, iconBoxModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, boxPolicy, setMeasurePolicy)
            Updater.b(composer, boxLocals, setLocals)
            if (composer.f() || composer.y() != boxHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
            }
            Updater.b(composer, boxMaterialized, setModifier)
            val warningColor = Bit24Theme.colors(composer).warning
            Bit24ProIconKt.Bit24ProIcon(
                SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize),
                R.drawable.ic_user_not_verified, warningColor, composer, 0, 0,
            )
            // Pairs with the box opened for the icon, so the spacer, message and button that
            // follow are laid out in the column and not inside the box.
            composer.s()
            SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).textGap))
            // A non-empty rejectionMessage is shown as given. A null or empty string falls back to
            // the DefaultRejectedMessage resource through OtpComposeHelpers.groupedStringResource.
            // The non-empty branch calls N and H with nothing between them, while the fallback
            // passes its own integer to the helper.
            val rejectionMessage = uiModel.rejectionMessage
            val message: String
            if (rejectionMessage != null && rejectionMessage.length != 0) {
                composer.N(-1006564605)
                composer.H()
                message = uiModel.rejectionMessage
            } else {
                message = OtpComposeHelpers.groupedStringResource(
                    composer, -1006568042, R.string.DefaultRejectedMessage, composer,
                )
            }
            Bit24ProTextKt.Bit24ProText(
                null, message, Bit24ThemeKt.typography(composer).body, Bit24Theme.colors(composer).textPrimary,
                null, false, 0, 0, null, composer, 0, 497,
            )
            SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).blockGap))
            // The button is a filled type with buttonBackground, medium size, the
            // editAuthorizationInfo label and buttonContent text colour.
            val buttonContent = Bit24Theme.colors(composer).buttonContent
            val fill = ButtonType.Fill(Bit24Theme.colors(composer).buttonBackground)
            val mediumSize = ButtonSize.Medium.INSTANCE
            val buttonStyle = Bit24ThemeKt.typography(composer).button
            val label: Int? = R.string.editAuthorizationInfo
            // A new EditAuthorizationInfoAction with code 1 around onEditClick is built and passed
            // to composer.r only when composer.M(onEditClick) is true or composer.y() returns
            // Composer.Companion.b. Otherwise the object returned by y() is used as the click
            // handler. Most built handlers in this file follow this rule.
            val callbackChanged = composer.M(onEditClick)
            var onClick = composer.y()
            if (callbackChanged || onClick === Composer.Companion.b) {
                onClick = EditAuthorizationInfoAction(onEditClick, 1)
                composer.r(onClick)
            }
            Bit24ProNewButtonKt.Bit24ProNewButton(
                null, null, mediumSize, fill, null, null, null, null, null, 0L, label, null, 0.0f, null, 0L,
                0L, false, false, null, buttonStyle, buttonContent, null, onClick as Function0<Unit>, composer,
                0, 0, 0, 5240819,
            )
            // Closes the column opened at the top of this method.
            composer.s()
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Lays out a row with a small copy icon button and the bot id in caption style. The row is
     * placed in the receiving column through scope.a with Alignment.Companion.p. first is the copy
     * callback and second the MartingaleBot whose id is shown.
     */
    private fun botDetailOverviewItem(scope: ColumnScope, composer: Composer, changed: Int): Any {
        val onCopyClick = first as Function0<Unit>
        val bot = second as MartingaleBot
        var flags = changed
        // When bits 2 and 4 of the flags are both clear, the scope is checked: flags gains 4 if
        // composer.M(scope) is true and 2 if not. The test below then masks with 0x13 against 18.
        // For example, flags = 18 (16 plus 2) gives false and skips the row, while flags = 4 gives
        // 4 and 0x13 = 0 and builds it.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.M(scope)) 4 else 2
        }
        if (composer.q(flags and 1, (flags and 0x13) != 18)) {
            val companion = Modifier.Companion_2
            val rowModifier = scope.a(companion, Alignment.Companion.p)
            // Children are spaced by itemSpacing through Arrangement.h and aligned by
            // Alignment.Companion.l. The 48 passed here also appears with the other Row and Column
            // policy calls in this file.
            val rowPolicy = RowKt.a(
                Arrangement.h(Bit24ThemeKt.dimens(composer).itemSpacing), Alignment.Companion.l, composer, 48,
            )
            val rowHash = composer.l().hashCode()
            val rowLocals = composer.o()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, rowPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, rowLocals, ComposeUiNode.Companion.f)
            val setHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != rowHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            Updater.b(composer, rowMaterialized, ComposeUiNode.Companion.d)
            // onCopyClick is handed straight to the icon button, with no slot check, because
            // nothing here wraps it in a new object.
            Bit24ProNewIconButtonKt.Bit24ProNewIconButton(
                null, IconButtonType.Icon(), R.drawable.ic_copy, IconButtonSize.Small.INSTANCE,
                CurveType.Full.INSTANCE, null, 0L, 0.0f, 0L, false, false, null, 0L, onCopyClick, composer,
                0, 0, 16353,
            )
            // The id is passed as the text argument with the caption style. The s() call after it
            // closes the row.
            TextKt.CoreText(null, null, bot.id, Bit24ThemeKt.typography(composer).caption, 0L, null, 0, 0, null, composer, 0, 499)
            composer.s()
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Builds the bots home toolbar with the bots_home title, the title style and the bot_article
     * icon. No change-bit test runs here, so both handlers and the toolbar are set up on every
     * call. The article click is a BotsHomeViewModelAction with code 2 on the view model, and the
     * navigation click a BotsHomeNavigationAction with code 1 on the NavHostController.
     */
    private fun botsHomeToolbar(uiModel: BotsHomeUiModel?, composer: Composer, changed: Int): Any {
        val viewModel = first as BotsHomeViewModel
        val navController = second as NavHostController
        val title: Int? = R.string.bots_home
        val titleStyle = Bit24ThemeKt.typography(composer).title
        val articleIcon: Int? = R.drawable.bot_article
        // These two handlers use composer.A for their checks. Each is rebuilt only when its own
        // check is true or its slot read returns Composer.Companion.b.
        val viewModelChanged = composer.A(viewModel)
        var onArticleClick = composer.y()
        val empty = Composer.Companion.b
        if (viewModelChanged || onArticleClick === empty) {
            onArticleClick = BotsHomeViewModelAction(viewModel, 2)
            composer.r(onArticleClick)
        }
        val articleAction = onArticleClick as Function0<Unit>
        val controllerChanged = composer.A(navController)
        var onNavigate = composer.y()
        if (controllerChanged || onNavigate === empty) {
            onNavigate = BotsHomeNavigationAction(navController, 1)
            composer.r(onNavigate)
        }
        Bit24ProToolbarKt.Bit24ProToolbar(
            null, title, null, titleStyle, 0L, null, null, articleIcon, null, false, 0, false, 0L, 0L, 0L, 0.0f,
            0L, 0L, null, null, null, null, articleAction, null, null, onNavigate as Function0<Unit>, composer,
            0, 0, 0, 29359989,
        )
        return Unit
    }

    /**
     * Renders the prize filter row from the model's prizeSort and selectedFilter. Both handlers
     * wrap the same onAction from second: sort selection as SharedCallbackLambda code 22, and the
     * filter click as AwardTabAction code 0.
     */
    private fun awardFilterItem(scope: LazyItemScope, composer: Composer, changed: Int): Any {
        val uiModel = first as AwardTabUiModel
        val onAction = second as Function1<Any?, Unit>
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val prizeSort = uiModel.prizeSort
            val selectedFilter = uiModel.selectedFilter
            // Each handler runs its own composer.M(onAction) check and slot read, so a new
            // onAction rebuilds both of them.
            val sortCallbackChanged = composer.M(onAction)
            var onSortSelected = composer.y()
            val empty = Composer.Companion.b
            if (sortCallbackChanged || onSortSelected === empty) {
                onSortSelected = SharedCallbackLambda(22, onAction)
                composer.r(onSortSelected)
            }
            val sortAction = onSortSelected as Function1<Any?, Unit>
            val filterCallbackChanged = composer.M(onAction)
            var onFilterClick = composer.y()
            if (filterCallbackChanged || onFilterClick === empty) {
                onFilterClick = AwardTabAction(0, onAction)
                composer.r(onFilterClick)
            }
            PrizeFilterRowKt.PrizeFilterRow(
                null, prizeSort, selectedFilter, sortAction, onFilterClick as Function0<Unit>, composer, 0,
            )
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Adds the expired-score list to a LazyListScope instead of drawing through a Composer. While
     * uiModel is null nothing is added. With a model, the paging list gets its pagingState, an
     * ExpiredScoreLoadAction with code 1 on the view model, the b singleton and the item lambda.
     * After that, LazyListScope.e is called with the c singleton.
     */
    private fun expiredScoreTabContent(
        scope: LazyListScope,
        uiModel: ExpiredScoreTabUiModel?,
        snackbarHostState: SnackbarHostState,
    ): Any {
        val viewModel = first as ExpiredScoreTabViewModel
        val onItemAction = second as Function1<Any?, Unit>
        if (uiModel != null) {
            val pagingState = uiModel.pagingState
            // A new load action and item lambda are made on every call, because this method has no
            // composer slots to hold them.
            val loadAction = ExpiredScoreLoadAction(viewModel, 1)
            val itemContent = SharedContentLambda(5, onItemAction)
            // SharedContentLambda code 5 wraps onItemAction and is then wrapped by
            // ComposableLambdaImpl with true and a fixed integer. The result is passed as the
            // paging list's item content.
            val itemLambda = ComposableLambdaImpl(itemContent, true, -1116886911)
            Bit24ProPagingListKt.Bit24ProPagingList(
                scope, pagingState, loadAction, `ComposableSingletons$ExpiredScoreTabKt`.b, null, null, null, null,
                itemLambda, false, 376,
            )
            LazyListScope.e(scope, null, `ComposableSingletons$ExpiredScoreTabKt`.c, 3)
        }
        return Unit
    }

    /**
     * Follows the same shape as expiredScoreTabContent, but uses PrizeHistoryLoadAction, passes a
     * guidance lambda built from GuidanceContentLambda on the view model where that method passes
     * its b singleton, and puts the PrizeHistoryTab b singleton in the seventh position. Nothing
     * is added after the paging list, and a null uiModel adds nothing at all.
     */
    private fun prizeHistoryTabContent(
        scope: LazyListScope,
        uiModel: PrizeHistoryTabUiModel?,
        snackbarHostState: SnackbarHostState,
    ): Any {
        val viewModel = first as PrizeHistoryTabViewModel
        val onItemAction = second as Function1<Any?, Unit>
        if (uiModel != null) {
            val pagingState = uiModel.pagingState
            val loadAction = PrizeHistoryLoadAction(viewModel, 1)
            val guidanceContent = GuidanceContentLambda(viewModel, 1)
            val guidanceLambda = ComposableLambdaImpl(guidanceContent, true, 653352759)
            val itemContent = SharedContentLambda(6, onItemAction)
            // SharedContentLambda code 6 over onItemAction becomes the item content, wrapped with
            // its own fixed integer.
            val itemLambda = ComposableLambdaImpl(itemContent, true, -1723309413)
            Bit24ProPagingListKt.Bit24ProPagingList(
                scope, pagingState, loadAction, guidanceLambda, null, null,
                `ComposableSingletons$PrizeHistoryTabKt`.b, null, itemLambda, false, 344,
            )
        }
        return Unit
    }

    /**
     * Draws one club mission card in a box scope: a padded full-width column with the title and
     * description, a divider, then a row holding an optional doMission button and a nested score
     * row. isDone drives four choices: divider colour, whether the button appears, score text and
     * colour, and the trailing icon. Three nodes are opened, nested column, row and score row, and
     * the three s() calls at the end close them.
     */
    private fun clubMissionItem(scope: BoxScope, composer: Composer, changed: Int): Any {
        val mission = first as ClubMission
        val onDoMission = second as Function0<Unit>
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val companion = Modifier.Companion_2
            val columnModifier = PaddingKt.f(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).blockGap)
            val columnArrangement = Arrangement.c
            // The column is padded by blockGap on all of its full width through PaddingKt.f, and
            // its policy uses Arrangement.c and Alignment.Companion.n.
            val columnPolicy = ColumnKt.a(columnArrangement, Alignment.Companion.n, composer, 0)
            val columnHash = composer.l().hashCode()
            val columnLocals = composer.o()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocals, setLocals)
            val setHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != columnHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.b(composer, columnMaterialized, setModifier)
            val title = mission.title
            val isDone = mission.isDone
            val titleStyle = Bit24ThemeKt.typography(composer).title
            Bit24ProTextKt.Bit24ProText(
                SizeKt.f(companion, 1.0f), title, titleStyle, 0L, null, false, 0, 1, null, composer, 12582918, 376,
            )
            SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).textGap))
            val description = mission.description
            val descriptionStyle = Bit24ThemeKt.typography(composer).body
            val descriptionColor = Bit24Theme.colors(composer).textSecondary
            Bit24ProTextKt.Bit24ProText(
                SizeKt.f(companion, 1.0f), description, descriptionStyle, descriptionColor, null, false, 0, 2, null,
                composer, 12582918, 368,
            )
            val dividerModifier = SpacerHelpers.spacerThenFillMaxWidth(
                companion, Bit24ThemeKt.dimens(composer).iconSize, composer, companion, 1.0f,
            )
            // A done mission gets dividerDone and an open one gets divider. Each branch passes its
            // own integer to N, and both meet the single H() call after the if.
            val dividerColor: Long
            if (isDone) {
                composer.N(1870580820)
                dividerColor = Bit24Theme.colors(composer).dividerDone
            } else {
                composer.N(1870581556)
                dividerColor = Bit24Theme.colors(composer).divider
            }
            composer.H()
            DividerKt.a(dividerModifier, 0.0f, dividerColor, composer, 6, 2)
            // The outer row is full width after an itemSpacing gap from
            // SpacerHelpers.spacerThenFillMaxWidth, and its children are spaced by itemSpacing.
            val rowModifier = SpacerHelpers.spacerThenFillMaxWidth(
                companion, Bit24ThemeKt.dimens(composer).itemSpacing, composer, companion, 1.0f,
            )
            val rowArrangement = Arrangement.h(Bit24ThemeKt.dimens(composer).itemSpacing)
            val centerVertically = Alignment.Companion.l
            val rowPolicy = RowKt.a(rowArrangement, centerVertically, composer, 48)
            val rowHash = composer.l().hashCode()
            val rowLocals = composer.o()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocals, setLocals)
            if (composer.f() || composer.y() != rowHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            Updater.b(composer, rowMaterialized, setModifier)
            // The doMission button is emitted only for missions that are not done. It uses the
            // arrow_left icon with linkIcon tint and textLink text, and onDoMission from second is
            // passed through unwrapped. The done branch passes a different integer to N and emits
            // nothing, and both branches reach the H() below.
            if (!isDone) {
                composer.N(134969727)
                val textButton = ButtonType.TextButton()
                val smallSize = ButtonSize.Small.INSTANCE
                val textColor = Bit24Theme.colors(composer).textLink
                val iconColor = Bit24Theme.colors(composer).linkIcon
                val buttonStyle = Bit24ThemeKt.typography(composer).button
                Bit24ProNewButtonKt.Bit24ProNewButton(
                    null, null, smallSize, textButton, R.drawable.arrow_left, null, null, null,
                    null, iconColor, R.string.doMission, null, 0.0f, null, 0L, 0L, false, false, null, buttonStyle,
                    textColor, null, onDoMission, composer, 0, 0, 0, 5239779,
                )
            } else {
                composer.N(131746812)
            }
            composer.H()
            // The score row is nested inside the outer row after the optional button. It takes its
            // modifier from RowScopeInstance.a.c with 1.0f and reuses the same spacing and
            // vertical alignment.
            val rowScope = RowScopeInstance.a
            val scoreRowModifier = rowScope.c(companion, 1.0f)
            val scoreRowPolicy = RowKt.a(
                Arrangement.h(Bit24ThemeKt.dimens(composer).itemSpacing), centerVertically, composer, 48,
            )
            val scoreRowHash = composer.l().hashCode()
            val scoreRowLocals = composer.o()
            val scoreRowMaterialized = ComposedModifierKt.c(composer, scoreRowModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, scoreRowPolicy, setMeasurePolicy)
            Updater.b(composer, scoreRowLocals, setLocals)
            if (composer.f() || composer.y() != scoreRowHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(scoreRowHash, composer, scoreRowHash, setHash)
            }
            Updater.b(composer, scoreRowMaterialized, setModifier)
            // Example: a done mission shows the done_ string in textSecondary with the green_tick
            // icon. An open mission with score 50 formats scoreWithData with 50, in textPrimary,
            // with the score icon.
            val scoreText: String
            if (isDone) {
                scoreText = OtpComposeHelpers.groupedStringResource(composer, -641926939, R.string.done_, composer)
            } else {
                composer.N(-641925550)
                scoreText = StringResources_androidKt.a(R.string.scoreWithData, arrayOf<Any?>(mission.score), composer)
                composer.H()
            }
            val scoreStyle = Bit24ThemeKt.typography(composer).caption
            val scoreColor: Long
            if (isDone) {
                composer.N(-641918545)
                scoreColor = Bit24Theme.colors(composer).textSecondary
            } else {
                composer.N(-641917715)
                scoreColor = Bit24Theme.colors(composer).textPrimary
            }
            composer.H()
            Bit24ProTextKt.Bit24ProText(
                rowScope.c(companion, 1.0f), scoreText, scoreStyle, scoreColor, null, false, 0, 1, null, composer,
                12582912, 368,
            )
            // Unlike the other isDone choices, the icon is picked without an N and H pair.
            val iconRes = if (isDone) R.drawable.green_tick else R.drawable.score
            ImageKt.CoreImage(
                SizeKt.o(companion, Bit24ThemeKt.dimens(composer).listGap), iconRes, null, null, null, composer, 0, 28,
            )
            // The three calls close the score row, the outer row and the column, in that order.
            // Adding or removing a container means changing this count to match.
            composer.s()
            composer.s()
            composer.s()
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Builds the timed-missions block: a full-width box holding the welcome_pack_bg image, then a
     * padded column with a centred timed_missions headline and one TimedMissionItem per entry of
     * first, each followed by a blockGap spacer. The image is emitted before the column inside the
     * same box. The box and column opened here are closed by the two s() calls at the end.
     */
    private fun timedMissionsItem(scope: LazyItemScope, composer: Composer, changed: Int): Any {
        val timedMissions = first as List<TimedMissionData>
        val handler = second as MissionTabHandler
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val companion = Modifier.Companion_2
            val boxModifier = SizeKt.f(companion, 1.0f)
            val boxPolicy = BoxKt.d(Alignment.Companion.b, false)
            val boxHash = composer.l().hashCode()
            val boxLocals = composer.o()
            val boxMaterialized = ComposedModifierKt.c(composer, boxModifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, boxLocals, setLocals)
            val setHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != boxHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.b(composer, boxMaterialized, setModifier)
            val backgroundModifier = BoxScopeInstance.a.j(companion)
            Bit24ProImageKt.Bit24ProImage(
                backgroundModifier, R.drawable.welcome_pack_bg, ContentScale.Companion.b, null,
                null, composer, 384, 24,
            )
            // The column uses horizontalPadding and verticalPadding through PaddingKt.g on a
            // full-width modifier.
            val columnModifier = PaddingKt.g(
                SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).horizontalPadding,
                Bit24ThemeKt.dimens(composer).verticalPadding,
            )
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
            val columnHash = composer.l().hashCode()
            val columnLocals = composer.o()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            Updater.b(composer, columnLocals, setLocals)
            if (composer.f() || composer.y() != columnHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            Updater.b(composer, columnMaterialized, setModifier)
            SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).blockGap))
            val centerHorizontally = Alignment.Companion.p
            Bit24ProTextKt.Bit24ProResText(
                ColumnScopeInstance.a.a(companion, centerHorizontally), R.string.timed_missions,
                Bit24ThemeKt.typography(composer).headline, Bit24Theme.colors(composer).textPrimary, false, null,
                0, 0, composer, 0, 240,
            )
            SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).listGap))
            // The loop sits between this N call and the H() after it. An empty list emits only the
            // headline and its spacers.
            composer.N(-1658703049)
            for (data in timedMissions) {
                val mission = data.mission
                val time = data.time
                // For each entry, the handler is rebuilt when composer.M(handler) or
                // composer.A(data) is true, or when the slot returns Composer.Companion.b. Both
                // checks run every time, because the Boolean or does not short-circuit. The new
                // AwardTabItemAction code 6 captures the handler and this entry's data.
                val needsUpdate = composer.M(handler) or composer.A(data)
                var onClick = composer.y()
                if (needsUpdate || onClick === Composer.Companion.b) {
                    onClick = AwardTabItemAction(6, handler, data)
                    composer.r(onClick)
                }
                TimedMissionItemKt.TimedMissionItem(null, mission, time, null, onClick as Function0<Unit>, composer, 0)
                // This spacer follows every entry, the last one included, whereas welcomePackItem
                // skips the gap after its last mission.
                SpacerKt.a(composer, SizeKt.h(Modifier.Companion_2, Bit24ThemeKt.dimens(composer).blockGap))
            }
            composer.H()
            composer.s()
            composer.s()
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Shows the welcome_pack headline and description with horizontal padding, then one
     * WelcomePackMission per element of first. Each element is cast to ClubMission only when the
     * loop reaches it, so a wrong element fails at its own turn. Handlers are AwardTabItemAction
     * code 7 over the MissionTabHandler and the mission.
     */
    private fun welcomePackItem(scope: LazyItemScope, composer: Composer, changed: Int): Any {
        val missions = first as List<Any?>
        val handler = second as MissionTabHandler
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val headlineStyle = Bit24ThemeKt.typography(composer).headline
            val companion = Modifier.Companion_2
            Bit24ProTextKt.Bit24ProResText(
                PaddingKt.h(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2),
                R.string.welcome_pack, headlineStyle, 0L, false, null, 0, 0, composer, 0, 248,
            )
            val descriptionStyle = com.google.android.gms.internal.mlkit_common.a_2.d(
                companion, Bit24ThemeKt.dimens(composer).innerGap, composer, composer,
            ).description
            val descriptionColor = Bit24Theme.colors(composer).textSecondary
            Bit24ProTextKt.Bit24ProResText(
                PaddingKt.h(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2),
                R.string.welcome_pack_desc, descriptionStyle, descriptionColor, false, null, 0, 0, composer, 0, 240,
            )
            SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).listGap))
            // Example: three missions give lastIndex 2, so a blockGap spacer follows indices 0 and
            // 1 and the else branch runs for index 2. An empty list runs no iterations and leaves
            // just the two texts and the listGap spacer.
            missions.forEachIndexed { index, item ->
                val mission = item as ClubMission
                val itemCompanion = Modifier.Companion_2
                val itemModifier = PaddingKt.h(itemCompanion, Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2)
                // Both checks run on every item because or is not short-circuit. When neither is
                // true and the slot is filled, the stored handler is reused.
                val needsUpdate = composer.M(handler) or composer.A(mission)
                var onClick = composer.y()
                if (needsUpdate || onClick === Composer.Companion.b) {
                    onClick = AwardTabItemAction(7, handler, mission)
                    composer.r(onClick)
                }
                WelcomePackMissionKt.WelcomePackMission(itemModifier, mission, onClick as Function0<Unit>, composer, 0)
                // separator between items, none after the last one
                if (index < missions.lastIndex) {
                    composer.N(2135103756)
                    OtpComposeHelpers.verticalSpacer(itemCompanion, Bit24ThemeKt.dimens(composer).blockGap, composer)
                } else {
                    composer.N(2132744160)
                    composer.H()
                }
            }
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Fills a dialog column from an AuthDialogType in first and an optional message in second. A
     * Rejected type first shows the authDeclined title and a textGap spacer, then the message
     * exactly as passed in, null included. Any other type replaces the message with the string
     * from its messageRes. The message is drawn in body style and textSecondary.
     */
    private fun authDialogContent(scope: ColumnScope, composer: Composer, changed: Int): Any {
        val dialogType = first as AuthDialogType
        var message = second as String?
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val isRejected = dialogType is AuthDialogType.Rejected
            if (isRejected) {
                composer.N(-452609509)
                Bit24ProTextKt.Bit24ProText(
                    null, StringResources_androidKt.b(composer, R.string.authDeclined),
                    Bit24ThemeKt.typography(composer).title, 0L, null, false, 0, 0, null, composer, 0, 505,
                )
                OtpComposeHelpers.verticalSpacer(Modifier.Companion_2, Bit24ThemeKt.dimens(composer).textGap, composer)
            } else {
                composer.N(-454585480)
                composer.H()
            }
            // The isRejected choice is tested twice: once for the title block and once for the
            // message. Each test has its own integer pair for N.
            if (isRejected) {
                composer.N(1925073177)
                composer.H()
            } else {
                composer.N(1925074385)
                message = StringResources_androidKt.b(composer, dialogType.messageRes)
                composer.H()
            }
            Bit24ProTextKt.Bit24ProText(
                null, message, Bit24ThemeKt.typography(composer).body, Bit24Theme.colors(composer).textSecondary,
                androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), false, 0, 0, null, composer,
                0, 481,
            )
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Draws a coin's symbol, price and icon in one row. first is the base modifier, which gets
     * horizontalPadding and textGap through PaddingKt.g and then SizeKt.f with 1.0f. second is the
     * Coin. Spacers of width innerGap and textGap sit between the three parts.
     */
    private fun coinPriceItem(scope: BoxScope, composer: Composer, changed: Int): Any {
        val baseModifier = first as Modifier
        val coin = second as Coin
        if (composer.q(changed and 1, (changed and 0x11) != 16)) {
            val rowModifier = SizeKt.f(
                PaddingKt.g(baseModifier, Bit24ThemeKt.dimens(composer).horizontalPadding, Bit24ThemeKt.dimens(composer).textGap),
                1.0f,
            )
            val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.l, composer, 48)
            val rowHash = composer.l().hashCode()
            val rowLocals = composer.o()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            val constructor = ComposeUiNode.Companion.b
            if (composer.j() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.E(constructor)
            } else {
                composer.p()
            }
            Updater.b(composer, rowPolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, rowLocals, ComposeUiNode.Companion.f)
            val setHash = ComposeUiNode.Companion.j
            if (composer.f() || composer.y() != rowHash) {
                CompositeKeyHelpers.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            Updater.b(composer, rowMaterialized, ComposeUiNode.Companion.d)
            // A symbol of ETH gives the text (ETH). A null symbol would be written as null inside
            // the parentheses by the string template.
            val symbolText = "(${coin.symbol})"
            val bodyStyle = Bit24ThemeKt.typography(composer).body
            val secondaryColor = Bit24Theme.colors(composer).textSecondary
            val companion = Modifier.Companion_2
            Bit24ProTextKt.Bit24ProText(
                RowScopeInstance.a.c(companion, 1.0f), symbolText, bodyStyle, secondaryColor, null, false, 0, 0, null,
                composer, 0, 496,
            )
            SpacerKt.a(composer, SizeKt.t(companion, Bit24ThemeKt.dimens(composer).innerGap))
            // The price is passed through CustomExtKt.orPlaceholder together with "-", and drawn
            // in the value style.
            Bit24ProTextKt.Bit24ProText(
                null, CustomExtKt.orPlaceholder(coin.price, "-"), Bit24ThemeKt.typography(composer).value, 0L, null,
                false, 0, 0, null, composer, 0, 505,
            )
            SpacerKt.a(composer, SizeKt.t(companion, Bit24ThemeKt.dimens(composer).textGap))
            val iconUrl = coin.iconUrl
            // The icon is loaded from coin.iconUrl in a square of iconSize. The s() call after it
            // closes the row.
            Bit24ProAsyncImageKt.Bit24ProAsyncImage(
                SizeKt.o(companion, Bit24ThemeKt.dimens(composer).iconSize), null, iconUrl, 0.0f, 0, null, null,
                true, 0.0f, null, 0.0f, 0L, null, composer, 12582912, 16250,
            )
            composer.s()
        } else {
            composer.F()
        }
        return Unit
    }

    /**
     * Runs the body chosen by kind. The shared values read before the when are the rectangle
     * shape, the Large field size, the Disabled and Content view states and Composer.Companion.b.
     * They are read on every call, whichever branch runs.
     */
    override fun invoke(receiver: Any?, argument: Any?, extra: Any?): Any? {
        val rectangle = RectangleShapeKt.a
        val largeFieldSize = TextFieldSize.Large.INSTANCE
        val disabledState = ViewState.Disabled.INSTANCE
        val contentState = ViewState.Content.INSTANCE
        val empty = Composer.Companion.b
        return when (kind) {
            // Liquidity warning: a full-width title, then after an innerGap spacer a description
            // formatted with amount. side == SpotTradeSide.Buy takes the first branch and any
            // other side the second. Each branch passes its own integer to N and ends with H.
            0 -> {
                val side = first as SpotTradeSide
                val amount = second as String?
                val composer = argument as Composer
                val changed = extra as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val title = StringResources_androidKt.b(composer, R.string.sell_limits_liquidity_warning_title)
                    val titleStyle = Bit24ThemeKt.typography(composer).title
                    val companion = Modifier.Companion_2
                    Bit24ProTextKt.Bit24ProText(
                        SizeKt.f(companion, 1.0f), title, titleStyle, 0L,
                        androidx.constraintlayout.core.widgets.a_2.d(TextAlign.Companion, 3), false, 0, 0, null,
                        composer, 6, 488,
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).innerGap))
                    val description: String
                    if (side == SpotTradeSide.Buy) {
                        composer.N(-1530695669)
                        description = StringResources_androidKt.a(
                            R.string.sell_limits_liquidity_warning_desc_on_buy_side, arrayOf<Any?>(amount), composer,
                        )
                        composer.H()
                    } else {
                        composer.N(-1530495285)
                        description = StringResources_androidKt.a(
                            R.string.sell_limits_liquidity_warning_desc_on_buy_side, arrayOf<Any?>(amount), composer,
                        )
                        composer.H()
                    }
                    val bodyStyle = Bit24ThemeKt.typography(composer).body
                    val secondaryColor = Bit24Theme.colors(composer).textSecondary
                    Bit24ProTextKt.Bit24ProText(
                        SizeKt.f(companion, 1.0f), description, bodyStyle, secondaryColor, TextAlign(3), false, 0, 0,
                        null, composer, 6, 480,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Network picker column for adding an address. It holds a dropdown that shows the
            // selected network's name, or null when addressModel.network is null, with the network
            // and choose labels, the model's networkInfoType, and onNetworkClick from second as
            // its click. No change-bit test runs, so the column is built on every call.
            1 -> {
                val addressModel = first as AddAddressModel
                val onNetworkClick = second as Function0<Unit>
                val composer = argument as Composer
                // The cast is still checked, so a non-Int extra throws here even though its value
                // is not used.
                extra as Int
                val companion = Modifier.Companion_2
                val columnModifier = SizeKt.f(companion, 1.0f)
                val columnArrangement = Arrangement.c
                val columnPolicy = ColumnKt.a(columnArrangement, Alignment.Companion.n, composer, 0)
                val columnHash = composer.l().hashCode()
                val columnLocals = composer.o()
                val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                val constructor = ComposeUiNode.Companion.b
                if (composer.j() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.E(constructor)
                } else {
                    composer.p()
                }
                Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
                Updater.b(composer, columnLocals, ComposeUiNode.Companion.f)
                val setHash = ComposeUiNode.Companion.j
                if (composer.f() || composer.y() != columnHash) {
                    CompositeKeyHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                Updater.b(composer, columnMaterialized, ComposeUiNode.Companion.d)
                val network = addressModel.network
                val networkName = network?.name
                val networkInfoType = addressModel.networkInfoType
                Bit24ProDropDownKt.Bit24ProDropDown(
                    PaddingKt.h(SizeKt.f(companion, 1.0f), Bit24ThemeKt.dimens(composer).horizontalPadding, 0.0f, 2),
                    networkName, null, null, 0.0f, false, false, null, 0, 0L, null, R.string.network,
                    R.string.choose, networkInfoType, null, onNetworkClick, composer, 0, 0, 36860,
                )
                com.google.android.gms.internal.mlkit_common.a_2.q(companion, Bit24ThemeKt.dimens(composer).blockGap, composer)
                Unit
            }
            // Measure branch built by the secondary constructor. receiver is the MeasureScope, and
            // the provider in first is invoked on every call and cast to Strategy. Its h field is
            // checked before MeasureScope.M1 is called with 0, 0 and n(3), and that call's result
            // is returned rather than Unit.
            2 -> {
                val strategyProvider = first as Function0<*>
                val scope = receiver as MeasureScope
                if ((strategyProvider.invoke() as Strategy).h) {
                    throw NullPointerException()
                }
                MeasureScope.M1(scope, 0, 0, n(3))
            }
            // Checkbox row. first is the change callback and second the MutableState. The click
            // handler StateToggleAction code 0 captures both and is rebuilt when either composer.M
            // check is true or the slot returns Composer.Companion.b. The clickable item's content
            // is the MarginProfitLossCheckboxSection a singleton, and no change-bit test runs
            // here.
            3 -> {
                val onCheckedChange = second.let { first as Function1<Any?, Unit> }
                val checkedState = second as MutableState<*>
                val composer = argument as Composer
                extra as Int
                val needsUpdate = composer.M(onCheckedChange) or composer.M(checkedState)
                var onClick = composer.y()
                if (needsUpdate || onClick === empty) {
                    onClick = StateToggleAction(0, checkedState, onCheckedChange)
                    composer.r(onClick)
                }
                Bit24ProClickableItemKt.Bit24ProClickableItem(
                    null, null, 0.0f, 0L, 0L, 0L, 0L, 0L, false, null, false, false, null,
                    onClick as Function0<Unit>, `ComposableSingletons$MarginProfitLossCheckboxSectionKt`.a, composer, 0,
                    196608, 16383,
                )
                Unit
            }
            // Notification description dialog body: the title in a full-width box, then the
            // description. Each is passed through orPlaceholder with "-". A link item is added
            // only when dialogData.link is not null.
            4 -> {
                val dialogData = first as NotificationDescriptionDialogData
                val onLinkClick = second as Function1<Any?, Unit>
                val composer = argument as Composer
                val changed = extra as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val companion = Modifier.Companion_2
                    val boxModifier = SizeKt.f(companion, 1.0f)
                    val boxPolicy = BoxKt.d(Alignment.Companion.d, false)
                    val boxHash = composer.l().hashCode()
                    val boxLocals = composer.o()
                    val boxMaterialized = ComposedModifierKt.c(composer, boxModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, boxPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, boxLocals, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.f() || composer.y() != boxHash) {
                        CompositeKeyHelpers.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    Updater.b(composer, boxMaterialized, ComposeUiNode.Companion.d)
                    Bit24ProTextKt.Bit24ProText(
                        null, CustomExtKt.orPlaceholder(dialogData.title, "-"), Bit24ThemeKt.typography(composer).subtitle,
                        0L, null, false, 0, 0, null, composer, 0, 505,
                    )
                    // Closes the title box, so the description, spacers and link item come after
                    // it rather than inside it.
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).headerGap))
                    val description = CustomExtKt.orPlaceholder(dialogData.description, "-")
                    Bit24ProTextKt.Bit24ProText(
                        SizeKt.f(companion, 1.0f), description, Bit24ThemeKt.typography(composer).body,
                        Bit24Theme.colors(composer).textSecondary, null, false, 0, 0, null, composer, 6, 496,
                    )
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).listGap))
                    // The link handler ContentActionLambda code 13 captures onLinkClick and the
                    // dialog data. It is rebuilt when either M check is true. An iconSize spacer
                    // follows the link item. When there is no link, the else branch only calls N
                    // and H.
                    if (dialogData.link != null) {
                        composer.N(-1696708856)
                        val needsUpdate = composer.M(onLinkClick) or composer.M(dialogData)
                        var onClick = composer.y()
                        if (needsUpdate || onClick === empty) {
                            onClick = ContentActionLambda(13, onLinkClick, dialogData)
                            composer.r(onClick)
                        }
                        Bit24ProClickableItemKt.Bit24ProClickableItem(
                            null, null, 0.0f, 0L, 0L, 0L, 0L, 0L, false, null, false, false,
                            null, onClick as Function0<Unit>, `ComposableSingletons$NotificationDescriptionDialogKt`.a,
                            composer, 0, 196608, 16383,
                        )
                        OtpComposeHelpers.verticalSpacer(companion, Bit24ThemeKt.dimens(composer).iconSize, composer)
                    } else {
                        composer.N(-1699113991)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
                Unit
            }
            // Bottom navigation bar for the destination in first. The bar gets the surface colour
            // on the rectangle shape, then navigation-bar window-insets padding through
            // ComposedModifierKt.a, and uses actions.onTopLevelNavigate for navigation. No slot or
            // change-bit test is used in this branch.
            5 -> {
                val destination = first as TopLevelDestination
                val actions = second as Actions
                val composer = argument as Composer
                extra as Int
                val companion = Modifier.Companion_2
                val modifier = ComposedModifierKt.a(
                    BackgroundKt.b(companion, Bit24Theme.colors(composer).surface, rectangle),
                    InspectableValueKt.a,
                    `WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`(),
                )
                val onNavigate = actions.onTopLevelNavigate
                Bit24ProBottomBarKt.Bit24ProBottomBar(modifier, destination, onNavigate, composer, 64)
                Unit
            }
            // Floating button whose look depends on isTradeRoute. When that flag is true,
            // elevation uses itemSpacing instead of compactSize and the border uses borderActive
            // instead of borderInactive. The click is a MainActionLambda code 1 over the Actions
            // in second.
            6 -> {
                val controller: NavController = first as NavHostController
                val actions = second as Actions
                val composer = argument as Composer
                extra as Int
                var isTradeRoute = false
                // A null destination skips the loop and leaves isTradeRoute false. Otherwise the
                // sequence from NavDestination.Companion.b is walked, and the first entry that
                // a_2.C accepts for the BuyAndSellRoute class sets the flag and stops the walk.
                val destination = controller.b.i()
                if (destination != null) {
                    val iterator = NavDestination.Companion.b(destination).iterator()
                    while (iterator.hasNext()) {
                        val routeClass = NavRoutes.Trade.BuyAndSellRoute::class.java
                        val hierarchyItem = iterator.next() as NavDestination
                        if (androidx.constraintlayout.core.widgets.a_2.C(routeClass, NavDestination.Companion_2, hierarchyItem)) {
                            isTradeRoute = true
                            break
                        }
                    }
                }
                // The negated floatingOffset is passed to OffsetKt.c as the second value, with
                // 0.0f as the first.
                val offsetModifier = OffsetKt.c(Modifier.Companion_2, 0.0f, -Bit24ThemeKt.dimens(composer).floatingOffset, 1)
                val elevation: Float
                if (isTradeRoute) {
                    composer.N(-890229907)
                    elevation = Bit24ThemeKt.dimens(composer).itemSpacing
                } else {
                    composer.N(-890229110)
                    elevation = Bit24ThemeKt.dimens(composer).compactSize
                }
                composer.H()
                val circle = RoundedCornerShapeKt.a
                // The chain is built from the inside out. ShadowKt.a takes the chosen elevation,
                // the circle and floatingSurface for both colour arguments, then come ClipKt.a
                // with the circle, BackgroundKt.b with floatingSurface, and SizeKt.o with
                // floatingButtonSize. BorderKt.a is added last. Each step wraps the one before, so
                // moving a step changes what is produced.
                val buttonModifier = SizeKt.o(
                    BackgroundKt.b(
                        ClipKt.a(
                            ShadowKt.a(
                                offsetModifier, elevation, circle, false,
                                Bit24Theme.colors(composer).floatingSurface, Bit24Theme.colors(composer).floatingSurface, 4,
                            ),
                            circle,
                        ),
                        Bit24Theme.colors(composer).floatingSurface,
                        rectangle,
                    ),
                    Bit24ThemeKt.dimens(composer).floatingButtonSize,
                )
                val borderWidth = Bit24ThemeKt.dimens(composer).borderWidth
                val borderColor: Long
                if (isTradeRoute) {
                    composer.N(-890208969)
                    borderColor = Bit24Theme.colors(composer).borderActive
                } else {
                    composer.N(-890207856)
                    borderColor = Bit24Theme.colors(composer).borderInactive
                }
                composer.H()
                val borderedModifier = BorderKt.a(buttonModifier, borderWidth, borderColor, circle)
                // The handler is rebuilt only when composer.A(actions) is true or the slot returns
                // Composer.Companion.b.
                val actionsChanged = composer.A(actions)
                var onClick = composer.y()
                if (actionsChanged || onClick === empty) {
                    onClick = MainActionLambda(actions, 1)
                    composer.r(onClick)
                }
                IconButtonKt.a(
                    onClick as Function0<Unit>, borderedModifier, false, null, null,
                    `ComposableSingletons$Bit24ProAppKt`.a, composer, 1572864, 60,
                )
                Unit
            }
            // Content slot for an async image. The painter state is read from scope.c().w through
            // SnapshotStateKt.b. Loading runs loadingContent from first. Error runs errorContent
            // from second when one is present. Success and Empty draw the image through
            // SubcomposeAsyncImageKt.b. Any other state type throws NoWhenBranchMatchedException.
            // Only flags and 0xe are passed on to the inner call.
            7 -> {
                val loadingContent = first as ComposableLambdaImpl
                val errorContent = second as Function4<Any?, Any?, Any?, Any?, Any?>?
                val scope = receiver as SubcomposeAsyncImageScope
                val composer = argument as Composer
                var flags = extra as Int
                // Same scope-bit rule as in botDetailOverviewItem: when bits 2 and 4 are clear,
                // flags gains 4 or 2 from composer.M(scope).
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.M(scope)) 4 else 2
                }
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    val state = SnapshotStateKt.b(scope.c().w, composer).getValue() as AsyncImagePainter.State
                    // Success, Empty and Error without a slot each return early after drawing the
                    // image. Only Loading and Error with errorContent fall through to the final N
                    // and H pair.
                    if (state !is AsyncImagePainter.State.Loading) {
                        if (state is AsyncImagePainter.State.Success) {
                            composer.N(1611065525)
                            composer.H()
                            composer.N(1576407562)
                            SubcomposeAsyncImageKt.b(
                                scope, null, null, null, null, null, 0.0f, null, false, composer, flags and 0xe,
                            )
                            composer.H()
                            return Unit
                        }
                        if (state !is AsyncImagePainter.State.Error) {
                            if (state !is AsyncImagePainter.State.Empty) {
                                throw NoWhenBranchMatchedException()
                            }
                            composer.N(1576407562)
                            SubcomposeAsyncImageKt.b(
                                scope, null, null, null, null, null, 0.0f, null, false, composer, flags and 0xe,
                            )
                            composer.H()
                            return Unit
                        }
                        // without an error slot the image itself is shown
                        if (errorContent == null) {
                            composer.N(1611065525)
                            composer.H()
                            composer.N(1576407562)
                            SubcomposeAsyncImageKt.b(
                                scope, null, null, null, null, null, 0.0f, null, false, composer, flags and 0xe,
                            )
                            composer.H()
                            return Unit
                        }
                        composer.N(1576403106)
                        errorContent.invoke(scope, state, composer, flags and 0xe)
                        composer.H()
                    } else {
                        composer.N(1576397282)
                        loadingContent.invoke(scope, state, composer, flags and 0xe)
                        composer.H()
                    }
                    composer.N(1611065525)
                    composer.H()
                } else {
                    composer.F()
                }
                Unit
            }
            // Authorization top bar for the forgot-password mobile step. receiver is the nullable
            // ui model, and a null model shows the Content state. The leading click is
            // EnterMobileScreenAction code 0 on the view model, and the trailing click a
            // ContentActionLambda code 16 over the view model and the Context in second.
            8 -> {
                val viewModel = first as ForgetPasswordEnterMobileScreenViewModel
                val context = second as Context
                val uiModel = receiver as ForgetPasswordEnterMobileScreenUiModel?
                val composer = argument as Composer
                var flags = extra as Int
                if ((flags and 6) == 0) {
                    // When bits 2 and 4 are clear, bit 8 picks the check for uiModel: composer.M
                    // when it is clear and composer.A when it is set. A true result adds 4,
                    // otherwise 2. Example: extra = 8 with A false gives flags = 10, and 10 and
                    // 0x13 = 2 differs from 18, so the bar is built.
                    flags = flags or if (if ((flags and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2
                }
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    val viewState: ViewState = uiModel?.viewState ?: contentState
                    val viewModelChanged = composer.A(viewModel)
                    var leadingAction = composer.y()
                    if (viewModelChanged || leadingAction === empty) {
                        leadingAction = EnterMobileScreenAction(viewModel, 0)
                        composer.r(leadingAction)
                    }
                    val leadingCallback = leadingAction as Function0<Unit>
                    // The trailing handler depends on both inputs. or evaluates both checks on
                    // every pass, so either a new view model or a new context rebuilds it.
                    val inputsChanged = composer.A(viewModel) or composer.A(context)
                    var trailingAction = composer.y()
                    if (inputsChanged || trailingAction === empty) {
                        trailingAction = ContentActionLambda(16, viewModel, context)
                        composer.r(trailingAction)
                    }
                    Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(
                        null, null, null, null, 0L, null, viewState, leadingCallback, trailingAction as Function0<Unit>,
                        null, composer, 0, 575,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Clear icon for the forgot-password mobile field. It is a close_icon_new button with
            // textGap as the third of the padding values given to PaddingKt.j, iconTint tint and
            // Color.g background. Its size is IconButtonSize.Custom from listGap, compactSize and
            // the icon size of the Large text-field sizes. The click is EnterMobileClearAction
            // code 0 over onValueChange.
            9 -> {
                val uiModel = first as ForgetPasswordEnterMobileScreenUiModel
                val onValueChange = second as Function1<Any?, Unit>
                val composer = argument as Composer
                extra as Int
                val modifier = PaddingKt.j(
                    Modifier.Companion_2, 0.0f, 0.0f, Bit24ThemeKt.dimens(composer).textGap, 0.0f, 11,
                )
                val icon = IconButtonType.Icon()
                val tint = Bit24Theme.colors(composer).iconTint
                val background = Color.g
                // Example: a model whose inputState is ViewState.Disabled gives the button the
                // Disabled state. Any other inputState gives Content.
                val state = if (uiModel.inputState is ViewState.Disabled) disabledState else contentState
                val size = IconButtonSize.Custom(
                    Bit24ThemeKt.dimens(composer).listGap, Bit24ThemeKt.dimens(composer).compactSize,
                    Bit24ProNewTextFieldKt.sizes(largeFieldSize, composer).iconSize,
                )
                val curve = CurveType.Full.INSTANCE
                val callbackChanged = composer.M(onValueChange)
                var onClear = composer.y()
                if (callbackChanged || onClear === empty) {
                    onClear = EnterMobileClearAction(0, onValueChange)
                    composer.r(onClear)
                }
                Bit24ProNewIconButtonKt.Bit24ProNewIconButton(
                    modifier, icon, R.drawable.close_icon_new, size, curve, null, background, 0.0f, tint, false, false,
                    state, 0L, onClear as Function0<Unit>, composer, 1572864, 0, 11936,
                )
                Unit
            }
            // Builds the same top bar as kind 8, for the set-new-password step, with
            // SetNewPasswordScreenAction code 0 as the leading click and ContentActionLambda code
            // 17 as the trailing one.
            10 -> {
                val viewModel = first as ForgetPasswordSetNewPasswordScreenViewModel
                val context = second as Context
                val uiModel = receiver as ForgetPasswordSetNewPasswordScreenUiModel?
                val composer = argument as Composer
                var flags = extra as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2
                }
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    val viewState: ViewState = uiModel?.viewState ?: contentState
                    val viewModelChanged = composer.A(viewModel)
                    var leadingAction = composer.y()
                    if (viewModelChanged || leadingAction === empty) {
                        leadingAction = SetNewPasswordScreenAction(viewModel, 0)
                        composer.r(leadingAction)
                    }
                    val leadingCallback = leadingAction as Function0<Unit>
                    val inputsChanged = composer.A(viewModel) or composer.A(context)
                    var trailingAction = composer.y()
                    if (inputsChanged || trailingAction === empty) {
                        trailingAction = ContentActionLambda(17, viewModel, context)
                        composer.r(trailingAction)
                    }
                    Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(
                        null, null, null, null, 0L, null, viewState, leadingCallback, trailingAction as Function0<Unit>,
                        null, composer, 0, 575,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Builds the same top bar as kind 8, for the login confirm-password step, with
            // ConfirmPasswordScreenAction code 0 and ContentActionLambda code 18.
            11 -> {
                val viewModel = first as LoginConfirmPasswordScreenViewModel
                val context = second as Context
                val uiModel = receiver as LoginConfirmPasswordScreenUiModel?
                val composer = argument as Composer
                var flags = extra as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2
                }
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    val viewState: ViewState = uiModel?.viewState ?: contentState
                    val viewModelChanged = composer.A(viewModel)
                    var leadingAction = composer.y()
                    if (viewModelChanged || leadingAction === empty) {
                        leadingAction = ConfirmPasswordScreenAction(viewModel, 0)
                        composer.r(leadingAction)
                    }
                    val leadingCallback = leadingAction as Function0<Unit>
                    val inputsChanged = composer.A(viewModel) or composer.A(context)
                    var trailingAction = composer.y()
                    if (inputsChanged || trailingAction === empty) {
                        trailingAction = ContentActionLambda(18, viewModel, context)
                        composer.r(trailingAction)
                    }
                    Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(
                        null, null, null, null, 0L, null, viewState, leadingCallback, trailingAction as Function0<Unit>,
                        null, composer, 0, 575,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Builds the same top bar as kind 8, for the login base-info step, with
            // EditBaseInfoScreenAction code 0 and ContentActionLambda code 19.
            12 -> {
                val viewModel = first as LoginEditBaseInfoScreenViewModel
                val context = second as Context
                val uiModel = receiver as LoginEditBaseInfoScreenUiModel?
                val composer = argument as Composer
                var flags = extra as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2
                }
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    val viewState: ViewState = uiModel?.viewState ?: contentState
                    val viewModelChanged = composer.A(viewModel)
                    var leadingAction = composer.y()
                    if (viewModelChanged || leadingAction === empty) {
                        leadingAction = EditBaseInfoScreenAction(viewModel, 0)
                        composer.r(leadingAction)
                    }
                    val leadingCallback = leadingAction as Function0<Unit>
                    val inputsChanged = composer.A(viewModel) or composer.A(context)
                    var trailingAction = composer.y()
                    if (inputsChanged || trailingAction === empty) {
                        trailingAction = ContentActionLambda(19, viewModel, context)
                        composer.r(trailingAction)
                    }
                    Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(
                        null, null, null, null, 0L, null, viewState, leadingCallback, trailingAction as Function0<Unit>,
                        null, composer, 0, 575,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Builds the same top bar as kind 8, for the two-factor confirmation step, with
            // TwoFaConfirmationScreenAction code 0 and ContentActionLambda code 20.
            13 -> {
                val viewModel = first as LoginTwoFaConfirmationScreenViewModel
                val context = second as Context
                val uiModel = receiver as LoginTwoFaConfirmationScreenUiModel?
                val composer = argument as Composer
                var flags = extra as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2
                }
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    val viewState: ViewState = uiModel?.viewState ?: contentState
                    val viewModelChanged = composer.A(viewModel)
                    var leadingAction = composer.y()
                    if (viewModelChanged || leadingAction === empty) {
                        leadingAction = TwoFaConfirmationScreenAction(viewModel, 0)
                        composer.r(leadingAction)
                    }
                    val leadingCallback = leadingAction as Function0<Unit>
                    val inputsChanged = composer.A(viewModel) or composer.A(context)
                    var trailingAction = composer.y()
                    if (inputsChanged || trailingAction === empty) {
                        trailingAction = ContentActionLambda(20, viewModel, context)
                        composer.r(trailingAction)
                    }
                    Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(
                        null, null, null, null, 0L, null, viewState, leadingCallback, trailingAction as Function0<Unit>,
                        null, composer, 0, 575,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Builds the same clear button as kind 9, but reads a MobileScreenUiModel and clicks
            // through MobileClearAction code 1 over onValueChange.
            14 -> {
                val uiModel = first as MobileScreenUiModel
                val onValueChange = second as Function1<Any?, Unit>
                val composer = argument as Composer
                extra as Int
                val modifier = PaddingKt.j(
                    Modifier.Companion_2, 0.0f, 0.0f, Bit24ThemeKt.dimens(composer).textGap, 0.0f, 11,
                )
                val icon = IconButtonType.Icon()
                val tint = Bit24Theme.colors(composer).iconTint
                val background = Color.g
                val state = if (uiModel.inputState is ViewState.Disabled) disabledState else contentState
                val size = IconButtonSize.Custom(
                    Bit24ThemeKt.dimens(composer).listGap, Bit24ThemeKt.dimens(composer).compactSize,
                    Bit24ProNewTextFieldKt.sizes(largeFieldSize, composer).iconSize,
                )
                val curve = CurveType.Full.INSTANCE
                val callbackChanged = composer.M(onValueChange)
                var onClear = composer.y()
                if (callbackChanged || onClear === empty) {
                    onClear = MobileClearAction(1, onValueChange)
                    composer.r(onClear)
                }
                Bit24ProNewIconButtonKt.Bit24ProNewIconButton(
                    modifier, icon, R.drawable.close_icon_new, size, curve, null, background, 0.0f, tint, false, false,
                    state, 0L, onClear as Function0<Unit>, composer, 1572864, 0, 11936,
                )
                Unit
            }
            // Top bar for the mobile screen, which differs from kinds 8 to 13 in two ways. No
            // change-bit test runs. A third handler, MobileScreenAction code 1, fills the position
            // those kinds leave null. The last integer argument is 63 rather than 575.
            15 -> {
                val viewModel = first as MobileScreenViewModel
                val context = second as Context
                val uiModel = receiver as MobileScreenUiModel?
                val composer = argument as Composer
                extra as Int
                val viewState: ViewState = uiModel?.viewState ?: contentState
                val viewModelChanged = composer.A(viewModel)
                var leadingAction = composer.y()
                if (viewModelChanged || leadingAction === empty) {
                    leadingAction = MobileScreenAction(viewModel, 0)
                    composer.r(leadingAction)
                }
                val leadingCallback = leadingAction as Function0<Unit>
                val inputsChanged = composer.A(viewModel) or composer.A(context)
                var trailingAction = composer.y()
                if (inputsChanged || trailingAction === empty) {
                    trailingAction = ContentActionLambda(21, viewModel, context)
                    composer.r(trailingAction)
                }
                val trailingCallback = trailingAction as Function0<Unit>
                // The view model is checked again for this third slot, so a new view model
                // rebuilds both MobileScreenAction handlers.
                val secondViewModelChanged = composer.A(viewModel)
                var extraAction = composer.y()
                if (secondViewModelChanged || extraAction === empty) {
                    extraAction = MobileScreenAction(viewModel, 1)
                    composer.r(extraAction)
                }
                Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(
                    null, null, null, null, 0L, null, viewState, leadingCallback, trailingCallback,
                    extraAction as Function0<Unit>, composer, 0, 63,
                )
                Unit
            }
            // Builds the same top bar as kind 8, for the register set-password step, with
            // RegisterSetPasswordScreenAction code 0 and ContentActionLambda code 22.
            16 -> {
                val viewModel = first as RegisterSetPasswordScreenViewModel
                val context = second as Context
                val uiModel = receiver as RegisterSetPasswordScreenUiModel?
                val composer = argument as Composer
                var flags = extra as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (if ((flags and 8) == 0) composer.M(uiModel) else composer.A(uiModel)) 4 else 2
                }
                if (composer.q(flags and 1, (flags and 0x13) != 18)) {
                    val viewState: ViewState = uiModel?.viewState ?: contentState
                    val viewModelChanged = composer.A(viewModel)
                    var leadingAction = composer.y()
                    if (viewModelChanged || leadingAction === empty) {
                        leadingAction = RegisterSetPasswordScreenAction(viewModel, 0)
                        composer.r(leadingAction)
                    }
                    val leadingCallback = leadingAction as Function0<Unit>
                    val inputsChanged = composer.A(viewModel) or composer.A(context)
                    var trailingAction = composer.y()
                    if (inputsChanged || trailingAction === empty) {
                        trailingAction = ContentActionLambda(22, viewModel, context)
                        composer.r(trailingAction)
                    }
                    Bit24ProAuthorizationTopBarKt.Bit24ProAuthorizationTopBar(
                        null, null, null, null, 0L, null, viewState, leadingCallback, trailingAction as Function0<Unit>,
                        null, composer, 0, 575,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            // Kinds 17 to 28, except 23, forward to the private methods above. receiver, argument
            // and extra are cast here to each method's parameter types, so a wrong argument fails
            // before the method starts.
            17 -> editAuthorizationInfoItem(receiver as LazyItemScope, argument as Composer, extra as Int)
            18 -> botDetailOverviewItem(receiver as ColumnScope, argument as Composer, extra as Int)
            19 -> botsHomeToolbar(receiver as BotsHomeUiModel?, argument as Composer, extra as Int)
            20 -> awardFilterItem(receiver as LazyItemScope, argument as Composer, extra as Int)
            // Kinds 21 and 22 take a LazyListScope, a nullable ui model and a SnackbarHostState
            // rather than a Composer and change bits.
            21 -> expiredScoreTabContent(
                receiver as LazyListScope, argument as ExpiredScoreTabUiModel?, extra as SnackbarHostState,
            )
            22 -> prizeHistoryTabContent(
                receiver as LazyListScope, argument as PrizeHistoryTabUiModel?, extra as SnackbarHostState,
            )
            // Tab indicator for the selected mission category. The category's index in first picks
            // the TabPosition from receiver, which goes to TabRowDefaults.c, and the indicator
            // uses indicatorHeight and tabIndicator. Both lists must share one order: categories
            // [A, B, C] with B selected reads tabPositions[1]. A category missing from first gives
            // indexOf = -1, and the list read then throws.
            23 -> {
                val categories = first as List<Any?>
                val category = second as MissionCategory
                val tabPositions = receiver as List<Any?>
                val composer = argument as Composer
                extra as Int
                TabRowDefaults.a.b(
                    TabRowDefaults.c(Modifier.Companion_2, tabPositions[categories.indexOf(category)] as TabPosition),
                    Bit24ThemeKt.dimens(composer).indicatorHeight, Bit24Theme.colors(composer).tabIndicator,
                    composer, 0, 0,
                )
                Unit
            }
            24 -> clubMissionItem(receiver as BoxScope, argument as Composer, extra as Int)
            25 -> timedMissionsItem(receiver as LazyItemScope, argument as Composer, extra as Int)
            26 -> welcomePackItem(receiver as LazyItemScope, argument as Composer, extra as Int)
            27 -> authDialogContent(receiver as ColumnScope, argument as Composer, extra as Int)
            28 -> coinPriceItem(receiver as BoxScope, argument as Composer, extra as Int)
            else -> {
                // Chip label for a predefined date range, reached by any kind outside 0 to 28.
                // Last30Days, Last60Days, Last7Days and Last90Days each map to their own string,
                // and any other range throws NoWhenBranchMatchedException. The text is padded by
                // blockGap and innerGap through PaddingKt.g, in the chip style.
                val range = first as PreDefinedDateRange
                val colorState = second as State<*>
                val composer = argument as Composer
                val changed = extra as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val label: Int
                    if (range == PreDefinedDateRange.Last30Days.INSTANCE) {
                        label = R.string.last_30_days
                    } else if (range == PreDefinedDateRange.Last60Days.INSTANCE) {
                        label = R.string.last_60_days
                    } else if (range == PreDefinedDateRange.Last7Days.INSTANCE) {
                        label = R.string.last_7_days
                    } else {
                        if (range != PreDefinedDateRange.Last90Days.INSTANCE) {
                            throw NoWhenBranchMatchedException()
                        }
                        label = R.string.last_90_days
                    }
                    val chipStyle = Bit24ThemeKt.typography(composer).chip
                    // colorState.value is read on every call, so the chip text uses whatever Color
                    // that state holds at that moment. A value that is not a Color fails the cast.
                    val textColor = (colorState.value as Color).a
                    val companion = Modifier.Companion_2
                    val verticalPadding = Bit24ThemeKt.dimens(composer).innerGap
                    Bit24ProTextKt.Bit24ProResText(
                        PaddingKt.g(companion, Bit24ThemeKt.dimens(composer).blockGap, verticalPadding), label,
                        chipStyle, textColor, false, null, 0, 0, composer, 0, 240,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
        }
    }
}
