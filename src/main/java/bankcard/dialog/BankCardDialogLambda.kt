/*
 * Supplies composable content chosen by kind: text labels, a row of placeholder boxes, and dialog
 * screens opened from navigation routes. invoke picks the composable lambda for kind, then runs it
 * with p1 as its parameter, p2 as the Composer and p3 as the change flags, so callers must pass
 * arguments in that order and with those types. The route kinds (1, 8, 9, 10 and every unlisted
 * kind) cast p1 to NavBackStackEntry and decode a typed route from it with toRoute. The text and
 * placeholder kinds ignore p1. Every call returns Unit.
 */
package bankcard.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.cytario.bankCard.presentation.bank_account.component.dialog.active_bank_account_needed.ActiveBankAccountNeededDialog
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card.RemoveBankCardDialogScreen
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban.RemoveBankIbanDialog
import com.cytario.bankCard.presentation.bank_account.component.dialog.successful_creation.SuccessfulCreationDialogWithNavigation
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.CoinRiskWarningDialog
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * kind is fixed at construction, so each instance always renders the same content on every invoke.
 */
class BankCardDialogLambda(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A new lambda is built on each call. Kinds 0 and 7 produce identical content. Before the
        // call, p2 must be a Composer and p3 an Int, or the casts below throw ClassCastException.
        val content: @Composable (Any?) -> Unit = when (kind) {
            0 ->
                { _ ->
                    stringResourceText(
                        textRes = R.string.details,
                        style = currentTypography.itemLabel,
                        color = Bit24Theme.currentColorSystem.primaryText,
                    )
                }

            // toRoute reads the CoinRiskWarningDialogRoute fields from the back stack entry's
            // arguments; a wrong entry type fails at the cast.
            1 ->
                { navBackStackEntry ->
                    val route: NavRoutes.CoreDestination.CoinRiskWarningDialogRoute =
                        (navBackStackEntry as NavBackStackEntry).toRoute()
                    // Only the phone number from the route is passed on; the second argument is
                    // always null.
                    CoinRiskWarningDialog(route.phoneNumber, null)
                }

            // Kinds 2 and 3 share the same padding, typography and color and differ only in the
            // string resource.
            2 ->
                { _ ->
                    plainText(
                        Modifier.padding(currentProDimensions.smallSpace),
                        stringResource(R.string.inviteFriends),
                        currentTypography.itemLabel,
                        Bit24Theme.currentColorSystem.primaryText,
                    )
                }

            3 -> { _ ->
                plainText(
                    Modifier.padding(currentProDimensions.smallSpace),
                    stringResource(R.string.copyLink),
                    currentTypography.itemLabel,
                    Bit24Theme.currentColorSystem.primaryText,
                )
            }

            // Emits four boxes in sequence, each clipped to rounded corners, 48% of the available
            // width wide and placeholderHeight tall. How they are arranged depends on the layout
            // the caller composes this content in.
            4 ->
                { _ ->
                    for (i in 0 until 4) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(currentProDimensions.smallSpace))
                                .fillMaxWidth(
                                    0.48f
                                )
                                .height(currentProDimensions.placeholderHeight)
                                .withInspector()
                        )
                    }
                }

            // Kinds 5 and 6 span the full width with medium horizontal and small vertical padding.
            // They pass no color, unlike kinds 0 and 7, and differ only in the string resource.
            5 ->
                { _ ->
                    stringResourceText(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                horizontal = currentProDimensions.mediumSpace,
                                vertical = currentProDimensions.smallSpace
                            ),
                        textRes = R.string.create_gift_card,
                        style = currentTypography.itemLabel,
                    )
                }

            6 ->
                { _ ->
                    stringResourceText(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(
                                horizontal = currentProDimensions.mediumSpace,
                                vertical = currentProDimensions.smallSpace
                            ),
                        textRes = R.string.get_gift,
                        style = currentTypography.itemLabel,
                    )
                }

            7 ->
                { _ ->
                    stringResourceText(
                        textRes = R.string.details,
                        style = currentTypography.itemLabel,
                        color = Bit24Theme.currentColorSystem.primaryText,
                    )
                }

            // The bank card id decoded from the route is passed to the removal dialog; the second
            // argument is null here.
            8 ->
                { navBackStackEntry ->
                    val route: NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute =
                        (navBackStackEntry as NavBackStackEntry).toRoute()
                    RemoveBankCardDialogScreen(route.bankCardId, null)
                }

            // The IBAN removal dialog reads bankIbanId from its own route type. The entry must
            // carry that route, or decoding fails.
            9 -> { navBackStackEntry ->
                val route: NavRoutes.BankCardsDestination.RemoveBankIbanDialogRoute =
                    (navBackStackEntry as NavBackStackEntry).toRoute()
                RemoveBankIbanDialog(route.bankIbanId, null)
            }

            // Only the route's id is forwarded to the dialog.
            10 -> { navBackStackEntry ->
                val route: NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute =
                    (navBackStackEntry as NavBackStackEntry).toRoute()
                ActiveBankAccountNeededDialog(route.id)
            }

            else -> { navBackStackEntry ->
                val args: NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute =
                    (navBackStackEntry as NavBackStackEntry).toRoute()
                SuccessfulCreationDialogWithNavigation(args.bankCardId)
            }
        }
        // A composable lambda with one parameter runs as a function of (parameter, composer, change flags)
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Composer, Int) -> Unit)(p1, p2 as Composer, p3 as Int)
        // The lambda's Unit result is discarded and Unit is returned explicitly, since invoke is
        // declared to return Any?.
        return Unit
    }
}
