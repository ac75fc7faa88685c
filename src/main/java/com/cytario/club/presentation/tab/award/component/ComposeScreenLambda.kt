/*
 * Bundles the arguments of one of several composable UI pieces into a single `Function2<Composer,
 * Int, Unit>` object, so that it can be handed over wherever a composable content lambda is
 * expected. Each secondary constructor fixes a branch number and spreads its typed parameters over
 * the shared untyped slots `arg1`–`arg6` and `flag`. `invoke` then switches on `branch`, casts the
 * slots back to the types that branch expects, and calls the matching composable. The branch
 * number and the slot layout must agree, because the casts are unchecked and a mismatch throws
 * `ClassCastException` only when the content is composed.
 */
package com.cytario.club.presentation.tab.award.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import cash.bit24.main.navigation.ProNavHost

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.HtmlText
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.MainConstants
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.textStyle
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.dual_investment.presentation.components.BalanceSection
import com.cytario.multi_wallet.presentation.tabs.component.AssetAllocationItem
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginWalletAssetDataSection
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.spot_trade.components.LimitField
import com.cytario.util.common.ext.ifNotNullOrEmpty
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreen
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreen
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenViewModel

import ir.myter.bit24.R

/**
 * Composable content lambda that renders one of several screen parts, selected by [branch].
 */
class ComposeScreenLambda private constructor(
    val branch: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val flag: Boolean,
    val arg5: Any?,
    val arg6: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * Builds branch 6, the balance section: `arg3` is the total balance text, `arg4` the
     * conversion rate text, `flag` whether amounts are shown, `arg5` the chart click and `arg6`
     * the eye click. Parameter order differs from slot order, so overloads are told apart by type
     * sequence alone.
     */
    constructor(
        arg1: Modifier,
        arg2: ViewState,
        arg3: String,
        arg4: String,
        flag: Boolean,
        arg5: () -> Unit,
        arg6: () -> Unit,
        dummy: Int,
    ) : this(6, arg1, arg2, arg3, arg4, flag, arg5, arg6)

    /**
     * Builds branch 3, the limit field: `flag` becomes `isValid`, `arg5` the label, `arg6` the
     * field info type, `arg3` the limit range text and `arg4` the value-change callback. The slots
     * are reordered relative to the parameters, so invoke must read them by slot, not by position.
     */
    constructor(
        arg1: Modifier,
        arg2: ViewState,
        flag: Boolean,
        arg5: String,
        arg6: ProFieldInfoType,
        arg3: String,
        arg4: (String) -> Unit,
        dummy: Int,
    ) : this(3, arg1, arg2, arg3, arg4, flag, arg5, arg6)

    /**
     * Builds branch 2, the margin wallet section; note that the `WalletDataHolder` goes into
     * `arg3` and the `AssetBase` into `arg2`, and invoke later passes them to `wallet` and
     * `marginLevel` respectively.
     */
    constructor(
        arg1: Modifier,
        arg3: WalletDataHolder,
        arg2: AssetBase,
        flag: Boolean,
        arg5: () -> Unit,
        arg4: (String) -> Unit,
        arg6: () -> Unit,
        dummy: Int,
    ) : this(2, arg1, arg2, arg3, arg4, flag, arg5, arg6)

    /**
     * Builds branch 0, the prize detail dialog; `flag` tells whether the prize can be claimed and
     * switches the footer text, button label, icon and loading state.
     */
    constructor(
        arg1: Modifier,
        arg5: () -> Unit,
        arg3: Prize,
        arg4: (String) -> Unit,
        flag: Boolean,
        arg2: ViewState,
        arg6: () -> Unit,
    ) : this(0, arg1, arg2, arg3, arg4, flag, arg5, arg6)

    /**
     * Builds branch 1, the asset allocation chips inside a `FlowRow`: `arg1` must hold only
     * `AssetScattering` elements, and `arg6` is the optional extra entry drawn after them, or null
     * to omit it.
     */
    constructor(
        arg1: List<*>,
        arg6: AssetScattering?,
        arg3: WalletType,
        arg2: FlowRowScope,
        flag: Boolean,
        arg4: (AssetScattering) -> Unit,
        arg5: () -> Unit,
    ) : this(1, arg1, arg2, arg3, arg4, flag, arg5, arg6)

    /**
     * Builds branch 7, which invoke handles in its `else` arm, so any branch value outside 0 to 6
     * reaches the nav host code and casts its slots as `Modifier`, `Actions`, `NavHostController`
     * and so on.
     */
    constructor(
        flag: Boolean,
        arg1: Modifier,
        arg6: Actions,
        arg3: NavHostController,
        arg4: BottomSheetNavigator,
        arg5: () -> Unit,
        arg2: NavRoutes,
        dummy: Int,
    ) : this(7, arg1, arg2, arg3, arg4, flag, arg5, arg6)

    /**
     * Builds a cash deposit screen whose branch comes from `dummy2`: 4 selects the card-to-card
     * screen and 5 the online gateway screen. `arg2` must then be the view model subclass that
     * branch casts to, not just any `BaseViewModel`.
     */
    constructor(
        flag: Boolean,
        arg5: () -> Unit,
        arg1: CashDepositStatus,
        arg6: AssetDetails,
        arg3: ResultRecipient,
        arg4: ResultRecipient,
        arg2: BaseViewModel,
        dummy: Int,
        dummy2: Int,
    ) : this(dummy2, arg1, arg2, arg3, arg4, flag, arg5, arg6)

    /**
     * Dispatches on `branch` and composes exactly one piece of UI per call; `composer` and
     * `changed` are not read by any branch shown here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (branch) {
            0 -> {
                // Casts mirror the branch 0 constructor: `arg5` goes to the top bar, `arg6` to the
                // main button and `arg4` receives links tapped in the HTML description.
                val modifier = arg1 as Modifier
                val onPrizeClick = arg5 as () -> Unit
                val prize = arg3 as Prize
                val onLinkClick = arg4 as (String) -> Unit
                val state = arg2 as ViewState
                val onBtnClick = arg6 as () -> Unit
                // Modifier order matters here: padding first leaves an outer margin, and clip
                // comes before background so the surface colour follows the rounded corners
                // instead of filling a square.
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(dimens.xl)
                        .clip(RoundedCornerShape(dimens.large))
                        .background(Bit24Theme.colors.surface)
                ) {
                    // The top bar gets no first argument and the prize details title;
                    // `onPrizeClick` is wired here, not to the bottom button.
                    PrizeDialogTopBar(
                        null,
                        R.string.prizeDetails,
                        onPrizeClick,
                    )
                    // The inner column scrolls vertically, so a long HTML description does not
                    // push the button out of reach inside the dialog.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimens.xl, vertical = dimens.large)
                            .verticalScroll(
                                rememberScrollState(),
                            )
                    ) {
                        // The prize title is aligned to the end edge of the column, while the
                        // blocks below take the full width.
                        Bit24ProText(
                            text = prize.title.ifNotNullOrEmpty("-"),
                            style = textStyle.bold,
                            modifier = Modifier.align(Alignment.End),
                        )
                        Spacer(modifier = Modifier.height(dimens.medium))
                        // The description is rendered as HTML; any link the user taps is reported
                        // through `onLinkClick` rather than handled here.
                        HtmlText(
                            modifier = Modifier.fillMaxWidth(),
                            html = prize.description.ifNotNullOrEmpty("-"),
                            textStyle = textStyle.regular,
                            textColor = Bit24Theme.colors.events,
                            onLinkClick = onLinkClick
                        )
                        Spacer(modifier = Modifier.height(dimens.medium))
                        // The prize date is inserted into the validity sentence through the string
                        // resource's format argument.
                        Bit24ProText(
                            text = stringResource(
                                R.string.thisPrizeIsValidUntilXDate,
                                prize.date.ifNotNullOrEmpty("-")
                            ),
                            style = textStyle.regular,
                            color = Bit24Theme.colors.events,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.height(dimens.xxl))
                        Bit24ProText(
                            Modifier.fillMaxWidth(),
                            R.string.spentScoreIsNotRefundable,
                            textStyle.regular,
                            Bit24Theme.colors.events,
                        )
                        Spacer(modifier = Modifier.height(dimens.xxl))
                        // Only when the prize cannot be claimed (`flag` false) does a divider and
                        // the insufficient-score explanation appear above the button.
                        if (!flag) {
                            Divider(
                                modifier = Modifier.fillMaxWidth(),
                                color = Bit24Theme.colors.divider
                            )
                            Spacer(modifier = Modifier.height(dimens.xxl))
                            Bit24ProText(
                                Modifier.fillMaxWidth(),
                                R.string.notSufficientScoreDescription,
                                textStyle.regular,
                                Bit24Theme.colors.events,
                            )
                            Spacer(modifier = Modifier.height(dimens.xxl))
                        }
                        // With `flag` true the button reads `getPrize`, has no icon and shows the
                        // caller's `state`, so it can display loading. With `flag` false it reads
                        // `gainScoreWays`, shows a left arrow and is forced to
                        // `ViewState.Content`. The same `onBtnClick` fires in both cases, so the
                        // caller must check the score itself.
                        Bit24ProNewButton(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            buttonText = if (flag) R.string.getPrize else R.string.gainScoreWays,
                            curveType = CurveType.Full,
                            buttonSize = ButtonSize.Medium,
                            type = ButtonType.Fill(
                                backgroundColor = Bit24Theme.colors.primary
                            ),
                            textStyle = textStyle.button,
                            icon = if (flag) null else R.drawable.arrow_left,
                            viewState = if (flag) state else ViewState.Content,
                            onClick = onBtnClick
                        )

                        // Bottom spacer keeps the button clear of the dialog's rounded lower edge
                        // when scrolled to the end.
                        Spacer(modifier = Modifier.height(dimens.xxxl))
                    }
                }
            }

            // Branch 1 draws one chip per allocation, then an optional trailing chip, all inside
            // the caller's `FlowRowScope`.
            1 -> {
                val items = arg1 as List<*>
                val scope = arg2 as FlowRowScope
                val totalUSDT = arg3 as WalletType
                val onAssetClick = arg4 as (AssetScattering) -> Unit
                val onItemClick = arg5 as () -> Unit
                // Chip colours are taken by position from `MainConstants.offerColor`, so that list
                // must have at least as many entries as `items`. For example, five allocations
                // read indices 0 to 4, and a sixth would throw `IndexOutOfBoundsException`.
                items.forEachIndexed { index, allocation ->
                    allocation as AssetScattering
                    // `label` is true only when the wallet type is `WalletType.User`; each chip's
                    // click reports its own allocation to `onAssetClick`.
                    scope.AssetAllocationItem(
                        title = allocation.coinName,
                        percentage = allocation.coinValueInPercent,
                        color = MainConstants.offerColor[index],
                        label = totalUSDT == WalletType.User,
                        isBalanceShown = flag,
                        onItemClick = {
                            onAssetClick(allocation)
                        },
                    )
                }

                // The remaining share is shown as a single "other" entry
                (arg6 as AssetScattering?)?.let { assetAllocation ->
                    scope.AssetAllocationItem(
                        title = stringResource(R.string.other),
                        percentage = assetAllocation.coinValueInPercent,
                        color = Bit24Theme.colors.info,
                        label = true,
                        isBalanceShown = flag,
                        onItemClick = onItemClick,
                    )
                }
            }

            // Branch 2 forwards to the margin wallet section; `flag` controls whether balance
            // amounts are shown, and `onMainConvert` is bound to the `onLatestConvert` slot.
            2 -> {
                val modifier = arg1 as Modifier
                val wallet = arg2 as AssetBase
                val marginWalletData = arg3 as WalletDataHolder
                val onNavWalletInfo = arg4 as (String) -> Unit
                val onMarginConvert = arg5 as () -> Unit
                val onMainConvert = arg6 as () -> Unit
                MarginWalletAssetDataSection(
                    modifier = modifier,
                    wallet = marginWalletData,
                    marginLevel = wallet,
                    balanceAmountShowable = flag,
                    onInfoClick = onNavWalletInfo,
                    onMarginConvert = onMarginConvert,
                    onLatestConvert = onMainConvert
                )
            }

            // Branch 3 forwards every slot unchanged to `LimitField`; `flag` decides whether the
            // field is drawn as valid.
            3 -> {
                val modifier = arg1 as Modifier
                val state = arg2 as ViewState
                val limitRange = arg3 as String
                val onValueChange = arg4 as (String) -> Unit
                val isValid = flag
                val label = arg5 as String
                val type = arg6 as ProFieldInfoType
                LimitField(
                    modifier = modifier,
                    state = state,
                    limitRange = limitRange,
                    onValueChange = onValueChange,
                    isValid = isValid,
                    label = label,
                    type = type
                )
            }

            // Branch 4 casts `arg2` to the card-to-card view model; a different `BaseViewModel`
            // built through the shared constructor would fail here at composition time.
            4 -> {
                val isLoadingDetails = flag
                val viewModel = arg2 as DepositCardToCardScreenViewModel
                val onBack = arg5 as () -> Unit
                val bankInformation = arg1 as CashDepositStatus
                val assetDetails = arg6 as AssetDetails
                val paymentResult = arg3 as ResultRecipient
                val showTicketBottomSheet = arg4 as ResultRecipient
                // Arguments are positional and must match the screen's parameter order: loading
                // flag, back callback, bank information, asset details, then the two result
                // recipients and the view model.
                DepositCardToCardScreen(
                    isLoadingDetails,
                    onBack,
                    bankInformation,
                    assetDetails,
                    paymentResult,
                    showTicketBottomSheet,
                    viewModel
                )
            }

            // Branch 5 is the same as branch 4 except that it casts to the online gateway view
            // model and shows the gateway screen.
            5 -> {
                val isLoadingDetails = flag
                val viewModel = arg2 as DepositOnlineGatewayScreenViewModel
                val onBack = arg5 as () -> Unit
                val bankInformation = arg1 as CashDepositStatus
                val assetDetails = arg6 as AssetDetails
                val paymentResult = arg3 as ResultRecipient
                val showTicketBottomSheet = arg4 as ResultRecipient
                DepositOnlineGatewayScreen(
                    isLoadingDetails,
                    onBack,
                    bankInformation,
                    assetDetails,
                    paymentResult,
                    showTicketBottomSheet,
                    viewModel
                )
            }

            // Branch 6 passes the balance section's slots positionally in the order the
            // constructor documents: modifier, state, balance, rate text, visibility flag, chart
            // click, eye click.
            6 -> {
                val modifier = arg1 as Modifier
                val state = arg2 as ViewState
                val totalBalance = arg3 as String
                val convertRateText = arg4 as String
                val isShown = flag
                val onChartClick = arg5 as () -> Unit
                val onEyeClick = arg6 as () -> Unit
                BalanceSection(
                    modifier,
                    state,
                    totalBalance,
                    convertRateText,
                    isShown,
                    onChartClick,
                    onEyeClick
                )
            }

            else -> {
                // Every branch value not matched above lands here, so only the constructor with
                // the nav host arguments may use a value outside 0 to 6.
                val modifier = arg1 as Modifier
                val onActionContentView = arg6 as Actions
                val mainNavController = arg3 as NavHostController
                val bottomSheetNavigator = arg4 as BottomSheetNavigator
                val finishActivity = arg5 as () -> Unit
                val currentRoute = arg2 as NavRoutes
                // `ProNavHost` takes `flag` first, then the modifier, actions, main controller,
                // bottom sheet navigator, the finish callback and the current route, all passed
                // positionally.
                ProNavHost(
                    flag,
                    modifier,
                    onActionContentView,
                    mainNavController,
                    bottomSheetNavigator,
                    finishActivity,
                    currentRoute
                )
            }
        }
    }
}
