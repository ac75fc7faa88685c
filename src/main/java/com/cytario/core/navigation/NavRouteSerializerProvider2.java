/*
 * A single Function0 class that stands for many small suppliers: the index given to the
 * constructor picks which branch invoke runs, and invoke builds and returns that branch's value
 * each time it is called. Most branches return kotlinx.serialization serializers for navigation
 * routes and their payloads, such as object serializers for singleton routes, list serializers,
 * enum serializers, and sealed or polymorphic serializers. A few branches return plain values or
 * throw instead. The index is final, so one instance always takes the same branch, and most
 * branches create a new serializer object on each call.
 */
package com.cytario.core.navigation;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetResult;
import com.cytario.security.presentation.pages.google_code.GoogleTwoFaAction;
import com.cytario.services.club.domain.club.entities.ActiveLottery;
import com.cytario.services.club.domain.club.entities.CustomerClubGameCategory;
import com.cytario.services.club.domain.club.entities.CategoryGame;
import com.cytario.services.club.domain.club.entities.Product;
import com.cytario.services.lite.core.domain.entity.SortingOptions;
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class NavRouteSerializerProvider2 implements Function0 {
    /**
     * Fixed at construction; values 0 to 28 select a named case, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int index;

    /**
     * No range check is done here, so an out-of-range index is accepted and only shows up later as
     * the default branch's result.
     */
    public NavRouteSerializerProvider2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each call runs the chosen branch again and caches nothing, so a caller that needs one
        // shared serializer instance must keep it itself.
        switch (this.index) {
            case 0:
                // ObjectSerializer pairs a serial name with the singleton, so decoding gives back
                // that same INSTANCE and encoding writes an empty structure; the empty Annotation
                // array attaches no class annotations.
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.ConvertAllAssetWarningDialogRoute", NavRoutes.Wallet.ConvertAllAssetWarningDialogRoute.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.ConvertAssetsNavigationRoute", NavRoutes.Wallet.ConvertAssetsNavigationRoute.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.DepositCryptoRoute", NavRoutes.Wallet.DepositCryptoRoute.INSTANCE, new Annotation[0]);
            case 3:
                // Reading the Companion static field makes the JVM initialize the declaring route
                // class before the serializer is returned; the getClass result itself is
                // discarded.
                NavRoutes.Wallet.DepositScreenRoute.Companion.getClass();
                // The serializer comes from CashDepositType's own companion rather than being
                // built in this class.
                return CashDepositType.Companion.serializer();
            case 4:
                NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute.Companion.getClass();
                // A list serializer over DirectDebitBank elements: a list encodes as a sequence,
                // and each element goes through the shared $serializer on the way in and out.
                return new ArrayListSerializer(DirectDebitBank.$serializer.INSTANCE);
            case 5:
                NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute.Companion.getClass();
                return new ArrayListSerializer(ContractPeriod.$serializer.INSTANCE);
            case 6:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.EnterPasswordBottomSheetRoute", NavRoutes.Wallet.EnterPasswordBottomSheetRoute.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.HowIrtWithdrawSettleBottomSheetRoute", NavRoutes.Wallet.HowIrtWithdrawSettleBottomSheetRoute.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.ManageDirectDebitContractsScreenRoute", NavRoutes.Wallet.ManageDirectDebitContractsScreenRoute.INSTANCE, new Annotation[0]);
            case 9:
                NavRoutes.Wallet.PayIdImportantNotesBottomSheetRoute.Companion.getClass();
                // The element type is plain String, so the list encodes as a sequence of strings
                // with no nested objects.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 10:
                NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute.Companion.getClass();
                return new ArrayListSerializer(DirectDebitContract.$serializer.INSTANCE);
            case 11:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.VpnIsOnDialogRoute", NavRoutes.Wallet.VpnIsOnDialogRoute.INSTANCE, new Annotation[0]);
            case 12:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.Wallet.WithdrawCryptoRoute", NavRoutes.Wallet.WithdrawCryptoRoute.INSTANCE, new Annotation[0]);
            case 13:
                // Cases 13 to 17 handle the wallet-history singletons in the same way as the
                // Wallet routes above.
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.WalletHistory.BotWalletHistory", NavRoutes.WalletHistory.BotWalletHistory.INSTANCE, new Annotation[0]);
            case 14:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.WalletHistory.InvestmentWalletHistory", NavRoutes.WalletHistory.InvestmentWalletHistory.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.WalletHistory.MainWalletHistory", NavRoutes.WalletHistory.MainWalletHistory.INSTANCE, new Annotation[0]);
            case 16:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.WalletHistory.MarginWalletHistory", NavRoutes.WalletHistory.MarginWalletHistory.INSTANCE, new Annotation[0]);
            case 17:
                return new ObjectSerializer("com.cytario.core.navigation.NavRoutes.WalletHistory.WalletHistoryDestination", NavRoutes.WalletHistory.WalletHistoryDestination.INSTANCE, new Annotation[0]);
            case 18:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = NavUtilKt.LocalNavResumedState;
                // This branch never returns a value: it reads LocalNavResumedState and then throws
                // IllegalStateException, so whatever invokes an instance built with index 18 gets
                // the exception.
                throw new IllegalStateException("No NavController provided!");
            case 19:
                TopLevelDestination.Companion.getClass();
                // Keyed on NavRoutes as the base class, so the concrete subclass has to be looked
                // up in the serializers module at encode and decode time.
                PolymorphicSerializer polymorphicSerializer = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(NavRoutes.class), new Annotation[0]);
                return polymorphicSerializer;
            case 20:
                TopLevelDestination.Companion.getClass();
                // The two empty arrays are the subclass list and the matching serializer list;
                // SealedClassSerializer pairs them by position, so they must always have the same
                // length.
                return new SealedClassSerializer("com.cytario.core.navigation.TopLevelDestination", Reflection.getOrCreateKotlinClass(TopLevelDestination.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            case 21:
                // Cases 21 to 24 return plain values rather than serializers.
                return Unit.INSTANCE;
            case 22:
                // Returns the result of SnapshotStateKt.h called with an empty string.
                return SnapshotStateKt.h("");
            case 23:
                return null;
            case 24:
                // Autoboxed to Integer because invoke returns Object.
                return 2;
            case 25:
                LitePriceFilterBottomSheetResult.Companion.getClass();
                // Builds the enum serializer from SortingOptions.values(), so the element order
                // follows the constants' declaration order.
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.lite.core.domain.entity.SortingOptions", SortingOptions.values());
            case 26:
                LitePriceFilterBottomSheetResult.Companion.getClass();
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.lite.core.domain.entity.TimeIntervalOptions", TimeIntervalOptions.values());
            case 27:
                GoogleTwoFaAction.Companion.getClass();
                // Built with empty arrays in the same way as case 20, here for GoogleTwoFaAction.
                return new SealedClassSerializer("com.cytario.security.presentation.pages.google_code.GoogleTwoFaAction", Reflection.getOrCreateKotlinClass(GoogleTwoFaAction.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            case 28:
                ActiveLottery.Companion.getClass();
                // Touches ActiveLottery's companion first, but returns a list serializer over
                // Product elements.
                return new ArrayListSerializer(Product.$serializer.INSTANCE);
            default:
                // Handles index 29 and every other value not matched above, and returns a list
                // serializer over CategoryGame.
                CustomerClubGameCategory.Companion.getClass();
                return new ArrayListSerializer(CategoryGame.$serializer.INSTANCE);
        }
    }
}
