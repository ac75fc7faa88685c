/*
 * Maps a small integer id to a kotlinx serialization serializer for a navigation route or an enum.
 * The id is fixed at construction, and each invoke call switches on it. Most ids return a new
 * ObjectSerializer for a singleton route object. Ids 10, 16, 17, 19 and 20 instead return a simple
 * enum serializer for WalletType, SortingOptions, TimeIntervalOptions, SpotTradeSide or
 * ProTradeMode. The instance holds no state besides the id, so repeated calls with one id yield
 * the same kind of serializer.
 */
package com.cytario.core.navigation;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.core.domain.model.WalletType;
import com.cytario.services.lite.core.domain.entity.SortingOptions;
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

/** Lazily supplies a navigation route serializer, selected by {@code id}. */
public final class NavRouteSerializerProvider implements Function0 {
    /**
     * Chooses which branch invoke takes. It is final and set once, so one instance always answers
     * with the same route or enum. Values 0 through 28 have their own case; every other int,
     * negatives included, reaches the default branch.
     */
    public final int id;

    /**
     * No range check happens here, so an id of 29 or -1 is accepted and only later resolves to the
     * default serializer.
     */
    public NavRouteSerializerProvider(int id) {
        this.id = id;
    }

    /**
     * Returns Object because Function0 is implemented raw, so callers must cast the result to the
     * serializer type they expect.
     */
    @Override
    public final Object invoke() {
        // The case numbers are the only link between an id and its route. Renumbering a case or
        // inserting one in the middle changes what every existing holder of that id receives.
        switch (id) {
            // Each ObjectSerializer pairs the route's fully qualified serial name with its
            // singleton INSTANCE and an empty annotation array. A new wrapper is built on every
            // call, but decoding gives back that same INSTANCE.
            case 0:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.FaqDestination", NavRoutes.FaqDestination.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Gifts.CreateGiftCard", NavRoutes.Gifts.CreateGiftCard.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Gifts.CreateGiftCardLanding", NavRoutes.Gifts.CreateGiftCardLanding.INSTANCE, new Annotation[0]);
            case 3:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Gifts.GiftCodeLists", NavRoutes.Gifts.GiftCodeLists.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Gifts.GiftsNav", NavRoutes.Gifts.GiftsNav.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Gifts.GiftsScreen", NavRoutes.Gifts.GiftsScreen.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.HelpDestination", NavRoutes.HelpDestination.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.HomeNav", NavRoutes.HomeNav.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.InviteFriends.InviteDetailsRoute", NavRoutes.InviteFriends.InviteDetailsRoute.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.InviteFriends.InviteFriendsDestination", NavRoutes.InviteFriends.InviteFriendsDestination.INSTANCE, new Annotation[0]);
            // Unlike the object cases, this branch returns a serializer for the WalletType enum
            // rather than for the route itself. It is built from all constants that values()
            // returns.
            case 10: {
                NavRoutes.MultiWallet.MultiWalletMainNav.Companion companion = NavRoutes.MultiWallet.MultiWalletMainNav.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.core.domain.model.WalletType", WalletType.values());
            }
            case 11:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.MultiWallet.MultiWalletNav", NavRoutes.MultiWallet.MultiWalletNav.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.NewOrders.OrdersScreen", NavRoutes.NewOrders.OrdersScreen.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.News.NewsRoute", NavRoutes.News.NewsRoute.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.NotificationDestination", NavRoutes.NotificationDestination.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.PortfolioNavigationRoute", NavRoutes.PortfolioNavigationRoute.INSTANCE, new Annotation[0]);
            // Cases 16 and 17 both belong to the filter bottom sheet route and differ only in the
            // enum. Id 16 yields SortingOptions and id 17 yields TimeIntervalOptions.
            case 16: {
                NavRoutes.Prices.LiteFilterBottomSheetRoute.Companion companion = NavRoutes.Prices.LiteFilterBottomSheetRoute.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.lite.core.domain.entity.SortingOptions", SortingOptions.values());
            }
            case 17: {
                NavRoutes.Prices.LiteFilterBottomSheetRoute.Companion companion = NavRoutes.Prices.LiteFilterBottomSheetRoute.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.lite.core.domain.entity.TimeIntervalOptions", TimeIntervalOptions.values());
            }
            case 18:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Prices.PriceNav", NavRoutes.Prices.PriceNav.INSTANCE, new Annotation[0]);
            // Cases 19 and 20 likewise share the pro trade destination route: 19 yields the
            // SpotTradeSide enum serializer and 20 the ProTradeMode one.
            case 19: {
                NavRoutes.ProTradeMainDestination.Companion companion = NavRoutes.ProTradeMainDestination.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.core.domain.SpotTradeSide", SpotTradeSide.values());
            }
            case 20: {
                NavRoutes.ProTradeMainDestination.Companion companion = NavRoutes.ProTradeMainDestination.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.core.navigation.ProTradeMode", ProTradeMode.values());
            }
            // Cases 21 to 28 go back to singleton route serializers built the same way as case 0.
            case 21:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Profile.AcademyNavigationRoute", NavRoutes.Profile.AcademyNavigationRoute.INSTANCE, new Annotation[0]);
            case 22:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Profile.AccountInfoRoute", NavRoutes.Profile.AccountInfoRoute.INSTANCE, new Annotation[0]);
            case 23:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Profile.PhoneCallDestination", NavRoutes.Profile.PhoneCallDestination.INSTANCE, new Annotation[0]);
            case 24:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Profile.ProfileNavigationRoute", NavRoutes.Profile.ProfileNavigationRoute.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Profile.TicketNavigationRoute", NavRoutes.Profile.TicketNavigationRoute.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Profile.TicketOrdersBottomSheetRoute", NavRoutes.Profile.TicketOrdersBottomSheetRoute.INSTANCE, new Annotation[0]);
            case 27:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Reminders.ActivateNotificationDialogRoute", NavRoutes.Reminders.ActivateNotificationDialogRoute.INSTANCE, new Annotation[0]);
            case 28:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Reminders.AddEmailBottomSheetRoute", NavRoutes.Reminders.AddEmailBottomSheetRoute.INSTANCE, new Annotation[0]);
            // Covers id 29 and any unmatched id. For example, 42 or -1 also returns the
            // AddEmailDialogRoute serializer instead of throwing.
            default:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Reminders.AddEmailDialogRoute", NavRoutes.Reminders.AddEmailDialogRoute.INSTANCE, new Annotation[0]);
        }
    }
}
