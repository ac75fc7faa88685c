/*
 * Declares the app's navigation destinations as a tree of kotlinx.serialization types rooted in
 * NavRoutes, so a route is built as an ordinary Kotlin value and its properties are its arguments.
 * The nested sealed interfaces only group routes by feature: each member is also a NavRoutes, and
 * a when over one group's members can be exhaustive. Each route is serialized under a name that by
 * default is its fully qualified class name, and an enum argument is written by its entry name, so
 * renaming or moving a route or an enum entry changes the encoded route. A property with a default
 * may be left out when the route is created.
 */
package com.cytario.core.navigation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.WalletType
import com.cytario.core.navigation.arguments.InvestmentCalculatorNavParams
import com.cytario.core.navigation.arguments.InvestmentResultNavParams
import com.cytario.core.navigation.arguments.TutorialList
import com.cytario.services.dual_investment.domain.entity.Coin as InvestmentCoin
import com.cytario.services.lite.core.domain.entity.SortingOptions
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import kotlinx.serialization.Serializable

/**
 * Every typed navigation route of the app. Routes are grouped by feature; a route with arguments
 * is a data class whose properties are the arguments, a route without arguments is an object.
 * Arguments that are not primitives need a nav type map ([createNavTypeMap]) where the route is
 * registered and where it is read back with toRoute.
 */
sealed interface NavRoutes {

    // region Top level and single routes
    @Serializable
    data object SplashNav : NavRoutes

    /**
     * HomeNav is a route in its own right. Home and PushPermission are nested in it only for
     * naming: they implement NavRoutes directly, not HomeNav, so an is HomeNav check does not
     * match them.
     */
    @Serializable
    data object HomeNav : NavRoutes {
        @Serializable
        data object Home : NavRoutes

        /**
         * inBorrowNow is false unless the caller sets it, so the route can be built with no
         * arguments.
         */
        @Serializable
        data class PushPermission(val inBorrowNow: Boolean = false) : NavRoutes
    }

    /**
     * Carries no arguments. A data object encodes to its serial name alone, and every navigation
     * to it yields the same route value.
     */
    @Serializable
    data object LoginNav : NavRoutes

    @Serializable
    data object RegisterNav : NavRoutes

    @Serializable
    data object RootedDeviceScreenRoot : NavRoutes

    @Serializable
    data object SupportChat : NavRoutes

    @Serializable
    data object FaqDestination : NavRoutes

    @Serializable
    data object HelpDestination : NavRoutes

    @Serializable
    data object TermsDestination : NavRoutes

    @Serializable
    data object NotificationDestination : NavRoutes

    @Serializable
    data object PortfolioNavigationRoute : NavRoutes

    @Serializable
    data object CalculatorNavigationRoute : NavRoutes

    /**
     * symbol has no default, so a CoinDestination cannot be built without it.
     */
    @Serializable
    data class CoinDestination(val symbol: String) : NavRoutes

    /**
     * Both symbols are required and travel as two separate strings, not as one market key.
     */
    @Serializable
    data class MarketDetailRoute(
        val baseCoinSymbol: String,
        val quoteCoinSymbol: String,
    ) : NavRoutes

    /**
     * type is a bare Int with no default, and this declaration does not limit which values it may
     * take.
     */
    @Serializable
    data class SecurityChange2faRoute(val type: Int) : NavRoutes

    /** The pro trade tab: the market and side to open, in spot or margin mode. */
    @Serializable
    data class ProTradeMainDestination(
        val baseCoin: String = "USDT",
        val quoteCoin: String = "IRT",
        val side: SpotTradeSide = SpotTradeSide.Buy,
        val mode: ProTradeMode = ProTradeMode.Spot,
    ) : NavRoutes
    // endregion

    // region Authentication
    sealed interface AuthenticationNav : NavRoutes {
        @Serializable
        data object Mobile : AuthenticationNav

        @Serializable
        data object ConfirmMobileRoute : AuthenticationNav

        @Serializable
        data object DeactivateAccountRoute : AuthenticationNav

        @Serializable
        data object RegisterSetPasswordRoute : AuthenticationNav

        /**
         * isFromAuth defaults to false, so callers outside the authentication flow can leave it
         * out.
         */
        @Serializable
        data class RegisterUpdateUserInfoRoute(val isFromAuth: Boolean = false) : AuthenticationNav

        /**
         * All three values are nullable and default to null, so this route can be built with none,
         * some or all of them.
         */
        @Serializable
        data class RegisterEnterMobileNumberRoute(
            val mobileNumber: String? = null,
            val countryCode: String? = null,
            val token: String? = null,
        ) : AuthenticationNav

        /**
         * mobileNumber is required; countryCode may be left null.
         */
        @Serializable
        data class RegisterEnterOtpRoute(
            val mobileNumber: String,
            val countryCode: String? = null,
        ) : AuthenticationNav

        /**
         * Same shape as RegisterEnterOtpRoute, with the country part named isdCode.
         */
        @Serializable
        data class LoginConfirmPasswordRoute(
            val mobileNumber: String,
            val isdCode: String? = null,
        ) : AuthenticationNav

        /**
         * Both masked values are optional and token has a default, so this route can be built with
         * no arguments at all.
         */
        @Serializable
        data class LoginEditBaseInfoRoute(
            val maskedPhone: String? = null,
            val maskedEmail: String? = null,
            val token: String = "",
        ) : AuthenticationNav

        /**
         * username and password are required. captcha and antiPhishingProtectionKey default to
         * null and every Boolean flag defaults to false, so a caller passes only the flags it
         * needs set to true.
         */
        @Serializable
        data class LoginTwoFaConfirmationRoute(
            val username: String,
            val password: String,
            val captcha: String? = null,
            val antiPhishingProtectionKey: String? = null,
            val isAuthenticatorEnabled: Boolean = false,
            val isSmsEnabled: Boolean = false,
            val isEmailEnabled: Boolean = false,
            val inBorrowNow: Boolean = false,
        ) : AuthenticationNav

        /**
         * phoneNumber is optional, so the screen's route can be built with or without a number to
         * start from.
         */
        @Serializable
        data class ForgetPasswordEnterMobileRoute(val phoneNumber: String? = null) : AuthenticationNav

        /**
         * phoneNumber is required; countryCode defaults to null.
         */
        @Serializable
        data class ForgetPasswordConfirmOtpRoute(
            val phoneNumber: String,
            val countryCode: String? = null,
        ) : AuthenticationNav

        /**
         * All three values are required and have no defaults, so this route can only be built with
         * an identifier, a token and an OTP code.
         */
        @Serializable
        data class ForgetPasswordSetNewPasswordRoute(
            val identifier: String,
            val token: String,
            val otpCode: String,
        ) : AuthenticationNav

        /**
         * All three values are required strings with no defaults.
         */
        @Serializable
        data class UserBannedRoute(
            val mobileNumber: String,
            val mobileCode: String,
            val activationCode: String,
        ) : AuthenticationNav
    }

    sealed interface AutoFillNav : NavRoutes {
        @Serializable
        data object AutoFillRoute : AutoFillNav

        /**
         * componentSource is required and is a free string; nothing here restricts its values.
         */
        @Serializable
        data class ToggleSafetySignalsRoute(val componentSource: String) : AutoFillNav
    }

    sealed interface SecurityNav : NavRoutes {
        /**
         * isFromLogin defaults to false.
         */
        @Serializable
        data class SecurityOptionRoute(val isFromLogin: Boolean = false) : SecurityNav
    }

    sealed interface TwoFa : NavRoutes {
        /**
         * Both two-factor routes are data objects and carry no arguments.
         */
        @Serializable
        data object TwoFaRoute : TwoFa

        @Serializable
        data object TwoFaGoogleAndSmsVerificationRoute : TwoFa
    }
    // endregion

    // region Authorization (KYC)
    sealed interface Authorization : NavRoutes {
        /**
         * Only ManualAuthorizationRoute and the two face-scan routes take arguments, so any other
         * data these steps share does not travel in their routes.
         */
        @Serializable
        data object AuthorizationNavigation : Authorization

        @Serializable
        data object AuthorizationTypeSelectorRoute : Authorization

        @Serializable
        data object EditAuthorizationInfoRoute : Authorization

        @Serializable
        data object UpdateAuthorizationInfoRoute : Authorization

        /**
         * canSubmit defaults to false, so a caller must pass true explicitly.
         */
        @Serializable
        data class ManualAuthorizationRoute(val canSubmit: Boolean = false) : Authorization

        @Serializable
        data object SmartAuthorizationScanIdRoute : Authorization

        @Serializable
        data object SmartAuthorizationPreviewIdCardRoute : Authorization

        /**
         * token is required and has no default.
         */
        @Serializable
        data class SmartAuthorizationScanFaceInstructionRoute(val token: String) : Authorization

        /**
         * trackingId is required and has no default.
         */
        @Serializable
        data class SmartAuthorizationScanFaceRoute(val trackingId: String) : Authorization

        @Serializable
        data object SuccessfulAuthorizationScreen : Authorization
    }
    // endregion

    // region Security settings
    sealed interface SecuritySettings : NavRoutes {
        /**
         * All settings screens in this group up to AddressList are argument-free objects. Only
         * TwoStepVerificationMethodRoute and the 2FA routes that follow take arguments.
         */
        @Serializable
        data object SecuritySettingsDestination : SecuritySettings

        @Serializable
        data object AdvancedSecuritySettingsDestination : SecuritySettings

        @Serializable
        data object AntiPhishingSettingsDestination : SecuritySettings

        @Serializable
        data object ActivateGoogleRoute : SecuritySettings

        @Serializable
        data object ActiveSessionsRoute : SecuritySettings

        @Serializable
        data object ChangePasswordScreenRoute : SecuritySettings

        @Serializable
        data object PinCodeSettingsRoute : SecuritySettings

        @Serializable
        data object AddressListScreenDestination : SecuritySettings

        @Serializable
        data object AddAddressScreenDestination : SecuritySettings

        @Serializable
        data object FilterAddressScreenDestination : SecuritySettings

        /**
         * isGoogleOpen defaults to false.
         */
        @Serializable
        data class TwoStepVerificationMethodRoute(val isGoogleOpen: Boolean = false) : SecuritySettings

        /**
         * [type] names the method to switch off: "deactiveMobile", "deactiveGoogle" or email;
         * [flowType] the switch, the login's (the security hub's switches name only the type).
         */
        @Serializable
        data class ChangeTwoFaStateRouteDestination(
            val type: String,
            val flowType: String? = "login",
        ) : SecuritySettings

        /** [actionType]: 1 enable, 2 verify the old code, 3 verify the new one, 4 delete. */
        @Serializable
        data class GoogleVerifyCode(
            val actionType: Int = 1,
            val googleCode: String? = null,
            val secret: String? = null,
        ) : SecuritySettings

        /**
         * Every field is optional: isChanging defaults to false and secret, code and qrData to
         * null, so this route can be built with no arguments.
         */
        @Serializable
        data class GetGoogleSupportCode(
            val isChanging: Boolean = false,
            val secret: String? = null,
            val code: String? = null,
            val qrData: String? = null,
        ) : SecuritySettings
    }

    sealed interface EmailTwoFa : NavRoutes {
        /**
         * dataToken defaults to null and isChanging to false.
         */
        @Serializable
        data class EmailTwoFaNavigation(
            val dataToken: String? = null,
            val isChanging: Boolean = false,
        ) : EmailTwoFa

        /**
         * isDeleting defaults to false.
         */
        @Serializable
        data class UpdateEmailRoute(val isDeleting: Boolean = false) : EmailTwoFa
    }
    // endregion

    // region Profile, tickets, bank cards, invite
    sealed interface Profile : NavRoutes {
        /**
         * Inside NavRoutes the simple name Profile means this group, not the profile domain model
         * that UserInfoState uses. Code in this file needs a qualified name to reach that model.
         */
        @Serializable
        data object ProfileNavigationRoute : Profile

        @Serializable
        data object AccountInfoRoute : Profile

        @Serializable
        data object AcademyNavigationRoute : Profile

        @Serializable
        data object PhoneCallDestination : Profile

        @Serializable
        data object TicketNavigationRoute : Profile

        @Serializable
        data object TicketOrdersBottomSheetRoute : Profile

        /**
         * isCreatedFromTicket defaults to false.
         */
        @Serializable
        data class AddTicketNavigationRoute(val isCreatedFromTicket: Boolean = false) : Profile

        /**
         * ticketId is required; isTicketClosed defaults to false.
         */
        @Serializable
        data class ChatScreenNavigationRoute(
            val ticketId: String,
            val isTicketClosed: Boolean = false,
        ) : Profile
    }

    sealed interface BankCardsDestination : NavRoutes {
        @Serializable
        data object BankCardsRoute : BankCardsDestination

        @Serializable
        data object AddNewBankCardScreenRoute : BankCardsDestination

        @Serializable
        data object AddNewBankIbanScreenRoute : BankCardsDestination

        @Serializable
        data object BankCardChooserBottomSheetRoute : BankCardsDestination

        /**
         * reviewTypes defaults to false.
         */
        @Serializable
        data class BankIbanChooserBottomSheetRoute(val reviewTypes: Boolean = false) : BankCardsDestination

        @Serializable
        data object CardSuccessfullyAddedDialog : BankCardsDestination

        /**
         * BankAccountType is not a primitive, so its type must have a serializer for this route to
         * compile. Enums get one without any annotation.
         */
        @Serializable
        data class ActiveBankAccountNeededDialogRoute(val bankAccountType: BankAccountType) : BankCardsDestination

        @Serializable
        data class SuccessfulCreationDialogRoute(val accountType: BankAccountType) : BankCardsDestination

        /**
         * The whole BankCard is encoded into the route, so the card's type must be serializable,
         * and changing its fields changes the route's encoded form.
         */
        @Serializable
        data class RemoveBankCardDialogRoute(val card: BankCard) : BankCardsDestination

        /**
         * Like RemoveBankCardDialogRoute, the whole BankIban value is encoded into the route.
         */
        @Serializable
        data class RemoveBankIbanDialogRoute(val bankIban: BankIban) : BankCardsDestination
    }

    sealed interface InviteFriends : NavRoutes {
        @Serializable
        data object InviteFriendsDestination : InviteFriends

        @Serializable
        data object InviteDetailsRoute : InviteFriends
    }
    // endregion

    // region Club and gifts
    sealed interface Club : NavRoutes {
        /** [position] is the club tab; [scoreTab] the sub-tab of the score history tab. */
        @Serializable
        data class ClubDestination(
            val position: Int = 0,
            val scoreTab: Int? = null,
        ) : Club

        /**
         * url is required and is any string; nothing here checks it.
         */
        @Serializable
        data class GamesWebViewScreen(val url: String) : Club

        @Serializable
        data object LandingScreen : Club

        @Serializable
        data object PrizeFilterScreenDestination : Club
    }

    sealed interface Gifts : NavRoutes {
        @Serializable
        data object GiftsNav : Gifts

        @Serializable
        data object GiftsScreen : Gifts

        @Serializable
        data object GiftCodeLists : Gifts

        @Serializable
        data object CreateGiftCardLanding : Gifts

        @Serializable
        data object CreateGiftCard : Gifts
    }
    // endregion

    // region News, prices, core dialogs
    sealed interface News : NavRoutes {
        @Serializable
        data object NewsRoute : News

        /**
         * id is required and kept as a String.
         */
        @Serializable
        data class NewsDetailRoute(val id: String) : News
    }

    sealed interface Prices : NavRoutes {
        @Serializable
        data object PriceNav : Prices

        /**
         * Both option values are required and non-primitive, so both types must be serializable.
         */
        @Serializable
        data class LiteFilterBottomSheetRoute(
            val sortingOptions: SortingOptions,
            val timeIntervalOptions: TimeIntervalOptions,
        ) : Prices
    }

    sealed interface CoreDestination : NavRoutes {
        /**
         * The warning text itself travels in the route, not a key to it.
         */
        @Serializable
        data class CoinRiskWarningDialogRoute(val message: String) : CoreDestination
    }
    // endregion

    // region Lite trade (buy and sell)
    sealed interface Trade : NavRoutes {
        @Serializable
        data object TradeRoot : Trade

        @Serializable
        data object BuyAndSellRoute : Trade

        /**
         * Every value is required. Amounts, price and fee are Strings, so the route stores them
         * exactly as the caller formatted them and parses nothing.
         */
        @Serializable
        data class ConfirmOrderScreenRoute(
            val orderType: OTCOrderType,
            val coin: String,
            val baseCoin: String,
            val coinAmount: String,
            val baseCoinAmount: String,
            val price: String,
            val fee: String,
        ) : Trade

        /**
         * orderType is the only argument and has no default.
         */
        @Serializable
        data class HelpBottomSheetRoute(val orderType: OTCOrderType) : Trade

        /**
         * title, url and cover are all required.
         */
        @Serializable
        data class OnlineVideoPlayerDialogRoute(
            val title: String,
            val url: String,
            val cover: String,
        ) : Trade

        /**
         * All three values are required; orderType reuses the same OTCOrderType as the other trade
         * routes.
         */
        @Serializable
        data class OrderDetailsScreenRoute(
            val tradeId: String,
            val coinName: String,
            val orderType: OTCOrderType,
        ) : Trade

        /**
         * coinName and orderType are required; icon and rate default to null.
         */
        @Serializable
        data class RatingBottomSheetRoute(
            val coinName: String,
            val orderType: OTCOrderType,
            val icon: String? = null,
            val rate: Int? = null,
        ) : Trade

        /**
         * target is a whole OTC Coin value encoded into the route; selectedBaseCoin is optional.
         */
        @Serializable
        data class SelectBaseCoinBottomSheetRoute(
            val orderType: OTCOrderType,
            val target: Coin,
            val selectedBaseCoin: String? = null,
        ) : Trade

        /**
         * Every value is optional: both symbols default to null and hasMarket defaults to true.
         */
        @Serializable
        data class SelectCoinBottomSheetRoute(
            val selectedCoin: String? = null,
            val baseCoin: String? = null,
            val hasMarket: Boolean = true,
        ) : Trade

        /**
         * quoteCoinList is a nullable list of OTC Coin values that defaults to null, so the route
         * can be built with the base symbol alone.
         */
        @Serializable
        data class SelectQuoteCoinBottomSheetRoute(
            val baseCoinSymbol: String,
            val quoteCoinList: List<Coin>? = null,
        ) : Trade

        /**
         * All three values are required, including coinPersianName.
         */
        @Serializable
        data class ZeroBalanceDialogRoute(
            val coinSymbol: String,
            val coinPersianName: String,
            val orderType: OTCOrderType,
        ) : Trade
    }

    sealed interface NewBuyAndSell : NavRoutes {
        @Serializable
        data object BuyAndSellHome : NewBuyAndSell

        @Serializable
        data object SelectCoinScreenRoute : NewBuyAndSell

        /**
         * Each route from here to ConfirmSellRoute takes only a required coinName.
         */
        @Serializable
        data class BuyEntrySheet(val coinName: String) : NewBuyAndSell

        @Serializable
        data class SellEntrySheet(val coinName: String) : NewBuyAndSell

        @Serializable
        data class TradeConfirmationRoute(val coinName: String) : NewBuyAndSell

        @Serializable
        data class ConfirmSellRoute(val coinName: String) : NewBuyAndSell
    }

    sealed interface NewOrders : NavRoutes {
        @Serializable
        data object OrdersScreen : NewOrders

        /**
         * tabIndex defaults to 0.
         */
        @Serializable
        data class OrdersNavigationRoute(val tabIndex: Int = 0) : NewOrders

        /**
         * orderId is required and kept as a String.
         */
        @Serializable
        data class OTCHistoryDetailRoute(val orderId: String) : NewOrders
    }
    // endregion

    // region Wallet
    sealed interface MultiWallet : NavRoutes {
        @Serializable
        data object MultiWalletNav : MultiWallet

        /**
         * walletType defaults to null. When set, it is encoded by its WalletType entry name.
         */
        @Serializable
        data class MultiWalletMainNav(val walletType: WalletType? = null) : MultiWallet

        /**
         * Only symbol is required; coinId and coinAssetId have defaults and may be left out.
         */
        @Serializable
        data class CoinAssetDetail(
            val symbol: String,
            val coinId: String = "",
            val coinAssetId: String = "",
        ) : MultiWallet
    }

    sealed interface WalletHistory : NavRoutes {
        /**
         * Each history destination is an argument-free object, one per history screen.
         */
        @Serializable
        data object WalletHistoryDestination : WalletHistory

        @Serializable
        data object MainWalletHistory : WalletHistory

        @Serializable
        data object MarginWalletHistory : WalletHistory

        @Serializable
        data object BotWalletHistory : WalletHistory

        @Serializable
        data object InvestmentWalletHistory : WalletHistory
    }

    sealed interface DepositWithdraw : NavRoutes {
        /**
         * All six values are required Strings, including depositType, bankType and actionType, so
         * nothing here limits them to a set of values.
         */
        @Serializable
        data class CalculateDirectDebitDepositDetailBottomSheetRoute(
            val totalDeposit: String,
            val gainAmount: String,
            val depositAmount: String,
            val depositType: String,
            val bankType: String,
            val actionType: String,
        ) : DepositWithdraw
    }

    sealed interface Wallet : NavRoutes {
        /** [transfer] opens the screen on its left (transfer) side. */
        @Serializable
        data class DepositScreenRoute(
            val transfer: Boolean = false,
            val cashDepositType: CashDepositType? = null,
        ) : Wallet

        /**
         * startLeft defaults to false.
         */
        @Serializable
        data class WithdrawScreenRoute(val startLeft: Boolean = false) : Wallet

        /**
         * Carries no coin or network. DepositWithdrawUtil holds the CryptoWithdrawDepositArg
         * stored through setCryptoWithdrawDepositArg.
         */
        @Serializable
        data object DepositCryptoRoute : Wallet

        /**
         * coin and network are both required strings.
         */
        @Serializable
        data class DepositCryptoResultRoute(
            val coin: String,
            val network: String,
        ) : Wallet

        /**
         * Like DepositCryptoRoute, this route carries no coin or network of its own.
         */
        @Serializable
        data object WithdrawCryptoRoute : Wallet

        @Serializable
        data object WithdrawCryptoReportRoute : Wallet

        /**
         * symbol, amount and chain are required strings; amount is not parsed here.
         */
        @Serializable
        data class WithdrawCryptoResultRoute(
            val symbol: String,
            val amount: String,
            val chain: String,
        ) : Wallet

        @Serializable
        data object IrtWithdrawScreenRoute : Wallet

        /**
         * The whole CashWithdrawResult is encoded into the route, so its type must be
         * serializable.
         */
        @Serializable
        data class WithdrawCashResultScreenRoute(val data: CashWithdrawResult) : Wallet

        /**
         * amount, fee and balance are required Strings, kept as the caller formatted them.
         */
        @Serializable
        data class ConfirmWithdrawDetailBottomSheetRoute(
            val amount: String,
            val fee: String,
            val balance: String,
        ) : Wallet

        @Serializable
        data object HowIrtWithdrawSettleBottomSheetRoute : Wallet

        @Serializable
        data object EnterPasswordBottomSheetRoute : Wallet

        @Serializable
        data object ErrorDialogRoute : Wallet

        @Serializable
        data object VpnIsOnDialogRoute : Wallet

        /** [type] is the transaction side: "1" deposit, "2" withdraw. */
        @Serializable
        data class NetworkChooserBottomSheetRoute(
            val symbol: String,
            val faName: String,
            val appIcon: String? = null,
            val selectedCoinAlert: String? = null,
            val type: String = "1",
        ) : Wallet

        /**
         * coinSymbol is required.
         */
        @Serializable
        data class InternalTransferRoute(val coinSymbol: String) : Wallet

        /**
         * All four values are required strings, the date included, so no date type is parsed or
         * formatted here.
         */
        @Serializable
        data class InternalTransferResultRoute(
            val receiverMobile: String,
            val value: String,
            val date: String,
            val symbol: String,
        ) : Wallet

        /**
         * Both texts default to null, so this dialog's route can be built with no arguments.
         */
        @Serializable
        data class UserNotEligibleForTransferDialogRoute(
            val title: String? = null,
            val description: String? = null,
        ) : Wallet

        @Serializable
        data object ConvertAssetsNavigationRoute : Wallet

        /**
         * The whole SmallBalance value is encoded into the route.
         */
        @Serializable
        data class ConvertAssetWarningDialogRoute(val smallBalance: SmallBalance) : Wallet

        @Serializable
        data object ConvertAllAssetWarningDialogRoute : Wallet

        @Serializable
        data object ConvertAcceptedDialogRoute : Wallet

        /**
         * The notes travel as a required list of strings inside the route.
         */
        @Serializable
        data class PayIdImportantNotesBottomSheetRoute(val importantNotesList: List<String>) : Wallet

        /**
         * All three values are required; bankCardId is a String, not a number.
         */
        @Serializable
        data class CalculateOnlineGatewayDetailBottomSheetRoute(
            val requestedAmount: String,
            val wage: String,
            val bankCardId: String,
        ) : Wallet

        /**
         * isSuccessful has no default, so callers must always state the outcome.
         */
        @Serializable
        data class OnlineGatewayPaymentResultScreenRoute(val isSuccessful: Boolean) : Wallet

        @Serializable
        data object ManageDirectDebitContractsScreenRoute : Wallet

        /**
         * contract defaults to null, so the screen's route can be built without an existing
         * contract.
         */
        @Serializable
        data class AddDirectDebitContractScreenRoute(val contract: DirectDebitContract? = null) : Wallet

        /**
         * banks is a required list of DirectDebitBank values encoded into the route.
         */
        @Serializable
        data class DirectDebitBankListBottomSheetRoute(val banks: List<DirectDebitBank>) : Wallet

        /**
         * contractPeriodList is required; selectedContractPeriod defaults to null.
         */
        @Serializable
        data class DirectDebitPeriodListBottomSheetRoute(
            val contractPeriodList: List<ContractPeriod>,
            val selectedContractPeriod: ContractPeriod? = null,
        ) : Wallet

        /**
         * contracts is nullable but has no default, so callers must pass it explicitly, even as
         * null.
         */
        @Serializable
        data class SelectDirectDebitContractBottomSheetRoute(val contracts: List<DirectDebitContract>?) : Wallet

        /**
         * All three values are required; calculationDetail and directDebitContract are whole
         * objects encoded into the route.
         */
        @Serializable
        data class CalculateDirectDebitDetailBottomSheetRoute(
            val amount: String,
            val calculationDetail: DirectDebitCalculationDetail,
            val directDebitContract: DirectDebitContract,
        ) : Wallet

        /**
         * The whole DirectDebitContract being cancelled is encoded into the route.
         */
        @Serializable
        data class DirectDebitContractCancellationDialogRoute(val contract: DirectDebitContract) : Wallet

        /**
         * refId defaults to null.
         */
        @Serializable
        data class DirectDebitContractResultRoute(val refId: String? = null) : Wallet

        /**
         * limitEndAt is a required Long.
         */
        @Serializable
        data class DirectDebitLimitedContractsDialogRoute(val limitEndAt: Long) : Wallet

        /**
         * The whole DirectDebitPaymentResult is encoded into the route.
         */
        @Serializable
        data class DirectDebitPaymentResultScreenRoute(val result: DirectDebitPaymentResult) : Wallet

        @Serializable
        data object DirectDebitSuccessfulActivationDialog : Wallet
    }
    // endregion

    // region Bots
    sealed interface Bots : NavRoutes {
        /** [botType] is the id of the bot type to open, if any. */
        @Serializable
        data class BotsMainNav(val botType: Int? = null) : Bots

        /**
         * The bot hub and list routes up to BotsRankingList are argument-free objects.
         */
        @Serializable
        data object BotsHomeNav : Bots

        @Serializable
        data object InitialBotsHubNav : Bots

        @Serializable
        data object BotsListNav : Bots

        @Serializable
        data object BotsListRoute : Bots

        @Serializable
        data object BotsMyHubRoute : Bots

        @Serializable
        data object BotsRankingList : Bots

        /**
         * guidance is a TutorialList value encoded into the route, so its type must be
         * serializable.
         */
        @Serializable
        data class BotsGuidanceNav(val guidance: TutorialList) : Bots

        /** [profitableBotId] is a ranked bot whose settings are copied into the new bot. */
        @Serializable
        data class CreateSpotGridBotNav(val profitableBotId: String? = null) : Bots

        /**
         * As with CreateSpotGridBotNav, profitableBotId defaults to null, so the route can be
         * built with no arguments.
         */
        @Serializable
        data class CreateMartingaleBotNav(val profitableBotId: String? = null) : Bots

        @Serializable
        data class CreateInfinityGridBotNav(val profitableBotId: String? = null) : Bots

        @Serializable
        data class CreateSmartRebalanceBotNav(val profitableBotId: String? = null) : Bots

        /**
         * This detail route names its key botIdentifier, while the other three bot detail routes
         * name it botId. All four are required Strings.
         */
        @Serializable
        data class SpotGridBotsDetailsNav(val botIdentifier: String) : Bots

        @Serializable
        data class MartingaleBotDetailsNav(val botId: String) : Bots

        @Serializable
        data class InfinityGridBotsDetailsNav(val botId: String) : Bots

        @Serializable
        data class SmartRebalanceBotsDetailsNav(val botId: String) : Bots
    }
    // endregion

    // region Dual investment
    sealed interface DualInvestment : NavRoutes {
        /**
         * openHistoryTab defaults to false.
         */
        @Serializable
        data class DualInvestmentMain(val openHistoryTab: Boolean = false) : DualInvestment

        @Serializable
        data object ConisListTab : DualInvestment

        @Serializable
        data object HistoryTab : DualInvestment

        /**
         * InvestmentCoin is the dual-investment Coin imported under an alias, because the OTC Coin
         * used by the trade routes is imported under its own name.
         */
        @Serializable
        data class TermsAndAprs(val coin: InvestmentCoin) : DualInvestment

        /**
         * params is a single InvestmentCalculatorNavParams value that carries all of the
         * calculator's inputs.
         */
        @Serializable
        data class InvestmentCalculator(val params: InvestmentCalculatorNavParams) : DualInvestment

        /**
         * navParams is a single InvestmentResultNavParams value encoded into the route.
         */
        @Serializable
        data class InvestmentResult(val navParams: InvestmentResultNavParams) : DualInvestment

        /**
         * investmentId is a required Int, unlike most ids here, which are Strings.
         */
        @Serializable
        data class InvestmentHistoryDetails(val investmentId: Int) : DualInvestment
    }
    // endregion

    // region Reminders
    sealed interface Reminders : NavRoutes {
        @Serializable
        data object ReminderListScreenDestination : Reminders

        /**
         * Every value is optional: editMode defaults to false, and the symbols and reminderItem to
         * null.
         */
        @Serializable
        data class AddEditReminderScreenRoute(
            val editMode: Boolean = false,
            val baseSymbol: String? = null,
            val quoteSymbol: String? = null,
            val reminderItem: ReminderItem? = null,
        ) : Reminders

        /**
         * coinId and quote are both required.
         */
        @Serializable
        data class ReminderListBottomSheetRoute(
            val coinId: String,
            val quote: String,
        ) : Reminders

        /**
         * isEditable defaults to true; coinSymbol defaults to null.
         */
        @Serializable
        data class CoinListBottomSheetRoute(
            val isEditable: Boolean = true,
            val coinSymbol: String? = null,
        ) : Reminders

        /**
         * Both symbols default to null, so the sheet's route can be built with no market given.
         */
        @Serializable
        data class ChooseMarketBottomSheetRoute(
            val baseCoinSymbol: String? = null,
            val quoteCoinSymbol: String? = null,
        ) : Reminders

        @Serializable
        data object ChooseReminderTypeBottomSheetRoute : Reminders

        /**
         * Each of the three chooser routes from here to
         * ChooseReminderChangesTimeFrameBottomSheetRoute takes one required value of its own
         * reminder type.
         */
        @Serializable
        data class ChooseReminderRepeatTypeBottomSheetRoute(val repeatType: ReminderRepeatType) : Reminders

        @Serializable
        data class ChooseReminderChangeDirectionBottomSheetRoute(val direction: ReminderChangeDirection) : Reminders

        @Serializable
        data class ChooseReminderChangesTimeFrameBottomSheetRoute(val timeFrame: ReminderChangesTimeFrame) : Reminders

        /** Either [reminderId] (one reminder) or the market symbols (all its reminders) are set. */
        @Serializable
        data class DeleteReminderDialogRoute(
            val reminderId: String? = null,
            val baseCoinSymbol: String? = null,
            val quoteCoinSymbol: String? = null,
        ) : Reminders

        /**
         * limit is a required Int.
         */
        @Serializable
        data class ReminderLimitDialogRoute(val limit: Int) : Reminders

        @Serializable
        data object ActivateNotificationDialogRoute : Reminders

        @Serializable
        data object AddEmailBottomSheetRoute : Reminders

        /**
         * Argument-free, like AddEmailBottomSheetRoute.
         */
        @Serializable
        data object AddEmailDialogRoute : Reminders
    }
    // endregion
}

/** The two modes of the pro trade tab. */
@Serializable
enum class ProTradeMode {
    /**
     * Spot is the default mode of ProTradeMainDestination. Because each entry is encoded by name,
     * renaming an entry changes the encoded route.
     */
    Spot,
    Margin,
}
