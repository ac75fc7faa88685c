/*
 * Supplies kotlinx.serialization serializers on demand: each instance holds an $id fixed at
 * construction, and invoke returns the serializer that $id selects. Ids 0 to 8 cover direct-debit
 * types, 9 to 11 and 15 wallet and asset types, 12 and 21 to 28 bot types, 13 and 14 notification
 * enums, and 16 to 20 market lists. Any other id, including a negative one, yields the polymorphic
 * MarketType serializer. Most branches build a new serializer object on each call, while the rest
 * return whatever the named Companion.serializer() gives, so two calls with the same $id need not
 * return the same object.
 */
package serialization;

import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.pro.markets.data.remote.networking.model.AvailableMarketJson;
import com.cytario.pro.markets.data.remote.networking.model.AvailableMarketsJson;
import com.cytario.pro.markets.data.remote.networking.model.MarketCategoriesJson;
import com.cytario.pro.markets.data.remote.networking.model.MarketCategoryJson;
import com.cytario.pro.markets.data.remote.networking.model.MarketOrderBooksJson;
import com.cytario.pro.markets.data.remote.networking.model.MarketOrderJson;
import com.cytario.pro.markets.data.remote.networking.model.MarketTradeItemJson;
import com.cytario.pro.markets.data.remote.networking.model.MarketTradesListJson;
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson;
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.request.UpdateSpotGridBotRequestBody;
import com.cytario.services.bot.domain.entity.botHistory.BotCategoryType;
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType;
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType;
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractResult;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPageData;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResultStatus;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitQuestion;
import com.cytario.services.lite.notification.domain.entity.notification.GetNotificationsRequest;
import com.cytario.services.lite.notification.domain.entity.notification.Notification;
import com.cytario.services.lite.notification.domain.entity.notification.NotificationEntityType;
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType;
import com.cytario.services.lite.orders.domain.entity.otc.Market;
import com.cytario.services.lite.orders.domain.entity.otc.MarketType;
import com.cytario.services.pro.assets.domain.entity.WalletType;
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering;
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletAssetScattering;
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletOverview;
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Implementing Function0 lets one class act as many no-argument serializer suppliers, one per $id.
 */
public final class SerializerFactory implements Function0 {
    /**
     * Read only by invoke and never reassigned, so an instance always answers from the same
     * branch.
     */
    public final /* synthetic */ int $id;

    public SerializerFactory(int id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases match exact integers with no range check, so an id outside 0 to 28 falls to
        // default instead of failing.
        switch (this.$id) {
            case 0: {
                DirectDebitContractResult.Companion companion = DirectDebitContractResult.Companion;
                // Returns the serializer for the status type, not for the contract result itself.
                return DirectDebitContractStatus.Companion.serializer();
            }
            case 1: {
                DirectDebitPageData.Companion companion = DirectDebitPageData.Companion;
                // Wraps a DirectDebitQuestion element serializer in the DomainModelList
                // serializer, giving a list of questions.
                return DomainModelList.Companion.serializer(DirectDebitQuestion.$serializer.INSTANCE);
            }
            case 2: {
                DirectDebitPaymentResult.Companion companion = DirectDebitPaymentResult.Companion;
                return DirectDebitPaymentResultStatus.Companion.serializer();
            }
            case 3:
                // Each object case uses the object's simple name as the serial name, with no
                // annotations; changing the string changes the descriptor name used when encoding
                // that object.
                return new ObjectSerializer("Fail", DirectDebitPaymentResultStatus.Fail.INSTANCE, new Annotation[0]);
            case 4:
                return new ObjectSerializer("FailInsufficient", DirectDebitPaymentResultStatus.FailInsufficient.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("InProgress", DirectDebitPaymentResultStatus.InProgress.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("Reversed", DirectDebitPaymentResultStatus.Reversed.INSTANCE, new Annotation[0]);
            case 7:
                return new ObjectSerializer("Success", DirectDebitPaymentResultStatus.Success.INSTANCE, new Annotation[0]);
            case 8:
                return new ObjectSerializer("Unknown", DirectDebitPaymentResultStatus.Unknown.INSTANCE, new Annotation[0]);
            case 9: {
                WalletAssetScattering.Companion companion = WalletAssetScattering.Companion;
                // Enum serializers take their constants from values() and use the enum's fully
                // qualified class name as the serial name, so they follow the enum's declared
                // constants; editing the string changes only the descriptor name.
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.WalletType", WalletType.values());
            }
            case 10: {
                WalletOverview.Companion companion = WalletOverview.Companion;
                // An ArrayListSerializer handles a list whose elements all go through the given
                // element serializer; cases 10 and 11 differ only in the element type.
                return new ArrayListSerializer(WalletAssetScattering.$serializer.INSTANCE);
            }
            case 11: {
                WalletOverview.Companion companion = WalletOverview.Companion;
                return new ArrayListSerializer(AssetScattering.$serializer.INSTANCE);
            }
            case 12: {
                UpdateSpotGridBotRequestBody.Companion companion = UpdateSpotGridBotRequestBody.Companion;
                return BotLimitTypeJson.Companion.serializer();
            }
            case 13: {
                GetNotificationsRequest.Companion companion = GetNotificationsRequest.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.lite.notification.domain.entity.notification.NotificationType", NotificationType.values());
            }
            case 14: {
                Notification.Companion companion = Notification.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.lite.notification.domain.entity.notification.NotificationEntityType", NotificationEntityType.values());
            }
            case 15:
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.type.MarginFeeStatus", MarginFeeStatus.values());
            case 16: {
                AvailableMarketsJson.Companion companion = AvailableMarketsJson.Companion;
                return new ArrayListSerializer(AvailableMarketJson.$serializer.INSTANCE);
            }
            case 17: {
                MarketCategoriesJson.Companion companion = MarketCategoriesJson.Companion;
                return new ArrayListSerializer(MarketCategoryJson.$serializer.INSTANCE);
            }
            case 18: {
                MarketOrderBooksJson.Companion companion = MarketOrderBooksJson.Companion;
                // Case 19 builds the same kind of serializer, so either id gives a separate but
                // equivalent MarketOrderJson list serializer.
                return new ArrayListSerializer(MarketOrderJson.$serializer.INSTANCE);
            }
            case 19: {
                MarketOrderBooksJson.Companion companion = MarketOrderBooksJson.Companion;
                return new ArrayListSerializer(MarketOrderJson.$serializer.INSTANCE);
            }
            case 20: {
                MarketTradesListJson.Companion companion = MarketTradesListJson.Companion;
                return new ArrayListSerializer(MarketTradeItemJson.$serializer.INSTANCE);
            }
            case 21: {
                BotCategoryType.Companion companion = BotCategoryType.Companion;
                // The sealed serializers here get empty subclass and serializer arrays, so only
                // the base class and its serial name are registered; the two arrays must stay the
                // same length, because each serializer pairs with the class at the same position.
                return new SealedClassSerializer("com.cytario.services.bot.domain.entity.botHistory.BotCategoryType", Reflection.getOrCreateKotlinClass(BotCategoryType.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 22: {
                BotOrderStatusType.Companion companion = BotOrderStatusType.Companion;
                return new SealedClassSerializer("com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType", Reflection.getOrCreateKotlinClass(BotOrderStatusType.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 23: {
                BotOrderType.Companion companion = BotOrderType.Companion;
                return new SealedClassSerializer("com.cytario.services.bot.domain.entity.botHistory.BotOrderType", Reflection.getOrCreateKotlinClass(BotOrderType.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 24: {
                BotTradeHistoryItem.Companion companion = BotTradeHistoryItem.Companion;
                // Cases 24 to 27 delegate to each type's own Companion.serializer(), so they
                // return whatever that companion provides, which may be a shared instance rather
                // than a new one.
                return OrdersBotType.Companion.serializer();
            }
            case 25: {
                BotTradeHistoryItem.Companion companion = BotTradeHistoryItem.Companion;
                return BotCategoryType.Companion.serializer();
            }
            case 26: {
                BotTradeHistoryItem.Companion companion = BotTradeHistoryItem.Companion;
                return BotOrderType.Companion.serializer();
            }
            case 27: {
                BotTradeHistoryItem.Companion companion = BotTradeHistoryItem.Companion;
                return BotOrderStatusType.Companion.serializer();
            }
            case 28: {
                OrdersBotType.Companion companion = OrdersBotType.Companion;
                // Same empty sealed form as cases 21 to 23, here for OrdersBotType.
                return new SealedClassSerializer("com.cytario.services.bot.domain.entity.botHistory.OrdersBotType", Reflection.getOrCreateKotlinClass(OrdersBotType.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            // Reached by every id other than 0 to 28.
            default: {
                Market.Companion companion = Market.Companion;
                // PolymorphicSerializer picks the concrete MarketType serializer at run time from
                // the serializers module, not from a fixed list here.
                return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(MarketType.class), new Annotation[0]);
            }
        }
    }
}
