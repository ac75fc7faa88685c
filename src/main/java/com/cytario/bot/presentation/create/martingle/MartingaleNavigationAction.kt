/*
 * Runs one navigation call on the held controller, chosen by the actionId fixed at construction,
 * so an instance serves as a no-argument callback. Ids 0 to 6 call i(), ids 12 and 21 pass a route
 * and options to f(), and id 26 stores a result on the previous back stack entry. Every other id,
 * including unlisted ones, calls h().
 */
package com.cytario.bot.presentation.create.martingle

import android.net.Uri
import androidx.navigation.NavHostController
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoStateReducer
import kotlinx.serialization.c
import navoptions.NavOptionsAction
import kotlin.reflect.typeOf

class MartingaleNavigationAction(
    private val navController: NavHostController?,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            // Ids 0, 1, 2 and 15 use a non-null assertion and throw NullPointerException when the
            // controller is null; every other id does nothing in that case.
            0 -> navController!!.i()
            1 -> navController!!.i()
            2 -> navController!!.i()
            3 -> navController?.i()
            4 -> navController?.i()
            5 -> navController?.i()
            6 -> navController?.i()
            7 -> navController?.h()
            8 -> navController?.h()
            9 -> navController?.h()
            10 -> navController?.h()
            11 ->
                navController?.h()

            // Pairs an orders route built with 1 and a WithdrawCryptoStateReducer built with 25.
            12 ->
                navController?.f(
                    NavRoutes.NewOrders.OrdersNavigationRoute(1),
                    WithdrawCryptoStateReducer(
                        25,
                    ),
                )

            13 -> navController?.h()
            14 -> navController?.h()
            15 -> navController!!.h()
            16 -> navController?.h()
            17 -> navController?.h()
            18 -> navController?.h()
            19 -> navController?.h()
            20 -> navController?.h()

            21 -> navController?.f(NavRoutes.Reminders.AddEmailBottomSheetRoute, NavOptionsAction(0))
            22 -> navController?.h()
            23 -> navController?.h()
            24 -> navController?.h()
            25 -> navController?.h()
            26 ->
                // Hands a true result back to the previous entry, then pops the current one.
                if (navController != null) {
                    navController.b.run {
                        val type = typeOf<Boolean>()
                        // If this h() yields null, nothing is written and the final h() is
                        // skipped.
                        h()?.let { currentBackStackEntry ->
                            val route =
                                (currentBackStackEntry.b.b.e ?: "")
                                    .g0("/")
                                    .g0("?")
                            val serializer = c(type)
                            // The stored value is the string that JsonSerializableNavType's f
                            // makes from true, passed through Uri.decode.
                            val encodedValue =
                                Uri.decode(
                                    JsonSerializableNavType(serializer).f(true),
                                )
                            // Keys come from the route string left after both g0 calls; a route
                            // string of orders gives orders_result and orders_cancel.
                            val resultKey = "${route}_result"
                            val cancelKey = "${route}_cancel"
                            val previousBackStackEntry = navController.e()
                            val savedStateHandle = previousBackStackEntry?.a()

                            // With no previous entry nothing is stored, yet h() still runs.
                            savedStateHandle?.apply {
                                b(encodedValue, resultKey)
                                b(false, cancelKey)
                            }
                            navController.h()
                        }
                    }
                }

            else -> {
                navController?.h()
            }
        }
    }
}
