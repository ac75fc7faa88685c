/*
 * Runs one of many composable bodies from a single Function4, picked by the constructor's variant,
 * which is fixed for the life of the instance. Each body casts its four untyped arguments to a
 * model or scope, a second object, a Composer and an Int. Many bodies only cast, then either call
 * F or return Unit depending on the q check over the Int's bits. Others draw content: variants 5
 * and 25 call UpdateEmailScreen or PhoneCallScreen, the ticket-tab bodies share
 * emptyTicketsContent, and variant 28 builds two result recipients before calling
 * SmallBalanceRoute.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.reminder.presentation.reminders.RemindersUiModel
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.city_sheet.CitySelectionSheetUiModel
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet.ProvinceSelectionSheetUiModel
import com.cytario.security.presentation.pages.update_email.UpdateEmailScreen
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetUiModel
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetUiModel
import com.cytario.ticket.presentation.main.tabs.TicketTabUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheetUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.rating.RatingBottomSheetUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.SelectQuoteCoinBottomSheetUiModel
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreenUiModel
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenUiModel
import com.cytario.user.presentation.academy.AcademyScreenUiModel
import com.cytario.user.presentation.phoneCall.PhoneCallScreen
import com.cytario.user.presentation.phoneCall.PhoneCallScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.online_gateway.result.OnlineGatewayDepositResultScreenUiModel
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreenUiModel
import com.cytario.wallet.presentation.smallBalance.SmallBalanceRoute
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenUiModel
import ir.myter.bit24.R
import kotlinx.serialization.builtins.serializer

// One shared class for many composable lambdas; variant selects the body to run.
class ComposeScreenLambda(val variant: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Casts are checked only when they run. An argument of the wrong type for the variant throws.
     * So does a null passed where a non-null cast is used, such as p2 as SnackbarHostState or p3
     * as Composer in most branches.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Variants 0 through 28 each have their own branch. Any other value, negative ones
        // included, takes the else branch, which treats p1 as a SmallBalanceScreenUiModel.
        when (variant) {
            0 -> {
                val model = p1 as DeleteReminderDialogUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                // q receives the low bit of intValue and whether the 0x81 bits differ from exactly
                // 128. For example, 128 gives 0 and false, 129 gives 1 and true, and 0 gives 0 and
                // true. When q returns false, F is called; when it returns true the branch draws
                // nothing and goes straight to return Unit.
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                // Returns here directly; branches without their own return fall through to the
                // final return Unit.
                return Unit
            }
            1 -> {
                // This branch, like variants 3, 4, 6, 7, 16, 20, 22 and 24, only casts its
                // arguments, accepting a null Composer and Int. It then falls through to return
                // Unit without calling the composer. p2 must still be a non-null
                // SnackbarHostState.
                val model = p1 as RemindersUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            2 -> {
                val model = p1 as AddressBookChooserModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            3 -> {
                val model = p1 as CitySelectionSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            4 -> {
                val model = p1 as ProvinceSelectionSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            5 -> {
                // Variants 5 and 25 share this shape: the AnimatedContentScope and
                // NavBackStackEntry are cast but not used, and the screen is called with null
                // first and 0 as its last argument.
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val integer = p4 as Int?
                UpdateEmailScreen(null, composer, 0)
            }
            6 -> {
                val model = p1 as MarketTakerSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            7 -> {
                val model = p1 as TicketOrdersListBottomSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            // Variants 8, 10, 12 and 14 are identical: a BoxScope and a TicketTabUiModel are cast
            // but unused, and drawing goes to emptyTicketsContent with the raw Int.
            8 -> {
                val scope = p1 as BoxScope
                val model = p2 as TicketTabUiModel?
                val composer = p3 as Composer
                val intValue = p4 as Int
                emptyTicketsContent(composer, intValue)
                return Unit
            }
            // Variants 9, 11, 13 and 15 repeat variant 0's q/F check with a TicketTabUiModel as
            // the model.
            9 -> {
                val model = p1 as TicketTabUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            10 -> {
                val scope = p1 as BoxScope
                val model = p2 as TicketTabUiModel?
                val composer = p3 as Composer
                val intValue = p4 as Int
                emptyTicketsContent(composer, intValue)
                return Unit
            }
            11 -> {
                val model = p1 as TicketTabUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            12 -> {
                val scope = p1 as BoxScope
                val model = p2 as TicketTabUiModel?
                val composer = p3 as Composer
                val intValue = p4 as Int
                emptyTicketsContent(composer, intValue)
                return Unit
            }
            13 -> {
                val model = p1 as TicketTabUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            14 -> {
                val scope = p1 as BoxScope
                val model = p2 as TicketTabUiModel?
                val composer = p3 as Composer
                val intValue = p4 as Int
                emptyTicketsContent(composer, intValue)
                return Unit
            }
            15 -> {
                val model = p1 as TicketTabUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            16 -> {
                val model = p1 as HelpBottomSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            17 -> {
                val model = p1 as RatingBottomSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            18 -> {
                val model = p1 as SelectBaseCoinBottomSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            19 -> {
                val model = p1 as SelectCoinBottomSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            20 -> {
                val model = p1 as SelectQuoteCoinBottomSheetUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            21 -> {
                val model = p1 as ConfirmOrderScreenUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            22 -> {
                val model = p1 as OrderDetailsScreenUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            23 -> {
                val model = p1 as AcademyScreenUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            24 -> {
                val model = p1 as PhoneCallScreenUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer?
                val integer = p4 as Int?
            }
            25 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val integer = p4 as Int?
                PhoneCallScreen(null, composer, 0)
            }
            26 -> {
                val model = p1 as OnlineGatewayDepositResultScreenUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            27 -> {
                val model = p1 as DepositCryptoResultScreenUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
            28 -> {
                // Builds two ResultRecipientImpl objects tied to this back-stack entry. One is for
                // ConvertAssetWarningDialogRoute and decodes a SmallBalance as JSON; the other is
                // for ConvertAllAssetWarningDialogRoute and decodes a Boolean.
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val integer = p4 as Int?
                var assetRecipient = composer.y()
                val empty = Composer.Empty
                // A new recipient is built and handed to r only when y returns Composer.Empty;
                // otherwise the object y returned is reused. The two y/r pairs always run in the
                // same order, single-asset recipient first.
                if (assetRecipient === empty) {
                    assetRecipient = ResultRecipientImpl(
                        entry,
                        NavRoutes.Wallet.ConvertAssetWarningDialogRoute::class,
                        JsonSerializableNavType(SmallBalance.serializer())
                    )
                    composer.r(assetRecipient)
                }
                // The star-projected cast checks only the class, so it accepts any
                // ResultRecipientImpl whatever its route or value type.
                val impl = assetRecipient as ResultRecipientImpl<*, *>
                var allAssetsRecipient = composer.y()
                if (allAssetsRecipient === empty) {
                    allAssetsRecipient = ResultRecipientImpl(
                        entry,
                        NavRoutes.Wallet.ConvertAllAssetWarningDialogRoute::class,
                        JsonSerializableNavType(Boolean.serializer())
                    )
                    composer.r(allAssetsRecipient)
                }
                // The recipients are passed in build order, single-asset first and all-assets
                // second, followed by null and 0.
                SmallBalanceRoute(impl, allAssetsRecipient as ResultRecipientImpl<*, *>, null, composer, 0)
            }
            else -> {
                // Reached for every variant value not matched above, not only for one specific
                // number.
                val model = p1 as SmallBalanceScreenUiModel?
                val state = p2 as SnackbarHostState
                val composer = p3 as Composer
                val intValue = p4 as Int
                if (!composer.q(intValue and 1, (intValue and 0x81) != 128)) {
                    composer.F()
                }
                return Unit
            }
        }
        // Reached by the branches that have no return of their own: variants 1, 3 to 7, 16, 20,
        // 22, 24, 25 and 28.
        return Unit
    }

    // Shows the empty-messages placeholder of the ticket tabs.
    private fun emptyTicketsContent(composer: Composer, intValue: Int) {
        // Uses the same q check as the invoke branches. The empty view is drawn only when q
        // returns true; otherwise F is called.
        if (composer.q(intValue and 1, (intValue and 0x81) != 128)) {
            // The typography, color system and dimension lookups all go through the composer and
            // run only on the drawing path.
            val textStyle = currentTypography(composer).emptyStateText
            val color = Bit24Theme.currentColorSystem(composer).emptyStateColor
            val iconSize = currentProDimensions(composer).emptyStateIconSize
            // Passes the paper icon and the messagesIsEmpty string together with the looked-up
            // style, color and icon size. The remaining arguments are nulls, zeros and a trailing
            // constant that the callee reads.
            Bit24ProEmptyView(
                null, R.drawable.ic_empty_paper_2, iconSize, 0L,
                R.string.messagesIsEmpty, textStyle, color, 0, null, null, 0L, 0.0f, null, composer,
                0, 0, 16153
            )
        } else {
            composer.F()
        }
    }
}
