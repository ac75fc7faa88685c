/*
 * Works as a zero-argument function that returns a kotlinx serialization serializer chosen by an
 * integer id fixed at construction. Ids 0 to 2 return the serializers exposed by three reminder
 * enum-like types through their companions. Ids 20 to 24 and 26 return the OTCOrderType
 * serializer, and id 25 returns a list serializer for Coin values. All other listed ids build an
 * ObjectSerializer for a singleton route. Any id outside 0 to 28 falls through to the
 * ConvertAcceptedDialogRoute serializer.
 */
package com.cytario.core.navigation;

import com.cytario.services.lite.otc.domain.entity.Coin;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.services.reminder.domain.entity.ReminderRepeatType;
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection;
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/** Lazily supplies a navigation route serializer, selected by {@code id}. */
public final class ReminderTradeSerializerProvider implements Function0 {
    /**
     * Fixed for the instance's lifetime and read only by invoke. It is never validated, so
     * out-of-range values silently select the default branch rather than raising an error.
     */
    public final int id;

    /**
     * Stores the id as given, so negative or very large values are kept unchanged until invoke
     * runs.
     */
    public ReminderTradeSerializerProvider(int id) {
        this.id = id;
    }

    /**
     * Each call runs the switch again and returns an Object that the caller must cast to the
     * serializer type it needs.
     */
    @Override
    public final Object invoke() {
        // Ids are positional, so moving a case shifts which serializer existing ids receive.
        switch (id) {
            // Ids 0, 1 and 2 do not build a serializer locally. They return whatever
            // Companion.serializer() provides for ReminderChangeDirection,
            // ReminderChangesTimeFrame and ReminderRepeatType respectively.
            case 0: {
                NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute.Companion companion = NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute.Companion;
                return ReminderChangeDirection.Companion.serializer();
            }
            case 1: {
                NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute.Companion companion = NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute.Companion;
                return ReminderChangesTimeFrame.Companion.serializer();
            }
            case 2: {
                NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute.Companion companion = NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute.Companion;
                return ReminderRepeatType.Companion.serializer();
            }
            // Cases 3 to 19 each wrap one singleton route in an ObjectSerializer with its full
            // serial name and no annotations. Decoding returns the INSTANCE held here, so the
            // route carries no fields.
            case 3:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute", NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Reminders.ReminderListScreenDestination", NavRoutes.Reminders.ReminderListScreenDestination.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.RootedDeviceScreenRoot", NavRoutes.RootedDeviceScreenRoot.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.ActivateGoogleRoute", NavRoutes.SecuritySettings.ActivateGoogleRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.ActiveSessionsRoute", NavRoutes.SecuritySettings.ActiveSessionsRoute.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.AddAddressScreenDestination", NavRoutes.SecuritySettings.AddAddressScreenDestination.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.AddressListScreenDestination", NavRoutes.SecuritySettings.AddressListScreenDestination.INSTANCE, new Annotation[0]);
            case 10:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.AdvancedSecuritySettingsDestination", NavRoutes.SecuritySettings.AdvancedSecuritySettingsDestination.INSTANCE, new Annotation[0]);
            case 11:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.AntiPhishingSettingsDestination", NavRoutes.SecuritySettings.AntiPhishingSettingsDestination.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.ChangePasswordScreenRoute", NavRoutes.SecuritySettings.ChangePasswordScreenRoute.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.FilterAddressScreenDestination", NavRoutes.SecuritySettings.FilterAddressScreenDestination.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.PinCodeSettingsRoute", NavRoutes.SecuritySettings.PinCodeSettingsRoute.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SecuritySettings.SecuritySettingsDestination", NavRoutes.SecuritySettings.SecuritySettingsDestination.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SplashNav", NavRoutes.SplashNav.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.SupportChat", NavRoutes.SupportChat.INSTANCE, new Annotation[0]);
            case 18:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.TermsDestination", NavRoutes.TermsDestination.INSTANCE, new Annotation[0]);
            case 19:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Trade.BuyAndSellRoute", NavRoutes.Trade.BuyAndSellRoute.INSTANCE, new Annotation[0]);
            // Ids 20, 21, 22, 23, 24 and 26 sit under different trade routes but all return
            // OTCOrderType.Companion.serializer(). Changing the type for one route means editing
            // only that case.
            case 20: {
                NavRoutes.Trade.ConfirmOrderScreenRoute.Companion companion = NavRoutes.Trade.ConfirmOrderScreenRoute.Companion;
                return OTCOrderType.Companion.serializer();
            }
            case 21: {
                NavRoutes.Trade.HelpBottomSheetRoute.Companion companion = NavRoutes.Trade.HelpBottomSheetRoute.Companion;
                return OTCOrderType.Companion.serializer();
            }
            case 22: {
                NavRoutes.Trade.OrderDetailsScreenRoute.Companion companion = NavRoutes.Trade.OrderDetailsScreenRoute.Companion;
                return OTCOrderType.Companion.serializer();
            }
            case 23: {
                NavRoutes.Trade.RatingBottomSheetRoute.Companion companion = NavRoutes.Trade.RatingBottomSheetRoute.Companion;
                return OTCOrderType.Companion.serializer();
            }
            case 24: {
                NavRoutes.Trade.SelectBaseCoinBottomSheetRoute.Companion companion = NavRoutes.Trade.SelectBaseCoinBottomSheetRoute.Companion;
                return OTCOrderType.Companion.serializer();
            }
            // Id 25 is the only branch that returns a collection serializer. It produces an
            // ArrayList whose elements are each encoded by Coin's generated serializer; an empty
            // list encodes as an empty collection.
            case 25: {
                NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute.Companion companion = NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute.Companion;
                return new ArrayListSerializer(Coin.$serializer.INSTANCE);
            }
            case 26: {
                NavRoutes.Trade.ZeroBalanceDialogRoute.Companion companion = NavRoutes.Trade.ZeroBalanceDialogRoute.Companion;
                return OTCOrderType.Companion.serializer();
            }
            // Ids 27 and 28 return to the singleton pattern for the two-factor routes.
            case 27:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute", NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.TwoFa.TwoFaRoute", NavRoutes.TwoFa.TwoFaRoute.INSTANCE, new Annotation[0]);
            // Handles id 29 and every unmatched id. For instance, id 30 or -5 also returns the
            // ConvertAcceptedDialogRoute serializer, so an id typo yields a valid but wrong
            // serializer rather than an exception.
            default:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.ConvertAcceptedDialogRoute", NavRoutes.Wallet.ConvertAcceptedDialogRoute.INSTANCE, new Annotation[0]);
        }
    }
}
