/*
 * Produces serializers and serial descriptors on demand for news, bot, reminder, club and
 * date-time unit types, chosen by a fixed index given at construction. Most cases wrap an element
 * serializer in ArrayListSerializer or take a companion serializer(). Cases 20 and 21 assemble
 * sealed-class serializers for date-time units, and 22 to 24 build class descriptors. Because
 * invoke returns Object and not always a KSerializer, a caller has to know which kind its index
 * yields.
 */
package serializers4;

import com.cytario.core.domain.model.HomeNews;
import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.services.bot.domain.entity.bots.BotActiveState;
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached;
import com.cytario.services.bot.domain.entity.bots.BotLimitType;
import com.cytario.services.bot.domain.entity.bots.BotType;
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled;
import com.cytario.services.bot.domain.entity.bots.bots_state.Tutorial;
import com.cytario.services.club.data.core.club.remote.networking.model.CustomerClubGameCategoryJson;
import com.cytario.services.club.data.core.club.remote.networking.model.CategoryGameJson;
import com.cytario.services.club.data.core.club.remote.networking.model.CategoryServiceJson;
import com.cytario.services.club.data.core.club.remote.networking.model.ClubMissionJson;
import com.cytario.services.club.data.core.club.remote.networking.model.ProductJson;
import com.cytario.services.news.data.remote.networking.model.HomeNewsJson;
import com.cytario.services.news.data.remote.networking.model.NewsCategoryJson;
import com.cytario.services.news.domain.entity.BriefCoin;
import com.cytario.services.news.domain.entity.NewsCategory;
import com.cytario.services.news.domain.entity.NewsSection;
import com.cytario.services.reminder.data.remote.networking.model.MainReminderJson;
import com.cytario.services.reminder.data.remote.networking.model.ReminderItemJson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.serializers.DateBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.DateTimeUnitSerializer;
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer;
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.navigation.SerialDescriptorBuilder;

public final class SerializerProvider implements Function0 {
    /**
     * Set once per instance, so the same instance always yields the same kind of result. Any value
     * without its own case, including negatives and 29 upward, falls to the default list
     * serializer.
     */
    public final int index;

    public SerializerProvider(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ArrayListSerializer(NewsCategoryJson.$serializer.INSTANCE);
            case 1:
                return new ArrayListSerializer(HomeNewsJson.$serializer.INSTANCE);
            // Index 2 gives the same list-of-HomeNewsJson serializer as index 1; likewise 5
            // repeats 3, 12 repeats 11, and 16 repeats 10.
            case 2:
                return new ArrayListSerializer(HomeNewsJson.$serializer.INSTANCE);
            case 3:
                return BotType.Companion.serializer();
            case 4:
                return new ArrayListSerializer(Tutorial.$serializer.INSTANCE);
            case 5:
                return BotType.Companion.serializer();
            case 6:
                return BotActiveState.Companion.serializer();
            case 7:
                return BotLimitType.Companion.serializer();
            case 8:
                return EntryPriceFilled.Companion.serializer();
            case 9:
                return BotEntryPriceReached.Companion.serializer();
            case 10:
                // Index 10 lists domain HomeNews items, while index 15 wraps the same element
                // serializer in DomainModelList instead.
                return new ArrayListSerializer(HomeNews.$serializer.INSTANCE);
            case 11:
                return new ArrayListSerializer(BriefCoin.$serializer.INSTANCE);
            case 12:
                return new ArrayListSerializer(BriefCoin.$serializer.INSTANCE);
            case 13:
                // Indices 13 to 15 obtain a generic DomainModelList serializer by passing the
                // element serializer to its companion.
                return DomainModelList.Companion.serializer(NewsSection.$serializer.INSTANCE);
            case 14:
                return DomainModelList.Companion.serializer(NewsCategory.$serializer.INSTANCE);
            case 15:
                return DomainModelList.Companion.serializer(HomeNews.$serializer.INSTANCE);
            case 16:
                return new ArrayListSerializer(HomeNews.$serializer.INSTANCE);
            case 17:
                return new ArrayListSerializer(ReminderItemJson.$serializer.INSTANCE);
            case 18:
                // Index 18 is a list of plain strings rather than a list of model objects.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 19:
                return new ArrayListSerializer(MainReminderJson.$serializer.INSTANCE);
            case 20:
                DateBasedDateTimeUnitSerializer dateBasedDateTimeUnitSerializer = DateBasedDateTimeUnitSerializer.INSTANCE;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(DateTimeUnit.DateBased.class);
                KSerializer[] kSerializerArr = {DayBasedDateTimeUnitSerializer.INSTANCE, MonthBasedDateTimeUnitSerializer.INSTANCE};
                // The subclass array and serializer array are matched by position, so DayBased
                // pairs with the day-based serializer and MonthBased with the month-based one.
                // Reordering one array without the other would mismatch them. The string is the
                // serial name recorded for the sealed base.
                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased", orCreateKotlinClass, new KClass[]{Reflection.getOrCreateKotlinClass(DateTimeUnit.DayBased.class), Reflection.getOrCreateKotlinClass(DateTimeUnit.MonthBased.class)}, kSerializerArr);
            case 21:
                DateTimeUnitSerializer dateTimeUnitSerializer = DateTimeUnitSerializer.INSTANCE;
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(DateTimeUnit.class);
                // The full unit hierarchy has three concrete kinds, adding TimeBased to the two
                // date-based ones, and the serializer array lists them in the same order.
                KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(DateTimeUnit.DayBased.class), Reflection.getOrCreateKotlinClass(DateTimeUnit.MonthBased.class), Reflection.getOrCreateKotlinClass(DateTimeUnit.TimeBased.class)};
                KSerializer[] kSerializerArr2 = {DayBasedDateTimeUnitSerializer.INSTANCE, MonthBasedDateTimeUnitSerializer.INSTANCE, TimeBasedDateTimeUnitSerializer.INSTANCE};
                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit", orCreateKotlinClass2, kClassArr, kSerializerArr2);
            case 22:
                // Each descriptor has no type parameters, given by the empty SerialDescriptor
                // array. Its elements come from a SerialDescriptorBuilder whose argument differs
                // per unit kind: 4 for day, 8 for month and 9 for time.
                return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.DayBased", new SerialDescriptor[0], new SerialDescriptorBuilder(4));
            case 23:
                return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.MonthBased", new SerialDescriptor[0], new SerialDescriptorBuilder(8));
            case 24:
                return SerialDescriptorsKt.buildClassSerialDescriptor("kotlinx.datetime.TimeBased", new SerialDescriptor[0], new SerialDescriptorBuilder(9));
            case 25:
                // Indices 25 to 28 and the default return list serializers for club network
                // models.
                return new ArrayListSerializer(ProductJson.$serializer.INSTANCE);
            case 26:
                return new ArrayListSerializer(CategoryGameJson.$serializer.INSTANCE);
            case 27:
                return new ArrayListSerializer(CategoryServiceJson.$serializer.INSTANCE);
            case 28:
                return new ArrayListSerializer(ClubMissionJson.$serializer.INSTANCE);
            default:
                // The default branch catches every index not matched above, so an out-of-range
                // index returns this serializer rather than failing.
                return new ArrayListSerializer(CustomerClubGameCategoryJson.$serializer.INSTANCE);
        }
    }
}
