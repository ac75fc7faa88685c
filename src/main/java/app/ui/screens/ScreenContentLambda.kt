/*
 * Holds up to five untyped arguments plus a flag and, when the Compose runtime invokes it as a
 * (Composer, Int) lambda, casts them back to the parameter types of the composable that
 * renderIndex picks. Each secondary constructor either fixes an index or takes one from the
 * caller, and stores its arguments in a shuffled field order that the matching branch of invoke
 * undoes. Most branches call a screen composable from elsewhere. Branches 5, 8 and 15 call private
 * helpers in this class: a layout filled by FlowRowContentLambda, an update prompt built node by
 * node, and content for a NavHostController. Those helpers read and write remembered slots in a
 * fixed order on every composition.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.e0
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt
import com.cytario.authorization.presentation.smart_authorization.scan_face.component.ConsentVideoPreview
import com.cytario.bot.presentation.create.smart_rebalance.components.AssetsRebalanceSection
import com.cytario.bot.presentation.create.smart_rebalance.components.BaseMarketSelection
import com.cytario.bot.presentation.create.view.EachGridProfitSection
import com.cytario.bot.presentation.create.view.InvestmentValueSection
import com.cytario.club.presentation.tab.mission.MagicBoxSectionState
import com.cytario.club.presentation.tab.mission.magicBox.MagicBoxLoadedContent
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.BackgroundColorsKt
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.OutlineColorsKt
import com.cytario.core.ui.theme.TextColorsKt
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.filterSheets.WithdrawFilterSheet
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawStatus
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawTransactionType
import com.cytario.pages.presentation.home.action_handlers.HomeActionLambda
import com.cytario.pages.presentation.home.component.TopBarCoinItem
import com.cytario.price.presentation.markets.MarketsTopBar
import com.cytario.security.presentation.pages.accountInfo.SheetKeyValueRow
import com.cytario.security.presentation.pages.google_code.GoogleCodeForm
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.user.presentation.profile.component.SupportButton
import com.cytario.user.presentation.profile.component.SupportButtonState
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item.DirectDebitContractListItem
import com.cytario.wallet.presentation.deposit.cash.pay_id.DepositPayIdScreen
import com.cytario.wallet.presentation.deposit.cash.pay_id.DepositPayIdScreenViewModel
import helpers.ComposeNodeHelpers
import ir.myter.bit24.R
import java.io.File
import kotlin.time.a_2

/** Composable lambdas of several screens; [renderIndex] selects which content is composed. */
class ScreenContentLambda private constructor(
    @JvmField val renderIndex: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?,
    @JvmField val quinary: Any?,
    @JvmField val showFlag: Boolean,
) : (Composer, Int) -> Unit {

    /**
     * Fixes index 4 and keeps the arguments in declaration order, so branch 4 hands them to
     * MagicBoxLoadedContent exactly as they are passed here.
     */
    constructor(
        modifier: Modifier,
        state: MagicBoxSectionState,
        onStateChange: Function1<*, *>,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        flag: Boolean,
        changed: Int,
    ) : this(4, modifier, state, onStateChange, primaryAction, secondaryAction, flag)

    /**
     * The caller supplies the index, and callback is stored in tertiary. Branches 0, 2 and 3 pass
     * tertiary as their last lambda argument, so the index has to name a branch whose casts fit
     * these values, or invoke fails on a cast.
     */
    constructor(
        modifier: Modifier,
        secondValue: Any?,
        flag: Boolean,
        fourthValue: Any?,
        fifthValue: Any?,
        callback: Function<*>,
        changed: Int,
        index: Int,
    ) : this(index, modifier, secondValue, callback, fourthValue, fifthValue, flag)

    /**
     * thirdValue goes into tertiary, and value and secondValue go into quaternary and quinary.
     * Branch 10 reads quaternary, quinary and then tertiary, so SheetKeyValueRow still receives
     * title, value, secondValue and thirdValue in the order they are passed here.
     */
    constructor(
        modifier: Modifier,
        title: String,
        value: String,
        secondValue: String,
        thirdValue: String,
        flag: Boolean,
        changed: Int,
    ) : this(10, modifier, title, thirdValue, value, secondValue, flag)

    /**
     * Stores value in tertiary, onClick in quaternary and subtitle in quinary. Branch 7 reads them
     * back as title, subtitle, value, flag, onClick.
     */
    constructor(
        modifier: Modifier,
        title: String,
        subtitle: String,
        value: String,
        flag: Boolean,
        onClick: Function0<*>,
        changed: Int,
    ) : this(7, modifier, title, value, onClick, subtitle, flag)

    /**
     * infoType lands in tertiary and onChange in quinary. Branch 14 casts onChange to (Int) ->
     * Unit and passes infoType last.
     */
    constructor(
        modifier: Modifier,
        title: String,
        value: String,
        flag: Boolean,
        onChange: Function1<*, *>,
        infoType: InfoType,
        changed: Int,
    ) : this(14, modifier, title, infoType, value, onChange, flag)

    /**
     * onValueChange is stored in tertiary and onChange in quaternary. Branch 13 passes onChange as
     * the (Int) -> Unit after title and onValueChange as the trailing (String) -> Unit.
     */
    constructor(
        modifier: Modifier,
        title: String,
        onChange: Function1<*, *>,
        infoType: InfoType,
        flag: Boolean,
        onValueChange: Function1<*, *>,
        changed: Int,
    ) : this(13, modifier, title, onValueChange, onChange, infoType, flag)

    /**
     * Index 16 has no branch of its own and reaches the else branch, SupportButton. That branch
     * reads quaternary, quinary and tertiary, which yields primaryAction, secondaryAction and
     * tertiaryAction in that order.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        state: SupportButtonState,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        tertiaryAction: Function0<*>,
        changed: Int,
    ) : this(16, modifier, state, tertiaryAction, primaryAction, secondaryAction, flag)

    /**
     * Puts controller in secondary and routes in quinary. Branch 15 forwards the caller's changed
     * bits instead of a fixed value, because NavHostContent does its own skip check.
     */
    constructor(
        controller: NavHostController,
        routes: NavRoutes,
        modifier: Modifier,
        actions: Actions,
        flag: Boolean,
        action: Function0<*>,
    ) : this(15, modifier, controller, actions, action, routes, flag)

    /**
     * The caller supplies the index. thirdValue sits in tertiary, which branch 1 casts to
     * ViewState and branch 6 casts to a two-argument filter callback, while both actions fill
     * quaternary and quinary.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        flag: Boolean,
        thirdValue: Any?,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        changed: Int,
        index: Int,
    ) : this(index, firstValue, secondValue, thirdValue, primaryAction, secondaryAction, flag)

    /**
     * viewState goes to tertiary and message to quinary. Branch 11 reads them back so that
     * GoogleCodeForm gets code, onCodeChange, flag, message, viewState and action.
     */
    constructor(
        code: String,
        onCodeChange: Function1<*, *>,
        flag: Boolean,
        message: String,
        viewState: ViewState,
        action: Function0<*>,
        changed: Int,
    ) : this(11, code, onCodeChange, viewState, action, message, flag)

    /**
     * Index 8 keeps the arguments in order. The flag later becomes isForceUpdate in
     * UpdateAppContent, where it hides the second button.
     */
    constructor(
        items: List<*>,
        density: Density,
        state: MutableState<*>,
        onUpdate: Function0<*>,
        flag: Boolean,
        onUpdateLater: Function0<*>,
    ) : this(8, items, density, state, onUpdate, onUpdateLater, flag)

    /**
     * onSelect is stored in tertiary and walletType in quinary. Branch 5 reorders them back to
     * items, scattering, walletType, onSelect, action.
     */
    constructor(
        items: List<*>,
        scattering: AssetScattering,
        walletType: WalletType,
        flag: Boolean,
        onSelect: Function1<*, *>,
        action: Function0<*>,
    ) : this(5, items, scattering, onSelect, action, walletType, flag)

    /**
     * query and onQueryChange become primary and secondary. onSelect is kept in tertiary and
     * handed to MarketsTopBar as its last argument.
     */
    constructor(
        flag: Boolean,
        query: String,
        onQueryChange: Function1<*, *>,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>,
        onSelect: Function1<*, *>,
        changed: Int,
    ) : this(9, query, onQueryChange, onSelect, primaryAction, secondaryAction, flag)

    /**
     * The view model is stored in tertiary and the recipient in quinary. Branch 12 passes flag and
     * action first, then status, details, recipient and viewModel.
     */
    constructor(
        flag: Boolean,
        action: Function0<*>,
        status: CashDepositStatus,
        details: AssetDetails,
        recipient: ResultRecipient,
        viewModel: DepositPayIdScreenViewModel,
        changed: Int,
    ) : this(12, status, details, viewModel, action, recipient, flag)

    /**
     * Dispatches on renderIndex. Only branches 5, 8 and 15 forward the incoming changed bits;
     * every other branch passes its callee a fixed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (renderIndex) {
            0 -> DirectDebitContractListItem(
                primary as Modifier,
                secondary as DirectDebitContract,
                showFlag,
                quaternary as () -> Unit,
                quinary as () -> Unit,
                tertiary as () -> Unit,
                composer,
                65
            )
            // Here tertiary is cast to ViewState, whereas branches 0, 2 and 3 treat tertiary as
            // their trailing callback.
            1 -> ConsentVideoPreview(
                primary as Modifier,
                secondary as File,
                showFlag,
                tertiary as ViewState,
                quaternary as () -> Unit,
                quinary as () -> Unit,
                composer,
                1
            )
            2 -> AssetsRebalanceSection(
                primary as Modifier,
                secondary as List<*>,
                showFlag,
                quaternary as () -> Unit,
                quinary as (Any?, Any?) -> Unit,
                tertiary as (Any?) -> Unit,
                composer,
                1
            )
            3 -> BaseMarketSelection(
                primary as Modifier,
                secondary as String,
                showFlag,
                quaternary as Int?,
                quinary as MarketType,
                tertiary as (Int) -> Unit,
                composer,
                1
            )
            4 -> MagicBoxLoadedContent(
                primary as Modifier,
                secondary as MagicBoxSectionState,
                tertiary as (MagicBoxSectionState) -> Unit,
                quaternary as () -> Unit,
                quinary as () -> Unit,
                showFlag,
                composer,
                1
            )
            5 -> FlowRowContent(
                primary as List<*>,
                secondary as AssetScattering,
                quinary as WalletType,
                tertiary as (WalletType) -> Unit,
                quaternary as () -> Unit,
                showFlag,
                composer,
                changed
            )
            // tertiary is the two-argument callback that receives the chosen transaction type and
            // status.
            6 -> WithdrawFilterSheet(
                primary as WithdrawTransactionType,
                secondary as WithdrawStatus,
                showFlag,
                tertiary as (WithdrawTransactionType, WithdrawStatus) -> Unit,
                quaternary as () -> Unit,
                quinary as () -> Unit,
                composer,
                1
            )
            7 -> TopBarCoinItem(
                primary as Modifier,
                secondary as String,
                quinary as String,
                tertiary as String,
                showFlag,
                quaternary as () -> Unit,
                composer,
                1
            )
            8 -> UpdateAppContent(
                primary as List<*>,
                secondary as Density,
                tertiary as MutableState<*>,
                quaternary as () -> Unit,
                quinary as () -> Unit,
                showFlag,
                composer,
                changed
            )
            9 -> MarketsTopBar(
                showFlag,
                primary as String,
                secondary as (String) -> Unit,
                quaternary as () -> Unit,
                quinary as () -> Unit,
                tertiary as (Any?) -> Unit,
                composer,
                1
            )
            10 -> SheetKeyValueRow(
                primary as Modifier,
                secondary as String,
                quaternary as String,
                quinary as String,
                tertiary as String,
                showFlag,
                composer,
                805306369
            )
            11 -> GoogleCodeForm(
                primary as String,
                secondary as (String) -> Unit,
                showFlag,
                quinary as String,
                tertiary as ViewState,
                quaternary as () -> Unit,
                composer,
                7
            )
            // DepositPayIdScreen takes the flag and the action before the data values, and the
            // view model comes last.
            12 -> DepositPayIdScreen(
                showFlag,
                quaternary as () -> Unit,
                primary as CashDepositStatus,
                secondary as AssetDetails,
                quinary as ResultRecipient,
                tertiary as DepositPayIdScreenViewModel,
                composer,
                513
            )
            13 -> EachGridProfitSection(
                primary as Modifier,
                secondary as String,
                quaternary as (Int) -> Unit,
                quinary as InfoType,
                showFlag,
                tertiary as (String) -> Unit,
                composer,
                1
            )
            14 -> InvestmentValueSection(
                primary as Modifier,
                secondary as String,
                quaternary as String,
                showFlag,
                quinary as (Int) -> Unit,
                tertiary as InfoType,
                composer,
                1
            )
            // NavHostContent receives the controller from secondary and the routes from quinary,
            // matching how the index-15 constructor stored them.
            15 -> NavHostContent(
                secondary as NavHostController,
                quinary as NavRoutes,
                primary as Modifier,
                tertiary as Actions,
                showFlag,
                quaternary as () -> Unit,
                composer,
                changed
            )
            else -> SupportButton(
                primary as Modifier,
                showFlag,
                secondary as SupportButtonState,
                quaternary as () -> Unit,
                quinary as () -> Unit,
                tertiary as () -> Unit,
                composer,
                1
            )
        }
    }

    /**
     * Builds one layout call whose content is a FlowRowContentLambda capturing items, scattering,
     * the selected walletType, flag and both callbacks. The theme's itemSpacing is used for both
     * arrangement arguments, so rows and columns share the same gap.
     */
    private fun FlowRowContent(
        items: List<*>,
        scattering: AssetScattering,
        walletType: WalletType,
        onSelect: (WalletType) -> Unit,
        action: () -> Unit,
        flag: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the low two bits of changed equal 2. For example, changed = 6 gives
        // 6 and 3 = 2, so the first argument is false and, with bit 0 clear, the composer may
        // skip. changed = 0 gives 0, which is not 2, so the body runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val modifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
            FlowLayoutKt.b(
                modifier,
                Arrangement.spacedBy(Bit24ThemeKt.dimens(composer).itemSpacing),
                Arrangement.spacedBy(Bit24ThemeKt.dimens(composer).itemSpacing),
                null,
                2,
                0,
                ComposableLambdaKt.c(
                    1940289668,
                    composer,
                    FlowRowContentLambda(items, scattering, walletType, flag, onSelect, action)
                ),
                composer,
                1597440,
                40
            )
        } else {
            // A skipped call must still jump past its group so the slot table stays aligned for
            // the following siblings.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Emits an outer box-policy node that holds a lazy list and a bottom-aligned column of update
     * buttons. The list content and the size callback both capture the same MutableState, which
     * links what the list draws to the measured size of the button area. isForceUpdate decides
     * whether the second button appears.
     */
    @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
    private fun UpdateAppContent(
        items: List<*>,
        density: Density,
        state: MutableState<*>,
        onUpdate: () -> Unit,
        onUpdateLater: () -> Unit,
        isForceUpdate: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        // Uses the same skip rule as FlowRowContent: with changed = 2 and bit 0 clear, the whole
        // node tree is left as previously composed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val companion = Modifier
            val modifier = SizeKt.f(companion, 1.0f)
            val verticalPadding = Bit24ThemeKt.dimens(composer).verticalPadding
            // The outer modifier chain adds the theme's contentPadding and verticalPadding, then
            // clips to the shape built from cornerRadius.
            val modifier1 = PaddingKt.g(modifier, Bit24ThemeKt.dimens(composer).contentPadding, verticalPadding)
                .clip(RoundedCornerShapeKt.a(Bit24ThemeKt.dimens(composer).cornerRadius))

            // Outer box node
            val policy = BoxKt.d(Alignment.Companion.b, false)
            // The composite key hash and the local map are read before the node starts, so they
            // describe the position of this call rather than of the new node.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map = composer.currentCompositionLocalMap
            val modifier2 = ComposedModifierKt.c(composer, modifier1)
            val constructor = ComposeUiNode.Constructor
            // A node can only be emitted when the composer has an applier; without one, this path
            // throws instead of building a partial tree.
            if (composer.applier == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused and then updated below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Measure policy, composition locals, key hash and modifier are applied in this order
            // after the node is started. Each Updater call writes only when the value differs from
            // the stored one.
            Updater.b(composer, policy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.b(composer, map, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written when the node is new or when the remembered value differs from
            // the current hash.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                ComposeNodeHelpers.setCompositeKeyHash(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.b(composer, modifier2, setModifier)

            val modifier3 = SizeKt.f(companion, 1.0f)
            val backgroundColor = BackgroundColorsKt.primaryBackground.color
            val rectangle = RectangleShape
            val modifier4 = modifier3.background(backgroundColor, rectangle)
            // The list content is rebuilt only when a different items instance arrives, not on
            // every recomposition. The same state object is captured here and in the size callback
            // below.
            val itemsChanged = composer.changedInstance(items)
            var listContent = composer.rememberedValue()
            if (itemsChanged || listContent == Composer.Empty) {
                listContent = HomeActionLambda(2, items, state)
                composer.updateRememberedValue(listContent)
            }
            // The list fills the outer node and paints the primary background, so the button
            // column is drawn over list content.
            LazyDslKt.a(
                modifier4, null, null, null, null, null, false, null, listContent as Function1<*, *>,
                composer, 0, 510
            )

            val modifier5 = SizeKt.f(companion, 1.0f)
            // The size callback is rebuilt when density changes, since converting the measured
            // IntSize depends on it. With the same density, the remembered lambda is reused.
            val densityChanged = composer.changed(density)
            var onSizeChanged = composer.rememberedValue()
            if (densityChanged || onSizeChanged == Composer.Empty) {
                onSizeChanged = HomeActionLambda(3, density, state)
                composer.updateRememberedValue(onSizeChanged)
            }
            // The button column gets the same background and contentPadding as its padding
            // argument, then is aligned inside the outer node through BoxScopeInstance.
            val modifier6 = PaddingKt.h(
                modifier5.onSizeChanged(onSizeChanged as (IntSize) -> Unit).background(backgroundColor, rectangle),
                Bit24ThemeKt.dimens(composer).contentPadding,
                0.0f,
                2
            )
            val alignment = Alignment.Companion.i
            val modifier7 = with(BoxScopeInstance) { modifier6.align(alignment) }

            // Button column node
            val policy1 = ColumnKt.a(Arrangement.c, Alignment.Companion.n, composer, 0)
            // The column node repeats the outer node's sequence and reuses the same constructor
            // and updater keys, with its own hash, local map and modifier.
            val hashCode1 = composer.compositeKeyHashCode.hashCode()
            val map1 = composer.currentCompositionLocalMap
            val modifier8 = ComposedModifierKt.c(composer, modifier7)
            if (composer.applier == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, policy1, setMeasurePolicy)
            Updater.b(composer, map1, setResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != hashCode1) {
                ComposeNodeHelpers.setCompositeKeyHash(hashCode1, composer, hashCode1, setCompositeKeyHash)
            }
            Updater.b(composer, modifier8, setModifier)

            // The primary button uses a filled buttonBackground, the updateApp string and onUpdate
            // as its click handler.
            val fill = ButtonType.Fill(BackgroundColorsKt.buttonBackground.color)
            val medium = ButtonSize.Medium
            val buttonText = Bit24ThemeKt.typography(composer).buttonText
            val fillTextColor = TextColorsKt.onButtonText.color
            Bit24ProNewButton(
                SizeKt.f(companion, 1.0f), null, medium, fill, null, null, null, null, null,
                0L, R.string.updateApp, null, 0.0f, null, 0L, 0L, false, false, null, buttonText,
                fillTextColor, null, onUpdate, composer, 6, 0, 0, 5240818
            )
            // The "later" button is only offered when the update is not forced
            if (!isForceUpdate) {
                // Each branch opens a replace group with a different key, so switching
                // isForceUpdate replaces the group's slots instead of reusing the other branch's
                // slots.
                composer.startReplaceGroup(1478748840)
                SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).itemSpacing))
                // The outline button's fill is the primary background, so only its outline and
                // text colour set it apart from the panel.
                val outline = ButtonType.Outline(backgroundColor, OutlineColorsKt.buttonOutline.color)
                val outlineTextColor = TextColorsKt.outlineButtonText.color
                val outlineButtonText = Bit24ThemeKt.typography(composer).buttonText
                Bit24ProNewButton(
                    SizeKt.f(companion, 1.0f), null, medium, outline, null, null, null, null,
                    null, 0L, R.string.willUpdateLater, null, 0.0f, null, 0L, 0L, false,
                    false, null, outlineButtonText, outlineTextColor, null, onUpdateLater, composer, 6, 0, 0, 5240818
                )
            } else {
                // When the update is forced, an empty group keeps the group structure balanced,
                // and no spacer or second button is emitted.
                composer.startReplaceGroup(1472229354)
            }
            // Closes whichever replace group was opened above.
            composer.endReplaceGroup()
            // Trailing space below the buttons, sized by the theme's contentPadding.
            SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.dimens(composer).contentPadding))
            // Closes the column node. The next endNode closes the outer node, so both must stay in
            // this order and in step with the two starts above.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Feeds the host call with four transition values and a builder, all kept in remembered slots.
     * routes and modifier are passed straight through.
     */
    private fun NavHostContent(
        controller: NavHostController,
        routes: NavRoutes,
        modifier: Modifier,
        actions: Actions,
        flag: Boolean,
        action: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Skipped when changed has low bits 2 and bit 0 clear, so an unchanged navigation host is
        // not rebuilt.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The four transitions are checked only against Composer.Empty, so each is created on
            // the first composition and reused afterwards. Their slot order has to stay fixed,
            // because each read takes the next remembered slot.
            var enterTransition = composer.rememberedValue()
            if (enterTransition == Composer.Empty) {
                enterTransition = a_2(24)
                composer.updateRememberedValue(enterTransition)
            }
            var exitTransition = composer.rememberedValue()
            if (exitTransition == Composer.Empty) {
                exitTransition = a_2(25)
                composer.updateRememberedValue(exitTransition)
            }
            var popEnterTransition = composer.rememberedValue()
            if (popEnterTransition == Composer.Empty) {
                popEnterTransition = a_2(26)
                composer.updateRememberedValue(popEnterTransition)
            }
            var popExitTransition = composer.rememberedValue()
            if (popExitTransition == Composer.Empty) {
                popExitTransition = a_2(27)
                composer.updateRememberedValue(popExitTransition)
            }
            // Uses non-short-circuit or, so every changed call runs and records its argument. With
            // ||, a true early result would skip later comparisons and shift the slots.
            val argumentsChanged = composer.changedInstance(actions) or composer.changedInstance(controller) or
                composer.changed(flag) or composer.changed(action) or composer.changed(modifier)
            var builder = composer.rememberedValue()
            // The builder is rebuilt when actions or controller is a different instance, or when
            // flag, action or modifier has changed. routes is not a key because it goes to the
            // host call directly.
            if (argumentsChanged || builder == Composer.Empty) {
                builder = e0(4, actions, controller, action, modifier, flag)
                composer.updateRememberedValue(builder)
            }
            // Passes controller, routes and modifier directly, and casts the remembered
            // transitions and builder to Function1 for the host call.
            NavHostKt.b(
                controller, routes, modifier, null, null, null,
                enterTransition as Function1<*, *>,
                exitTransition as Function1<*, *>,
                popEnterTransition as Function1<*, *>,
                popExitTransition as Function1<*, *>,
                builder as Function1<*, *>,
                composer, 920125440, 1080
            )
        } else {
            // Keeps the slot table aligned when the host and its remembered values are skipped.
            composer.skipToGroupEnd()
        }
    }
}
