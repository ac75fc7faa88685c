/*
 * Supplies kotlinx.serialization serializers on demand: each instance holds one kind number, and
 * its invoke builds or fetches the serializer tied to that number. The serializers cover bot
 * rating and smart-rebalance entities, chat messages, spot-trade enums, spot types and news JSON
 * models. Results are returned as Object, so callers must cast them to the KSerializer they
 * expect. Several kinds yield equivalent serializers, and each branch that calls a constructor
 * creates a new instance on every invoke, so nothing is cached here. Kinds past 28 all land in the
 * default branch.
 */
package app.bot.serializer;

import com.cytario.core.domain.new_base.entity.Pagination;
import com.cytario.core.domain.spot.SpotSide;
import com.cytario.core.domain.spot.SpotStatus;
import com.cytario.core.domain.spot.SpotType;
import com.cytario.services.bot.domain.entity.bots.BotActiveState;
import com.cytario.services.bot.domain.entity.bots.BotLimitType;
import com.cytario.services.bot.domain.entity.bots.BotType;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotActiveStatus;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotAsset;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails;
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse;
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategy;
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList;
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails;
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.CreateSmartRebalanceBotRequest;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceAssetsType;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceAsset;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceSelectedMarketItem;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset;
import com.cytario.services.lite.ticket.domain.entities.ChatData;
import com.cytario.services.lite.ticket.domain.entities.Message;
import com.cytario.services.news.data.remote.networking.model.BriefCoinJson;
import com.cytario.services.news.data.remote.networking.model.HomeNewsJson;
import com.cytario.services.news.data.remote.networking.model.NewsDetailsResponseJson;
import com.cytario.services.news.data.remote.networking.model.NewsHolderJson;
import com.cytario.services.news.data.remote.networking.model.NewsSectionJson;
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType;
import com.cytario.services.pro.trade.domain.entity.SpotTradeOrder;
import com.cytario.services.pro.trade.domain.entity.SpotTradeStatus;

import java.lang.annotation.Annotation;
import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class BotSerializerProvider implements Function0 {
    /**
     * Chosen once at construction and never changed. Values 0 to 28 have their own branch, and any
     * other int, negative ones too, gets the NewsSectionJson list serializer.
     */
    public final int kind;

    public BotSerializerProvider(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                ProfitableBotDetails.Companion companion = ProfitableBotDetails.Companion;
                // This enum serializer is built by EnumsKt.b from the enum's fully-qualified name
                // and its values() array. The same pattern recurs in kinds 6, 10, 11, 16, 17, 22
                // and 23.
                return EnumsKt.b("com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotActiveStatus", ProfitableBotActiveStatus.values());
            }
            case 1: {
                ProfitableBotsResponse.Companion companion = ProfitableBotsResponse.Companion;
                // Unlike kind 3, the RatingActiveStrategy element serializer first goes through
                // BuiltinSerializersKt.d before being wrapped in a list serializer, so these two
                // kinds build different list serializers for the same element class.
                return new ArrayListSerializer(BuiltinSerializersKt.d(RatingActiveStrategy.$serializer.INSTANCE));
            }
            case 2: {
                ProfitableBotsResponse.Companion companion = ProfitableBotsResponse.Companion;
                // A generic Pagination serializer, with ProfitableBot's generated serializer given
                // as its type argument.
                return Pagination.Companion.serializer(ProfitableBot.$serializer.INSTANCE);
            }
            case 3: {
                RatingActiveStrategyList.Companion companion = RatingActiveStrategyList.Companion;
                // A plain list of RatingActiveStrategy, with the generated serializer used
                // directly as the element serializer.
                return new ArrayListSerializer(RatingActiveStrategy.$serializer.INSTANCE);
            }
            case 4: {
                SmartRebalanceProfitableDetails.Companion companion = SmartRebalanceProfitableDetails.Companion;
                return new ArrayListSerializer(ProfitableBotAsset.$serializer.INSTANCE);
            }
            case 5: {
                SmartRebalanceProfitableDetails.Companion companion = SmartRebalanceProfitableDetails.Companion;
                // Kinds 5, 8 and 20 all return BotLimitType's companion serializer, so callers get
                // the same result from any of them.
                return BotLimitType.Companion.serializer();
            }
            case 6: {
                SmartRebalanceProfitableDetails.Companion companion = SmartRebalanceProfitableDetails.Companion;
                // Kind 23 builds an equal enum serializer for RebalanceCheckType, but each call
                // builds a separate instance.
                return EnumsKt.b("com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType", RebalanceCheckType.values());
            }
            case 7: {
                SmartRebalanceProfitableDetails.Companion companion = SmartRebalanceProfitableDetails.Companion;
                // Kinds 7 and 24 use RebalancePeriodTimeType's companion serializer, whereas kind
                // 17 builds a fresh enum serializer from the same enum's values().
                return RebalancePeriodTimeType.Companion.serializer();
            }
            case 8: {
                SpotGridProfitableDetails.Companion companion = SpotGridProfitableDetails.Companion;
                return BotLimitType.Companion.serializer();
            }
            case 9: {
                ChatData.Companion companion = ChatData.Companion;
                // A list of chat messages, built from Message's generated serializer.
                return new ArrayListSerializer(Message.$serializer.INSTANCE);
            }
            case 10: {
                SpotTradeOrder.Companion companion = SpotTradeOrder.Companion;
                // Kinds 10 and 11 build enum serializers for SpotTradeCategoryType and
                // SpotTradeStatus respectively.
                return EnumsKt.b("com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType", SpotTradeCategoryType.values());
            }
            case 11: {
                SpotTradeOrder.Companion companion = SpotTradeOrder.Companion;
                return EnumsKt.b("com.cytario.services.pro.trade.domain.entity.SpotTradeStatus", SpotTradeStatus.values());
            }
            case 12: {
                SpotSide.Companion companion = SpotSide.Companion;
                // This sealed-class serializer for SpotSide gets empty subclass,
                // subclass-serializer and annotation arrays, so no subclass is registered with it.
                // Kinds 13 and 14 do the same for SpotStatus and SpotType.
                return new SealedClassSerializer("com.cytario.core.domain.spot.SpotSide", Reflection.getOrCreateKotlinClass(SpotSide.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 13: {
                SpotStatus.Companion companion = SpotStatus.Companion;
                return new SealedClassSerializer("com.cytario.core.domain.spot.SpotStatus", Reflection.getOrCreateKotlinClass(SpotStatus.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 14: {
                SpotType.Companion companion = SpotType.Companion;
                return new SealedClassSerializer("com.cytario.core.domain.spot.SpotType", Reflection.getOrCreateKotlinClass(SpotType.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 15: {
                CreateSmartRebalanceBotRequest.Companion companion = CreateSmartRebalanceBotRequest.Companion;
                // A list of SmartRebalanceSelectedMarketItem values, using that class's generated
                // serializer.
                return new ArrayListSerializer(SmartRebalanceSelectedMarketItem.$serializer.INSTANCE);
            }
            case 16:
                // Kinds 16 and 17 read no Companion first; each only builds an enum serializer.
                return EnumsKt.b("com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType", RebalancePercentChangeType.values());
            case 17:
                return EnumsKt.b("com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType", RebalancePeriodTimeType.values());
            case 18: {
                SmartRebalanceBot.Companion companion = SmartRebalanceBot.Companion;
                // Kinds 18 to 24 all read SmartRebalanceBot's Companion first. Kinds 18 and 19
                // return the companion serializers of BotType and BotActiveState.
                return BotType.Companion.serializer();
            }
            case 19: {
                SmartRebalanceBot.Companion companion = SmartRebalanceBot.Companion;
                return BotActiveState.Companion.serializer();
            }
            case 20: {
                SmartRebalanceBot.Companion companion = SmartRebalanceBot.Companion;
                return BotLimitType.Companion.serializer();
            }
            case 21: {
                SmartRebalanceBot.Companion companion = SmartRebalanceBot.Companion;
                // A list of SmartRebalanceAsset values.
                return new ArrayListSerializer(SmartRebalanceAsset.$serializer.INSTANCE);
            }
            case 22: {
                SmartRebalanceBot.Companion companion = SmartRebalanceBot.Companion;
                return EnumsKt.b("com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceAssetsType", RebalanceAssetsType.values());
            }
            case 23: {
                SmartRebalanceBot.Companion companion = SmartRebalanceBot.Companion;
                return EnumsKt.b("com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType", RebalanceCheckType.values());
            }
            case 24: {
                SmartRebalanceBot.Companion companion = SmartRebalanceBot.Companion;
                return RebalancePeriodTimeType.Companion.serializer();
            }
            case 25: {
                SmartRebalanceUserAsset.Companion companion = SmartRebalanceUserAsset.Companion;
                // This contextual serializer for BigDecimal has no fallback serializer and no
                // type-argument serializers. The actual serializer must therefore be found at
                // runtime in the serializers module in use, and kotlinx.serialization fails if
                // that module has none for BigDecimal.
                return new ContextualSerializer(Reflection.getOrCreateKotlinClass(BigDecimal.class), (KSerializer) null, new KSerializer[0]);
            }
            case 26: {
                NewsDetailsResponseJson.Companion companion = NewsDetailsResponseJson.Companion;
                // Kind 26 lists HomeNewsJson items, while kinds 27 and 28 both list BriefCoinJson
                // items, each call building its own ArrayListSerializer.
                return new ArrayListSerializer(HomeNewsJson.$serializer.INSTANCE);
            }
            case 27: {
                NewsDetailsResponseJson.Companion companion = NewsDetailsResponseJson.Companion;
                return new ArrayListSerializer(BriefCoinJson.$serializer.INSTANCE);
            }
            case 28: {
                NewsDetailsResponseJson.Companion companion = NewsDetailsResponseJson.Companion;
                return new ArrayListSerializer(BriefCoinJson.$serializer.INSTANCE);
            }
            default: {
                NewsHolderJson.Companion companion = NewsHolderJson.Companion;
                // Reached for 29 and every other unlisted kind, returning a list serializer for
                // NewsSectionJson.
                return new ArrayListSerializer(NewsSectionJson.$serializer.INSTANCE);
            }
        }
    }
}
