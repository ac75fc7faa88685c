/*
 * Renders one of three pieces of UI from a single three-argument callable whose body is chosen by
 * kind: kind 0 draws the invite-friends sheet content, kind 1 appends wallet overview rows to a
 * LazyListScope, and any other kind draws the add-new-ticket screen. Each instance keeps six
 * untyped slots plus a CoroutineScope set at construction. Each branch casts those slots to the
 * types it expects, so the constructor arguments must match the kind or invoke throws
 * ClassCastException. The seven-parameter constructor always builds kind 1, and the
 * eight-parameter one takes kind from the caller.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.StringResources_androidKt
import com.cytario.auth.presentation.login.screen.edit_base_info.EditBaseInfoLambda
import com.cytario.bot.presentation.main.BotMainLambda
import com.cytario.core.presentation.StateLambda
import com.cytario.core.ui.captureUtil.CaptureController
import com.cytario.core.ui.component.Bit24ProLoadingKt
import com.cytario.core.ui.component.Bit24ProModalContentWrapperKt
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.dual_investment.presentation.termsAndAprs.TermsAndAprsLambda
import com.cytario.multi_wallet.presentation.tabs.component.AssetsCryptoTabKt
import com.cytario.multi_wallet.presentation.tabs.overview.`ComposableSingletons$WalletOverviewTabKt`
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabUiModel
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabViewModel
import com.cytario.multi_wallet.presentation.tabs.overview.component.`AssetsSectionKt$assetsSection$$inlined$items$default$1`
import com.cytario.multi_wallet.presentation.tabs.overview.component.`AssetsSectionKt$assetsSection$$inlined$items$default$3`
import com.cytario.multi_wallet.presentation.tabs.overview.component.`AssetsSectionKt$assetsSection$$inlined$items$default$4`
import com.cytario.multi_wallet.presentation.tabs.overview.component.`ComposableSingletons$AssetsSectionKt`
import com.cytario.multi_wallet.presentation.tabs.overview.AssetSheetHandler
import com.cytario.multi_wallet.presentation.tabs.overview.BalloonCallback
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewActionDispatch
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewCallback
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewLambda
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabStateReducer
import com.cytario.security.presentation.pages.address_list.AddressListLambda
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailLambda
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketKeyboardAction
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketSheetAction
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiModel
import com.cytario.ticket.presentation.add_new_ticket.components.AddNewTicketScreenContentKt
import com.dokar.sheets.BottomSheetState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import lambdas.SharedComposableLambda
import outlined.ComposeHelper

/**
 * Implementing the three-argument function type lets one instance be handed anywhere such a lambda
 * is expected, with invoke choosing the body by kind.
 */
class ComposableLambdaDispatcher : (Any?, Any?, Any?) -> Unit {
    /**
     * Only 0 and 1 are matched explicitly, so every other value, including negatives, falls
     * through to the ticket branch.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on kind: first is the close callback for kind 0, the wallet
     * view model for kind 1, and the ticket UI model otherwise.
     */
    val first: Any?
    val scope: CoroutineScope
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        viewModel: WalletOverviewTabViewModel,
        scope: CoroutineScope,
        headerSheetState: BottomSheetState,
        balloonList: SnapshotStateList<*>,
        actionsSheetState: BottomSheetState,
        onWalletTypeClick: Function1<*, *>,
        cryptoSheetState: BottomSheetState,
    ) {
        // The slots are filled in the same order that the kind 1 branch of invoke casts them back.
        kind = 1
        first = viewModel
        this.scope = scope
        second = headerSheetState
        third = balloonList
        fourth = actionsSheetState
        fifth = onWalletTypeClick
        sixth = cryptoSheetState
    }

    /**
     * The arguments mean different things per kind: kind 0 reads isReady, a Composer and an int;
     * kind 1 reads a LazyListScope and a nullable UI model and ignores p3; other kinds ignore p1
     * and read a Composer and an int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val onClose = first as Function0<*>
                val uiModel = second as InviteFriendsSheetUiModel
                val referralItem = third as ReferralItem
                val captureController = fourth as CaptureController
                val context = fifth as Context
                val viewModel = sixth as InviteFriendsSheetViewModel
                // These casts assume the caller passes a Boolean, a Composer and an Int in that
                // order; any other type throws here before anything is drawn.
                val isReady = p1 as Boolean
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 of changed (mask 6) are both clear, one of them is set based
                // on composer.b(isReady): a false result ORs in 2 and a true result ORs in 4. For
                // example, changed 0 becomes 2 or 4, while changed 6 is left as it is.
                if ((changed and 6) == 0) changed = changed or (if (!composer.b(isReady)) 2 else 4)
                // composer.q receives bit 0 of changed and whether (changed and 19) differs from
                // 18. For example, changed 18 gives false and changed 2 gives true. When q returns
                // false, only composer.F() runs.
                if (composer.q(changed and 1, (changed and 19) != 18)) {
                    // Ready state shows the modal column; otherwise a loading box is shown. Each
                    // branch starts with composer.N using its own constant and ends with
                    // composer.s and composer.H.
                    if (isReady) {
                        composer.N(-236963393)
                        val modifier = SizeKt.f(Modifier.Companion, 1.0f)
                        val themeLocal: DynamicProvidableCompositionLocal<*> = Bit24ThemeKt.localBit24Theme
                        // The column background uses the theme's modalBackground colour with
                        // RectangleShapeKt.a as the shape.
                        val backgroundModifier = BackgroundKt.b(modifier, Bit24Theme.colors(composer).modalBackground, RectangleShapeKt.a)
                        val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
                        // The hash, the local map and the materialized modifier are read before
                        // the node steps and are written into the node by the Updater.b calls
                        // below.
                        val hashCode = composer.l().hashCode()
                        val localMap = composer.o()
                        val materializedModifier = ComposedModifierKt.c(composer, backgroundModifier)
                        val nodeFactory = ComposeUiNode.Companion.b
                        // A null from composer.j() calls ComposablesKt.b() and then throws
                        // NullPointerException, so the node steps that follow only run with a
                        // non-null j().
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        // The result of composer.f() picks E(nodeFactory) or p(). The same f()
                        // check later forces the hash write.
                        if (composer.f()) {
                            composer.E(nodeFactory)
                        } else {
                            composer.p()
                        }
                        // Three Updater.b calls pass the column policy, the local map and the
                        // materialized modifier with ComposeUiNode.Companion.g, f and d. The hash
                        // step runs between the second and third.
                        Updater.b(composer, columnPolicy, ComposeUiNode.Companion.g)
                        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                        val setHash = ComposeUiNode.Companion.j
                        // The hash is written when f() is true or when composer.y() no longer
                        // equals the hash captured above; hashCode is passed twice to
                        // setCompositeKeyHash.
                        if (composer.f() || composer.y() != hashCode) {
                            ComposeHelper.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                        }
                        Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                        // The title comes from the inviteFriends string resource, and the same
                        // modalPadding value is used for all four sides of the content padding.
                        val title = StringResources_androidKt.b(composer, ir.myter.bit24.R.string.inviteFriends)
                        val titleStyle = Bit24ThemeKt.typography(composer).title
                        val padding = Bit24ThemeKt.dimens(composer).modalPadding
                        // onClose is passed positionally to the wrapper together with the title,
                        // title style and padding. The body is a lambda from ComposableLambdaKt.c
                        // with key 1645174464 wrapping BotMainLambda, which receives the UI model,
                        // referral item, capture controller, scope, context, view model and the
                        // number 4. The trailing 384, 384 and 4193905 are passed as they are.
                        Bit24ProModalContentWrapperKt.Bit24ProModalContentWrapper(
                            null, title, false, titleStyle, null, null, onClose,
                            PaddingValuesImpl(padding, padding, padding, padding), 0.0f,
                            null, null, null, null, null, null, null, null, null,
                            ComposableLambdaKt.c(
                                1645174464, composer,
                                BotMainLambda(uiModel, referralItem, captureController, scope, context, viewModel, 4),
                            ),
                            composer, 384, 384, 4193905,
                        )
                        // composer.s() then composer.H() close the branch in the same order in
                        // both isReady paths, matching the D and N calls made earlier.
                        composer.s()
                        composer.H()
                    } else {
                        // The loading path uses a box policy from BoxKt.d(Alignment.Companion.b,
                        // false). It repeats the same node steps as the column path: j() check, D,
                        // f()-based E or p, Updater writes, hash, then s and H.
                        composer.N(-230029716)
                        val companion = Modifier.Companion
                        val modifier = SizeKt.f(companion, 1.0f)
                        val boxPolicy = BoxKt.d(Alignment.Companion.b, false)
                        val hashCode = composer.l().hashCode()
                        val localMap = composer.o()
                        val materializedModifier = ComposedModifierKt.c(composer, modifier)
                        val nodeFactory = ComposeUiNode.Companion.b
                        if (composer.j() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(nodeFactory)
                        } else {
                            composer.p()
                        }
                        Updater.b(composer, boxPolicy, ComposeUiNode.Companion.g)
                        Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                        val setHash = ComposeUiNode.Companion.j
                        if (composer.f() || composer.y() != hashCode) {
                            ComposeHelper.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                        }
                        Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                        // The loading indicator's modifier is built from BoxScopeInstance.g with
                        // Alignment.Companion.f, then padded with the theme's loadingPadding.
                        Bit24ProLoadingKt.Bit24ProLoading(
                            PaddingKt.f(BoxScopeInstance.g(companion, Alignment.Companion.f), Bit24ThemeKt.dimens(composer).loadingPadding),
                            0.0f, 0L, composer, 0, 6,
                        )
                        composer.s()
                        composer.H()
                    }
                } else {
                    // This runs only when composer.q returned false, and nothing else is emitted.
                    composer.F()
                }
            }
            // This branch makes no Composer calls. It only registers items on the LazyListScope,
            // in the order of the calls below.
            1 -> {
                val viewModel = first as WalletOverviewTabViewModel
                val headerSheetState = second as BottomSheetState
                val balloonList = third as SnapshotStateList<*>
                val actionsSheetState = fourth as BottomSheetState
                val onWalletTypeClick = fifth as Function1<*, *>
                val cryptoSheetState = sixth as BottomSheetState
                val listScope = p1 as LazyListScope
                val uiModel = p2 as WalletOverviewTabUiModel?
                if (uiModel != null) {
                    // Static items come from ComposableSingletons. Items that need state wrap a
                    // lambda object in ComposableLambdaImpl with a fixed key and true. Every call
                    // here passes null and 3.
                    LazyListScope.e(listScope, null, `ComposableSingletons$WalletOverviewTabKt`.headerItem, 3)
                    LazyListScope.e(listScope, null, `ComposableSingletons$WalletOverviewTabKt`.subheaderItem, 3)
                    // The balance item receives the UI model, view model, scope, header sheet
                    // state, balloon list and the number 5.
                    val balanceContent = EditBaseInfoLambda(uiModel, viewModel, scope, headerSheetState, balloonList, 5)
                    LazyListScope.e(listScope, null, ComposableLambdaImpl(balanceContent, true, 134712341), 3)
                    LazyListScope.e(listScope, null, `ComposableSingletons$WalletOverviewTabKt`.dividerItem, 3)
                    val actionsContent = SharedComposableLambda(15, uiModel, viewModel, scope, actionsSheetState)
                    LazyListScope.e(listScope, null, ComposableLambdaImpl(actionsContent, true, 1184324563), 3)
                    val overviewContent = WalletOverviewLambda(uiModel, viewModel)
                    LazyListScope.e(listScope, null, ComposableLambdaImpl(overviewContent, true, 1709130674), 3)
                    val walletData = uiModel.walletData
                    val walletDataState = walletData.state
                    val assetType = uiModel.assetType
                    val searchQuery = uiModel.searchQuery
                    val isBalanceHidden = uiModel.isBalanceHidden
                    val showOnlyMyAssets = uiModel.showOnlyMyAssets
                    val pagingState = uiModel.pagingState
                    val selectedAssetBase = uiModel.selectedAssetBase
                    // This is a var because a null asset list is replaced by an empty list before
                    // the rows are built.
                    var assets = walletData.assets
                    // All of these callbacks are built on every call with a non-null model, before
                    // the asset type is checked, even though each branch below uses only some of
                    // them.
                    val onQueryEntered = WalletOverviewTabStateReducer(viewModel, 3)
                    val onWalletTypeClicked = WalletOverviewCallback(onWalletTypeClick, 2)
                    // setBalloonWindow, showNextBalloon and dismissBalloon all share balloonList
                    // and are passed together to the asset type selector.
                    val setBalloonWindow = WalletOverviewCallback(balloonList, 0)
                    val showNextBalloon = BalloonCallback(balloonList, 0)
                    val getAssetData = WalletOverviewActionDispatch(viewModel, 4)
                    val dismissBalloon = BalloonCallback(balloonList, 1)
                    val callCryptoAssetsApi = WalletOverviewActionDispatch(viewModel, 5)
                    val onCryptoClicked = AssetSheetHandler(scope, viewModel, cryptoSheetState)
                    val onToggleShowOnlyMyAssetsClicked = WalletOverviewActionDispatch(viewModel, 24)
                    val onAssetTypeSelected = WalletOverviewTabStateReducer(viewModel, 2)
                    // The selector receives the three balloon callbacks, the current assetType and
                    // onAssetTypeSelected, which wraps the view model with the number 2.
                    val assetTypeContent = EditBaseInfoLambda(showNextBalloon, dismissBalloon, setBalloonWindow, assetType, onAssetTypeSelected, 6)
                    LazyListScope.e(listScope, null, ComposableLambdaImpl(assetTypeContent, true, 266672640), 3)
                    // Ordinal 0 shows the wallet asset section driven by walletData.state, and
                    // ordinal 1 delegates to assetsCryptoTab. Any other ordinal throws
                    // NoWhenBranchMatchedException.
                    val ordinal = assetType.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw NoWhenBranchMatchedException()
                        }
                        // The crypto tab adds its own items to listScope using the search query,
                        // balance visibility, filter toggle, query, click and API callbacks, and
                        // pagingState.
                        AssetsCryptoTabKt.assetsCryptoTab(
                            listScope, searchQuery, isBalanceHidden, showOnlyMyAssets, onToggleShowOnlyMyAssetsClicked,
                            onQueryEntered, onCryptoClicked, callCryptoAssetsApi, pagingState,
                        )
                    } else {
                        // State ordinal 0 adds loading items, 1 adds one row per asset, and 2 adds
                        // an error item. Any other ordinal throws NoWhenBranchMatchedException.
                        val stateOrdinal = walletDataState.ordinal
                        if (stateOrdinal != 0) {
                            if (stateOrdinal != 1) {
                                if (stateOrdinal != 2) {
                                    throw NoWhenBranchMatchedException()
                                }
                                // The error item wraps TermsAndAprsLambda around getAssetData
                                // (WalletOverviewActionDispatch with 4) and the number 13.
                                val errorContent = TermsAndAprsLambda(getAssetData, 13)
                                LazyListScope.e(listScope, null, ComposableLambdaImpl(errorContent, true, 1998639103), 3)
                            } else {
                                // A null list becomes empty, so size is 0 and listScope.a
                                // registers no rows instead of failing.
                                if (assets == null) {
                                    assets = emptyList<Any?>()
                                }
                                val defaultContentType = `AssetsSectionKt$assetsSection$$inlined$items$default$1`.INSTANCE
                                // Rows are registered by index. With 5 assets, listScope.a gets 5,
                                // and indices 0 to 4 resolve through contentTypeByIndex and
                                // itemContent against the same assets list.
                                val size = assets.size
                                val contentTypeByIndex = `AssetsSectionKt$assetsSection$$inlined$items$default$3`(defaultContentType, assets)
                                // Each row receives the balance-hidden flag, the selected asset
                                // base and onWalletTypeClicked, which wraps the caller's
                                // onWalletTypeClick.
                                val itemContent = `AssetsSectionKt$assetsSection$$inlined$items$default$4`(assets, isBalanceHidden, selectedAssetBase, onWalletTypeClicked)
                                listScope.a(size, null, contentTypeByIndex, ComposableLambdaImpl(itemContent, true, 802480018))
                            }
                        } else {
                            // The loading singleton is passed with the argument 3 and the trailing
                            // 6.
                            LazyListScope.d(listScope, 3, null, `ComposableSingletons$AssetsSectionKt`.loadingItem, 6)
                        }
                    }
                }
                // The footer is outside the null check, so it is added whether or not a UI model
                // is present.
                LazyListScope.e(listScope, null, `ComposableSingletons$WalletOverviewTabKt`.footerItem, 3)
            }
            else -> {
                // This branch is reached for every kind other than 0 and 1; p1 is not read.
                val uiModel = first as AddNewTicketUiModel
                val onAction = second as Function1<*, *>
                val focusManager = third as FocusManager
                val keyboardController = fourth as SoftwareKeyboardController
                val sheetState = fifth as BottomSheetState
                val launcher = sixth as ManagedActivityResultLauncher<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same test as kind 0 but with masks 17 and 16. For example, changed 16 gives
                // false, and changed 0 gives true.
                if (composer.q(changed and 1, (changed and 17) != 16)) {
                    // Each callback is remembered and recreated only when its inputs change.
                    val backChanged = composer.M(onAction)
                    var cachedBack = composer.y()
                    // A new callback is created when its change check is true or when composer.y()
                    // returns this exact Composer.Companion.b object. It is then stored with
                    // composer.r.
                    val empty = Composer.Companion.b
                    if (backChanged || cachedBack === empty) {
                        // Back, submit and dismiss all wrap onAction in DisableSmsAndEmailLambda
                        // with 21, 22 and 23. Title, description and remove-file use
                        // AddressListLambda with 17, 18 and 20.
                        cachedBack = DisableSmsAndEmailLambda(21, onAction)
                        composer.r(cachedBack)
                    }
                    val onBackClick = cachedBack as Function0<*>
                    val titleChanged = composer.M(onAction)
                    var cachedTitle = composer.y()
                    if (titleChanged || cachedTitle === empty) {
                        cachedTitle = AddressListLambda(17, onAction)
                        composer.r(cachedTitle)
                    }
                    val onTitleChange = cachedTitle as Function1<*, *>
                    // Boolean or does not short-circuit, so every A and M call runs even after one
                    // returns true. The sheet callback depends on focusManager, onAction,
                    // keyboardController, scope and sheetState.
                    val sheetInputsChanged = composer.A(focusManager) or composer.M(onAction) or composer.M(keyboardController)
                    val sheetScope = scope
                    val sheetChanged = sheetInputsChanged or composer.A(sheetScope) or composer.M(sheetState)
                    var cachedSheet = composer.y()
                    if (sheetChanged || cachedSheet === empty) {
                        cachedSheet = AddNewTicketSheetAction(focusManager, onAction, keyboardController, sheetScope, sheetState)
                        composer.r(cachedSheet)
                    }
                    val onOpenSheet = cachedSheet as Function0<*>
                    // The keyboard callback is checked against focusManager, keyboardController
                    // and onAction, the three values it captures.
                    val keyboardChanged = composer.A(focusManager) or composer.M(keyboardController) or composer.M(onAction)
                    var cachedKeyboard = composer.y()
                    if (keyboardChanged || cachedKeyboard === empty) {
                        cachedKeyboard = AddNewTicketKeyboardAction(onAction, focusManager, keyboardController)
                        composer.r(cachedKeyboard)
                    }
                    val onHideKeyboard = cachedKeyboard as Function0<*>
                    val descriptionChanged = composer.M(onAction)
                    var cachedDescription = composer.y()
                    if (descriptionChanged || cachedDescription === empty) {
                        cachedDescription = AddressListLambda(18, onAction)
                        composer.r(cachedDescription)
                    }
                    val onDescriptionChange = cachedDescription as Function1<*, *>
                    // The pick-file callback captures only the launcher, so the launcher is its
                    // only change check; it wraps it in StateLambda with 25.
                    val launcherChanged = composer.A(launcher)
                    var cachedPickFile = composer.y()
                    if (launcherChanged || cachedPickFile === empty) {
                        cachedPickFile = StateLambda(launcher, 25)
                        composer.r(cachedPickFile)
                    }
                    val onPickFile = cachedPickFile as Function0<*>
                    val submitChanged = composer.M(onAction)
                    var cachedSubmit = composer.y()
                    if (submitChanged || cachedSubmit === empty) {
                        cachedSubmit = DisableSmsAndEmailLambda(22, onAction)
                        composer.r(cachedSubmit)
                    }
                    val onSubmit = cachedSubmit as Function0<*>
                    val removeFileChanged = composer.M(onAction)
                    var cachedRemoveFile = composer.y()
                    if (removeFileChanged || cachedRemoveFile === empty) {
                        cachedRemoveFile = AddressListLambda(20, onAction)
                        composer.r(cachedRemoveFile)
                    }
                    val onRemoveFile = cachedRemoveFile as Function1<*, *>
                    val dismissChanged = composer.M(onAction)
                    var cachedDismiss = composer.y()
                    if (dismissChanged || cachedDismiss === empty) {
                        cachedDismiss = DisableSmsAndEmailLambda(23, onAction)
                        composer.r(cachedDismiss)
                    }
                    // The nine callbacks are passed positionally in this order: back, title, open
                    // sheet, hide keyboard, description, pick file, submit, remove file, dismiss.
                    // Swapping two of the same type would still compile.
                    AddNewTicketScreenContentKt.AddNewTicketScreenContent(
                        uiModel, onBackClick, onTitleChange, onOpenSheet, onHideKeyboard, onDescriptionChange,
                        onPickFile, onSubmit, onRemoveFile, cachedDismiss as Function0<*>, composer, 0,
                    )
                } else {
                    // This runs only when composer.q returned false, and the screen is not drawn.
                    composer.F()
                }
            }
        }
    }

    /**
     * The parameter order differs from the field order: scope comes between fourth and fifth, and
     * kind comes last. Callers must supply slot values whose types match what invoke casts for
     * that kind.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        scope: CoroutineScope,
        fifth: Any?,
        sixth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.scope = scope
        this.fifth = fifth
        this.sixth = sixth
    }
}
