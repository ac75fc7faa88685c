/*
 * Maps a small integer id to one kotlinx.serialization serializer, which is built when invoke() is
 * called rather than when the provider is created. Most ids yield an ArrayListSerializer around an
 * entity's generated $serializer; a few yield enum, polymorphic or DomainModelList serializers.
 * Ids 0 to 24 concern club entities, and 25 onward concern lite core and otc entities. Each
 * instance keeps only its id, so one provider stands for one serializer choice.
 */
package com.cytario.services.club.domain.club.entities;

import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.services.club.domain.club.entities.enums.LotteryStatus;
import com.cytario.services.club.domain.club.entities.enums.MissionSectionType;
import com.cytario.services.club.domain.club.entities.enums.MissionType;
import com.cytario.services.lite.core.domain.entity.CoinList;
import com.cytario.services.lite.core.domain.entity.LiteCoreConfig;
import com.cytario.services.lite.core.domain.entity.MarketInfo;
import com.cytario.services.lite.core.domain.entity.SeenCoinRiskWarning;
import com.cytario.services.lite.core.domain.entity.SelectableCoin;
import com.cytario.services.lite.core.domain.entity.TradeTypeInfo;
import com.cytario.services.lite.otc.domain.entity.FavoriteCoin;
import com.cytario.services.lite.otc.domain.entity.FavoriteCoinList;
import com.cytario.services.lite.otc.domain.entity.Help;
import com.cytario.services.lite.otc.domain.entity.HelpVideo;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

// Lazily supplies the child serializers used by the entity companions; id selects which one.
public final class SerializerProvider implements Function0 {
    /**
     * Selects the switch branch in invoke(). It is final, so a given provider always returns the
     * same kind of serializer. Values outside 0 to 28, negatives included, fall to the default
     * branch.
     */
    public final int id;

    /**
     * Accepts any int without checking it. An id that has no case is not rejected here; invoke()
     * maps it to the HelpVideo list serializer.
     */
    public SerializerProvider(int id) {
        this.id = id;
    }

    /**
     * Returns Object because Function0 is used raw, so the caller casts the result to the
     * serializer type that matches the id it chose. Branches that use new allocate a fresh
     * serializer on each call.
     */
    @Override
    public final Object invoke() {
        // For example, ids 3 and 4 both belong to ClubHomePage but differ: 3 gives a list of
        // ClubQuestion and 4 gives a list of ClubSlider. Renumbering a case therefore changes what
        // every caller passing that id receives.
        switch (this.id) {
            case 0:
                CategoriesResponse.Companion companion = CategoriesResponse.Companion;
                return new ArrayListSerializer(CategoryService.$serializer.INSTANCE);
            case 1:
                CategoryMissions.Companion companion2 = CategoryMissions.Companion;
                return new ArrayListSerializer(ClubMission.$serializer.INSTANCE);
            case 2:
                ClubGames.Companion companion3 = ClubGames.Companion;
                return new ArrayListSerializer(CustomerClubGameCategory.$serializer.INSTANCE);
            case 3:
                ClubHomePage.Companion companion4 = ClubHomePage.Companion;
                return new ArrayListSerializer(ClubQuestion.$serializer.INSTANCE);
            case 4:
                ClubHomePage.Companion companion5 = ClubHomePage.Companion;
                return new ArrayListSerializer(ClubSlider.$serializer.INSTANCE);
            case 5:
                ClubMission.Companion companion6 = ClubMission.Companion;
                // MissionType is not wrapped in a list; its own companion supplies the serializer,
                // so whatever encoding that companion defines applies.
                return MissionType.Companion.serializer();
            case 6:
                ClubMission.Companion companion7 = ClubMission.Companion;
                // MissionSectionType uses a PolymorphicSerializer built from its Kotlin class with
                // no annotations, so the concrete subtype is chosen from the encoded data rather
                // than fixed here.
                return new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(MissionSectionType.class), new Annotation[0]);
            case 7:
                ClubMission.Companion companion8 = ClubMission.Companion;
                return new ArrayListSerializer(Step.$serializer.INSTANCE);
            case 8:
                ClubPrizes.Companion companion9 = ClubPrizes.Companion;
                return new ArrayListSerializer(Prize.$serializer.INSTANCE);
            case 9:
                DailyMissions.Companion companion10 = DailyMissions.Companion;
                return new ArrayListSerializer(ClubMission.$serializer.INSTANCE);
            case 10:
                DoneMissions.Companion companion11 = DoneMissions.Companion;
                return new ArrayListSerializer(DoneMission.$serializer.INSTANCE);
            case 11:
                LotteryData.Companion companion12 = LotteryData.Companion;
                // LotteryStatus gets a plain enum serializer. Its serial name is the enum's fully
                // qualified class name, and its entries are values() in declaration order.
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.club.domain.club.entities.enums.LotteryStatus", LotteryStatus.values());
            case 12:
                LotteryDataContent.Companion companion13 = LotteryDataContent.Companion;
                // Unlike the ArrayListSerializer branches, this one wraps LotteryPrize in
                // DomainModelList's own serializer, so the value decodes to a DomainModelList
                // rather than a plain list. Id 28 and the default branch work the same way.
                return DomainModelList.Companion.serializer(LotteryPrize.$serializer.INSTANCE);
            case 13:
                LotteryDataContent.Companion companion14 = LotteryDataContent.Companion;
                return new ArrayListSerializer(LotteryUserPrize.$serializer.INSTANCE);
            case 14:
                LuckWheel.Companion companion15 = LuckWheel.Companion;
                return new ArrayListSerializer(LuckyWheelPrize.$serializer.INSTANCE);
            case 15:
                MagicBox.Companion companion16 = MagicBox.Companion;
                return new ArrayListSerializer(MagicBoxStep.$serializer.INSTANCE);
            case 16:
                MissionCategories.Companion companion17 = MissionCategories.Companion;
                return new ArrayListSerializer(MissionCategory.$serializer.INSTANCE);
            case 17:
                MissionScoreListResponse.Companion companion18 = MissionScoreListResponse.Companion;
                return new ArrayListSerializer(ScoreHistory.$serializer.INSTANCE);
            case 18:
                MissionsResponse.Companion companion19 = MissionsResponse.Companion;
                // Ids 18 and 19 both yield a list of Mission, so either id gives MissionsResponse
                // the same element serializer.
                return new ArrayListSerializer(Mission.$serializer.INSTANCE);
            case 19:
                MissionsResponse.Companion companion20 = MissionsResponse.Companion;
                return new ArrayListSerializer(Mission.$serializer.INSTANCE);
            case 20:
                PrizeHistoryTypes.Companion companion21 = PrizeHistoryTypes.Companion;
                return new ArrayListSerializer(PrizeHistoryType.$serializer.INSTANCE);
            case 21:
                Prizes.Companion companion22 = Prizes.Companion;
                return new ArrayListSerializer(Prize.$serializer.INSTANCE);
            case 22:
                Scores.Companion companion23 = Scores.Companion;
                return new ArrayListSerializer(ScoreHistory.$serializer.INSTANCE);
            case 23:
                TimedMissionsResponse.Companion companion24 = TimedMissionsResponse.Companion;
                return new ArrayListSerializer(ClubMission.$serializer.INSTANCE);
            case 24:
                WelcomePack.Companion companion25 = WelcomePack.Companion;
                return new ArrayListSerializer(ClubMission.$serializer.INSTANCE);
            case 25:
                // From here on the entities come from the lite core and otc packages, even though
                // this class sits in the club package.
                CoinList.Companion companion26 = CoinList.Companion;
                return new ArrayListSerializer(SelectableCoin.$serializer.INSTANCE);
            case 26:
                LiteCoreConfig.Companion companion27 = LiteCoreConfig.Companion;
                return new ArrayListSerializer(SeenCoinRiskWarning.$serializer.INSTANCE);
            case 27:
                MarketInfo.Companion companion28 = MarketInfo.Companion;
                return new ArrayListSerializer(TradeTypeInfo.$serializer.INSTANCE);
            case 28:
                FavoriteCoinList.Companion companion29 = FavoriteCoinList.Companion;
                return DomainModelList.Companion.serializer(FavoriteCoin.$serializer.INSTANCE);
            // Catches every id not listed above, not only 29, so an out-of-range id yields the
            // HelpVideo DomainModelList serializer instead of an error.
            default:
                Help.Companion companion30 = Help.Companion;
                return DomainModelList.Companion.serializer(HelpVideo.$serializer.INSTANCE);
        }
    }
}
