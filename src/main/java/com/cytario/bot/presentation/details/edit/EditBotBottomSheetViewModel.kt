/*
 * Drives the bottom sheet that edits a running bot of one of four kinds. It holds the whole form
 * in one sticky Success state, checks the entry price and the profit and loss limits, and sends
 * the edit through the use case for that bot kind. initialize must run first, because it stores
 * the bot type that every later action branches on. Field actions rewrite one value and recompute
 * its inline error as the user types. OnEditClicked checks the whole form, publishes all errors at
 * once and calls a use case only when none were found; the call's flow drives the edit button and
 * ends in an event on events.
 */
package com.cytario.bot.presentation.details.edit

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.key
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.EditSmartRebalanceBotRequest
import com.cytario.services.bot.domain.usecase.inifinity_grid.UpdateInfinityGridBotUseCase
import com.cytario.services.bot.domain.usecase.martingale.EditMartingaleBotUseCase
import com.cytario.services.bot.domain.usecase.smart_rebalance.UpdateSmartRebalanceBotUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.UpdateSpotGridBotUseCase
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.parseBigDecimal
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asSharedFlow
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Each use case serves exactly one EditBotType branch of OnEditClicked. The default state is built
 * positionally: both entry-price switches start NOT_ENTERED, the entry price starts NOT_REACHED,
 * both booleans start false, the limit type starts as PRICE and the button view state starts as
 * ViewState.Content, while the remaining text and optional arguments are empty or null.
 */
@HiltViewModel
class EditBotBottomSheetViewModel @Inject constructor(
    private val editMartingaleBotUseCase: EditMartingaleBotUseCase,
    private val updateSpotGridBotUseCase: UpdateSpotGridBotUseCase,
    private val updateInfinityGridBotUseCase: UpdateInfinityGridBotUseCase,
    private val updateSmartRebalanceBotUseCase: UpdateSmartRebalanceBotUseCase,
) : BaseViewModel<
        EditBotBottomSheetUiState,
        UiState<EditBotBottomSheetUiState>,
        EditBotUiAction> (
    StickyState.Success(
        EditBotBottomSheetUiState(
            EntryPriceFilled.NOT_ENTERED,
            EntryPriceFilled.NOT_ENTERED,
            BotEntryPriceReached.NOT_REACHED,
            "",
            null,
            "",
            null,
            null,
            "",
            "",
            "",
            null,
            null,
            false,
            false,
            BotLimitType.PRICE,
            ViewState.Content,
            "",
            ""
        )
    )
) {

    var successState: StickyState.Success<EditBotBottomSheetUiState>? = null

    /**
     * This flow is internal and mutable so emitEditSuccess can emit into it, while the screen
     * collects the read-only events view. It is built with no replay and no buffer, so an event
     * emitted while nothing collects is not kept for a later collector.
     */
    internal val mutableEvents = MutableSharedFlow<BotEditSuccessType>()
    val events = mutableEvents.asSharedFlow()

    /** The state the sheet starts from; the sheet puts it back when it closes. */
    val initState: UiState<EditBotBottomSheetUiState> = currentState()

    /**
     * Fills the sheet from the bot being edited: its entry price, its limits (the switch on when a
     * limit above zero is set; a bot without a limit type offers the price type) and the bounds its
     * limits are checked against.
     */
    fun initialize(editBotType: EditBotType) {
        // The state is built from the initial defaults, not from the current state, so calling
        // initialize again discards anything typed since. If the initial state has no model,
        // nothing is filled.
        val start = initState.uiModel ?: return
        // A value counts as set only when it parses to a number above zero, so zero, negative and
        // empty text count as unset. Example for SpotGrid: profitLimit "0" and lossLimit "5" give
        // limitEnabled true, profitLimitFilled false, profitLimit "" and lossLimit "5".
        fun isSet(value: String?) = value.parseBigDecimal().signum() > 0
        // NOT_SET maps to PRICE, so the type selector starts on PRICE or PERCENT, never on
        // NOT_SET.
        fun typeOf(limitType: BotLimitType) = limitType.takeIf { it != BotLimitType.NOT_SET } ?: BotLimitType.PRICE
        // Martingale has a single limit, which is stored as the loss limit. SmartRebalance carries
        // no entry price, so its entry-price fields keep their defaults. initialEntryPriceFilled
        // is the snapshot that emitEditSuccess later compares with the switch's final value.
        val state = when (editBotType) {
            is EditBotType.Martingale -> start.copy(
                entryPriceFilled = editBotType.entryPriceFilled, initialEntryPriceFilled = editBotType.entryPriceFilled,
                entryPriceReached = editBotType.entryPriceReached, entryPrice = editBotType.entryPrice,
                limitEnabled = isSet(editBotType.limit), limitType = typeOf(editBotType.botLimitType),
                lossLimit = editBotType.limit.takeIf(::isSet).orEmpty(),
            )
            is EditBotType.SpotGrid -> start.copy(
                entryPriceFilled = editBotType.entryPriceFilled, initialEntryPriceFilled = editBotType.entryPriceFilled,
                entryPriceReached = editBotType.entryPriceReached, entryPrice = editBotType.entryPrice.orEmpty(),
                spotGridPriceRange = editBotType.priceRange, lowerPrice = editBotType.lowestPrice, upperPrice = editBotType.highestPrice,
                limitEnabled = isSet(editBotType.profitLimit) || isSet(editBotType.lossLimit), limitType = typeOf(editBotType.botLimitType),
                profitLimitFilled = isSet(editBotType.profitLimit),
                profitLimit = editBotType.profitLimit.takeIf(::isSet).orEmpty(), lossLimit = editBotType.lossLimit.takeIf(::isSet).orEmpty(),
            )
            is EditBotType.InfinityGrid -> start.copy(
                entryPriceFilled = editBotType.entryPriceFilled, initialEntryPriceFilled = editBotType.entryPriceFilled,
                entryPriceReached = editBotType.entryPriceReached, entryPrice = editBotType.entryPrice.orEmpty(),
                infinityGridLowerPrice = editBotType.minPrice,
                limitEnabled = isSet(editBotType.lossLimit), limitType = typeOf(editBotType.botLimitType),
                lossLimit = editBotType.lossLimit.takeIf(::isSet).orEmpty(),
            )
            is EditBotType.SmartRebalance -> start.copy(
                investmentAmount = editBotType.investmentAmount,
                limitEnabled = isSet(editBotType.profitLimit) || isSet(editBotType.lossLimit), limitType = typeOf(editBotType.botLimitType),
                profitLimitFilled = isSet(editBotType.profitLimit),
                profitLimit = editBotType.profitLimit.takeIf(::isSet).orEmpty(), lossLimit = editBotType.lossLimit.takeIf(::isSet).orEmpty(),
            )
        }
        // botType is set last, and every branch of reduceState dispatches on it. Before this call
        // it is null, so OnEditClicked returns at the botType check without doing anything.
        setStickyState(StickyState.Success(state.copy(botType = editBotType)))
    }

    /**
     * Zero is compared by value (signum): the parsed text carries a scale, so equality with
     * BigDecimal.ZERO never held and empty fields were taken for entered ones (mended).
     *
     * Every branch works on a copy of the current sticky state and republishes it as Success.
     * Validation errors therefore live in the state, not in a separate error channel.
     */
    override fun reduceState(action: EditBotUiAction) {
        // Actions fall into two groups. Field actions update one value together with its inline
        // error. OnEditClicked checks the whole form and then submits it.
        when (action) {
            EditBotUiAction.OnToggleEnterPrice -> {
                val current = currentState().uiModel ?: return

                // newState is true when the switch is being turned on. Turning the switch off also
                // empties the typed price, so switching it back on starts with a blank field. The
                // entry-price error is left unchanged.
                val newState = current.entryPriceFilled == EntryPriceFilled.NOT_ENTERED

                setStickyState(
                    StickyState.Success(
                        current.copy(
                            entryPriceFilled = if (newState) EntryPriceFilled.ENTERED else EntryPriceFilled.NOT_ENTERED,
                            entryPrice = if (newState) current.entryPrice else ""
                        )
                    )
                )
            }

            is EditBotUiAction.OnEnteredEnterPrice -> {
                // This handler only stores the text and clears its error. The entry price is
                // checked in OnEditClicked, not while the user types.
                val current = currentState().uiModel

                setStickyState(
                    StickyState.Success(
                        current?.copy(
                            entryPrice = action.value,
                            entryPriceError = null
                        )
                    )
                )
            }

            is EditBotUiAction.OnEnteredLossLimit -> {
                // Checks the stop-loss as it is typed. Martingale, and a missing bot type, fall to
                // the outer else branch and get no inline loss error.
                val current = currentState().uiModel ?: return

                val lossDecimal = action.value.parseBigDecimal()
                val currentPriceDecimal = current.currentPrice.parseBigDecimal()
                val botTypeForGrid = current.botType

                // The lower bound is read only for the two grid types. Other types get zero, which
                // no branch below uses.
                val lowerBoundForGrid: BigDecimal = when {
                    botTypeForGrid is EditBotType.SpotGrid -> current.lowerPrice.parseBigDecimal()
                    botTypeForGrid is EditBotType.InfinityGrid -> current.infinityGridLowerPrice.parseBigDecimal()
                    else -> BigDecimal.ZERO
                }

                // A value whose signum is zero clears the error instead of reporting one. For
                // grids with the PRICE type, the loss must pass isLessThan against the grid's
                // lower price: with a lower price of 80, a loss of 75 passes and 85 is an error.
                // For PERCENT the value must lie between 0.1 and 99 inclusive, so 0.05 and 99.5
                // fail and 99 passes.
                val errorValue = when {
                    lossDecimal.signum() != 0 -> {
                        when {
                            botTypeForGrid is EditBotType.InfinityGrid || botTypeForGrid is EditBotType.SpotGrid -> {
                                when {
                                    current.limitType == BotLimitType.PRICE &&
                                            !lossDecimal.isLessThan(lowerBoundForGrid) -> {
                                        InfoType.Error(
                                            UiText.StringResource(R.string.bots_spot_grid_loss_limit_error)
                                        )
                                    }
                                    current.limitType == BotLimitType.PERCENT &&
                                            (lossDecimal > BigDecimal("99") || lossDecimal < BigDecimal("0.1")) -> {
                                        InfoType.Error(
                                            UiText.StringResource(R.string.loss_percent_range_message)
                                        )
                                    }
                                    else -> null
                                }
                            }

                            // SmartRebalance has no grid, so a price-type loss is checked against
                            // the current price instead. The percent rule is the same one used for
                            // grids.
                            botTypeForGrid is EditBotType.SmartRebalance -> {
                                when {

                                    current.limitType == BotLimitType.PRICE &&
                                            !lossDecimal.isLessThan(currentPriceDecimal) -> {
                                        InfoType.Error(
                                            UiText.StringResource(R.string.loss_error_message)
                                        )
                                    }

                                    current.limitType == BotLimitType.PERCENT &&
                                            (lossDecimal > BigDecimal("99") || lossDecimal < BigDecimal("0.1")) -> {
                                        InfoType.Error(
                                            UiText.StringResource(R.string.loss_percent_range_message)
                                        )
                                    }

                                    else -> null
                                }
                            }

                            else -> null
                        }
                    }

                    else -> null
                }

                // A profit error survives only while the profit field holds a non-zero value. So
                // the "enter profit" error that a submit with both fields empty sets disappears as
                // soon as a loss is typed.
                setStickyState(
                    StickyState.Success(
                        current.copy(
                            profitError = if (current.profitLimit.parseBigDecimal().signum() != 0) current.profitError else null,
                            lossError = errorValue,
                            lossLimit = action.value
                        )
                    )
                )
            }

            is EditBotUiAction.OnEnteredProfitLimit -> {
                val current = currentState().uiModel ?: return

                // Mirrors the loss handler, and a zero value clears the error. For SpotGrid with
                // the PRICE type, the profit must pass isGreaterThan against the grid's upper
                // price: with an upper price of 120, 125 passes and 115 fails. SmartRebalance
                // compares against the current price instead. Under PERCENT, values must lie
                // between 0.1 and 99.
                val profitDecimal = action.value.parseBigDecimal()
                val currentPriceDecimal = current.currentPrice.parseBigDecimal()
                val potentialSellPrice = current.upperPrice.parseBigDecimal()

                val errorValue = when {
                    profitDecimal.signum() != 0 -> {
                        // Martingale and InfinityGrid take the else branch, so a profit typed for
                        // them never gets an inline error.
                        when (current.botType) {
                            is EditBotType.SpotGrid -> {
                                when {
                                    current.limitType == BotLimitType.PRICE &&
                                            !profitDecimal.isGreaterThan(potentialSellPrice) -> {
                                        InfoType.Error(
                                            UiText.StringResource(R.string.bots_spot_grid_profit_limit_error)
                                        )
                                    }
                                    current.limitType == BotLimitType.PERCENT &&
                                            (profitDecimal > BigDecimal("99") || profitDecimal < BigDecimal("0.1")) -> {
                                        InfoType.Error(
                                            UiText.StringResource(R.string.profit_percent_range_message)
                                        )
                                    }
                                    else -> null
                                }
                            }

                            is EditBotType.SmartRebalance -> {
                                when {
                                    current.limitType == BotLimitType.PRICE &&
                                            !profitDecimal.isGreaterThan(currentPriceDecimal) -> {
                                        InfoType.Error(
                                            UiText.StringResource(R.string.profit_error_message)
                                        )
                                    }
                                    current.limitType == BotLimitType.PERCENT &&
                                            (profitDecimal > BigDecimal("99") || profitDecimal < BigDecimal("0.1")) -> {
                                        InfoType.Error(
                                            UiText.StringResource(R.string.profit_percent_range_message)
                                        )
                                    }
                                    else -> null
                                }
                            }

                            else -> null
                        }
                    }

                    else -> null
                }

                // The loss error is kept only while the loss field is non-zero, which is the
                // counterpart of the rule in the loss handler.
                setStickyState(
                    StickyState.Success(
                        current.copy(
                            profitError = errorValue,
                            lossError = if (current.lossLimit.parseBigDecimal().signum() != 0) current.lossError else null,
                            profitLimit = action.value
                        )
                    )
                )
            }

            is EditBotUiAction.OnToggleLimit -> {
                // Turning the limit switch on or off resets the type to PRICE and empties both
                // values and both errors. A later submit therefore sends only values entered after
                // the switch changed.
                val current = currentState().uiModel

                setStickyState(
                    StickyState.Success(
                        current?.copy(
                            profitError = null,
                            lossError = null,
                            limitEnabled = action.checked,
                            limitType = BotLimitType.PRICE,
                            profitLimit = "",
                            lossLimit = ""
                        )
                    )
                )
            }

            is EditBotUiAction.OnSelectedLimitType -> {
                // Changing the type empties both values because price and percent values follow
                // different rules. A price such as 50000, for example, would be outside the 0.1 to
                // 99 percent range.
                val current = currentState().uiModel

                setStickyState(
                    StickyState.Success(
                        current?.copy(
                            profitError = null,
                            lossError = null,
                            limitType = action.type,
                            profitLimit = "",
                            lossLimit = ""
                        )
                    )
                )
            }

            EditBotUiAction.OnEditClicked -> {
                val current = currentState().uiModel ?: return

                // Reads a snapshot of the form. Each branch below checks these values, collects
                // its errors on a local copy and publishes that copy once.
                val profitValue = current.profitLimit
                val lossValue = current.lossLimit
                val enterPriceStatus = current.entryPriceFilled
                val botType = current.botType
                val enterPriceValue = current.entryPrice
                val limitTypeValue = current.limitType
                val limitStatus = current.limitEnabled

                // Without initialize there is no bot type, so the click is ignored.
                if (botType == null) return

                // Each branch returns the use case flow, or null when any check failed. The ?:
                // return after the when then stops before collectFlow, so only the published
                // errors remain.
                val useCaseFlow = when (botType) {
                    is EditBotType.Martingale -> {

                        // When the limit switch is on, the stop-loss is required. It is checked as
                        // empty text, not by value, and the entry price is checked the same way.
                        var hasErrorMartinFields = false
                        var currentState = current

                        if (limitStatus) {
                            if (lossValue.isEmpty()) {
                                currentState = current.copy(
                                    lossError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.error_martingale_please_enter_stop_loss_amount
                                        )
                                    )
                                )
                                hasErrorMartinFields = true
                            }
                        }

                        // The entry price is required only while its switch is ENTERED. A price
                        // left in the field with the switch off is not checked.
                        if (
                            enterPriceStatus == EntryPriceFilled.ENTERED &&
                            enterPriceValue.isEmpty()
                        ) {
                            currentState = currentState.copy(
                                entryPriceError = InfoType.Error(
                                    UiText.StringResource(
                                        R.string.error_martingale_please_enter_entry_price
                                    )
                                )
                            )
                            hasErrorMartinFields = true
                        }

                        // This state is published even when no error was found. In that case it
                        // equals the snapshot, so errors from an earlier submit stay until their
                        // own field changes.
                        setStickyState(
                            StickyState.Success(currentState)
                        )

                        if (!hasErrorMartinFields) {
                            // With the limit switch off, the limit type goes out as NOT_SET and
                            // the limit as empty text, whatever the fields hold.
                            editMartingaleBotUseCase.editMartingaleBot(
                                botId = botType.botId.orPlaceholder("-"),
                                limitType = if (limitStatus) limitTypeValue else BotLimitType.NOT_SET,
                                limit = if (limitStatus) lossValue else "",
                                entryPriceFilled = enterPriceStatus,
                                entryPrice = enterPriceValue
                            )
                        } else {
                            null
                        }
                    }

                    is EditBotType.SpotGrid -> {

                        // With the limit on, at least one of profit and loss must be non-zero, and
                        // if both are zero both fields get an error. Otherwise each non-zero value
                        // is checked on its own, so either one may be left blank.
                        var hasErrorSpotGridFields = false
                        var currentState = current

                        val enterPriceDecimal = enterPriceValue.parseBigDecimal()
                        val profitDecimal = profitValue.parseBigDecimal()
                        val lossDecimal = lossValue.parseBigDecimal()
                        val minSellValue = current.upperPrice.parseBigDecimal()
                        val minLossValue = current.lowerPrice.parseBigDecimal()

                        if (limitStatus) {
                            if (lossDecimal.signum() == 0 && profitDecimal.signum() == 0) {
                                currentState = currentState.copy(
                                    lossError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.error_martingale_please_enter_stop_loss_amount
                                        )
                                    ),
                                    profitError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.profit_empty_message
                                        )
                                    )
                                )
                                hasErrorSpotGridFields = true
                            } else {

                                if (limitStatus) {
                                    // Price limits must lie outside the grid: the profit above the
                                    // upper price and the loss below the lower price. For a grid
                                    // from 80 to 120, a profit of 125 and a loss of 75 pass, while
                                    // a profit of 110 sets an error on the profit only.
                                    if (limitTypeValue == BotLimitType.PRICE) {
                                        if (profitDecimal.signum() != 0 && !profitDecimal.isGreaterThan(minSellValue)) {

                                            currentState = currentState.copy(
                                                profitError = InfoType.Error(
                                                    UiText.StringResource(
                                                        R.string.bots_spot_grid_profit_limit_error
                                                    )
                                                )
                                            )

                                            hasErrorSpotGridFields = true
                                        }

                                        if (lossDecimal.signum() != 0 && !lossDecimal.isLessThan(minLossValue)) {

                                            currentState = currentState.copy(
                                                lossError = InfoType.Error(
                                                    UiText.StringResource(
                                                        R.string.bots_spot_grid_loss_limit_error
                                                    )
                                                )
                                            )

                                            hasErrorSpotGridFields = true
                                        }
                                    }


                                    // Under PERCENT, each non-zero limit must lie between 0.1 and
                                    // 99. A zero value counts as not entered and is skipped.
                                    if (limitTypeValue == BotLimitType.PERCENT) {
                                        if (profitDecimal.signum() != 0 && (profitDecimal > BigDecimal("99") || profitDecimal < BigDecimal("0.1"))) {
                                            currentState = currentState.copy(
                                                profitError = InfoType.Error(
                                                    UiText.StringResource(R.string.profit_percent_range_message)
                                                )
                                            )

                                            hasErrorSpotGridFields = true
                                        }

                                        if (lossDecimal.signum() != 0 && (lossDecimal > BigDecimal("99") || lossDecimal < BigDecimal(
                                                "0.1"
                                            ))
                                        ) {
                                            currentState = currentState.copy(
                                                lossError = InfoType.Error(
                                                    UiText.StringResource(R.string.loss_percent_range_message)
                                                )
                                            )

                                            hasErrorSpotGridFields = true
                                        }
                                    }
                                }
                            }
                        }

                        // Unlike Martingale, the entry price is checked by value here, so text
                        // that parses to zero counts as missing.
                        if (
                            enterPriceStatus == EntryPriceFilled.ENTERED &&
                            enterPriceDecimal.signum() == 0
                        ) {
                            currentState = currentState.copy(
                                entryPriceError = InfoType.Error(
                                    UiText.StringResource(
                                        R.string.error_martingale_please_enter_entry_price
                                    )
                                )
                            )
                            hasErrorSpotGridFields = true
                        }

                        // All errors found in this branch appear together in one publish.
                        setStickyState(
                            StickyState.Success(
                                currentState
                            )
                        )

                        if (!hasErrorSpotGridFields) {
                            // The values go through toBigDecimalOrNull, so empty or non-numeric
                            // text is sent as null. The loss text fills lowestPrice and the profit
                            // text fills highestPrice.
                            updateSpotGridBotUseCase(
                                botId = botType.botId.orPlaceholder("-"),
                                limitType = if (limitStatus) limitTypeValue else BotLimitType.NOT_SET,
                                lowestPrice = lossValue.toBigDecimalOrNull(),
                                highestPrice = profitValue.toBigDecimalOrNull(),
                                entryPrice = enterPriceValue.toBigDecimalOrNull(),
                                entryPriceFilled = enterPriceStatus
                            )
                        } else {
                            null
                        }
                    }

                    is EditBotType.InfinityGrid -> {

                        // This type has only a stop-loss, and while the limit is on it is
                        // required: a zero value gets the "enter stop-loss" error. A price-type
                        // loss must pass isLessThan against the grid's lower price. A percent loss
                        // must lie between 0.1 and 99.
                        var hasErrorInfinityGridFields = false
                        var currentState = current

                        val lossDecimal = lossValue.parseBigDecimal()
                        val minLossValue = current.infinityGridLowerPrice.parseBigDecimal()

                        if (limitStatus) {
                            if (lossDecimal.signum() != 0) {
                                if (limitTypeValue == BotLimitType.PRICE) {
                                    if (!lossDecimal.isLessThan(minLossValue) && lossDecimal.signum() != 0) {
                                        currentState = currentState.copy(
                                            lossError = InfoType.Error(
                                                UiText.StringResource(
                                                    R.string.bots_spot_grid_loss_limit_error
                                                )
                                            )
                                        )
                                        hasErrorInfinityGridFields = true
                                    }
                                } else if (limitTypeValue == BotLimitType.PERCENT) {
                                    if (lossDecimal > BigDecimal("99") || lossDecimal < BigDecimal(
                                            "0.1"
                                        )
                                    ) {
                                        currentState = currentState.copy(
                                            lossError = InfoType.Error(
                                                UiText.StringResource(R.string.loss_percent_range_message)
                                            )
                                        )
                                        if (lossDecimal.signum() != 0) {
                                            hasErrorInfinityGridFields = true
                                        }
                                    }
                                }
                            } else {
                                currentState = currentState.copy(
                                    lossError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.error_martingale_please_enter_stop_loss_amount
                                        )
                                    )
                                )
                                hasErrorInfinityGridFields = true
                            }
                        }

                        // As in Martingale, the entry price is checked as empty text rather than
                        // by value.
                        if (
                            enterPriceStatus == EntryPriceFilled.ENTERED &&
                            enterPriceValue.isEmpty()
                        ) {
                            currentState = currentState.copy(
                                entryPriceError = InfoType.Error(
                                    UiText.StringResource(
                                        R.string.error_martingale_please_enter_entry_price
                                    )
                                )
                            )
                            hasErrorInfinityGridFields = true
                        }

                        setStickyState(
                            StickyState.Success(
                                currentState
                            )
                        )

                        if (!hasErrorInfinityGridFields) {
                            // lowerPrice receives the parsed loss value. upperPrice receives the
                            // entry price text converted with toBigDecimalOrNull, which is null
                            // when the text is empty or not a number.
                            updateInfinityGridBotUseCase.invoke(
                                botId = botType.botId.orPlaceholder("-"),
                                limitType = if (limitStatus) limitTypeValue else BotLimitType.NOT_SET,
                                lowerPrice = lossDecimal,
                                upperPrice = enterPriceValue.toBigDecimalOrNull(),
                                entryPriceFilled = enterPriceStatus
                            )
                        } else {
                            null
                        }
                    }

                    is EditBotType.SmartRebalance -> {

                        // When both values are zero, both fields get an error. The type checks
                        // below still run, but they skip zero values, so they add nothing in that
                        // case.
                        var hasErrorSmartRebalanceFields = false
                        var currentState = current

                        val lossDecimal = lossValue.parseBigDecimal()
                        val profitDecimal = profitValue.parseBigDecimal()
                        val currentPriceDecimal = current.currentPrice.parseBigDecimal()

                        if (limitStatus) {
                            if (lossDecimal.signum() == 0 && profitDecimal.signum() == 0) {
                                currentState = currentState.copy(
                                    profitError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.profit_empty_message
                                        )
                                    ),
                                    lossError = InfoType.Error(
                                        UiText.StringResource(
                                            R.string.error_martingale_please_enter_stop_loss_amount
                                        )
                                    )
                                )
                                hasErrorSmartRebalanceFields = true
                            }

                            // Both limits are checked against the current price. With a current
                            // price of 100 under PRICE, a profit of 110 and a loss of 90 pass,
                            // while a profit of 95 fails. Any other limit type skips these checks.
                            when (limitTypeValue) {
                                BotLimitType.PRICE -> {
                                    if (profitDecimal.signum() != 0 && !profitDecimal.isGreaterThan(currentPriceDecimal)) {
                                        currentState = currentState.copy(
                                            profitError = InfoType.Error(
                                                UiText.StringResource(R.string.profit_error_message)
                                            )
                                        )
                                        hasErrorSmartRebalanceFields = true
                                    }

                                    if (lossDecimal.signum() != 0 && !lossDecimal.isLessThan(currentPriceDecimal)) {
                                        currentState = currentState.copy(
                                            lossError = InfoType.Error(
                                                UiText.StringResource(R.string.loss_error_message)
                                            )
                                        )
                                        hasErrorSmartRebalanceFields = true
                                    }
                                }

                                BotLimitType.PERCENT -> {
                                    if (profitDecimal.signum() != 0 && (profitDecimal > BigDecimal("99") || profitDecimal < BigDecimal("0.1"))) {
                                        currentState = currentState.copy(
                                            profitError = InfoType.Error(
                                                UiText.StringResource(R.string.profit_percent_range_message)
                                            )
                                        )
                                        hasErrorSmartRebalanceFields = true
                                    }

                                    if (lossDecimal.signum() != 0 && (lossDecimal > BigDecimal("99") || lossDecimal < BigDecimal("0.1"))) {
                                        currentState = currentState.copy(
                                            lossError = InfoType.Error(
                                                UiText.StringResource(R.string.loss_percent_range_message)
                                            )
                                        )
                                        hasErrorSmartRebalanceFields = true
                                    }
                                }

                                else -> Unit
                            }
                        }

                        setStickyState(
                            StickyState.Success(
                                currentState
                            )
                        )

                        if (!hasErrorSmartRebalanceFields) {
                            // Here the id is passed without orPlaceholder, and both limits go out
                            // as raw text. The limit type's key is sent only when a value is above
                            // zero, so with both fields blank or zero the type is null.
                            updateSmartRebalanceBotUseCase(
                                id = botType.botId,
                                editSmartRebalanceBotRequest = EditSmartRebalanceBotRequest(
                                    limitType = when {
                                        lossDecimal.isGreaterThan(BigDecimal.ZERO) ||
                                                profitDecimal.isGreaterThan(BigDecimal.ZERO) -> limitTypeValue.key

                                        else -> null
                                    },
                                    lossLimit = lossValue,
                                    profitLimit = profitValue
                                )
                            )
                        } else {
                            null
                        }
                    }
                } ?: return

                // Progress shows on the edit button through editButtonViewState, with showLoading
                // false. Each callback rereads the current state rather than the snapshot, so
                // changes made while the request runs are kept. On error the button returns to
                // Content and the error message appears as a one-off loose message, empty if the
                // error has none. On success, emitEditSuccess is launched in viewModelScope
                // because emitting is a suspending call.
                collectFlow(
                    useCaseFlow,
                    action = action,
                    showLoading = false,
                    onLoading = { currentState().uiModel?.let { setStickyState(StickyState.Success(it.copy(editButtonViewState = ViewState.Loading))) } },
                    onError = { error ->
                        currentState().uiModel?.let { setStickyState(StickyState.Success(it.copy(editButtonViewState = ViewState.Content))) }
                        setLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                    },
                    onSuccess = {
                        val edited = currentState().uiModel ?: return@collectFlow
                        setStickyState(StickyState.Success(edited.copy(editButtonViewState = ViewState.Content)))
                        viewModelScope.launch { emitEditSuccess(edited, this@EditBotBottomSheetViewModel) }
                    }
                )
            }
        }
    }
}
