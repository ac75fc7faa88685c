/*
 * Builds, on demand, one of several kotlinx.serialization serializers or a main-thread Handler.
 * Each instance stores an integer kind, and invoke() switches on it to build and return the
 * matching value, so one Function0 type can back many lazy slots. Kinds 0 to 23 return serializers
 * for reminder, gift card, asset, margin and bank card models. Each is taken from a companion,
 * wrapped in a list or a DomainModelList, or assembled directly as an enum, sealed or object
 * serializer. Kind 24 returns a Handler on the main Looper, and any other kind throws
 * IllegalStateException.
 */
package app.compose.locals;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.services.club.domain.club.entities.enums.MissionType;
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions;
import com.cytario.services.club.domain.giftcard.entity.Gift;
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign;
import com.cytario.services.club.domain.giftcard.entity.GiftCodeItem;
import com.cytario.services.club.domain.giftcard.entity.GiftCodeType;
import com.cytario.services.club.domain.giftcard.entity.GiftCodesList;
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency;
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType;
import com.cytario.services.club.domain.giftcard.entity.GiftType;
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistories;
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistories;
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftType;
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson;
import com.cytario.services.pro.assets.data.remote.networking.model.asset.AssetScatteringJson;
import com.cytario.services.pro.assets.data.remote.networking.model.asset.TotalAssetsJson;
import com.cytario.services.pro.assets.data.remote.networking.model.margin.CommissionDetailJson;
import com.cytario.services.pro.assets.data.remote.networking.model.margin.CommissionDetailsJson;
import com.cytario.services.pro.assets.data.remote.networking.model.margin.MarginAssetDetailsJson;
import com.cytario.services.pro.assets.data.remote.networking.model.margin.MarginAssetDetailsListJson;
import com.cytario.services.pro.assets.data.remote.networking.model.margin.TransferableCoinsListJson;
import com.cytario.services.reminder.domain.entity.reminder.MainReminder;
import com.cytario.services.reminder.domain.entity.reminder.NotificationType;
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame;
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem;
import com.cytario.services.reminder.domain.entity.reminder.ReminderType;
import com.cytario.services.reminder.domain.entity.reminder.RemindersList;
import com.cytario.services.reminder.domain.request.CreateReminderRequest;
import com.cytario.services.sso.bankcard.domain.entity.BankCard;
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus;
import com.cytario.services.sso.bankcard.domain.entity.BankIban;
import com.google.accompanist.drawablepainter.DrawablePainterKt;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import src.bit24.core.util.ui.ComposeUtilKt;

// Shared lazy initializer: kind selects which value is built.
public final class SerializerProvider
        implements Function0 {

    /**
     * Set once in the constructor and never changed; it selects the branch invoke() runs. Values 0
     * through 24 produce a result, and any other value makes invoke() throw.
     */
    public final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // invoke() keeps no state between calls, and each branch that uses new builds a new object
        // every time, so a caller that wants one shared instance must hold the result itself.
        switch (kind) {
            case 0:
                ReminderItem.Companion companion = ReminderItem.Companion;
                // Kind 0 returns the serializer that the reminder time frame companion provides.
                return ReminderChangesTimeFrame.Companion.serializer();
            case 1:
                ReminderItem.Companion companion2 = ReminderItem.Companion;
                // Builds an enum serializer whose serial name is the enum's fully qualified name
                // and whose entries come from values() in declaration order. Case 1 then wraps it,
                // so the result reads and writes a list of notification types.
                EnumSerializer serializer = EnumsKt.createSimpleEnumSerializer("com.cytario.services.reminder.domain.entity.reminder.NotificationType", NotificationType.values());
                return new ArrayListSerializer(serializer);
            case 2:
                ReminderItem.Companion companion3 = ReminderItem.Companion;
                return ReminderType.Companion.serializer();
            case 3:
                ReminderType.Companion companion4 = ReminderType.Companion;
                // Kind 3 assembles the sealed serializer by hand, pairing the subclass KClass
                // array and the object serializer array by position: PercentBase with the first,
                // PriceBase with the second and Unknown with the third. Adding a subtype means
                // extending both arrays in the same order. The serial names match those used in
                // kinds 4 to 6.
                return new SealedClassSerializer("com.cytario.services.reminder.domain.entity.reminder.ReminderType", Reflection.getOrCreateKotlinClass(ReminderType.class), new KClass[]{Reflection.getOrCreateKotlinClass(ReminderType.PercentBase.class), Reflection.getOrCreateKotlinClass(ReminderType.PriceBase.class), Reflection.getOrCreateKotlinClass(ReminderType.Unknown.class)}, new KSerializer[]{new ObjectSerializer("PercentBase12", ReminderType.PercentBase.INSTANCE, new Annotation[0]), new ObjectSerializer("PriceBase", ReminderType.PriceBase.INSTANCE, new Annotation[0]), new ObjectSerializer("Unknown", ReminderType.Unknown.INSTANCE, new Annotation[0])}, new Annotation[0]);
            case 4:
                // Kinds 4, 5 and 6 each return the object serializer for one singleton subtype on
                // its own, with the same serial name that kind 3 uses inside its sealed
                // serializer.
                return new ObjectSerializer("PercentBase12", ReminderType.PercentBase.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("PriceBase", ReminderType.PriceBase.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("Unknown", ReminderType.Unknown.INSTANCE, new Annotation[0]);
            case 7:
                RemindersList.Companion companion5 = RemindersList.Companion;
                // Kinds 7, 11, 14, 17 and 18 share one pattern: they pass the element type's
                // serializer singleton to DomainModelList's serializer factory. Here the element
                // is the main reminder.
                return DomainModelList.Companion.serializer(MainReminder.$serializer.INSTANCE);
            case 8:
                MissionType.Companion companion6 = MissionType.Companion;
                // Sealed serializer for MissionType built with empty subclass and serializer
                // arrays, so it registers no subtypes to resolve.
                return new SealedClassSerializer("com.cytario.services.club.domain.club.entities.enums.MissionType", Reflection.getOrCreateKotlinClass(MissionType.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            case 9:
                TotalAssetsJson.Companion companion7 = TotalAssetsJson.Companion;
                AssetScatteringJson.$serializer INSTANCE = AssetScatteringJson.$serializer.INSTANCE;
                // Kinds 9, 15, 19, 20 and 21 take the element's serializer singleton and wrap it
                // in ArrayListSerializer to handle a plain list. Here the element is the asset
                // scattering model.
                return new ArrayListSerializer(INSTANCE);
            case 10:
                CreateReminderRequest.Companion companion8 = CreateReminderRequest.Companion;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Kind 10 handles a plain list of strings.
                return new ArrayListSerializer(stringSerializer);
            case 11:
                CreateGiftCardOptions.Companion companion9 = CreateGiftCardOptions.Companion;
                return DomainModelList.Companion.serializer(GiftCryptocurrency.$serializer.INSTANCE);
            case 12:
                Gift.Companion companion10 = Gift.Companion;
                // Kinds 12, 13 and 16 return bare enum serializers for gift code type, gift type
                // and received gift type. Each is named by the enum's qualified name, with entries
                // taken from values().
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.club.domain.giftcard.entity.GiftCodeType", GiftCodeType.values());
            case 13:
                Gift.Companion companion11 = Gift.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.club.domain.giftcard.entity.GiftType", GiftType.values());
            case 14:
                GiftCodesList.Companion companion12 = GiftCodesList.Companion;
                return DomainModelList.Companion.serializer(GiftCodeItem.$serializer.INSTANCE);
            case 15:
                GiftCryptocurrency.Companion companion13 = GiftCryptocurrency.Companion;
                GiftCardDesign.$serializer INSTANCE2 = GiftCardDesign.$serializer.INSTANCE;
                return new ArrayListSerializer(INSTANCE2);
            case 16:
                GiftHistoryType.ReceivedGiftHistory.Companion companion14 = GiftHistoryType.ReceivedGiftHistory.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.club.domain.giftcard.entity.ReceivedGiftType", ReceivedGiftType.values());
            case 17:
                GivenGiftHistories.Companion companion15 = GivenGiftHistories.Companion;
                return DomainModelList.Companion.serializer(GiftHistoryType.GivenGiftHistory.$serializer.INSTANCE);
            case 18:
                ReceivedGiftHistories.Companion companion16 = ReceivedGiftHistories.Companion;
                return DomainModelList.Companion.serializer(GiftHistoryType.ReceivedGiftHistory.$serializer.INSTANCE);
            case 19:
                CommissionDetailsJson.Companion companion17 = CommissionDetailsJson.Companion;
                CommissionDetailJson.$serializer INSTANCE3 = CommissionDetailJson.$serializer.INSTANCE;
                return new ArrayListSerializer(INSTANCE3);
            case 20:
                MarginAssetDetailsListJson.Companion companion18 = MarginAssetDetailsListJson.Companion;
                MarginAssetDetailsJson.$serializer INSTANCE4 = MarginAssetDetailsJson.$serializer.INSTANCE;
                return new ArrayListSerializer(INSTANCE4);
            case 21:
                TransferableCoinsListJson.Companion companion19 = TransferableCoinsListJson.Companion;
                AssetCoinJson.$serializer INSTANCE5 = AssetCoinJson.$serializer.INSTANCE;
                return new ArrayListSerializer(INSTANCE5);
            case 22:
                BankCard.Companion companion20 = BankCard.Companion;
                // Kinds 22 and 23 both return the bank card status serializer from its companion.
                return BankCardStatus.Companion.serializer();
            case 23:
                BankIban.Companion companion21 = BankIban.Companion;
                return BankCardStatus.Companion.serializer();
            case 24:
                Object obj = DrawablePainterKt.MAIN_HANDLER$delegate;
                Looper mainLooper = Looper.getMainLooper();
                // Kind 24 builds a Handler on the main Looper, so anything posted to it runs on
                // the UI thread. A new Handler is created on every call.
                return new Handler(mainLooper);
            default:
                StaticProvidableCompositionLocal staticProvidableCompositionLocal = ComposeUtilKt.LocalAppContext;
                // Every kind outside 0 to 24 ends here and fails with the no-local-context message
                // instead of returning a value.
                throw new IllegalStateException("no local context provided!");
        }
    }

}
