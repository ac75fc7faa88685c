/*
 * Hands out kotlinx.serialization serializers, typed only as Object, for a fixed set of cases
 * picked by classId. Most cases return the serializer from a type's Companion. Several build
 * collection serializers from element serializers, and a few construct SealedClassSerializer or
 * simple enum serializers directly. Every call builds a new collection, sealed or enum serializer
 * instead of reusing one. Callers must cast the result to the KSerializer type they expect.
 */
package app.serialization.registry;

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab;
import com.cytario.core.domain.spot.SpotSide;
import com.cytario.core.domain.spot.SpotStatus;
import com.cytario.core.domain.spot.SpotType;
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached;
import com.cytario.services.bot.domain.entity.bots.BotLimitType;
import com.cytario.services.bot.domain.entity.bots.BotType;
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled;
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot;
import com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest;
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails;
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotChartData;
import com.cytario.services.lite.ticket.data.main.remote.networking.model.DepartmentJson;
import com.cytario.services.lite.ticket.data.main.remote.networking.model.DepartmentsListBaseResponseJson;
import com.cytario.services.pro.orders.domain.entity.spotHistory.CoinType;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotCoin;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotRole;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem;
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrder;
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail;
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.Trade;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    /**
     * Selects which serializer invoke returns, and stays fixed after construction.
     */
    public final int classId;

    public SerializerProvider(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 27 each map to one serializer. Case 28 and the default return the same
        // list-of-String serializer, so any classId above 28 or below 0 gets that serializer
        // without error.
        switch (this.classId) {
            case 0: {
                MartingaleBot.Companion companion = MartingaleBot.Companion;
                // Cases 0 and 1 return the serializers of EntryPriceFilled and
                // BotEntryPriceReached through their own companions.
                return EntryPriceFilled.Companion.serializer();
            }
            case 1: {
                MartingaleBot.Companion companion = MartingaleBot.Companion;
                return BotEntryPriceReached.Companion.serializer();
            }
            case 2: {
                DepartmentsListBaseResponseJson.Companion companion = DepartmentsListBaseResponseJson.Companion;
                // Describes a map from String to a list of String. The LinkedHashMapSerializer
                // decodes into a LinkedHashMap, so key order from the input is kept.
                return new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, new ArrayListSerializer<>(StringSerializer.INSTANCE));
            }
            case 3: {
                DepartmentsListBaseResponseJson.Companion companion = DepartmentsListBaseResponseJson.Companion;
                // Builds a list of DepartmentJson on the generated singleton element serializer;
                // only the ArrayListSerializer wrapper is new on each call.
                return new ArrayListSerializer<>(DepartmentJson.$serializer.INSTANCE);
            }
            case 4: {
                SpotCoin.Companion companion = SpotCoin.Companion;
                return CoinType.Companion.serializer();
            }
            case 5: {
                SpotOpenOrderItem.Companion companion = SpotOpenOrderItem.Companion;
                // SpotSide is also returned by cases 10, 19 and 24, and SpotStatus and SpotType
                // come back again in cases 20 and 21. Each call goes back through the companion.
                return SpotSide.Companion.serializer();
            }
            case 6: {
                SpotOpenOrderItem.Companion companion = SpotOpenOrderItem.Companion;
                return SpotStatus.Companion.serializer();
            }
            case 7: {
                SpotOpenOrderItem.Companion companion = SpotOpenOrderItem.Companion;
                return SpotType.Companion.serializer();
            }
            case 8: {
                SpotRole.Companion companion = SpotRole.Companion;
                // The empty subclass and serializer arrays mean this sealed serializer has no
                // registered subtypes, and the string becomes its serial name. Cases 9 and 23
                // reach SpotRole through SpotRole.Companion.serializer() instead.
                return new SealedClassSerializer<>("com.cytario.services.pro.orders.domain.entity.spotHistory.SpotRole", Reflection.getOrCreateKotlinClass(SpotRole.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 9: {
                SpotTradeItem.Companion companion = SpotTradeItem.Companion;
                return SpotRole.Companion.serializer();
            }
            case 10: {
                SpotTradeItem.Companion companion = SpotTradeItem.Companion;
                return SpotSide.Companion.serializer();
            }
            case 11: {
                GMTDate.Companion companion = GMTDate.Companion;
                // The enum serializer is built from values(), so its element order follows
                // WeekDay's declaration order, and the string becomes the descriptor's serial
                // name. Case 12 does the same for Month.
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values());
            }
            case 12: {
                GMTDate.Companion companion = GMTDate.Companion;
                return EnumsKt.createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values());
            }
            case 13: {
                GetMinInvestmentAmountRequest.Companion companion = GetMinInvestmentAmountRequest.Companion;
                // Cases 15 to 18 return this same BotType serializer.
                return BotType.Companion.serializer();
            }
            case 14: {
                GetMinInvestmentAmountRequest.Companion companion = GetMinInvestmentAmountRequest.Companion;
                // The subclass and serializer arrays are paired by index, with InfinityGrid,
                // Martingale, SmartRebalance and SpotGrid in that order in both. Reordering one
                // array without the other would attach the wrong serializer to a subtype, and both
                // arrays must stay the same length.
                return new SealedClassSerializer<>("com.cytario.services.bot.domain.entity.bots.min_investment_request.GetMinInvestmentAmountRequest", Reflection.getOrCreateKotlinClass(GetMinInvestmentAmountRequest.class), new KClass[]{Reflection.getOrCreateKotlinClass(GetMinInvestmentAmountRequest.InfinityGrid.class), Reflection.getOrCreateKotlinClass(GetMinInvestmentAmountRequest.Martingale.class), Reflection.getOrCreateKotlinClass(GetMinInvestmentAmountRequest.SmartRebalance.class), Reflection.getOrCreateKotlinClass(GetMinInvestmentAmountRequest.SpotGrid.class)}, new KSerializer[]{GetMinInvestmentAmountRequest.InfinityGrid.$serializer.INSTANCE, GetMinInvestmentAmountRequest.Martingale.$serializer.INSTANCE, GetMinInvestmentAmountRequest.SmartRebalance.$serializer.INSTANCE, GetMinInvestmentAmountRequest.SpotGrid.$serializer.INSTANCE}, new Annotation[0]);
            }
            case 15: {
                GetMinInvestmentAmountRequest.InfinityGrid.Companion companion = GetMinInvestmentAmountRequest.InfinityGrid.Companion;
                return BotType.Companion.serializer();
            }
            case 16: {
                GetMinInvestmentAmountRequest.Martingale.Companion companion = GetMinInvestmentAmountRequest.Martingale.Companion;
                return BotType.Companion.serializer();
            }
            case 17: {
                GetMinInvestmentAmountRequest.SmartRebalance.Companion companion = GetMinInvestmentAmountRequest.SmartRebalance.Companion;
                return BotType.Companion.serializer();
            }
            case 18: {
                GetMinInvestmentAmountRequest.SpotGrid.Companion companion = GetMinInvestmentAmountRequest.SpotGrid.Companion;
                return BotType.Companion.serializer();
            }
            case 19: {
                SpotOrder.Companion companion = SpotOrder.Companion;
                return SpotSide.Companion.serializer();
            }
            case 20: {
                SpotOrder.Companion companion = SpotOrder.Companion;
                return SpotStatus.Companion.serializer();
            }
            case 21: {
                SpotOrder.Companion companion = SpotOrder.Companion;
                return SpotType.Companion.serializer();
            }
            case 22: {
                SpotOrderDetail.Companion companion = SpotOrderDetail.Companion;
                // A list whose elements use Trade's generated serializer.
                return new ArrayListSerializer<>(Trade.$serializer.INSTANCE);
            }
            case 23: {
                Trade.Companion companion = Trade.Companion;
                return SpotRole.Companion.serializer();
            }
            case 24: {
                Trade.Companion companion = Trade.Companion;
                return SpotSide.Companion.serializer();
            }
            case 25: {
                OrdersHistoryTab.Companion companion = OrdersHistoryTab.Companion;
                // Like case 8, this is a sealed serializer with no registered subclasses, here for
                // OrdersHistoryTab.
                return new SealedClassSerializer<>("com.cytario.core.domain.ordersHistory.OrdersHistoryTab", Reflection.getOrCreateKotlinClass(OrdersHistoryTab.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 26: {
                InfinityGridProfitableDetails.Companion companion = InfinityGridProfitableDetails.Companion;
                // Cases 26 and 27 both return BotLimitType's serializer.
                return BotLimitType.Companion.serializer();
            }
            case 27: {
                MartingaleProfitableDetails.Companion companion = MartingaleProfitableDetails.Companion;
                return BotLimitType.Companion.serializer();
            }
            case 28: {
                ProfitableBotChartData.Companion companion = ProfitableBotChartData.Companion;
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            }
            // Identical to case 28.
            default: {
                ProfitableBotChartData.Companion companion = ProfitableBotChartData.Companion;
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            }
        }
    }
}
