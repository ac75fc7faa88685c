/*
 * Wraps one of many screen or sheet composables as a single object that holds a case number and
 * seven untyped argument slots, and draws the chosen one when invoked. Each typed secondary
 * constructor fixes a case number (or takes one) and moves its parameters into slots arg1 to arg7
 * in a set layout. invoke() then casts those slots back to the types the target composable
 * expects. The constructor that fills the slots and the branch of invoke() that reads them must
 * agree slot by slot. If they differ, a cast fails at composition time.
 */
package app.addaddress.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import cash.bit24.main.Bit24ProApp
import cash.bit24.main.mainActivity.MainActivityActionCallback
import cash.bit24.main.mainActivity.MainActivityUiModel
import cash.bit24.main.mainActivity.MainViewModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotScreen
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleScreen
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceScreen
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.bot.presentation.create.smart_rebalance.components.InputForm
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotScreen
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.bot.presentation.details.smart_rebalance.components.InvestmentDetailsSection
import com.cytario.club.presentation.tab.award.component.PrizeDialogTopBar
import com.cytario.core.domain.model.ThemeMode
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.gift_card.presentation.create_gift_card.component.CreateGiftCardTwoFaCodeSheet
import com.cytario.security.presentation.components.WhitelistNetworkChooserSheetForQuery
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserScreen
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserViewModel
import com.cytario.security.presentation.pages.add_address.AddAddressModel
import com.cytario.security.presentation.pages.add_address.tabs.SharedAddressTab
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogContent
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialogModel
import com.cytario.security.presentation.util.biometric.PinCodeProcessState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceAssetsType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.user.presentation.profile.component.LoggedInMenuSection
import com.cytario.wallet.presentation.component.BankAccountDetails
import com.cytario.wallet.presentation.deposit.DepositScreen
import com.cytario.wallet.presentation.deposit.DepositScreenViewModel
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.SharedFlow

/**
 * Composable content for one of several screens, picked by [caseIndex];
 * [arg1] to [arg7] hold that screen's arguments.
 * The trailing `flags` parameter that several constructors take is not used.
 */
class ScreenContentLambda private constructor(
    val caseIndex: Int,
    val arg1: Any?, val arg2: Any?, val arg3: Any?,
    val arg4: Any?, val arg5: Any?, val arg6: Any?, val arg7: Any?
) {
    /**
     * Copies the seven arguments into the slots in the order given, with caseIndex last here but
     * first in the primary constructor. Branches whose slot order needs no reshuffling, such as 0,
     * 13 and 14, can be built through it.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?,
                arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?, flags: Int, caseIndex: Int
    ) : this(caseIndex, arg1, arg2, arg3, arg4, arg5, arg6, arg7)

    /**
     * Always selects case 1 and keeps the declared order: viewModel in arg1, themeMode in arg2,
     * the nav controller in arg3, uiModel in arg4, the snackbar host in arg5, actions in arg6 and
     * the bottom sheet navigator in arg7.
     */
    constructor(
        viewModel: MainViewModel, themeMode: ThemeMode, mainActivityNavCont: NavHostController,
        uiModel: MainActivityUiModel, snackBarHostState: SnackbarHostState,
        actions: Actions, bottomSheetNavigator: BottomSheetNavigator,
    ) : this(1,
        viewModel,
        themeMode,
        mainActivityNavCont,
        uiModel,
        snackBarHostState,
        actions,
        bottomSheetNavigator
    )


    /**
     * Reorders into the layout that cases 2, 3, 4 and 6 all read. supportNavigator goes to arg1,
     * onNavigate to arg2, mainActivityNavController to arg3, openScreen to arg4, onBackClick to
     * arg5, resultRecipient to arg6 and viewModel to arg7. The caller must pass one of those case
     * numbers and a view model of that screen's type.
     */
    constructor(
        supportNavigator: NavHostController, mainActivityNavController: NavHostController,
        openScreen: String, resultRecipient: ResultRecipient,
        onNavigate: Function1<*, *>, onBackClick: () -> Unit,
        viewModel: BaseViewModel, flags: Int, caseIndex: Int
    )
            : this(caseIndex,
        supportNavigator,
        onNavigate,
        mainActivityNavController,
        openScreen,
        onBackClick,
        resultRecipient,
        viewModel
    )


    /**
     * Puts the lambda in arg2 and shifts arg2..arg6 up one slot each to arg3..arg7. This matches
     * branches that read a callback from arg2, such as case 12. There, arg1 is the Modifier,
     * arg3..arg6 are the four strings and arg7 is the ViewState.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?,
                arg4: Any?, arg5: Any?, arg6: Any?,
                lambda: Function1<*, *>, flags: Int, caseIndex: Int
    ): this(caseIndex, arg1, lambda, arg2, arg3, arg4, arg5, arg6)

    /**
     * Puts the lambda in arg2, shifts arg2 and arg3 to arg3 and arg4, and keeps arg5, arg6 and
     * arg7 in their own slots. This is the layout cases 8, 10 and 11 read: a callback in arg2 and
     * no-argument callbacks in arg5 and arg6.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?,
                lambda: Function1<*, *>, arg5: () -> Unit, arg6: () -> Unit,
                arg7: Any?, flags: Int, caseIndex: Int
    ): this(caseIndex, arg1, lambda, arg2, arg3, arg5, arg6, arg7)


    /**
     * Always selects case 7. modifier goes to arg1, mission to arg2, the two ViewStates to arg3
     * and arg4, onDismiss to arg5, and the two optional click handlers to arg6 and arg7. A null
     * handler hides its button in invoke().
     */
    constructor(
        modifier: Modifier, onDismiss: () -> Unit, mission: ClubMission?,
        onGoToMissionClick: (() -> Unit)?,
        onDoneMissionClick: (() -> Unit)?,
        goToMissionState: ViewState,
        completeMissionState: ViewState,
        ) : this(
        7,
        modifier,
        mission,
        goToMissionState,
        completeMissionState,
        onDismiss,
        onGoToMissionClick,
        onDoneMissionClick,
    )

    /**
     * Always selects case 9. title goes to arg1, onSelectAction to arg2, onAddAddress to arg3,
     * viewState to arg4, the cancel and add-network callbacks to arg5 and arg6, and the list to
     * arg7. Case 9 reads them back in the declared parameter order.
     */
    constructor(
        title: String, viewState: ViewState,
        whitelistNetworkList: PersistentList<*>,
        onSelectAction: Function1<*, *>, onAddAddress: Function1<*, *>,
        onCancelClick: () -> Unit, onAddNewNetworkClick: () -> Unit,
        flags: Int,
    ): this(9,
        title,
        onSelectAction,
        onAddAddress,
        viewState,
        onCancelClick,
        onAddNewNetworkClick,
        whitelistNetworkList)

    /**
     * Selects case 15, which only the else branch of invoke() handles. Support, pool and club
     * callbacks go to arg2..arg4, and deposit, transfer and security go to arg5..arg7. The else
     * branch swaps the two groups back, so LoggedInMenuSection gets the declared order.
     */
    constructor(
        modifier: Modifier,
        onDepositClick: () -> Unit, onTransferClick: () -> Unit,
        onSecurityClick: () -> Unit, onSupportClick: () -> Unit,
        onPoolManageClick: () -> Unit, onNavigateToClubPage: () -> Unit,
        flags: Int,
    ): this(
        15,
        modifier,
        onSupportClick,
        onPoolManageClick,
        onNavigateToClubPage,
        onDepositClick,
        onTransferClick,
        onSecurityClick
    )

    /**
     * Always selects case 5. state goes to arg1, the add and remove callbacks to arg2 and arg3,
     * the asset and deposit lists to arg4 and arg5, and the two rebalance types to arg6 and arg7.
     */
    constructor(
        state: State<*>, rebalancePercentChangeType: RebalancePercentChangeType,
        rebalancePeriodTimeType: RebalancePeriodTimeType,
        rebalanceTargetAssetList: List<*>,
        rebalanceTargetDepositList: List<*>,
        lambda: (String) -> Unit, lambda1: (Long) -> Unit,
    ): this(
        5,
        state,
        lambda, lambda1,
        rebalanceTargetAssetList, rebalanceTargetDepositList,
        rebalancePercentChangeType, rebalancePeriodTimeType,
    )

    /**
     * Casts to function types only check that the value is a function of that arity, not its
     * parameter types. So a callback with the wrong parameter type passes here and fails later,
     * when it is called. The suppression silences the warning for those unchecked casts.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any caseIndex outside 0..14, not just 15, falls through to the else branch. A slot
        // holding the wrong type throws ClassCastException when this branch composes.
        when (caseIndex) {
            0 -> {
                // Case 0 reads the model from arg1, three one-argument callbacks from arg2..arg4
                // and three no-argument callbacks from arg5..arg7, in slot order.
                SharedAddressTab(
                    arg1 as AddAddressModel,
                    arg2 as (Any?) -> Unit,
                    arg3 as (Any?) -> Unit,
                    arg4 as (Any?) -> Unit,
                    arg5 as () -> Unit,
                    arg6 as () -> Unit,
                    arg7 as () -> Unit)
            }

            1 -> {
                // uiModel supplies both the snackbar data and the start destination, so arg4 must
                // be a MainActivityUiModel even though neither value has a slot of its own.
                val viewModel = arg1 as MainViewModel
                val uiModel = arg4 as MainActivityUiModel
                // The callback is remembered with viewModel as its key, so it survives
                // recomposition and is rebuilt only when a different view model is stored. Any
                // theme mode other than Dark, for example a light one, gives false for the dark
                // flag.
                Bit24ProApp(
                    remember(viewModel) { MainActivityActionCallback(viewModel, 2) },
                    arg2 as ThemeMode == ThemeMode.Dark,
                    arg3 as NavHostController,
                    uiModel.snackbarData,
                    arg5 as SnackbarHostState,
                    uiModel.startDestination,
                    arg6 as Actions,
                    arg7 as BottomSheetNavigator)
            }

            // Cases 2, 3, 4 and 6 share one slot layout and differ only in the screen and in the
            // view model type cast from arg7. Passing, say, a martingale view model with case 2
            // fails on that last cast.
            2 -> {
                CreateInfinityGridBotScreen(
                    arg1 as NavHostController,
                    arg3 as NavHostController,
                    arg4 as String,
                    arg6 as ResultRecipient,
                    arg2 as (Any?) -> Unit,
                    arg5 as () -> Unit,
                    arg7 as CreateInfinityGridViewModel)
            }

            3 -> {
                CreateMartingaleScreen(
                    arg1 as NavHostController,
                    arg3 as NavHostController,
                    arg4 as String,
                    arg6 as ResultRecipient,
                    arg2 as (Any?) -> Unit,
                    arg5 as () -> Unit,
                    arg7 as CreateMartingaleViewModel)
            }

            4 -> {
                CreateSmartReBalanceScreen(
                    arg1 as NavHostController,
                    arg3 as NavHostController,
                    arg4 as String,
                    arg6 as ResultRecipient,
                    arg2 as (Any?) -> Unit,
                    arg5 as () -> Unit,
                    arg7 as CreateSmartReBalanceViewModel)
            }

            5 -> {
                // Each item spans 4 of the 4 fixed columns, so every input form takes a full row
                // inside a grid of fixed height.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    modifier = Modifier
                        .padding(top = currentProDimensions().topSpacing)
                        .fillMaxWidth()
                        .height(currentProDimensions().gridHeight),

                    ) {
                    val state = arg1 as State<*>
                    val rebalanceTargetAssetList = arg4 as List<*>
                    val rebalanceTargetDepositList = arg5 as List<*>
                        // The item count comes from state.value, which must be an Int. For
                        // example, a value of 3 lays out three forms with indices 0, 1 and 2.
                        items(
                            state.value as Int,
                            span = {
                                GridItemSpan(4)
                            }
                        ) {
                            // Only the item at index 0 gets isFirstInputItem = true. Every form
                            // shares the same State, lists and callbacks, so the forms differ only
                            // by that flag.
                            InputForm(
                                rebalancePercentChangeType = arg6 as RebalancePercentChangeType,
                                rebalancePeriodTimeType = arg7 as RebalancePeriodTimeType,
                                rebalanceTargetAssetList = rebalanceTargetAssetList,
                                current = state,
                                rebalanceTargetDepositList = rebalanceTargetDepositList,
                                isFirstInputItem = it == 0,
                                onAddNewAsset = arg2 as(String) -> Unit,
                                onRemoveAsset = arg3 as(Long) -> Unit,
                            )
                        }
                }
            }

            6 -> {
                CreateSpotGridBotScreen(
                    arg1 as NavHostController,
                    arg3 as NavHostController,
                    arg4 as String,
                    arg6 as ResultRecipient,
                    arg2 as (Any?) -> Unit,
                    arg5 as () -> Unit,
                    arg7 as CreateSpotGridBotsViewModel)
            }

            7 -> {
                // Clipping comes before the background, so the rectangular background is drawn
                // inside the rounded clip and shows rounded corners. With the order swapped, the
                // corners would be square.
                Column(modifier = (arg1 as Modifier).fillMaxWidth().clip(
                    RoundedCornerShape(currentProDimensions().cornerRadius)
                ).background(
                    Bit24Theme.currentColorSystem().dialogBackground,
                    RectangleShape
                ), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // The top bar gets only the dismiss callback from arg5; its first two
                    // arguments are null.
                    PrizeDialogTopBar(null, null, arg5 as () -> Unit)
                    Column( modifier = Modifier.fillMaxWidth().padding(
                        horizontal = currentProDimensions().horizontalPadding
                    ).padding(bottom = currentProDimensions().cornerRadius),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // mission may be null. The image then stays hidden and the score text
                        // falls back to 0.
                        val model = arg2 as ClubMission?
                        val image = model?.image
                        if (image != null)
                            Bit24ProAsyncImage(
                                modifier = Modifier.heightIn(max = currentProDimensions().imageMaxHeight),
                                model = image)

                        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
                        plainText(
                            Modifier.fillMaxWidth(),
                            stringResource(R.string.score_with_placeholder, model?.score ?: 0),
                            currentTypography().title,
                            textAlign = TextAlign.Center)
                        Spacer(Modifier.height(currentProDimensions().textSpacing))
                        plainText(
                            Modifier.fillMaxWidth(),
                            model?.description ?: "",
                            currentTypography().body,
                            textAlign = TextAlign.Center)

                        Spacer(Modifier.height(currentProDimensions().textSpacing))
                        stringResourceText(
                            Modifier.fillMaxWidth(),
                            R.string.after_mission_done,
                            currentTypography().caption,
                            Bit24Theme.currentColorSystem().secondaryText,
                            textAlign = TextAlign.Center)

                        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
                        // The follow button appears only when a go-to-mission handler was given.
                        // Its loading or enabled look comes from the ViewState in arg3.
                        if (arg6 != null)
                            ProNewButton(
                                curveType = CurveType.Full,
                                buttonSize = ButtonSize.Medium,
                                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().buttonFill),
                                iconRes = R.drawable.external_link,
                                textRes = R.string.follow,
                                viewState = arg3 as ViewState,
                                textStyle = currentTypography().button,
                                textColor = Bit24Theme.currentColorSystem().buttonText,
                                onClick = arg6 as () -> Unit
                            )

                        // This spacer and the one above are drawn whether or not the buttons are,
                        // so the spacing below the text stays the same when a button is hidden.
                        Spacer(Modifier.height(currentProDimensions().sectionSpacing))
                        // The check-done button depends on arg7 being non-null and takes its
                        // ViewState from arg4, the slot that pairs with it.
                        if (arg7 != null)
                            ProNewButton(
                                curveType = CurveType.Full,
                                buttonSize = ButtonSize.Medium,
                                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem().buttonFill),
                                textRes = R.string.check_mission_done,
                                viewState = arg4 as ViewState,
                                textStyle = currentTypography().button,
                                textColor = Bit24Theme.currentColorSystem().buttonText,
                                onClick = arg7 as () -> Unit)
                    }
                }
            }

            8 -> {
                // Case 8 reads a string, an InfoType and a ViewState from arg1, arg3 and arg4,
                // with a one-argument callback in arg2 and three no-argument callbacks in
                // arg5..arg7.
                CreateGiftCardTwoFaCodeSheet(
                    arg1 as String,
                    arg3 as InfoType,
                    arg4 as ViewState,
                    arg2 as (Any?) -> Unit,
                    arg5 as () -> Unit,
                    arg6 as () -> Unit,
                    arg7 as () -> Unit)
            }
            9 -> {
                // The list is cast to PersistentList<Any>. The element type is unchecked here, so
                // an element of the wrong type only fails where the sheet uses it.
                WhitelistNetworkChooserSheetForQuery(
                    arg1 as String,
                    arg4 as ViewState,
                    arg7 as PersistentList<Any>,
                    arg2 as (Any?) -> Unit,
                    arg3 as (Any?) -> Unit,
                    arg5 as () -> Unit,
                    arg6 as () -> Unit)
            }

            10 -> {
                // Case 10 reads two strings from arg3 and arg4 and a view model from arg7. The nav
                // controller and callbacks come from the other slots.
                AddressBookChooserScreen(
                    arg1 as NavHostController,
                    arg3 as String,
                    arg4 as String,
                    arg2 as (Any?) -> Unit,
                    arg5 as () -> Unit,
                    arg6 as () -> Unit,
                    arg7 as AddressBookChooserViewModel)
            }

            11 -> {
                // The one-argument callback in arg2 is passed last, after the three no-argument
                // callbacks, not in slot order.
                PinCodeDialogContent(
                    arg1 as PinCodeDialogModel,
                    arg3 as PinCodeProcessState,
                    arg4 as SharedFlow<*>,
                    arg5 as () -> Unit,
                    arg6 as () -> Unit,
                    arg7 as () -> Unit,
                    arg2 as (Any?) -> Unit)
            }

            12 -> {
                // All four string slots, arg3 to arg6, must hold strings. The ViewState comes from
                // arg7 and the callback from arg2, which is passed last.
                BankAccountDetails(
                    arg1 as Modifier,
                    arg3 as String,
                    arg4 as String,
                    arg5 as String,
                    arg6 as String,
                    arg7 as ViewState,
                    arg2 as (Any?) -> Unit)
            }

            13 -> {
                // Case 13 expects five result recipients in arg1..arg5, the deposit type in arg6
                // and the view model in arg7, all in slot order.
                DepositScreen(
                    arg1 as ResultRecipient,
                    arg2 as ResultRecipient,
                    arg3 as ResultRecipient,
                    arg4 as ResultRecipient,
                    arg5 as ResultRecipient,
                    arg6 as CashDepositType,
                    arg7 as DepositScreenViewModel)
            }

            14 -> {
                // Case 14 keeps slot order. Besides the modifier and the layout direction, it
                // reads two strings from arg2 and arg5 and the three rebalance settings from arg3,
                // arg4 and arg6.
                InvestmentDetailsSection(
                    arg1 as Modifier,
                    arg2 as String,
                    arg3 as RebalanceAssetsType,
                    arg4 as RebalancePeriodTimeType,
                    arg5 as String,
                    arg6 as RebalanceCheckType,
                    arg7 as LayoutDirection)
            }

            else -> {
                // Builds the logged-in menu for case 15 and for any other unmatched index. It
                // swaps arg5..arg7 ahead of arg2..arg4 to undo the shuffle done by its
                // constructor.
                LoggedInMenuSection(
                    arg1 as Modifier,
                    arg5 as () -> Unit,
                    arg6 as () -> Unit,
                    arg7 as () -> Unit,
                    arg2 as () -> Unit,
                    arg3 as () -> Unit,
                    arg4 as () -> Unit)
            }
        }
    }
}
