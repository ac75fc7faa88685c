/*
 * Runs one of several screen callbacks chosen by `variant`, an integer fixed when the handler is
 * built, so each instance stands in for one callback of the create-gift-card view model. Some
 * branches only cause side effects: they start `viewModelScope` coroutines to fetch data after a
 * success, or forward typed text as `CreateGiftCardUiAction`s, and then return `Unit`. Other
 * branches turn a result or an error list into a new `StickyState.Success` built from
 * `currentUiModel()`. The fallback branch returns a top-level navigation state, or null. Every
 * branch reads the view model's current model at call time, so the order of calls decides which
 * values are copied forward.
 */
package com.cytario.gift_card.presentation.create_gift_card

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.launch

/**
 * Callbacks of the create gift card screen; [variant] selects the one this instance runs.
 */
class ReduceStateHandler(
    val viewModel: CreateGiftCardViewModel,
    val variant: Int,
) : (Any?) -> Any? {
    /**
     * `variant` fixes what type `it` must be. Each `as` cast throws `ClassCastException` on a
     * mismatch, and a null input fails the casts to non-null types.
     */
    override fun invoke(it: Any?): Any? = when (variant) {
        0 -> {
            // The cast only checks that the result is a success. Its data is not read.
            it as DataResult.Success<*>
            // `launch` returns at once, so `Unit` comes back before `fetchCreateGiftCardOptions`
            // has finished.
            viewModel.viewModelScope.launch {
                viewModel.fetchCreateGiftCardOptions()
            }
            Unit
        }

        // The list cast checks only for `List` because of erasure, so elements are type-checked
        // when used. A null list skips the loop and returns the current model unchanged.
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val errors = it as List<Bit24Error>?
            errors?.let { data ->
                for (error in data) {
                    // Keys not listed here are ignored. Each match copies a fresh
                    // `currentUiModel()`, so several errors in one list add up. For example,
                    // "amount" followed by "google_2fa" sets both `amountInfo` and
                    // `twoFaCodeInfo`.
                    when (error.key) {
                        "amount" -> {
                            // The message is the first reason, with `orPlaceholder("-")` used when
                            // `firstOrNull()` yields null because the list is empty.
                            viewModel.updateUiModel(
                                viewModel.currentUiModel().copy(
                                    amountInfo = InfoType.Error(
                                        infoText = UiText.DynamicString(
                                            value = error.reasons.firstOrNull().orPlaceholder("-")
                                        )
                                    )
                                )
                            )
                        }

                        "google_2fa" -> {
                            viewModel.updateUiModel(
                                viewModel.currentUiModel().copy(
                                    twoFaCodeInfo = InfoType.Error(
                                        infoText = UiText.DynamicString(
                                            value = error.reasons.firstOrNull().orPlaceholder("-")
                                        )
                                    )
                                )
                            )
                        }

                        "receiver_medium" -> {
                            viewModel.updateUiModel(
                                viewModel.currentUiModel().copy(
                                    receiverInfo = InfoType.Error(
                                        infoText = UiText.DynamicString(
                                            value = error.reasons.firstOrNull().orPlaceholder("-")
                                        )
                                    )
                                )
                            )
                        }

                        "google_2fa_disable" -> {
                            // This key only raises a flag and carries no message text.
                            viewModel.updateUiModel(
                                viewModel.currentUiModel().copy(
                                    shouldDeactivateAuthenticator = true
                                )
                            )
                        }

                        "withdraw_limit_end_at" -> {
                            // This runs in a launched coroutine, so it is not awaited before the
                            // state below is returned.
                            viewModel.viewModelScope.launch {
                                viewModel.showWithdrawLimitError(error)
                            }
                        }
                    }
                }
            }
            // Read after the loop, so it includes every synchronous update made above.
            StickyState.Success(viewModel.currentUiModel())
        }

        // Same pattern as variant 0, but it refetches the incoming coins.
        2 -> {
            it as DataResult.Success<*>
            viewModel.viewModelScope.launch {
                viewModel.fetchCoinIns()
            }
            Unit
        }

        3 -> {
            // Only the symbol and network of the argument are forwarded.
            val cryptoArg = it as CryptoWithdrawDepositArg
            viewModel.sendAction(
                CreateGiftCardUiAction.OnDepositClicked(
                    cryptoArg.symbol,
                    cryptoArg.network
                )
            )
            Unit
        }

        4 -> {
            // Variants 4 to 7 each wrap one entered string in its own action and return `Unit`.
            viewModel.sendAction(CreateGiftCardUiAction.OnEnteredReceiverName(it as String))
            Unit
        }

        5 -> {
            viewModel.sendAction(CreateGiftCardUiAction.EnteredTwoFaCode(it as String))
            Unit
        }

        6 -> {
            viewModel.sendAction(CreateGiftCardUiAction.OnEnteredNote(it as String))
            Unit
        }

        7 -> {
            viewModel.sendAction(CreateGiftCardUiAction.OnEnteredReceiverMedium(it as String))
            Unit
        }

        8 -> {
            val result = it as DataResult.Success<*>
            // Null options lead to null design and null cryptocurrency below.
            val options = result.data as CreateGiftCardOptions?
            // The first offered cryptocurrency is preselected
            val cryptocurrency = options?.cryptocurrencies?.firstOrNull()
            // The design comes from the preselected cryptocurrency, so the two always match.
            StickyState.Success(
                viewModel.currentUiModel().copy(
                    createGiftCardOptions = options,
                    selectedDesign = cryptocurrency?.design,
                    selectedCryptocurrency = cryptocurrency,
                )
            )
        }

        // Only "amount" errors are shown here. The returned state also sets `viewState` back to
        // `Content`.
        9 -> {
            @Suppress("UNCHECKED_CAST")
            val errors = it as List<Bit24Error>?
            errors?.let { data ->
                for (error in data) {
                    if (error.key == "amount") {
                        viewModel.updateUiModel(
                            viewModel.currentUiModel().copy(
                                amountInfo = InfoType.Error(
                                    infoText = UiText.DynamicString(
                                        value = error.reasons.firstOrNull().orPlaceholder("-")
                                    )
                                )
                            )
                        )
                    }
                }
            }
            // Copied after the loop so the amount error is kept.
            StickyState.Success(
                viewModel.currentUiModel().copy(
                    viewState = ViewState.Content,
                )
            )
        }

        10 -> {
            it as DataResult.Success<*>
            StickyState.Success(
                viewModel.currentUiModel().copy(
                    viewState = ViewState.Content,
                )
            )
        }

        11 -> {
            // On success the form fields, the 2FA code and its error, and the date and time are
            // cleared, and the confirmation sheet is hidden. `createdGiftCard` is null when the
            // data is null.
            val result = it as DataResult.Success<*>
            StickyState.Success(
                viewModel.currentUiModel().copy(
                    createdGiftCard = result.data as CreateGiftCard?,
                    amount = "",
                    receiverName = "",
                    note = "",
                    receiverMedium = "",
                    twoFaCodeInfo = null,
                    twoFaCode = "",
                    showCardDataConfirmationSheet = false,
                    selectedTime = null,
                    selectedDate = null,
                )
            )
        }

        12 -> {
            // Only `createCardViewState` changes. The entered form values stay as they were.
            it as DataResult.Error<*>
            StickyState.Success(
                viewModel.currentUiModel().copy(
                    createCardViewState = ViewState.Content,
                )
            )
        }

        else -> {
            // Any variant outside 0 to 12, including negative ones, lands here.
            val dataResult = it as DataResult.Success<*>
            // Takes the last coin of the page. A null page, null results or an empty list give
            // null. A last element that is not a `BaseCoin` throws.
            val coin = (dataResult.data as Pagination<*>?)?.results?.lastOrNull() as BaseCoin?
            if (coin != null) {
                // The trade arguments are set before the navigation state is returned, so the
                // Trade destination can read the coin.
                viewModel.tradeUtil.updateArgs(
                    triggerNavigation = true,
                    coin = coin
                )
                LooseState.NavigateToTopLevel(TopLevelDestination.Trade, true)
            } else {
                // Without a coin, null is returned and no navigation state is produced.
                null
            }
        }
    }

}
