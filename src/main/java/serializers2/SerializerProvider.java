/*
 * Produces one value per call, chosen by kind: kotlinx.serialization serializers for enum, list
 * and map types used by margin, bot, deposit and referral models, plus Ktor and OkHttp helpers
 * such as storage objects, concurrent sets, an HTTP client and the current time. Kind is fixed at
 * construction, so one instance always yields the same kind of value. Many branches construct a
 * new object on every invoke, so callers that need one shared instance must cache the result.
 */
package serializers2;

import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.services.bot.data.remote.networking.model.bots.BotActiveStateJson;
import com.cytario.services.bot.data.remote.networking.model.bots.BotEntryPriceReachedJson;
import com.cytario.services.bot.data.remote.networking.model.bots.BotLimitTypeJson;
import com.cytario.services.bot.data.remote.networking.model.bots.martingale.MartingaleDetailJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.CardTransferInfoJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.ChargeTabJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.ContractPeriodJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitBankJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitContentJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitContractDetailsJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitPageDataJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitQuestionJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.IrtDepositStatusJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.NetworkJson;
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.NetworksJson;
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin;
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction;
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionType;
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction;
import com.cytario.services.pro.assets.domain.entity.margin.TransferType;
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList;
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommission;
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommissionResult;

import io.ktor.client.engine.cio.ConnectionFactory;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage;
import io.ktor.client.plugins.cache.storage.UnlimitedStorage;
import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;
import io.ktor.http.FileContentTypeKt;
import io.ktor.http.MimesKt;
import io.ktor.util.AttributesJvmKt;
import io.ktor.util.CaseInsensitiveMap;
import io.ktor.util.collections.ConcurrentSetKt$ConcurrentSet$1;
import io.ktor.util.date.DateJvmKt;

import java.util.List;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.sync.SemaphoreKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import okhttp3.OkHttpClient;

public final class SerializerProvider implements Function0
{

	// Selects which value invoke() creates.
	public final int kind;

	/**
	 * Values 0 to 28 have their own case in invoke(); any other value, negative ones included,
	 * falls to the default branch.
	 */
	public SerializerProvider(int theKind)
	{
		kind = theKind;
	}

	public final Object invoke()
	{
		switch (kind)
		{
		// Builds a map whose key lookups ignore letter case, filled from FileContentTypeKt.a
		// applied to the list that CollectionsKt.m makes from the value of MimesKt.a.
		default:
			Lazy lazy1 = FileContentTypeKt.a;
			CaseInsensitiveMap casesensitivemap = new CaseInsensitiveMap();
			List list = CollectionsKt.m((List)MimesKt.a.getValue());
			casesensitivemap.putAll(FileContentTypeKt.a(list));
			return casesensitivemap;

		case 0: // '\0'
			// Reading a static companion field makes Java initialize the enclosing class before
			// the serializer is built; most cases below follow this pattern. The enum serializer
			// is named by the fully qualified enum name and covers the constants of values() in
			// declaration order.
			SettlementTransaction.Companion companion = SettlementTransaction.Companion;
			return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionType", SettlementTransactionType.values());

		case 1: // '\001'
			TransferTransaction.Companion companion1 = TransferTransaction.Companion;
			return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.margin.TransferType", TransferType.values());

		case 2: // '\002'
			TransferableCoinList.Companion companion2 = TransferableCoinList.Companion;
			// A DomainModelList serializer whose elements use the AssetCoin serializer; case 15
			// does the same for referral commission results.
			return DomainModelList.Companion.serializer( AssetCoin.$serializer.INSTANCE);

		case 3: // '\003'
			MartingaleDetailJson.Companion companion3 = MartingaleDetailJson.Companion;
			// Cases 3 to 5 return the serializer held by a bot JSON companion rather than building
			// one.
			return BotActiveStateJson.Companion.serializer();

		case 4: // '\004'
			MartingaleDetailJson.Companion companion4 = MartingaleDetailJson.Companion;
			return BotLimitTypeJson.Companion.serializer();

		case 5: // '\005'
			MartingaleDetailJson.Companion companion5 = MartingaleDetailJson.Companion;
			return BotEntryPriceReachedJson.Companion.serializer();

		case 6: // '\006'
			CardTransferInfoJson.Companion companion6 = CardTransferInfoJson.Companion;
			// Cases 6, 7, 11 and 12 serialize a list of strings; each call makes a new
			// ArrayListSerializer, so two calls never return the same instance.
			return new ArrayListSerializer(StringSerializer.INSTANCE);

		case 7: // '\007'
			DirectDebitContentJson.Companion companion7 = DirectDebitContentJson.Companion;
			return new ArrayListSerializer(StringSerializer.INSTANCE);

		case 8: // '\b'
			DirectDebitContractDetailsJson.Companion companion8 = DirectDebitContractDetailsJson.Companion;
			// Cases 8 to 10, 13 and 14 wrap the generated serializer of a single JSON element type
			// in a list serializer.
			return new ArrayListSerializer( DirectDebitBankJson.$serializer.INSTANCE);

		case 9: // '\t'
			DirectDebitContractDetailsJson.Companion companion9 = DirectDebitContractDetailsJson.Companion;
			return new ArrayListSerializer( ContractPeriodJson.$serializer.INSTANCE);

		case 10: // '\n'
			DirectDebitPageDataJson.Companion companion10 = DirectDebitPageDataJson.Companion;
			return new ArrayListSerializer( DirectDebitQuestionJson.$serializer.INSTANCE);

		case 11: // '\013'
			IrtDepositStatusJson.Companion companion11 = IrtDepositStatusJson.Companion;
			return new ArrayListSerializer(StringSerializer.INSTANCE);

		case 12: // '\f'
			IrtDepositStatusJson.Companion companion12 = IrtDepositStatusJson.Companion;
			return new ArrayListSerializer(StringSerializer.INSTANCE);

		case 13: // '\r'
			IrtDepositStatusJson.Companion companion13 = IrtDepositStatusJson.Companion;
			return new ArrayListSerializer(ChargeTabJson.$serializer.INSTANCE);

		case 14: // '\016'
			NetworksJson.Companion companion14 = NetworksJson.Companion;
			return new ArrayListSerializer(NetworkJson.$serializer.INSTANCE);

		case 15: // '\017'
			ReferralCommission.Companion companion15 = ReferralCommission.Companion;
			return DomainModelList.Companion.serializer(ReferralCommissionResult.$serializer.INSTANCE);

		case 16: // '\020'
			return AttributesJvmKt.a();

		case 17: // '\021'
			// Passes 100 to SemaphoreKt.a; instances built with the ConnectionFactory constructor
			// also take this case.
			return SemaphoreKt.a(100);

		case 18: // '\022'
			Lazy lazy = OkHttpEngine.j;
			// Uses the builder's default settings, and every call creates a separate client.
			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			return new OkHttpClient(builder);

		case 19: // '\023'
			return DateJvmKt.b(null);

		case 20: // '\024'
			// Cases 20 and 21 return new storage objects on each call.
			return new UnlimitedStorage();

		case 21: // '\025'
			return new UnlimitedCacheStorage();

		case 22: // '\026'
			// Cases 22 to 25 each return a fresh concurrent set, so separate callers never share
			// one.
			return new ConcurrentSetKt$ConcurrentSet$1();

		case 23: // '\027'
			return new ConcurrentSetKt$ConcurrentSet$1();

		case 24: // '\030'
			return new ConcurrentSetKt$ConcurrentSet$1();

		case 25: // '\031'
			return new ConcurrentSetKt$ConcurrentSet$1();

		case 26: // '\032'
			TimeZone timezone = DateJvmKt.a;
			// Wall-clock milliseconds since the Unix epoch, boxed as a Long and read at each call,
			// not at construction.
			return Long.valueOf(System.currentTimeMillis());

		case 27: // '\033'
			Cookie.Companion companion27 = Cookie.Companion;
			return EnumsKt.createSimpleEnumSerializer("io.ktor.http.CookieEncoding", CookieEncoding.values());

		case 28: // '\034'
			Cookie.Companion companion28 = Cookie.Companion;
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// Map serializer with string keys whose values use the serializer that
			// BuiltinSerializersKt.d derives from the string serializer; decoding yields a
			// LinkedHashMap, so entries keep their input order.
			return new LinkedHashMapSerializer(stringSerializer, BuiltinSerializersKt.d(stringSerializer));
		}
	}

	/**
	 * Fixes kind at 17, so invoke() on this instance always takes the SemaphoreKt.a(100) branch;
	 * the factory argument is not stored.
	 */
	public SerializerProvider(ConnectionFactory factory)
	{
		kind = 17;
	}
}
