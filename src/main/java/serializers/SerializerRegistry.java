/*
 * Produces one value on each invoke, chosen by kind: mostly kotlinx.serialization serializers for
 * market, bot, margin, OTC and spot-trade types. These are built as enum serializers, ArrayList
 * serializers, DomainModelList serializers or a sealed-class serializer. Branches that call a
 * constructor or createSimpleEnumSerializer create a fresh object every time, so a caller that
 * wants to reuse one must keep the returned value. Several branches first read a companion object
 * into a local, which forces that class to initialize before the value is built.
 */
package serializers;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import com.cytario.core.domain.NetworkError;
import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.pro.markets.domain.entity.AvailableMarket;
import com.cytario.pro.markets.domain.entity.CoinProTradeStatus;
import com.cytario.pro.markets.domain.entity.MarginStatus;
import com.cytario.pro.markets.domain.entity.Market;
import com.cytario.pro.markets.domain.entity.MarketCategories;
import com.cytario.pro.markets.domain.entity.MarketCategory;
import com.cytario.pro.markets.domain.entity.MarketCoin;
import com.cytario.pro.markets.domain.entity.MarketCoinType;
import com.cytario.pro.markets.domain.entity.MarketDetails;
import com.cytario.pro.markets.domain.entity.MarketOrder;
import com.cytario.pro.markets.domain.entity.MarketOrderBooks;
import com.cytario.pro.markets.domain.entity.MarketOrderType;
import com.cytario.pro.markets.domain.entity.MarketTradeItem;
import com.cytario.pro.markets.domain.entity.MarketTradesList;
import com.cytario.services.bot.domain.entity.bots.BotActiveState;
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached;
import com.cytario.services.bot.domain.entity.bots.BotLimitType;
import com.cytario.services.bot.domain.entity.bots.BotTutorial;
import com.cytario.services.bot.domain.entity.bots.BotType;
import com.cytario.services.bot.domain.entity.bots.BotsDashboard;
import com.cytario.services.bot.domain.entity.bots.BotsPost;
import com.cytario.services.bot.domain.entity.bots.BotsProfit;
import com.cytario.services.bot.domain.entity.bots.BotsTutorials;
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled;
import com.cytario.services.lite.orders.domain.entity.otc.OTCHistoryItem;
import com.cytario.services.lite.orders.domain.entity.otc.OTCOrderStatus;
import com.cytario.services.lite.orders.domain.entity.otc.OTCOrderType;
import com.cytario.services.pro.margin.data.remote.networking.model.orders.orderDetail.MarginOrderDetailJson;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderCollateralSource;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderType;
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotTradeItemJson;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem;

import io.ktor.utils.io.ByteChannel;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

// Function0 providers selected by kind: mostly serializers, plus a few default values
public final class SerializerRegistry implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 28 are handled explicitly, and any other value, negatives
     * included, yields the NetworkError serializer.
     */
    public final int kind;

    public SerializerRegistry(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 get the OTC order status and order type serializers from those types'
            // own companions rather than building enum serializers here.
            case 0: { OTCHistoryItem.Companion companion = OTCHistoryItem.Companion; return OTCOrderStatus.Companion_2.serializer(); }
            case 1: { OTCHistoryItem.Companion companion = OTCHistoryItem.Companion; return OTCOrderType.Companion_2.serializer(); }
            // Returns a list serializer whose elements use SpotTradeItemJson's generated
            // serializer.
            case 2: { MarginOrderDetailJson.Companion companion = MarginOrderDetailJson.Companion; return new ArrayListSerializer<>(SpotTradeItemJson.$serializer.INSTANCE); }
            case 3: {
                ProvidableCompositionLocal ownerLocal = LocalSavedStateRegistryOwnerKt.getLocalSavedStateRegistryOwner();
                // Kind 3 always ends by throwing IllegalStateException, so invoking such an
                // instance never yields a value.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            // DomainModelList.Companion.serializer takes the element serializer, here
            // AvailableMarket's, and returns one for the wrapping list type. Kinds 17, 20 and 26
            // follow the same pattern.
            case 4: { CoinProTradeStatus.Companion companion = CoinProTradeStatus.Companion; return DomainModelList.Companion.serializer(AvailableMarket.$serializer.INSTANCE); }
            // createSimpleEnumSerializer takes the serial name as a string plus the constants from
            // values(). A constant added to MarginStatus is therefore picked up, while renaming or
            // moving the enum class leaves this serial name unchanged.
            case 5: { Market.Companion companion = Market.Companion; return EnumsKt.createSimpleEnumSerializer("com.cytario.pro.markets.domain.entity.MarginStatus", MarginStatus.values()); }
            case 6: { MarketCategories.Companion companion = MarketCategories.Companion; return new ArrayListSerializer<>(MarketCategory.$serializer.INSTANCE); }
            case 7: { MarketCoin.Companion companion = MarketCoin.Companion; return MarketCoinType.Companion.serializer(); }
            // Kind 8 builds the MarketCoinType serializer directly, whereas kind 7 asks
            // MarketCoinType's companion for one; both cover the same enum.
            case 8: return EnumsKt.createSimpleEnumSerializer("com.cytario.pro.markets.domain.entity.MarketCoinType", MarketCoinType.values());
            // Wraps an enum serializer in a list serializer, so the result handles a list of
            // MarketOrderType constants.
            case 9: { MarketDetails.Companion companion = MarketDetails.Companion; return new ArrayListSerializer<>(EnumsKt.createSimpleEnumSerializer("com.cytario.pro.markets.domain.entity.MarketOrderType", MarketOrderType.values())); }
            // Kinds 10 and 11 return identical list-of-MarketOrder serializers, each a separate
            // new instance.
            case 10: { MarketOrderBooks.Companion companion = MarketOrderBooks.Companion; return new ArrayListSerializer<>(MarketOrder.$serializer.INSTANCE); }
            case 11: { MarketOrderBooks.Companion companion = MarketOrderBooks.Companion; return new ArrayListSerializer<>(MarketOrder.$serializer.INSTANCE); }
            case 12: { MarketTradesList.Companion companion = MarketTradesList.Companion; return new ArrayListSerializer<>(MarketTradeItem.$serializer.INSTANCE); }
            case 13: return EnumsKt.createSimpleEnumSerializer("com.cytario.services.bot.domain.entity.bots.BotActiveState", BotActiveState.values());
            case 14: return EnumsKt.createSimpleEnumSerializer("com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached", BotEntryPriceReached.values());
            case 15: return EnumsKt.createSimpleEnumSerializer("com.cytario.services.bot.domain.entity.bots.BotLimitType", BotLimitType.values());
            // Kind 16 gets BotType's serializer from its companion, while kind 18 builds one for
            // the same enum directly.
            case 16: { BotTutorial.Companion companion = BotTutorial.Companion; return BotType.Companion.serializer(); }
            case 17: { BotTutorial.Companion companion = BotTutorial.Companion; return DomainModelList.Companion.serializer(BotsPost.$serializer.INSTANCE); }
            case 18: return EnumsKt.createSimpleEnumSerializer("com.cytario.services.bot.domain.entity.bots.BotType", BotType.values());
            case 19: { BotsDashboard.Companion companion = BotsDashboard.Companion; return new ArrayListSerializer<>(BuiltinSerializersKt.d(BotsProfit.$serializer.INSTANCE)); }
            case 20: { BotsTutorials.Companion companion = BotsTutorials.Companion; return DomainModelList.Companion.serializer(BotTutorial.$serializer.INSTANCE); }
            case 21: return EnumsKt.createSimpleEnumSerializer("com.cytario.services.bot.domain.entity.bots.EntryPriceFilled", EntryPriceFilled.values());
            case 22: { MarginOrder.Companion companion = MarginOrder.Companion; return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide", MarginOrderSide.values()); }
            case 23: { MarginOrder.Companion companion = MarginOrder.Companion; return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus", MarginOrderStatus.values()); }
            case 24: { MarginOrder.Companion companion = MarginOrder.Companion; return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.margin.domain.entity.orders.MarginOrderType", MarginOrderType.values()); }
            case 25: { MarginOrder.Companion companion = MarginOrder.Companion; return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.margin.domain.entity.orders.MarginOrderCollateralSource", MarginOrderCollateralSource.values()); }
            case 26: { MarginOrderDetail.Companion companion = MarginOrderDetail.Companion; return DomainModelList.Companion.serializer(SpotTradeItem.$serializer.INSTANCE); }
            // Creates a new ktor ByteChannel with autoFlush off, so written bytes reach a reader
            // only after an explicit flush or close.
            case 27: return new ByteChannel(false);
            // Returns a new empty map on each call, which keeps entries in insertion order.
            case 28: return new LinkedHashMap<>();
            default: {
                NetworkError.Companion companion = NetworkError.Companion;
                // The NetworkError sealed-class serializer receives empty subclass,
                // subclass-serializer and annotation arrays, so it has no concrete subclasses
                // registered.
                return new SealedClassSerializer<>("com.cytario.core.domain.NetworkError",
                        Reflection.getOrCreateKotlinClass(NetworkError.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
        }
    }
}
