/*
 * Builds kotlinx.serialization serializers on demand for reminder, gift-card and portfolio model
 * types, choosing each one by an integer index fixed at construction. invoke switches on that
 * index and returns one of four kinds of serializer: a list serializer wrapping an element
 * serializer, a serializer for a singleton object, a sealed-class serializer that pairs each
 * subclass with its object serializer, or a serializer obtained from a companion. The index is the
 * only state, so a given instance always produces the same kind of serializer. Any index outside 0
 * to 28 goes to the default branch. Implementing Function0 lets an instance stand wherever a
 * no-argument Kotlin function is expected.
 */
package app.serialization;

import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.CreateGiftCardOptionsJson;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GiftCardDesignJson;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GiftCodeItemJson;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GiftCodesListJson;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GiftCryptocurrencyJson;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GivenGiftHistoriesJson;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GivenGiftHistoryJson;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceivedGiftHistoriesJson;
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceivedGiftHistoryJson;
import com.cytario.services.portfolio.domain.entity.ChartAsset;
import com.cytario.services.portfolio.domain.entity.PortfolioAssetChartData;
import com.cytario.services.portfolio.domain.entity.PortfolioDataChart;
import com.cytario.services.portfolio.domain.entity.UserPortfolio;
import com.cytario.services.reminder.domain.entity.ReminderRepeatType;
import com.cytario.services.reminder.domain.entity.reminder.MainReminder;
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection;
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame;
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem;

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
 * Creates the serializer selected by the index passed at construction.
 */
public final class SerializerProvider implements Function0 {
    /**
     * Stores the selector without a range check, so an out-of-range value is accepted here and
     * later handled by the default branch of invoke.
     */
    public SerializerProvider (int index){
        this.index = index;
    }
    /**
     * Selects the branch of invoke; being final, it can be read but never changed after
     * construction.
     */
    public final int index;

    /**
     * Returns the serializer typed as Object, so callers cast it to KSerializer. Branches that
     * call new build a fresh serializer on every call, while cases 7, 17 and the default delegate
     * to companion serializer methods. Example: new SerializerProvider(20).invoke() returns an
     * ObjectSerializer named increase for the UP object.
     */
    @Override
    public Object invoke() {
        // Every case ends in a return, so no branch falls through into the next even though all
        // cases share one switch block.
        switch (this.index) {
         // An ObjectSerializer takes the serial name, the single instance to hand back on
         // decoding, and the class annotations, which are none here. Encoding writes an empty
         // structure, so only the serial name identifies the value.
         case 0:             ReminderRepeatType.EveryTime everyTime = ReminderRepeatType.EveryTime.INSTANCE;
            Annotation[] everyTimeAnnotations = new Annotation[0];
            return new ObjectSerializer("EveryTime", everyTime, everyTimeAnnotations);
         case 1:             ReminderRepeatType.Once once = ReminderRepeatType.Once.INSTANCE;
            Annotation[] onceAnnotations = new Annotation[0];
            return new ObjectSerializer("Once", once, onceAnnotations);
         // Reading a companion field initializes its owning class if needed before the element
         // serializer is fetched. The result handles a list of gift cryptocurrency entries and
         // decodes into an ArrayList.
         case 2:             CreateGiftCardOptionsJson.Companion createOptionsCompanion = CreateGiftCardOptionsJson.Companion;
            GiftCryptocurrencyJson.$serializer cryptocurrencySerializer = GiftCryptocurrencyJson.$serializer.INSTANCE;
            return new ArrayListSerializer(cryptocurrencySerializer);
         // Same shape as case 2: a list whose elements go through the gift code item serializer.
         case 3:             GiftCodesListJson.Companion codesListCompanion = GiftCodesListJson.Companion;
            GiftCodeItemJson.$serializer codeItemSerializer = GiftCodeItemJson.$serializer.INSTANCE;
            return new ArrayListSerializer(codeItemSerializer);
         // A list of gift card design entries, built the same way.
         case 4:             GiftCryptocurrencyJson.Companion cryptocurrencyCompanion = GiftCryptocurrencyJson.Companion;
            GiftCardDesignJson.$serializer designSerializer = GiftCardDesignJson.$serializer.INSTANCE;
            return new ArrayListSerializer(designSerializer);
         // Cases 5 and 6 give lists of given and received gift history entries respectively.
         case 5:             GivenGiftHistoriesJson.Companion givenHistoriesCompanion = GivenGiftHistoriesJson.Companion;
            GivenGiftHistoryJson.$serializer givenHistorySerializer = GivenGiftHistoryJson.$serializer.INSTANCE;
            return new ArrayListSerializer(givenHistorySerializer);
         case 6:             ReceivedGiftHistoriesJson.Companion receivedHistoriesCompanion = ReceivedGiftHistoriesJson.Companion;
            ReceivedGiftHistoryJson.$serializer receivedHistorySerializer = ReceivedGiftHistoryJson.$serializer.INSTANCE;
            return new ArrayListSerializer(receivedHistorySerializer);
         // Here the list wrapper comes from the DomainModelList companion, parameterised with the
         // chart asset element serializer, instead of a plain ArrayListSerializer.
         case 7:             PortfolioAssetChartData.Companion assetChartCompanion = PortfolioAssetChartData.Companion;
            return DomainModelList.Companion.serializer(ChartAsset.$serializer.INSTANCE);
         // Cases 8 to 16 each return a separate new list-of-strings serializer and differ only in
         // the index that selects them. Cases 8 to 14 touch the PortfolioDataChart companion, and
         // 15 and 16 touch the UserPortfolio companion.
         case 8:             PortfolioDataChart.Companion dataChartCompanion8 = PortfolioDataChart.Companion;
            StringSerializer stringSerializer8 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer8);
         case 9:             PortfolioDataChart.Companion dataChartCompanion9 = PortfolioDataChart.Companion;
            StringSerializer stringSerializer9 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer9);
         case 10:             PortfolioDataChart.Companion dataChartCompanion10 = PortfolioDataChart.Companion;
            StringSerializer stringSerializer10 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer10);
         case 11:             PortfolioDataChart.Companion dataChartCompanion11 = PortfolioDataChart.Companion;
            StringSerializer stringSerializer11 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer11);
         case 12:             PortfolioDataChart.Companion dataChartCompanion12 = PortfolioDataChart.Companion;
            StringSerializer stringSerializer12 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer12);
         case 13:             PortfolioDataChart.Companion dataChartCompanion13 = PortfolioDataChart.Companion;
            StringSerializer stringSerializer13 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer13);
         case 14:             PortfolioDataChart.Companion dataChartCompanion14 = PortfolioDataChart.Companion;
            StringSerializer stringSerializer14 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer14);
         case 15:             UserPortfolio.Companion userPortfolioCompanion15 = UserPortfolio.Companion;
            StringSerializer stringSerializer15 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer15);
         case 16:             UserPortfolio.Companion userPortfolioCompanion16 = UserPortfolio.Companion;
            StringSerializer stringSerializer16 = StringSerializer.INSTANCE;
            return new ArrayListSerializer(stringSerializer16);
         // Like case 7, this returns a DomainModelList serializer, here over reminder items.
         case 17:             MainReminder.Companion mainReminderCompanion = MainReminder.Companion;
            return DomainModelList.Companion.serializer(ReminderItem.$serializer.INSTANCE);
         // Builds the polymorphic serializer for the three ReminderChangeDirection objects. The
         // subclass array and the serializer array are parallel: position 0 pairs DOWN with the
         // serializer named decrease, 1 pairs UP with increase, and 2 pairs Unknown with unknown.
         // The library rejects arrays of different lengths, so adding a subclass means extending
         // both arrays in the same order.
         case 18:             ReminderChangeDirection.Companion directionCompanion = ReminderChangeDirection.Companion;
            KClass directionClass = Reflection.getOrCreateKotlinClass(ReminderChangeDirection.class);
            KClass[] directionSubclasses = new KClass[]{Reflection.getOrCreateKotlinClass(ReminderChangeDirection.DOWN.class), Reflection.getOrCreateKotlinClass(ReminderChangeDirection.UP.class), Reflection.getOrCreateKotlinClass(ReminderChangeDirection.Unknown.class)};
            ReminderChangeDirection.DOWN down = ReminderChangeDirection.DOWN.INSTANCE;
            Annotation[] downAnnotations = new Annotation[0];
            // The serial name, not the Kotlin object name, is what appears as the type
            // discriminator in encoded output, so DOWN is written as decrease.
            ObjectSerializer downSerializer = new ObjectSerializer("decrease", down, downAnnotations);
            ReminderChangeDirection.UP up = ReminderChangeDirection.UP.INSTANCE;
            Annotation[] upAnnotations = new Annotation[0];
            ObjectSerializer upSerializer = new ObjectSerializer("increase", up, upAnnotations);
            ReminderChangeDirection.Unknown unknown = ReminderChangeDirection.Unknown.INSTANCE;
            Annotation[] unknownAnnotations = new Annotation[0];
            KSerializer[] directionSerializers = new KSerializer[]{downSerializer, upSerializer, new ObjectSerializer("unknown", unknown, unknownAnnotations)};
            Annotation[] directionAnnotations = new Annotation[0];
            // The first argument is the serial name of the base type itself; no annotations are
            // attached to it.
            return new SealedClassSerializer("com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection", directionClass, directionSubclasses, directionSerializers, directionAnnotations);
         // Case 19 reuses local variables declared under case 18, because Java scopes them over
         // the rest of the switch block. They are assigned again here since the case 18
         // assignments do not run when control jumps straight to this label.
         case 19:             down = ReminderChangeDirection.DOWN.INSTANCE;
            downAnnotations = new Annotation[0];
            return new ObjectSerializer("decrease", down, downAnnotations);
         // Standalone serializers for UP and Unknown, using the same serial names as in case 18.
         case 20:             up = ReminderChangeDirection.UP.INSTANCE;
            upAnnotations = new Annotation[0];
            return new ObjectSerializer("increase", up, upAnnotations);
         case 21:             unknown = ReminderChangeDirection.Unknown.INSTANCE;
            unknownAnnotations = new Annotation[0];
            return new ObjectSerializer("unknown", unknown, unknownAnnotations);
         // Same construction as case 18 for the six ReminderChangesTimeFrame objects, listed
         // alphabetically by class name in both arrays. For example, position 4 in each array
         // holds ThirtyMinutesAgo and its serializer.
         case 22:             ReminderChangesTimeFrame.Companion timeFrameCompanion = ReminderChangesTimeFrame.Companion;
            KClass timeFrameClass = Reflection.getOrCreateKotlinClass(ReminderChangesTimeFrame.class);
            KClass[] timeFrameSubclasses = new KClass[]{Reflection.getOrCreateKotlinClass(ReminderChangesTimeFrame.FifteenMinutesAgo.class), Reflection.getOrCreateKotlinClass(ReminderChangesTimeFrame.FiveMinutesAgo.class), Reflection.getOrCreateKotlinClass(ReminderChangesTimeFrame.OneHourAgo.class), Reflection.getOrCreateKotlinClass(ReminderChangesTimeFrame.SixHoursAgo.class), Reflection.getOrCreateKotlinClass(ReminderChangesTimeFrame.ThirtyMinutesAgo.class), Reflection.getOrCreateKotlinClass(ReminderChangesTimeFrame.TwoHoursAgo.class)};
            ReminderChangesTimeFrame.FifteenMinutesAgo fifteenMinutes = ReminderChangesTimeFrame.FifteenMinutesAgo.INSTANCE;
            Annotation[] fifteenMinutesAnnotations = new Annotation[0];
            // Here each serial name equals the object's simple name, unlike the direction objects
            // in case 18.
            ObjectSerializer fifteenMinutesSerializer = new ObjectSerializer("FifteenMinutesAgo", fifteenMinutes, fifteenMinutesAnnotations);
            ReminderChangesTimeFrame.FiveMinutesAgo fiveMinutes = ReminderChangesTimeFrame.FiveMinutesAgo.INSTANCE;
            Annotation[] fiveMinutesAnnotations = new Annotation[0];
            ObjectSerializer fiveMinutesSerializer = new ObjectSerializer("FiveMinutesAgo", fiveMinutes, fiveMinutesAnnotations);
            ReminderChangesTimeFrame.OneHourAgo oneHour = ReminderChangesTimeFrame.OneHourAgo.INSTANCE;
            Annotation[] oneHourAnnotations = new Annotation[0];
            ObjectSerializer oneHourSerializer = new ObjectSerializer("OneHourAgo", oneHour, oneHourAnnotations);
            ReminderChangesTimeFrame.SixHoursAgo sixHours = ReminderChangesTimeFrame.SixHoursAgo.INSTANCE;
            Annotation[] sixHoursAnnotations = new Annotation[0];
            ObjectSerializer sixHoursSerializer = new ObjectSerializer("SixHoursAgo", sixHours, sixHoursAnnotations);
            ReminderChangesTimeFrame.ThirtyMinutesAgo thirtyMinutes = ReminderChangesTimeFrame.ThirtyMinutesAgo.INSTANCE;
            Annotation[] thirtyMinutesAnnotations = new Annotation[0];
            ObjectSerializer thirtyMinutesSerializer = new ObjectSerializer("ThirtyMinutesAgo", thirtyMinutes, thirtyMinutesAnnotations);
            ReminderChangesTimeFrame.TwoHoursAgo twoHours = ReminderChangesTimeFrame.TwoHoursAgo.INSTANCE;
            Annotation[] twoHoursAnnotations = new Annotation[0];
            KSerializer[] timeFrameSerializers = new KSerializer[]{fifteenMinutesSerializer, fiveMinutesSerializer, oneHourSerializer, sixHoursSerializer, thirtyMinutesSerializer, new ObjectSerializer("TwoHoursAgo", twoHours, twoHoursAnnotations)};
            Annotation[] timeFrameAnnotations = new Annotation[0];
            return new SealedClassSerializer("com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame", timeFrameClass, timeFrameSubclasses, timeFrameSerializers, timeFrameAnnotations);
         // Cases 23 to 28 return the individual time-frame object serializers, assigning locals
         // declared in case 22 for the same scoping reason as case 19.
         case 23:             fifteenMinutes = ReminderChangesTimeFrame.FifteenMinutesAgo.INSTANCE;
            fifteenMinutesAnnotations = new Annotation[0];
            return new ObjectSerializer("FifteenMinutesAgo", fifteenMinutes, fifteenMinutesAnnotations);
         case 24:             fiveMinutes = ReminderChangesTimeFrame.FiveMinutesAgo.INSTANCE;
            fiveMinutesAnnotations = new Annotation[0];
            return new ObjectSerializer("FiveMinutesAgo", fiveMinutes, fiveMinutesAnnotations);
         case 25:             oneHour = ReminderChangesTimeFrame.OneHourAgo.INSTANCE;
            oneHourAnnotations = new Annotation[0];
            return new ObjectSerializer("OneHourAgo", oneHour, oneHourAnnotations);
         case 26:             sixHours = ReminderChangesTimeFrame.SixHoursAgo.INSTANCE;
            sixHoursAnnotations = new Annotation[0];
            return new ObjectSerializer("SixHoursAgo", sixHours, sixHoursAnnotations);
         case 27:             thirtyMinutes = ReminderChangesTimeFrame.ThirtyMinutesAgo.INSTANCE;
            thirtyMinutesAnnotations = new Annotation[0];
            return new ObjectSerializer("ThirtyMinutesAgo", thirtyMinutes, thirtyMinutesAnnotations);
         case 28:             twoHours = ReminderChangesTimeFrame.TwoHoursAgo.INSTANCE;
            twoHoursAnnotations = new Annotation[0];
            return new ObjectSerializer("TwoHoursAgo", twoHours, twoHoursAnnotations);
         // Reached for any index other than 0 to 28, including negatives. It reads the
         // ReminderItem companion, then returns the serializer supplied by the
         // ReminderChangeDirection companion.
         default:            ReminderItem.Companion itemCompanion = ReminderItem.Companion;
            return ReminderChangeDirection.Companion.serializer();
        }
    }
}
