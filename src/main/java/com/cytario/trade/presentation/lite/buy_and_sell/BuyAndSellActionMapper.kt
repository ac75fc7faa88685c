/*
 * Turns one input event into one or two BuyAndSellScreenUiActions sent to actionSink. The
 * selector, fixed at construction, decides how the untyped argument is cast and which actions
 * follow. Amount edits emit the amount change and then a focus change. Focus events emit either an
 * error check or a focus change, and slider events emit a single slider action. The value
 * actionSink returns is dropped.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import com.cytario.core.domain.model.TextSwitcherSide

// selector picks which input event is turned into screen actions
class BuyAndSellActionMapper(
    val selector: Int,
    val actionSink: (BuyAndSellScreenUiActions) -> Any,
) : Function1<Any?, Unit> {

    /**
     * p1 is cast to the type the selector expects (TextSwitcherSide, String, Boolean or Float), so
     * an argument of another type throws ClassCastException before any action is sent.
     */
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                actionSink(BuyAndSellScreenUiActions.OnSideClicked(p1 as TextSwitcherSide))
            }

            // The amount action goes out before the focus action, so the sink sees the new quote
            // amount before the focus moves to the quote input.
            1 -> {
                actionSink(BuyAndSellScreenUiActions.OnQuoteCoinAmountChange(p1 as String))
                actionSink(
                    BuyAndSellScreenUiActions.ChangeInputFocusState(
                        inputFocusState = InputFocusState.QuoteCoinInput
                    )
                )
            }

            // False sends the quote amount error check, and true moves focus to the base input;
            // selector 4 makes the same check but on true moves focus to the quote input.
            2 -> {
                when {
                    (p1 as Boolean).not() -> actionSink(BuyAndSellScreenUiActions.CheckForQuoteAmountInputError)
                    else -> {
                        actionSink(
                            BuyAndSellScreenUiActions.ChangeInputFocusState(
                                inputFocusState = InputFocusState.BaseCoinInput
                            )
                        )
                    }
                }
            }

            // Selectors 3 and 8 send the same slider action, passing the Float through unchanged.
            3 -> {
                actionSink(BuyAndSellScreenUiActions.ChangeSliderAmount(sliderProgress = p1 as Float))
            }

            4 -> {
                when {
                    (p1 as Boolean).not() -> actionSink(BuyAndSellScreenUiActions.CheckForQuoteAmountInputError)
                    else -> {
                        actionSink(
                            BuyAndSellScreenUiActions.ChangeInputFocusState(
                                inputFocusState = InputFocusState.QuoteCoinInput
                            )
                        )
                    }
                }
            }

            // Selectors 5 and 6 emit the same pair of actions: the base amount change, then focus
            // on the base input.
            5 -> {
                actionSink(BuyAndSellScreenUiActions.OnBaseCoinAmountChange(p1 as String))

                actionSink(
                    BuyAndSellScreenUiActions.ChangeInputFocusState(
                        inputFocusState = InputFocusState.BaseCoinInput
                    )
                )
            }

            6 -> {
                actionSink(BuyAndSellScreenUiActions.OnBaseCoinAmountChange(p1 as String))

                actionSink(
                    BuyAndSellScreenUiActions.ChangeInputFocusState(
                        inputFocusState = InputFocusState.BaseCoinInput
                    )
                )
            }

            // False sends the base amount error check, and true focuses the quote input; selector
            // 9 makes the same check but on true focuses the base input.
            7 -> {
                when {
                    (p1 as Boolean).not() -> actionSink(BuyAndSellScreenUiActions.CheckForBaseAmountInputError)
                    else -> {
                        actionSink(
                            BuyAndSellScreenUiActions.ChangeInputFocusState(
                                inputFocusState = InputFocusState.QuoteCoinInput
                            )
                        )
                    }
                }
            }

            8 -> {
                actionSink(BuyAndSellScreenUiActions.ChangeSliderAmount(sliderProgress = p1 as Float))
            }

            9 -> {
                when {
                    (p1 as Boolean).not() -> actionSink(BuyAndSellScreenUiActions.CheckForBaseAmountInputError)
                    else -> {
                        actionSink(
                            BuyAndSellScreenUiActions.ChangeInputFocusState(
                                inputFocusState = InputFocusState.BaseCoinInput
                            )
                        )
                    }
                }
            }

            else -> {
                // Every selector outside 0 to 9, negatives included, repeats selector 1: the quote
                // amount change followed by quote focus.
                actionSink(BuyAndSellScreenUiActions.OnQuoteCoinAmountChange(p1 as String))
                actionSink(
                    BuyAndSellScreenUiActions.ChangeInputFocusState(
                        inputFocusState = InputFocusState.QuoteCoinInput
                    )
                )
            }
        }
    }
}
