/*
 * Maps an integer index to one composable screen, so a single class can serve as the content
 * lambda for many navigation destinations and bottom sheets. The class implements the composable
 * function type taking a scope and a back stack entry, so an instance can be passed wherever such
 * a content lambda is expected. On each composition, invoke reads screenIndex and calls the
 * matching screen. Some branches decode typed route arguments from the entry with toRoute, and
 * others build a ResultRecipientImpl tied to the entry so the screen can receive a value sent back
 * from another route. Indices 0 through 28 each pick a fixed screen, and any other value falls
 * through to the IBAN chooser bottom sheet.
 */
package navigation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreen
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreen
import com.cytario.bankCard.presentation.bank_account.BankAccountScreen
import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheet
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.invite_friends.presentation.InviteFriendsScreen
import com.cytario.invite_friends.presentation.inviteDetails.InviteDetailsScreen
import com.cytario.news.presentation.news.NewsScreen
import com.cytario.news.presentation.newsDetails.NewsDetailsScreen
import com.cytario.pages.presentation.calculator.CalculatorScreen
import com.cytario.security.presentation.pages.activate_email.ActivateEmailScreen
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesScreen
import com.cytario.security.presentation.pages.add_address.AddAddressScreen
import com.cytario.security.presentation.pages.address_list.AddressListScreen
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsScreen
import com.cytario.security.presentation.pages.antiPhishing.antiPhishingScreen
import com.cytario.security.presentation.pages.change_password.ChangePasswordScreen
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.ChangeTwoFaScreen
import com.cytario.security.presentation.pages.download_google_auth.DownloadGoogleAuthScreen
import com.cytario.security.presentation.pages.filter_address.FilterAddressScreen
import com.cytario.security.presentation.pages.google_and_sms_verification.GoogleAndSmsVerificationScreen
import com.cytario.security.presentation.pages.google_code.GoogleCodeScreen
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeScreen
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSettingsScreen
import com.cytario.security.presentation.pages.security_settings.SecuritySettingsScreen
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaEntry
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.trade.presentation.lite.component.buttom_sheet.rating.RatingBottomSheetRoute
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetScreen
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetScreen
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreen
import com.cytario.user.presentation.academy.AcademyScreen
import kotlinx.serialization.builtins.serializer

/**
 * Content of a navigation destination or bottom sheet, chosen by [screenIndex].
 */
class ScreenContentBuilder(
    val screenIndex : Int
) : @Composable (Any, NavBackStackEntry) -> Unit {


    /**
     * The scope parameter is typed Any and is never read, so the same builder can be used whatever
     * scope type the caller supplies; only entry feeds the screens.
     */
    @Composable
    override fun invoke(
        scope: Any,
        entry: NavBackStackEntry
    ) {
        // Index meaning is purely positional: each destination must be registered with the index
        // whose branch decodes its own route type, otherwise toRoute decodes the entry as a route
        // class it was not created from.
        when(screenIndex){
                        // Decodes the entry's arguments as SelectBaseCoinBottomSheetRoute and
                        // passes on only selectedBaseCoin.
                        0 -> SelectBaseCoinBottomSheetScreen(entry.toRoute<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute>().selectedBaseCoin)
                        1 -> {
                            val route = entry.toRoute<NavRoutes.Trade.ConfirmOrderScreenRoute>()
                            // Route fields are passed positionally, so their order here must
                            // follow ConfirmOrderScreen's parameter list; the trailing empty
                            // lambda fills its last parameter with no action.
                            ConfirmOrderScreen(route.orderType, route.coin, route.baseCoin, route.coinAmount, route.baseCoinAmount, route.price, route.fee, {})
                        }
                        // From this branch on, screens take nothing from the entry except where a
                        // result recipient is built below.
                        2 -> RatingBottomSheetRoute()
                        3 -> {
                            val route = entry.toRoute<NavRoutes.Trade.SelectCoinBottomSheetRoute>()
                            SelectCoinBottomSheetScreen(route.selectedCoin, route.baseCoin)
                        }
                        4 -> NewsScreen()
                        5 -> NewsDetailsScreen()
            6 -> AdvancedSecuritySettingsScreen()
            7 -> antiPhishingScreen()
            8 -> AddressListScreen()
            9 -> AddAddressScreen()
            10 -> FilterAddressScreen()
            11 -> DownloadGoogleAuthScreen()
            12 -> GoogleSupportCodeScreen()
            13 -> GoogleCodeScreen()
            14 -> PinCodeSettingsScreen()
            15 -> ChangePasswordScreen()
            16 -> AccountActivitiesScreen()
            17 -> ChangeTwoFaScreen()
            18 -> ActivateEmailScreen()
            19 -> SecuritySettingsScreen()
            20 -> VerifyGoogleTwoFaEntry()
            21 -> GoogleAndSmsVerificationScreen()
            22 -> AcademyScreen()
            23-> InviteFriendsScreen()
            24-> InviteDetailsScreen()
            25-> {
                // remember keeps one recipient across recompositions of this destination rather
                // than rebuilding it each time. The recipient pairs this entry with
                // SelectCoinBottomSheetRoute and a JSON nav type for Coin, so the calculator
                // receives the coin chosen in that sheet.
                val resultRecipient = remember {
                    ResultRecipientImpl(
                        entry,
                        NavRoutes.Trade.SelectCoinBottomSheetRoute::class,
                        JsonSerializableNavType(Coin.serializer()),
                    )
                }
                CalculatorScreen(resultRecipient)
            }
            26-> BankAccountScreen()
            27-> {
                // Same pattern, but expecting a Boolean sent back from
                // SuccessfulCreationDialogRoute, decoded through the Boolean JSON nav type.
                val resultRecipient = remember {
                    ResultRecipientImpl(
                        entry,
                        NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute::class,
                        JsonSerializableNavType(Boolean.serializer()),
                    )
                }
                AddBankCardScreen(resultRecipient)
            }
            28-> {
                // Built the same way as the card branch: the IBAN screen also listens for a
                // Boolean result from SuccessfulCreationDialogRoute.
                val resultRecipient = remember {
                    ResultRecipientImpl(
                        entry,
                        NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute::class,
                        JsonSerializableNavType(Boolean.serializer()),
                    )
                }
                AddBankIbanScreen(resultRecipient)
            }
            else -> BankIbanChooserBottomSheet()
            }
    }

}
