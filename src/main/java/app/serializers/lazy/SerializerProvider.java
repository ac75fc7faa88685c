/*
 * Returns one value per call of invoke, picked by the id given at construction, so a single class
 * can stand behind many zero-argument factories. Most ids return kotlinx.serialization serializers
 * for bot, deposit and transaction models. The rest return a map of CharDirectionality entries,
 * java.time formatters for UTC offsets and year-month text, or a message string. The result is
 * typed Object, so each caller must cast to what its id yields. The cases that build an
 * ArrayListSerializer, a map or a formatter create a new object on every call.
 */
package app.serializers.lazy;

import com.cytario.core.domain.model.pro.ProReasonType;
import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.services.bot.data.remote.networking.model.bots.BotActiveStateJson;
import com.cytario.services.bot.data.remote.networking.model.bots.BotEntryPriceReachedJson;
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson;
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.RebalanceAssetsTypeJson;
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.RebalanceCheckTypeJson;
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.RebalancePeriodTimeTypeJson;
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.SmartRebalanceAssetJson;
import com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.SmartRebalanceBotJson;
import com.cytario.services.bot.data.remote.networking.model.bots.spot_grid.SpotGridBotJson;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferInfo;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBankStatus;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContent;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractDetails;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus;
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType;
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup;
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails;
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus;
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel;

import java.lang.annotation.Annotation;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.AbstractList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;

import kotlinx.datetime.UtcOffsetJvmKt;
import kotlinx.datetime.YearMonthJvmKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SerializerProvider implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 28 have their own case, and any other value, including
     * negatives, falls to the default.
     */
    public final int id;

    public SerializerProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The name array and the annotation array each hold nine entries and are passed
                // after values() in the same argument order.
                return EnumsKt.a("com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance.RebalancePeriodTimeTypeJson", RebalancePeriodTimeTypeJson.values(), new String[]{"1h", "4h", "8h", "12h", "1d", "3d", "7d", "14d", ""}, new Annotation[][]{null, null, null, null, null, null, null, null, null});
            case 1: {
                SmartRebalanceBotJson.Companion companion = SmartRebalanceBotJson.Companion;
                // Ids 1 to 6 sit under SmartRebalanceBotJson's companion; id 1 and id 23 return
                // the same BotLimitTypeJson serializer.
                return com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson.Companion.serializer();
            }
            case 2: {
                SmartRebalanceBotJson.Companion companion = SmartRebalanceBotJson.Companion;
                // Wraps the element serializer so that a JSON array decodes to a list of
                // SmartRebalanceAssetJson.
                return new ArrayListSerializer(SmartRebalanceAssetJson.$serializer.INSTANCE);
            }
            case 3: {
                SmartRebalanceBotJson.Companion companion = SmartRebalanceBotJson.Companion;
                return RebalanceAssetsTypeJson.Companion.serializer();
            }
            case 4: {
                SmartRebalanceBotJson.Companion companion = SmartRebalanceBotJson.Companion;
                return RebalanceCheckTypeJson.Companion.serializer();
            }
            case 5: {
                SmartRebalanceBotJson.Companion companion = SmartRebalanceBotJson.Companion;
                return RebalancePeriodTimeTypeJson.Companion.serializer();
            }
            case 6: {
                SmartRebalanceBotJson.Companion companion = SmartRebalanceBotJson.Companion;
                return BotActiveStateJson.Companion.serializer();
            }
            case 7: {
                CardTransferInfo.Companion companion = CardTransferInfo.Companion;
                // Ids 7 and 26 both return a list-of-String serializer, each call building a new
                // ArrayListSerializer.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 8:
                // createSimpleEnumSerializer takes the serial name and the constants; id 8 builds
                // an IOType serializer here, while id 10 asks IOType's companion for one.
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType", IOType.values());
            case 9:
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup", TransactionGroup.values());
            case 10: {
                TransactionOverallDetails.Companion companion = TransactionOverallDetails.Companion;
                return IOType.Companion.serializer();
            }
            case 11: {
                TransactionOverallDetails.Companion companion = TransactionOverallDetails.Companion;
                return com.cytario.core.domain.model.pro.ProReasonType.Companion.serializer();
            }
            case 12: {
                TransactionOverallDetails.Companion companion = TransactionOverallDetails.Companion;
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus", TransactionStatus.values());
            }
            case 13: {
                TransactionOverallDetails.Companion companion = TransactionOverallDetails.Companion;
                return TransactionTypeModel.Companion.serializer();
            }
            case 14:
                // Id 14 builds a plain enum serializer for TransactionTypeModel, while id 13
                // returns the one from its companion.
                return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel", TransactionTypeModel.values());
            case 15: {
                // Builds a lookup from each CharDirectionality's value to the entry itself, in
                // entries order.
                EnumEntries entries = CharDirectionality.$ENTRIES;
                // Sizes the map from the entry count, using 10 if the size is unknown. The
                // capacity is then floored at 16, so a small enum still gets at least the default
                // table size.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                for (Object entry : (AbstractList) entries) {
                    // If two entries share a value, the later one replaces the earlier in the map
                    // while the key keeps its first insertion position.
                    map.put(((CharDirectionality) entry).value, entry);
                }
                return map;
            }
            case 16: {
                Lazy formats = UtcOffsetJvmKt.a;
                // appendOffsetId uses the +HH:MM:ss pattern with Z for a zero offset, so five and
                // a half hours reads as +05:30; case-insensitive parsing also accepts a lower-case
                // z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            }
            case 17: {
                Lazy formats = UtcOffsetJvmKt.a;
                // Compact form without colons: five and a half hours prints as +0530, whole hours
                // as +05, and a zero offset as Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            }
            case 18: {
                Lazy formats = UtcOffsetJvmKt.a;
                // Hours and minutes always print, so five and a half hours is +0530, and a zero
                // offset prints as +0000 rather than Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            }
            case 19: {
                Lazy formats = YearMonthJvmKt.a;
                // The year takes 4 to 10 digits and gets a leading plus sign only when it needs
                // more than four; negative years print a minus. A hyphen and a two-digit month
                // follow.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
            }
            case 20:
                // Unlike the other ids, this one returns plain text, not a serializer, map or
                // formatter.
                return "Invalid timezone format";
            case 21: {
                SpotGridBotJson.Companion companion = SpotGridBotJson.Companion;
                return BotActiveStateJson.Companion.serializer();
            }
            case 22: {
                SpotGridBotJson.Companion companion = SpotGridBotJson.Companion;
                // Ids 21 to 23 sit under SpotGridBotJson's companion; 21 and 23 return the same
                // serializers as ids 6 and 1.
                return com.cytario.services.bot.data.remote.networking.model.bots.BotEntryPriceReachedJson.Companion.serializer();
            }
            case 23: {
                SpotGridBotJson.Companion companion = SpotGridBotJson.Companion;
                return com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson.Companion.serializer();
            }
            case 24: {
                DirectDebitBank.Companion companion = DirectDebitBank.Companion;
                // Ids 25 and 27 both return DirectDebitContractStatus's serializer, each under a
                // different companion.
                return DirectDebitBankStatus.Companion.serializer();
            }
            case 25: {
                DirectDebitBank.Companion companion = DirectDebitBank.Companion;
                return DirectDebitContractStatus.Companion.serializer();
            }
            case 26: {
                DirectDebitContent.Companion companion = DirectDebitContent.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }
            case 27: {
                DirectDebitContract.Companion companion = DirectDebitContract.Companion;
                return DirectDebitContractStatus.Companion.serializer();
            }
            case 28: {
                DirectDebitContractDetails.Companion companion = DirectDebitContractDetails.Companion;
                // DomainModelList.serializer takes the element serializer, here the generated one
                // for DirectDebitBank.
                return DomainModelList.Companion.serializer(DirectDebitBank.$serializer.INSTANCE);
            }
            // Id 29 and every unlisted id end here, so a mistyped id gets the ContractPeriod list
            // serializer instead of failing.
            default: {
                DirectDebitContractDetails.Companion companion = DirectDebitContractDetails.Companion;
                return DomainModelList.Companion.serializer(ContractPeriod.$serializer.INSTANCE);
            }
        }
    }
}
