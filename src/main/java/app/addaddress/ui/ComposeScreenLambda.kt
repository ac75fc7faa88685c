/*
 * Holds up to eight untyped captured values. When invoked, it casts them back to the parameter
 * types of one composable, chosen by caseIndex, and calls that composable. Each secondary
 * constructor fixes the index (1, 2, 4, 5, 6 or 7) and the slot order of its arguments. Cases 0
 * and 3 can only be reached through the primary constructor, where the caller supplies the index.
 * Because every slot is typed Any?, an argument in the wrong slot shows up as a failed cast when
 * invoke runs, not when the object is built.
 */
package app.addaddress.ui

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.create.smart_rebalance.components.SelectCoinSheetContent
import com.cytario.bot.presentation.navigation.BotsMainGraph
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.RateRow
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.newTextField
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.internalTransfer.presentation.component.InternalTransferDetailsSheet
import com.cytario.pages.presentation.home.component.ClubSliderContent
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.pro.markets.domain.entity.toCoin
import com.cytario.pro.markets.domain.entity.toQuoteCoin
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import com.cytario.security.presentation.pages.add_address.tabs.StandardAddressTabContent
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.spot_trade.coinInfoSheet.MarketStatsSection
import com.cytario.spot_trade.makerTakerSheet.MakerTakerSheet
import com.cytario.spot_trade.presentation.SpotTradeUiModel
import com.cytario.spot_trade.presentation.SpotTradeViewModel
import com.cytario.spot_trade.presentation.SpotTradeActionLambda
import com.cytario.spot_trade.presentation.SpotTradeClickHandler2
import com.cytario.spot_trade.presentation.SheetActionLauncher
import com.cytario.spot_trade.presentation.SpotTradeMappingLambda
import com.cytario.spot_trade.presentation.SpotTradeScreenLauncher
import com.cytario.spot_trade.presentation.SpotTradeEventHandler
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

// Shared content lambda; caseIndex selects which screen part is rendered from the captured arguments.
class ComposeScreenLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val sixthArg: Any?,
    val seventhArg: Any?,
    val eighthArg: Any?,
    changed: Int,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Builds case 1. Slots follow the parameter order, so in branch 1 onSearchChange is read from
     * the fourth slot and selectedMarket from the second, even though the named arguments there
     * are listed in a different order.
     */
    constructor(
        search: String,
        selectedMarket: MarketListItem,
        onSelect: (Any?, Any?) -> Any?,
        onSearchChange: (Any?) -> Unit,
        pagingState: PagingState,
        coins: List<*>,
        onRetry: () -> Unit,
        onCancel: () -> Unit,
        changed: Int,
    ) : this(search, selectedMarket, onSelect, onSearchChange, pagingState, coins, onRetry, onCancel, changed, 1)

    /**
     * Builds case 2. The modifier must be in the first slot, and the three click callbacks must be
     * in slots six to eight, where branch 2 casts them to () -> Unit.
     */
    constructor(
        modifier: Modifier,
        viewState: ViewState,
        items: PersistentList<*>,
        title: String,
        subtitle: String,
        onAllClick: () -> Unit,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        changed: Int,
    ) : this(modifier, viewState, items, title, subtitle, onAllClick, onPrimaryClick, onSecondaryClick, changed, 2)

    /**
     * Builds case 4. It takes no changed value, so it passes 0 for changed and 4 as the index. The
     * order here must match the eight casts at the top of branch 4.
     */
    constructor(
        uiModel: SpotTradeUiModel,
        marketUiModel: SpotTradeUiModel,
        viewModel: SpotTradeViewModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        unifiedAction: () -> Unit,
        amountAction: () -> Unit,
        navController: NavHostController,
    ) : this(uiModel, marketUiModel, viewModel, scope, sheetState, unifiedAction, amountAction, navController, 0, 4)

    /**
     * Builds case 5. Ticket and rating may be null here, and branch 5 casts them to Ticket? and
     * Int?, so null passes through. Like the case 4 constructor, it passes 0 for changed.
     */
    constructor(
        modifier: Modifier,
        ticket: Ticket?,
        rating: Int?,
        onRate: (Any?) -> Unit,
        description: String,
        onDescriptionChange: (Any?) -> Unit,
        viewState: ViewState,
        onClick: () -> Unit,
    ) : this(modifier, ticket, rating, onRate, description, onDescriptionChange, viewState, onClick, 0, 5)

    /**
     * Builds case 6. Unlike the other constructors, the modifier comes last here and lands in the
     * eighth slot, which is where branch 6 reads it.
     */
    constructor(
        mainNavController: NavHostController,
        botNavController: NavHostController,
        activeBots: ActiveBots,
        navigateToCreateScreen: () -> Unit,
        selectedBotType: BotType,
        onBotTypeSelected: (Any?) -> Unit,
        onCreateTemplateBot: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(
        mainNavController,
        botNavController,
        activeBots,
        navigateToCreateScreen,
        selectedBotType,
        onBotTypeSelected,
        onCreateTemplateBot,
        modifier,
        changed,
        6,
    )

    /**
     * Builds case 7, which is handled by the else branch. Any other index given to the primary
     * constructor that is not 0 through 6 also falls through to that branch and is read with the
     * same casts.
     */
    constructor(
        modifier: Modifier,
        amount: String,
        symbolName: String,
        symbolImageUrl: String,
        firstDetail: String,
        secondDetail: String,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        changed: Int,
    ) : this(modifier, amount, symbolName, symbolImageUrl, firstDetail, secondDetail, firstAction, secondAction, changed, 7)

    /**
     * Both invoke parameters are ignored, and all data comes from the captured slots. The
     * suppression covers casts to function, list and PersistentList types, whose type arguments
     * are erased. For those, only the outer type is checked here, and a wrong element or parameter
     * type fails only where the value is used later.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // The index is set once at construction, so a given instance always renders the same
        // branch on every call.
        when (caseIndex) {
            // Case 0 has no matching secondary constructor. The caller must place the
            // AddAddressModel first, then the three one-argument callbacks, then the four
            // callbacks that take no arguments.
            0 -> StandardAddressTabContent(
                model = firstArg as AddAddressModel,
                onAction = secondArg as (Any?) -> Unit,
                onNavigate = thirdArg as (Any?) -> Unit,
                onNavigateUp = fourthArg as (Any?) -> Unit,
                onCoinClick = fifthArg as () -> Unit,
                onNetworkClick = sixthArg as () -> Unit,
                onScanClick = seventhArg as () -> Unit,
                onBookClick = eighthArg as () -> Unit,
            )

            // Coins is cast to List<Any?>, so only the List part is checked. The selection
            // callback takes two arguments and is cast to the same shape as this class's own
            // function type.
            1 -> SelectCoinSheetContent(
                search = firstArg as String,
                onSearchChange = fourthArg as (Any?) -> Unit,
                selectedMarket = secondArg as MarketListItem,
                onSelect = thirdArg as (Any?, Any?) -> Any?,
                pagingState = fifthArg as PagingState,
                coins = sixthArg as List<Any?>,
                onRetry = seventhArg as () -> Unit,
                onCancel = eighthArg as () -> Unit,
            )

            // Items is cast to PersistentList<Any?>, so a list of any element type passes this
            // cast.
            2 -> ClubSliderContent(
                modifier = firstArg as Modifier,
                viewState = secondArg as ViewState,
                items = thirdArg as PersistentList<Any?>,
                title = fourthArg as String,
                subtitle = fifthArg as String,
                onAllClick = sixthArg as () -> Unit,
                onPrimaryClick = seventhArg as () -> Unit,
                onSecondaryClick = eighthArg as () -> Unit,
            )

            // Case 3 has no secondary constructor either. All seven slots after the modifier are
            // cast to non-null String, so a null in any of them fails the cast.
            3 -> MarketStatsSection(
                modifier = firstArg as Modifier,
                marketCap = secondArg as String,
                volume24h = thirdArg as String,
                circulatingSupply = fourthArg as String,
                high24h = fifthArg as String,
                low24h = sixthArg as String,
                allTimeHigh = seventhArg as String,
                athDate = eighthArg as String,
            )

            // Case 4 reads its inputs from two UI models, wraps view-model and sheet actions in
            // remembered handlers, and passes everything to MakerTakerSheet by position.
            4 -> {
                val uiModel = firstArg as SpotTradeUiModel
                val marketUiModel = secondArg as SpotTradeUiModel
                val viewModel = thirdArg as SpotTradeViewModel
                val scope = fourthArg as CoroutineScope
                val sheetState = fifthArg as BottomSheetState
                val unifiedAction = sixthArg as () -> Unit
                val amountAction = seventhArg as () -> Unit
                val navController = eighthArg as NavHostController
                val tradeDisplayType = uiModel.tradeDisplayType
                val selectedMarket = marketUiModel.selectedMarket
                // When no market is selected, the safe calls make both coin and quoteCoin null,
                // and they are passed on as null.
                val coin = selectedMarket?.market?.toCoin()
                val quoteCoin = marketUiModel.selectedMarket?.market?.toQuoteCoin()
                val isLoggedIn = marketUiModel.isLoggedIn
                // Each handler is rebuilt only when one of its own keys changes. For example, if
                // viewModel changes while scope and sheetState stay the same, openLoginAction and
                // pendingOrderDialog are recreated but loginRequestContent is kept. The integer
                // arguments are passed to the handler constructors unchanged.
                val onToggle = remember(viewModel) { SpotTradeEventHandler(viewModel, 24) }
                val openLoginAction = remember(scope, sheetState, viewModel) {
                    SpotTradeClickHandler2(scope, sheetState, viewModel, 2)
                }
                val loginRequestContent = remember(scope, sheetState) {
                    SheetActionLauncher(scope, sheetState, 8)
                }
                val pendingOrderDialog = remember(viewModel) { SpotTradeActionLambda(viewModel, 12) }
                // This handler is keyed on both UI models as well as scope, sheetState and
                // viewModel. That means a change to either model produces a new instance, while
                // most of the other handlers here survive such changes.
                val openSheetAction = remember(scope, sheetState, marketUiModel, uiModel, viewModel) {
                    SpotTradeScreenLauncher(scope, sheetState, marketUiModel, uiModel, viewModel)
                }
                // Keyed only on amountAction, so this wrapper stays the same across model updates
                // as long as the same callback instance is captured.
                val amountText = remember(amountAction) { SpotTradeMappingLambda(amountAction, 2) }
                // The call is positional, so the argument order must match MakerTakerSheet's
                // parameters. The first and last arguments are passed as null.
                MakerTakerSheet(
                    null,
                    coin,
                    quoteCoin,
                    isLoggedIn,
                    tradeDisplayType,
                    onToggle,
                    openLoginAction,
                    unifiedAction,
                    loginRequestContent,
                    pendingOrderDialog,
                    openSheetAction,
                    amountText,
                    navController,
                    null,
                )
            }
            // Case 5 draws a rounded card containing, in order: a heading, the ticket summary, a
            // rating row, a description field and a send button, with spacing taken from the
            // current dimensions.
            5 -> {
                // The corner radius comes from the current dimensions, and the same shape is used
                // for the clip applied below.
                val shape = RoundedCornerShapeKt.a(
                    currentProDimensions().cornerRadius
                )
                // The caller's modifier from the first slot is the base of the chain, so its own
                // settings come first. The size, clip, background and padding added here are
                // applied after it.
                Column(
                    modifier = PaddingKt.g(
                        BackgroundKt.b(
                            ClipKt.a(
                                SizeKt.f(
                                    firstArg as Modifier,
                                    1f
                                ), shape
                            ),
                            Bit24Theme.currentColorSystem().cardBackground,
                            RectangleShapeKt.a
                        ), currentProDimensions().contentPadding,
                        currentProDimensions().sectionPadding
                    ),
                    verticalArrangement = Arrangement.c,
                    horizontalAlignment = Alignment.Companion.n
                ) {
                    // Takes the full width, so the centred text alignment applies across the whole
                    // card.
                    stringResourceText(
                        modifier = SizeKt.f(Modifier.Companion, 1f),
                        resId = R.string.yourOpinionIsImportantForUs,
                        style = currentTypography().heading,
                        textAlign = TextAlign.Center
                    )
                    Spacer(
                        modifier = SizeKt.h(
                            Modifier.Companion,
                            currentProDimensions().titleSpacing
                        )
                    )
                    // If the ticket slot is null, the safe calls pass null for both the title and
                    // the department name to orPlaceholder, each time together with "-". Both
                    // results fill the closedTicketData format string.
                    plainText(
                        argText = stringResource(
                            R.string.closedTicketData,
                            orPlaceholder(
                                (secondArg as Ticket?)?.title,
                                "-"
                            ),
                            orPlaceholder(
                                (secondArg as Ticket?)?.departmentName,
                                "-"
                            )
                        ),
                        style = currentTypography().body,
                        color = Bit24Theme.currentColorSystem().bodyText
                    )
                    Spacer(
                        modifier = SizeKt.h(
                            Modifier.Companion,
                            currentProDimensions().sectionSpacing
                        )
                    )
                    // This alignment applies to the rating row only. Every other child keeps the
                    // column's horizontalAlignment.
                    val rateAlignment = Alignment.Companion.o
                    val horizontalOnlyModifier = Modifier.align(rateAlignment)
                    // The rating is cast to Int?, so an unrated ticket passes null. The rate
                    // callback takes a single argument.
                    RateRow(
                        horizontalOnlyModifier,
                        thirdArg as Int?,
                        fourthArg as (Any?) -> Unit
                    )
                    // Uses contentPadding as a vertical gap, the same value used as the card's
                    // inner padding above.
                    Spacer(
                        modifier = SizeKt.h(
                            Modifier.Companion,
                            currentProDimensions().contentPadding
                        )
                    )
                    // The shown value comes from the fifth slot and changes are reported through
                    // the sixth. The text shown depends only on what the caller captured, since
                    // this branch keeps no state of its own.
                    newTextField(
                        modifier = SizeKt.f(Modifier.Companion, 1f),
                        value = fifthArg as String,
                        onValueChange = sixthArg as (Any?) -> Unit,
                        label = R.string.optionalDescription
                    )
                    Spacer(
                        modifier = SizeKt.h(
                            Modifier.Companion,
                            currentProDimensions().sectionPadding
                        )
                    )
                    // The button's view state comes from the seventh slot and is passed to
                    // ProNewButton unchanged, and the click handler comes from the eighth.
                    val modifier = SizeKt.f(Modifier.Companion, 1f)
                    val newButton = seventhArg as ViewState
                    val onClick = eighthArg as () -> Unit
                    val newButtonSize = ButtonSize.Medium
                    // The fill colour is read from the current color system on every render, so it
                    // follows the active theme.
                    val newButtonType = ButtonType.Fill(
                        Bit24Theme.currentColorSystem().buttonFill
                    )
                    val typography = currentTypography().button
                    ProNewButton(
                        modifier = modifier,
                        size = newButtonSize,
                        type = newButtonType,
                        text = R.string.sendRate,
                        viewState = newButton,
                        textStyle = typography,
                        onClick = onClick
                    )
                }
            }

            // Case 6 passes its slots by name. The modifier is read from the eighth slot, matching
            // the order of the case 6 constructor.
            6 -> BotsMainGraph(
                mainNavController = firstArg as NavHostController,
                botNavController = secondArg as NavHostController,
                activeBots = thirdArg as ActiveBots,
                navigateToCreateScreen = fourthArg as () -> Unit,
                selectedBotType = fifthArg as BotType,
                onBotTypeSelected = sixthArg as (Any?) -> Unit,
                onCreateTemplateBot = seventhArg as () -> Unit,
                modifier = eighthArg as Modifier,
            )

            else -> InternalTransferDetailsSheet(
                firstArg as Modifier,
                secondArg as String,
                thirdArg as String,
                fourthArg as String,
                fifthArg as String,
                sixthArg as String,
                seventhArg as () -> Unit,
                eighthArg as () -> Unit,
            )
        }
        // Unit is returned so that invoke matches the (Any?, Any?) -> Any? type. Callers never
        // receive anything from the composable that was rendered.
        return Unit
    }
}
