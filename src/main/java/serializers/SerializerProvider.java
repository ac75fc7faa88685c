/*
 * Supplies kotlinx serializers for list, enum and generic fields of a set of serializable models,
 * choosing one by an integer kind given at construction. invoke switches on that kind: cases 0 to
 * 28 each map to one field, and any other value, negative ones included, falls to the
 * settlement-side enum serializer. Cases that use new ArrayListSerializer create a fresh instance
 * on every call, so keeping the result is up to the caller. Several kinds share one owning class,
 * such as 8 to 11 for bot transaction details and 22 and 23 for bonus transactions.
 */
package serializers;

import com.cytario.core.domain.model.HomeNews;
import com.cytario.core.domain.model.pro.ProReasonType;
import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.data.remote.pro.ApiProJson;
import com.cytario.data.remote.pro.ProApiErrorJson;
import com.cytario.data.remote.service.ApiErrorDetailServiceJson;
import com.cytario.data.remote.service.ApiErrorServiceJson;
import com.cytario.pro.markets.data.remote.networking.model.MarketOrderJson;
import com.cytario.pro.markets.data.remote.networking.model.MarketTradeItemJson;
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson;
import com.cytario.services.bot.data.remote.networking.model.bots.infinity_grid.request.UpdateInfinityGridBotRequestBody;
import com.cytario.services.bot.data.remote.networking.model.bots.landing.LandingMarketJson;
import com.cytario.services.bot.data.remote.networking.model.bots.landing.LandingMarkets;
import com.cytario.services.bot.data.remote.networking.model.bots.landing.PostJson;
import com.cytario.services.bot.data.remote.networking.model.bots.landing.QuestionJson;
import com.cytario.services.bot.data.remote.networking.model.bots.landing.Results;
import com.cytario.services.bot.data.remote.networking.model.bots.landing.StrategyJson;
import com.cytario.services.bot.data.remote.networking.model.bots.landing.TutorialJson;
import com.cytario.services.lite.core.data.remote.networking.model.MarketInfoJson;
import com.cytario.services.lite.core.data.remote.networking.model.TradeTypeInfoJson;
import com.cytario.services.lite.core.data.remote.networking.model.home.HomeDataJson;
import com.cytario.services.lite.core.domain.entity.home.response.HomeData;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoinType;
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotIOType;
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails;
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionStatus;
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionType;
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction;
import com.cytario.services.pro.assets.domain.entity.margin.BonusType;
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetail;
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails;
import com.cytario.services.pro.assets.domain.entity.margin.CommissionLoanStatus;
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction;
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransactionSide;
import com.cytario.services.pro.assets.domain.entity.margin.CommissionType;
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails;
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetailsList;
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction;
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionSide;
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType;
import com.cytario.services.sso.users.domain.entity.referral.FriendsReceiveRange;
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriendItem;
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriends;
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo;
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem;
import com.cytario.socket.pro.model.MarketOrdersWS;
import com.cytario.socket.pro.model.MarketTradesWS;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;

// Lazily creates one field serializer; each case first reads the companion of the class owning that field.
public final class SerializerProvider implements Function0 {
    /**
     * Fixed per instance, so one instance always yields the same serializer shape, e.g. kind 2
     * always gives a list-of-Int serializer.
     */
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Reading a companion is a static field access, so the JVM initializes the
                    // owning class, here MarketInfoJson, before the element serializer is built.
                    MarketInfoJson.Companion companion = MarketInfoJson.Companion;
                    // ArrayListSerializer turns one element serializer into a serializer for a
                    // List of that element, here trade type info entries.
                    return new ArrayListSerializer(TradeTypeInfoJson.$serializer.INSTANCE);
                }
            case 1:
                {
                    AssetCoin.Companion companion = AssetCoin.Companion;
                    // The first argument becomes the enum descriptor's serial name and has to stay
                    // equal to the enum's qualified name string; values() gives a new array of the
                    // constants in declaration order.
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoinType", AssetCoinType.values());
                }
            case 2:
                {
                    FriendsReceiveRange.Companion companion = FriendsReceiveRange.Companion;
                    // Elements use the built-in Int serializer, so the field is a plain list of
                    // integers, e.g. JSON [1, 5].
                    return new ArrayListSerializer(IntSerializer.INSTANCE);
                }
            case 3:
                {
                    ReferralFriends.Companion companion = ReferralFriends.Companion;
                    // DomainModelList is generic, and its companion's serializer takes one
                    // serializer for the type argument, here the referral friend item serializer.
                    return DomainModelList.Companion.serializer(ReferralFriendItem.$serializer.INSTANCE);
                }
            case 4:
                {
                    ReferralInfo.Companion companion = ReferralInfo.Companion;
                    // Same generic wrapper as kind 3, with referral items as elements.
                    return DomainModelList.Companion.serializer(ReferralItem.$serializer.INSTANCE);
                }
            case 5:
                {
                    ApiProJson.Companion companion = ApiProJson.Companion;
                    // A list of pro API error entries for ApiProJson.
                    return new ArrayListSerializer(ProApiErrorJson.$serializer.INSTANCE);
                }
            case 6:
                {
                    UpdateInfinityGridBotRequestBody.Companion companion = UpdateInfinityGridBotRequestBody.Companion;
                    // Returns the serializer that BotLimitTypeJson's own companion gives rather
                    // than building one here, so its format is set by that class.
                    return BotLimitTypeJson.Companion.serializer();
                }
            case 7:
                {
                    HomeDataJson.Companion companion = HomeDataJson.Companion;
                    // Kinds 7 and 21 build the same List of HomeNews serializer for two different
                    // owners, HomeDataJson and HomeData, as separate instances.
                    return new ArrayListSerializer(HomeNews.$serializer.INSTANCE);
                }
            case 8:
                {
                    BotTransactionOverallDetails.Companion companion = BotTransactionOverallDetails.Companion;
                    // Kinds 8 to 11 all serve BotTransactionOverallDetails, one per field:
                    // BotTransactionType, BotIOType and BotTransactionStatus by name, then
                    // ProReasonType from its companion in kind 11.
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionType", BotTransactionType.values());
                }
            case 9:
                {
                    BotTransactionOverallDetails.Companion companion = BotTransactionOverallDetails.Companion;
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotIOType", BotIOType.values());
                }
            case 10:
                {
                    BotTransactionOverallDetails.Companion companion = BotTransactionOverallDetails.Companion;
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionStatus", BotTransactionStatus.values());
                }
            case 11:
                {
                    BotTransactionOverallDetails.Companion companion = BotTransactionOverallDetails.Companion;
                    return ProReasonType.Companion.serializer();
                }
            case 12:
                {
                    MarketOrdersWS.Companion companion = MarketOrdersWS.Companion;
                    // List of MarketOrderJson for MarketOrdersWS; kind 13 does the same with
                    // MarketTradeItemJson for MarketTradesWS.
                    return new ArrayListSerializer(MarketOrderJson.$serializer.INSTANCE);
                }
            case 13:
                {
                    MarketTradesWS.Companion companion = MarketTradesWS.Companion;
                    return new ArrayListSerializer(MarketTradeItemJson.$serializer.INSTANCE);
                }
            case 14:
                {
                    ApiErrorServiceJson.Companion companion = ApiErrorServiceJson.Companion;
                    // List of error detail entries for ApiErrorServiceJson.
                    return new ArrayListSerializer(ApiErrorDetailServiceJson.$serializer.INSTANCE);
                }
            case 15:
                {
                    LandingMarkets.Companion companion = LandingMarkets.Companion;
                    // Kinds 15 and 16 both belong to LandingMarkets: 15 uses the market serializer
                    // directly, while 16 passes the strategy serializer through
                    // BuiltinSerializersKt.d before wrapping it in a list.
                    return new ArrayListSerializer(LandingMarketJson.$serializer.INSTANCE);
                }
            case 16:
                {
                    LandingMarkets.Companion companion = LandingMarkets.Companion;
                    return new ArrayListSerializer(BuiltinSerializersKt.d(StrategyJson.$serializer.INSTANCE));
                }
            case 17:
                {
                    Results.Companion companion = Results.Companion;
                    // Kinds 17, 18 and 20 follow kind 16's pattern, applying d to the element
                    // serializer before the list; kind 19 does not.
                    return new ArrayListSerializer(BuiltinSerializersKt.d(IntSerializer.INSTANCE));
                }
            case 18:
                {
                    Results.Companion companion = Results.Companion;
                    return new ArrayListSerializer(BuiltinSerializersKt.d(QuestionJson.$serializer.INSTANCE));
                }
            case 19:
                {
                    Results.Companion companion = Results.Companion;
                    // Tutorial elements go into the list directly, without d.
                    return new ArrayListSerializer(TutorialJson.$serializer.INSTANCE);
                }
            case 20:
                {
                    TutorialJson.Companion companion = TutorialJson.Companion;
                    // Owned by TutorialJson, which is itself the element type of kind 19's list;
                    // post elements pass through d first.
                    return new ArrayListSerializer(BuiltinSerializersKt.d(PostJson.$serializer.INSTANCE));
                }
            case 21:
                {
                    HomeData.Companion companion = HomeData.Companion;
                    return new ArrayListSerializer(HomeNews.$serializer.INSTANCE);
                }
            case 22:
                {
                    BonusTransaction.Companion companion = BonusTransaction.Companion;
                    // Takes IOType's companion serializer for BonusTransaction, while kind 23
                    // builds the BonusType enum serializer by name for the same owner.
                    return IOType.Companion.serializer();
                }
            case 23:
                {
                    BonusTransaction.Companion companion = BonusTransaction.Companion;
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.margin.BonusType", BonusType.values());
                }
            case 24:
                {
                    CommissionDetail.Companion companion = CommissionDetail.Companion;
                    // Enum serializer for CommissionType on CommissionDetail; kind 25 then wraps
                    // CommissionDetail items in DomainModelList for CommissionDetails.
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.margin.CommissionType", CommissionType.values());
                }
            case 25:
                {
                    CommissionDetails.Companion companion = CommissionDetails.Companion;
                    return DomainModelList.Companion.serializer(CommissionDetail.$serializer.INSTANCE);
                }
            case 26:
                {
                    CommissionTransaction.Companion companion = CommissionTransaction.Companion;
                    // Kinds 26 and 27 give CommissionTransaction its CommissionLoanStatus and
                    // CommissionTransactionSide enum serializers.
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.margin.CommissionLoanStatus", CommissionLoanStatus.values());
                }
            case 27:
                {
                    CommissionTransaction.Companion companion = CommissionTransaction.Companion;
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.margin.CommissionTransactionSide", CommissionTransactionSide.values());
                }
            case 28:
                {
                    MarginAssetDetailsList.Companion companion = MarginAssetDetailsList.Companion;
                    // DomainModelList of MarginAssetDetails, built the same way as kinds 3, 4 and
                    // 25.
                    return DomainModelList.Companion.serializer(MarginAssetDetails.$serializer.INSTANCE);
                }
            default:
                {
                    SettlementTransaction.Companion companion = SettlementTransaction.Companion;
                    // Reached by any kind not matched above, e.g. 29 or -1, so an out-of-range
                    // kind yields this enum serializer instead of failing.
                    return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionSide", SettlementTransactionSide.values());
                }
        }
    }

    /**
     * Applies no range check to kind; the default case decides what unmatched values produce.
     */
    public SerializerProvider(int kind) {
        this.kind = kind;
    }
}
