/*
 * Turns a single argument into a result by running one of the explicit branches for indices 0
 * through 28, chosen by opCaseIndex; every other value, negative ones included, falls to the
 * exception-reporting else branch. Each branch first casts its argument to the type it expects, so
 * passing the wrong kind of value throws ClassCastException instead of returning. The branches
 * fall into a few groups: turning DataResult errors or successes into LooseState messages,
 * building a navigate-back result, building a content transform, reporting exceptions, and
 * type-checking a value before returning Unit or null.
 */
package com.cytario.market_detail.presentation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.model.MarketSortOption
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderResult
import com.cytario.services.lite.otc.domain.entity.Message
import com.cytario.services.reminder.domain.entity.reminder.Reminder
import com.skydoves.balloon.compose.BalloonWindow
import kotlin.reflect.typeOf

/**
 * Stateless lambda bodies of the market detail screen, selected by [opCaseIndex].
 */
class MarketDetailResultMapper(
    val opCaseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * No state is kept between calls; the result depends only on opCaseIndex and the argument,
     * apart from the reporting side effect in the exception branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (opCaseIndex) {
            // Cases 0 and 1 build the same error message with OnToggleFavorite attached as its
            // action; the Error's message is passed through as is.
            0 -> {
                val error = p1 as DataResult.Error
                return LooseState.ShowMessage<Nothing, MarketDetailUiAction>(
                    isError = true,
                    message = error.message,
                    action = MarketDetailUiAction.OnToggleFavorite
                )
            }
            1 -> {
                val error = p1 as DataResult.Error
                return LooseState.ShowMessage<Nothing, MarketDetailUiAction>(
                    isError = true,
                    message = error.message,
                    action = MarketDetailUiAction.OnToggleFavorite
                )
            }
            2 -> {
                p1 as BalloonWindow
                return Unit
            }
            // Builds the same error message as cases 0 and 1, but with no action attached.
            3 -> {
                val error = p1 as DataResult.Error
                return LooseState.ShowMessage<Nothing, MarketDetailUiAction>(
                    isError = true,
                    message = error.message,
                    action = null
                )
            }
            4 -> {
                p1 as DrawScope
                return Unit
            }
            5 -> {
                p1 as String
                return Unit
            }
            6 -> {
                // Pairs the results of two EnterExitTransitionKt calls into the enter and exit
                // parts of a ContentTransform, used when animated content switches targets.
                p1 as AnimatedContentTransitionScope<*>
                return ContentTransform(EnterExitTransitionKt.g(null, 7), EnterExitTransitionKt.h())
            }
            // Cases 7, 8, 9, 10, 20 and 25 return null after the type check, whatever the argument
            // holds.
            7 -> {
                p1 as DataResult.Error
                return null
            }
            8 -> {
                p1 as DataResult.Error
                return null
            }
            9 -> {
                p1 as List<*>
                return null
            }
            10 -> {
                p1 as DataResult.Success<*>
                return null
            }
            11 -> {
                // Converts the number to text, so 42 becomes "42"; any non-Int argument, null
                // included, throws.
                return (p1 as Int).toString()
            }
            // Cases 12, 13, 15 and 16 turn a success into a non-error message; when data or its
            // message is null, the text falls back to an empty string.
            12 -> {
                val success = p1 as DataResult.Success<Message?>
                return LooseState.ShowMessage<Nothing, MarketDetailUiAction>(
                    isError = false,
                    message = success.data?.message ?: ""
                )
            }
            13 -> {
                val success = p1 as DataResult.Success<Message?>
                return LooseState.ShowMessage<Nothing, MarketDetailUiAction>(
                    isError = false,
                    message = success.data?.message ?: ""
                )
            }
            14 -> {
                p1 as MarketSortOption
                return Unit
            }
            15 -> {
                val success = p1 as DataResult.Success<Message?>
                return LooseState.ShowMessage<Nothing, MarketDetailUiAction>(
                    isError = false,
                    message = success.data?.message ?: ""
                )
            }
            16 -> {
                val success = p1 as DataResult.Success<Message?>
                return LooseState.ShowMessage<Nothing, MarketDetailUiAction>(
                    isError = false,
                    message = success.data?.message ?: ""
                )
            }
            17 -> {
                // Wraps the reminder's message in AddEditReminderResult and passes the KType of
                // AddEditReminderResult along with it; a null reminder or message gives an
                // empty-string payload.
                val success = p1 as DataResult.Success<Reminder?>
                return LooseState.NavigateResultBack(
                    AddEditReminderResult(success.data?.message ?: ""),
                    typeOf<AddEditReminderResult>()
                )
            }
            18 -> {
                // Cases 18, 22, 23, 24, 26 and 28 hand the exception to reportException and return
                // Unit.
                p1 as Exception
                reportException(p1)
                return Unit
            }
            19 -> {
                p1 as String
                return Unit
            }
            20 -> {
                p1 as DataResult.Error
                return null
            }
            21 -> {
                p1 as String
                return Unit
            }
            22 -> {
                p1 as Exception
                reportException(p1)
                return Unit
            }
            23 -> {
                p1 as Exception
                reportException(p1)
                return Unit
            }
            24 -> {
                p1 as Exception
                reportException(p1)
                return Unit
            }
            25 -> {
                p1 as DataResult.Error
                return null
            }
            26 -> {
                p1 as Exception
                reportException(p1)
                return Unit
            }
            27 -> {
                p1 as String
                return Unit
            }
            28 -> {
                p1 as Exception
                reportException(p1)
                return Unit
            }
            else -> {
                // Reached for any opCaseIndex not matched above, so the argument must be an
                // Exception here as well.
                p1 as Exception
                reportException(p1)
                return Unit
            }
        }
    }
}
