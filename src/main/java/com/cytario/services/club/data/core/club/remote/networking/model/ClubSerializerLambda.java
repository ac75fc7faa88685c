/*
 * Creates kotlinx.serialization serializers on demand for club, portfolio and reminder network
 * models, with caseIndex fixing which serializer an instance builds. Indices 0 to 28 each return a
 * new ArrayListSerializer wrapping an element serializer, which is either a model's generated
 * $serializer singleton or StringSerializer. Any other index builds a SealedClassSerializer for
 * ReminderRepeatType over its two object subtypes. Nothing is cached, so every invoke allocates a
 * new serializer, and a caller that wants one shared instance must keep the result.
 */
package com.cytario.services.club.data.core.club.remote.networking.model;

import com.cytario.services.club.data.core.club.remote.networking.model.ClubHomePageJson;
import com.cytario.services.club.data.core.club.remote.networking.model.ClubMissionJson;
import com.cytario.services.club.data.core.club.remote.networking.model.ClubPrizesJson;
import com.cytario.services.club.data.core.club.remote.networking.model.ClubQuestionJson;
import com.cytario.services.club.data.core.club.remote.networking.model.ClubSliderJson;
import com.cytario.services.club.data.core.club.remote.networking.model.DailyMissionsJson;
import com.cytario.services.club.data.core.club.remote.networking.model.DoneMissionJson;
import com.cytario.services.club.data.core.club.remote.networking.model.DoneMissionsJson;
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryDataContentJson;
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryPrizeJson;
import com.cytario.services.club.data.core.club.remote.networking.model.LotteryUserPrizeJson;
import com.cytario.services.club.data.core.club.remote.networking.model.LuckWheelJson;
import com.cytario.services.club.data.core.club.remote.networking.model.LuckyWheelPrizeJson;
import com.cytario.services.club.data.core.club.remote.networking.model.MagicBoxJson;
import com.cytario.services.club.data.core.club.remote.networking.model.MagicBoxStepJson;
import com.cytario.services.club.data.core.club.remote.networking.model.MissionCategoriesJson;
import com.cytario.services.club.data.core.club.remote.networking.model.MissionCategoryJson;
import com.cytario.services.club.data.core.club.remote.networking.model.MissionJson;
import com.cytario.services.club.data.core.club.remote.networking.model.MissionScoreListResponseJson;
import com.cytario.services.club.data.core.club.remote.networking.model.MissionsResponseJson;
import com.cytario.services.club.data.core.club.remote.networking.model.PrizeHistoryTypeJson;
import com.cytario.services.club.data.core.club.remote.networking.model.PrizeHistoryTypesJson;
import com.cytario.services.club.data.core.club.remote.networking.model.PrizeJson;
import com.cytario.services.club.data.core.club.remote.networking.model.PrizesJson;
import com.cytario.services.club.data.core.club.remote.networking.model.ScoreHistoryJson;
import com.cytario.services.club.data.core.club.remote.networking.model.ScoresJson;
import com.cytario.services.club.data.core.club.remote.networking.model.StepJson;
import com.cytario.services.club.data.core.club.remote.networking.model.TimedMissionJson;
import com.cytario.services.club.data.core.club.remote.networking.model.TimedMissionsResponseJson;
import com.cytario.services.club.data.core.club.remote.networking.model.WelcomePackJson;
import com.cytario.services.portfolio.data.remote.networking.model.ChartAssetJson;
import com.cytario.services.portfolio.data.remote.networking.model.PortfolioAssetChartDataJson;
import com.cytario.services.portfolio.data.remote.networking.model.PortfolioDataChartJson;
import com.cytario.services.portfolio.data.remote.networking.model.UserPortfolioJson;
import com.cytario.services.reminder.domain.entity.ReminderRepeatType;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The result depends only on caseIndex, so two instances with the same index give structurally
 * equal serializers. Adding a serializer means adding a case and passing its new index from the
 * caller.
 */
public final class ClubSerializerLambda implements Function0 {
    /**
     * Cases 0 to 28 map to list serializers, and any other value, including negatives and 29 or
     * more, falls through to the ReminderRepeatType case. Renumbering cases changes what existing
     * callers receive without any compile error.
     */
    public final int caseIndex;

    /**
     * The index is stored unchecked, so a mistyped value is not rejected here; it silently selects
     * the default branch.
     */
    public ClubSerializerLambda(int i) {
        this.caseIndex = i;
    }

    // Builds the serializer selected by caseIndex: list serializers for model fields, or the sealed reminder repeat type
    @Override
    public final Object invoke() {
        // Example: index 5 yields a list serializer of DoneMissionJson, while index 40 or -1
        // yields the ReminderRepeatType sealed serializer.
        switch (this.caseIndex) {
            case 0:
                {
                    // Indices 0 and 1 both sit with the ClubHomePageJson companion and differ only
                    // in element type, questions versus sliders. Swapping them would give a field
                    // the other list's element serializer.
                    ClubHomePageJson.Companion companion = ClubHomePageJson.Companion;
                    ClubQuestionJson.$serializer elementSerializer = ClubQuestionJson.$serializer.INSTANCE;
                    // ArrayListSerializer decodes a JSON array into an ArrayList and encodes any
                    // List as an array, with each element going through the element serializer. An
                    // empty array gives an empty list.
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 1:
                {
                    ClubHomePageJson.Companion companion = ClubHomePageJson.Companion;
                    ClubSliderJson.$serializer elementSerializer = ClubSliderJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 2:
                {
                    // Index 2 builds a StepJson list beside the ClubMissionJson companion, while
                    // indices 4 and 18 build lists of ClubMissionJson itself.
                    ClubMissionJson.Companion companion = ClubMissionJson.Companion;
                    StepJson.$serializer elementSerializer = StepJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 3:
                {
                    // PrizeJson elements are shared by index 3 (ClubPrizesJson) and index 15
                    // (PrizesJson), so any change to PrizeJson's serialized form affects both
                    // lists.
                    ClubPrizesJson.Companion companion = ClubPrizesJson.Companion;
                    PrizeJson.$serializer elementSerializer = PrizeJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 4:
                {
                    // DailyMissionsJson at index 4 and WelcomePackJson at index 18 both use
                    // ClubMissionJson elements and therefore decode identical list shapes.
                    DailyMissionsJson.Companion companion = DailyMissionsJson.Companion;
                    ClubMissionJson.$serializer elementSerializer = ClubMissionJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 5:
                {
                    DoneMissionsJson.Companion companion = DoneMissionsJson.Companion;
                    DoneMissionJson.$serializer elementSerializer = DoneMissionJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 6:
                {
                    // Indices 6 and 7 both belong to LotteryDataContentJson, and only their
                    // element serializer differs: LotteryPrizeJson here, LotteryUserPrizeJson
                    // next.
                    LotteryDataContentJson.Companion companion = LotteryDataContentJson.Companion;
                    LotteryPrizeJson.$serializer elementSerializer = LotteryPrizeJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 7:
                {
                    LotteryDataContentJson.Companion companion = LotteryDataContentJson.Companion;
                    LotteryUserPrizeJson.$serializer elementSerializer = LotteryUserPrizeJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 8:
                {
                    LuckWheelJson.Companion companion = LuckWheelJson.Companion;
                    LuckyWheelPrizeJson.$serializer elementSerializer = LuckyWheelPrizeJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 9:
                {
                    MagicBoxJson.Companion companion = MagicBoxJson.Companion;
                    MagicBoxStepJson.$serializer elementSerializer = MagicBoxStepJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 10:
                {
                    // Index 10 wraps MissionCategoryJson elements, the single-item counterpart of
                    // the MissionCategoriesJson companion beside it.
                    MissionCategoriesJson.Companion companion = MissionCategoriesJson.Companion;
                    MissionCategoryJson.$serializer elementSerializer = MissionCategoryJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 11:
                {
                    // ScoreHistoryJson lists come from index 11 (MissionScoreListResponseJson) and
                    // index 16 (ScoresJson), so both follow ScoreHistoryJson's serializer.
                    MissionScoreListResponseJson.Companion companion = MissionScoreListResponseJson.Companion;
                    ScoreHistoryJson.$serializer elementSerializer = ScoreHistoryJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 12:
                {
                    // Indices 12 and 13 build the same MissionJson list serializer under
                    // MissionsResponseJson, each call as a separate instance. Keep them in step
                    // when changing either one.
                    MissionsResponseJson.Companion companion = MissionsResponseJson.Companion;
                    MissionJson.$serializer elementSerializer = MissionJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 13:
                {
                    MissionsResponseJson.Companion companion = MissionsResponseJson.Companion;
                    MissionJson.$serializer elementSerializer = MissionJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 14:
                {
                    PrizeHistoryTypesJson.Companion companion = PrizeHistoryTypesJson.Companion;
                    PrizeHistoryTypeJson.$serializer elementSerializer = PrizeHistoryTypeJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 15:
                {
                    PrizesJson.Companion companion = PrizesJson.Companion;
                    PrizeJson.$serializer elementSerializer = PrizeJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 16:
                {
                    ScoresJson.Companion companion = ScoresJson.Companion;
                    ScoreHistoryJson.$serializer elementSerializer = ScoreHistoryJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 17:
                {
                    // Index 17 is the only case that uses TimedMissionJson elements.
                    TimedMissionsResponseJson.Companion companion = TimedMissionsResponseJson.Companion;
                    TimedMissionJson.$serializer elementSerializer = TimedMissionJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 18:
                {
                    WelcomePackJson.Companion companion = WelcomePackJson.Companion;
                    ClubMissionJson.$serializer elementSerializer = ClubMissionJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 19:
                {
                    // Index 19 is the only case that uses ChartAssetJson elements; it sits with
                    // PortfolioAssetChartDataJson.
                    PortfolioAssetChartDataJson.Companion companion = PortfolioAssetChartDataJson.Companion;
                    ChartAssetJson.$serializer elementSerializer = ChartAssetJson.$serializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 20:
                {
                    // Indices 20 to 26 all return string list serializers beside
                    // PortfolioDataChartJson, and 27 and 28 do the same beside UserPortfolioJson.
                    // Their results are equal in structure but are distinct objects.
                    PortfolioDataChartJson.Companion companion = PortfolioDataChartJson.Companion;
                    // StringSerializer reads each element as a JSON string. Its type is
                    // non-nullable String, so a null element in the array is not accepted.
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            case 21:
                {
                    PortfolioDataChartJson.Companion companion = PortfolioDataChartJson.Companion;
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            case 22:
                {
                    PortfolioDataChartJson.Companion companion = PortfolioDataChartJson.Companion;
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            case 23:
                {
                    PortfolioDataChartJson.Companion companion = PortfolioDataChartJson.Companion;
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            case 24:
                {
                    PortfolioDataChartJson.Companion companion = PortfolioDataChartJson.Companion;
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            case 25:
                {
                    PortfolioDataChartJson.Companion companion = PortfolioDataChartJson.Companion;
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            case 26:
                {
                    PortfolioDataChartJson.Companion companion = PortfolioDataChartJson.Companion;
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            case 27:
                {
                    UserPortfolioJson.Companion companion = UserPortfolioJson.Companion;
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            case 28:
                {
                    UserPortfolioJson.Companion companion = UserPortfolioJson.Companion;
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    return new ArrayListSerializer<>(stringSerializer);
                }
            default:
                {
                    // Only indices outside 0 to 28 reach this branch, and it builds a polymorphic
                    // serializer rather than a list.
                    ReminderRepeatType.Companion companion = ReminderRepeatType.Companion;
                    // The base KClass tells SealedClassSerializer which sealed type it covers, and
                    // each class in subclasses must be a subtype of it.
                    KClass baseClass = Reflection.getOrCreateKotlinClass(ReminderRepeatType.class);
                    // Subclass classes and subclass serializers are matched by position, with
                    // EveryTime first and Once second. SealedClassSerializer requires the two
                    // arrays to have the same length, and reordering only one of them would pair a
                    // class with the wrong serializer.
                    KClass[] subclasses = {Reflection.getOrCreateKotlinClass(ReminderRepeatType.EveryTime.class),
                            Reflection.getOrCreateKotlinClass(ReminderRepeatType.Once.class)};
                    ReminderRepeatType.EveryTime everyTime = ReminderRepeatType.EveryTime.INSTANCE;
                    Annotation[] everyTimeAnnotations = new Annotation[0];
                    // ObjectSerializer encodes the object as an empty structure and returns the
                    // same EveryTime singleton on decoding. "EveryTime" is the serial name that
                    // marks this subtype in the data.
                    ObjectSerializer everyTimeSerializer = new ObjectSerializer<>("EveryTime", everyTime, everyTimeAnnotations);
                    ReminderRepeatType.Once once = ReminderRepeatType.Once.INSTANCE;
                    Annotation[] onceAnnotations = new Annotation[0];
                    // Once gets its own ObjectSerializer named "Once" that decodes to the Once
                    // singleton, so the two subtypes are told apart only by serial name.
                    KSerializer[] subclassSerializers = {everyTimeSerializer, new ObjectSerializer<>("Once", once, onceAnnotations)};
                    Annotation[] classAnnotations = new Annotation[0];
                    // This string is the serial name of the sealed base. Renaming the Kotlin class
                    // leaves the serialized name as written here unless the string is updated too.
                    return new SealedClassSerializer<>("com.cytario.services.reminder.domain.entity.ReminderRepeatType",
                            baseClass, subclasses, subclassSerializers, classAnnotations);
                }
        }
    }
}
