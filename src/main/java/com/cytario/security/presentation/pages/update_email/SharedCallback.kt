/*
 * Maps an integer selector to one of several one-argument behaviours: reporting exceptions,
 * setting up JSON, HTTP engine, logging and TLS builders, building Compose content transitions,
 * and turning DataResult values into LooseState events. Each branch casts its input to the type it
 * expects, so the wrong type throws ClassCastException before any work is done. Builder branches
 * change the passed object in place and return Unit, while the mapping branches return a new value
 * or null.
 */
package com.cytario.security.presentation.pages.update_email

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.pro.markets.domain.entity.MarketTradeItem
import com.cytario.socket.pro.KtorSocketClientLogger
import com.cytario.socket.pro.MyTrustManager

import coil3.network.b_2

import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.network.tls.TLSConfigBuilder

import kotlinx.serialization.json.JsonBuilder

/**
 * Small callbacks for crash reporting, client setup, transitions and result mapping,
 * selected by [invocationIndex].
 */
class SharedCallback(val invocationIndex: Int) : Function1<Any?, Any?> {

    // Always selects the callback at index 15; both arguments are ignored
    constructor(source: b_2, callback: SharedCallback) : this(15)

    /**
     * An index outside 0 to 28 falls into the else branch, which reports the input like the
     * exception branches, so an unknown index with a non-Exception input throws.
     */
    override fun invoke(input: Any?): Any? = when (invocationIndex) {
        0 -> {
            // Indices 0, 1, 8, 9, 10, 21 and 28 share this body: the input must be an Exception,
            // it goes to reportException, and Unit is returned.
            reportException(input as Exception)
            Unit
        }
        1 -> {
            reportException(input as Exception)
            Unit
        }
        2 -> {
            // Sets five flags on the caller's own builder in place, so they apply to whatever that
            // builder goes on to build.
            val builder = input as JsonBuilder
            builder.e = false
            builder.d = true
            builder.c = true
            builder.b = false
            builder.l = true
            Unit
        }
        3 -> {
            val config = input as CIOEngineConfig
            // Applies the TLS setup of index 5 to the engine's https settings
            SharedCallback(5).invoke(config.b)
            Unit
        }
        4 -> {
            val config = input as LoggingConfig
            config.c = KtorSocketClientLogger()
            config.e = LogLevel.ALL
            Unit
        }
        5 -> {
            val builder = input as TLSConfigBuilder
            // A new MyTrustManager is built from this builder on every call and handed back
            // through b, so no manager is shared between configs.
            builder.b(MyTrustManager(builder))
            Unit
        }
        6 -> {
            // Indices 6, 18, 19, 26 and 27 only check that the input is a String and return Unit.
            input as String
            Unit
        }
        7 -> (input as MarketTradeItem).id
        8 -> {
            reportException(input as Exception)
            Unit
        }
        9 -> {
            reportException(input as Exception)
            Unit
        }
        10 -> {
            reportException(input as Exception)
            Unit
        }
        11 -> {
            input as AnimatedContentTransitionScope<*>
            // Indices 11 and 22 return the same ContentTransform from g(null, 7) and h(); the
            // scope is only type-checked.
            ContentTransform(EnterExitTransitionKt.g(null, 7), EnterExitTransitionKt.h())
        }
        12 -> {
            input as DataResult.Success<*>
            LooseState.PopUp(false)
        }
        13 -> {
            // Null passes this nullable cast, so indices 13, 16 and 17 accept null as well as
            // their typed input.
            input as Profile?
            Unit
        }
        14 -> {
            val success = input as DataResult.Success<*>
            // A null data payload gives null items, which counts as no tickets and leads to
            // AddTicketNavigationRoute(false).
            val items = (success.data as LiteResponseList<*>?)?.items
            // Existing tickets open the ticket list, otherwise the new-ticket form
            val hasTickets = items != null && !items.isEmpty()
            LooseState.Navigation(
                if (hasTickets) NavRoutes.Profile.TicketNavigationRoute
                else NavRoutes.Profile.AddTicketNavigationRoute(false)
            )
        }
        15 -> {
            input as DataResult.Error
            // Returns null instead of a LooseState, so this error maps to no state at all.
            null
        }
        16 -> {
            input as DataResult.Error?
            Unit
        }
        17 -> {
            input as TwoFaStatus?
            Unit
        }
        18 -> {
            input as String
            Unit
        }
        19 -> {
            input as String
            Unit
        }
        20 -> {
            input as AnimatedContentTransitionScope<*>
            // Both transitions use the arguments (null, 3), unlike the pair built for indices 11
            // and 22.
            val enter: EnterTransition = EnterExitTransitionKt.d(null, 3)
            val exit: ExitTransition = EnterExitTransitionKt.e(null, 3)
            ContentTransform(enter, exit)
        }
        21 -> {
            reportException(input as Exception)
            Unit
        }
        22 -> {
            input as AnimatedContentTransitionScope<*>
            ContentTransform(EnterExitTransitionKt.g(null, 7), EnterExitTransitionKt.h())
        }
        // Indices 23 and 25 both turn an error into an error-flagged ShowMessage carrying the
        // error's own message.
        23 -> LooseState.ShowMessage(isError = true, message = (input as DataResult.Error).message)
        24 -> {
            // The nullable cast lets even a null input navigate to Home.
            input as DataResult.Success<*>?
            LooseState.NavigateToTopLevel(TopLevelDestination.Home, true)
        }
        25 -> {
            val error = input as DataResult.Error
            LooseState.ShowMessage(isError = true, message = error.message)
        }
        26 -> {
            input as String
            Unit
        }
        27 -> {
            input as String
            Unit
        }
        28 -> {
            reportException(input as Exception)
            Unit
        }
        else -> {
            reportException(input as Exception)
            Unit
        }
    }
}
