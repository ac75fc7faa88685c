/*
 * Supplies, through one Function0 type, many unrelated values chosen by an integer fixed at
 * construction. Most are kotlinx.serialization serializers: lists of domain models or strings,
 * singleton objects of the OTC order status and order type hierarchies, and simple enum
 * serializers for wallet and user status enums. Two other branches read the entries of two
 * history-tab enums, and every unmatched index yields a random UUID. Nothing is shared between
 * calls besides the index, so the result depends only on which case a caller was built with.
 */
package com.cytario.services.lite.otc.domain.entity;

import com.cytario.core.domain.new_base.entity.DomainModelList;
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder;
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState;
import com.cytario.services.pro.assets.domain.entity.walletOverview.WalletAssetScattering;
import com.cytario.services.pro.user.domain.entity.MarginExamStatus;
import com.cytario.services.pro.user.domain.entity.MarginOrderStatus;
import com.cytario.services.pro.user.domain.entity.MarginRulesStatus;
import com.cytario.services.pro.user.domain.entity.MarginVideoViewedStatus;
import com.cytario.services.pro.user.domain.entity.ProUserInfo;
import com.cytario.services.pro.user.domain.entity.UserOrderStatus;
import com.cytario.wallet_history.presentation.component.HistoryTab;
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab;

import java.lang.annotation.Annotation;
import java.util.UUID;

import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Shared Function0 whose result is chosen by the case index given at construction
public final class PagerStateInitLambda implements Function0 {
	/**
	 * Chosen once by the creator and never changed; values 0 through 28 select a specific branch,
	 * while any other value, negative ones included, falls through to the UUID default.
	 */
	public final int $caseIndex;

	public PagerStateInitLambda(int caseIndex) {
	this.$caseIndex = caseIndex;
	}

	@Override
	public final Object invoke() {
		// Several branches first read an owner class's Companion static field, which by Java rules
		// forces that owner class to be initialized before the serializer is returned; cases 1 and
		// 2, 14 and 16, and 15 and 17 return the same kind of result and differ only in that
		// owner.
		switch ($caseIndex) {
			case 0: {
				Help.Companion companion = Help.Companion;
				// Builds the serializer for a DomainModelList whose elements are HelpQuestion
				// values.
				return DomainModelList.Companion.serializer(HelpQuestion.$serializer.INSTANCE);
			}
			case 1: {
				MostVolumeAndChangeCoinList.Companion companion = MostVolumeAndChangeCoinList.Companion;
				return DomainModelList.Companion.serializer(SimpleCoinPricing.$serializer.INSTANCE);
			}
			case 2: {
				MostVolumeAndChangeCoinList.Companion companion = MostVolumeAndChangeCoinList.Companion;
				return DomainModelList.Companion.serializer(SimpleCoinPricing.$serializer.INSTANCE);
			}
			case 3: {
				OTCConfig.Companion companion = OTCConfig.Companion;
				// Serializer for a list of strings, pairing ArrayListSerializer with the built-in
				// StringSerializer.
				return new ArrayListSerializer<>(StringSerializer.INSTANCE);
			}
			case 4:
				// Cases 4 to 8 wrap each OTCOrderStatus singleton in an ObjectSerializer whose
				// serial name is the object's fully qualified name; editing that string changes
				// the name the serializer reports for the object.
				return new ObjectSerializer<>("com.cytario.services.lite.otc.domain.entity.OTCOrderStatus.All", OTCOrderStatus.All.INSTANCE, new Annotation[]{});
			case 5:
				return new ObjectSerializer<>("com.cytario.services.lite.otc.domain.entity.OTCOrderStatus.InProcess", OTCOrderStatus.InProcess.INSTANCE, new Annotation[]{});
			case 6:
				return new ObjectSerializer<>("com.cytario.services.lite.otc.domain.entity.OTCOrderStatus.Successful", OTCOrderStatus.Successful.INSTANCE, new Annotation[]{});
			case 7:
				return new ObjectSerializer<>("com.cytario.services.lite.otc.domain.entity.OTCOrderStatus.UnSuccessful", OTCOrderStatus.UnSuccessful.INSTANCE, new Annotation[]{});
			case 8:
				return new ObjectSerializer<>("com.cytario.services.lite.otc.domain.entity.OTCOrderStatus.Unknown", OTCOrderStatus.Unknown.INSTANCE, new Annotation[]{});
			case 9:
				// Cases 9 to 13 give the OTCOrderType singletons short lowercase serial names
				// rather than class names, so "buy" and "sell" are the names reported for those
				// objects.
				return new ObjectSerializer<>("all", OTCOrderType.All.INSTANCE, new Annotation[]{});
			case 10:
				return new ObjectSerializer<>("buy", OTCOrderType.Buy.INSTANCE, new Annotation[]{});
			case 11:
				return new ObjectSerializer<>("sell", OTCOrderType.Sell.INSTANCE, new Annotation[]{});
			case 12:
				return new ObjectSerializer<>("small_balance", OTCOrderType.SmallBalance.INSTANCE, new Annotation[]{});
			case 13:
				return new ObjectSerializer<>("unknown", OTCOrderType.Unknown.INSTANCE, new Annotation[]{});
			case 14:
				Order.Companion companion2 = Order.Companion;
				return OTCOrderStatus.Companion.serializer();
			case 15:
				Order.Companion companion3 = Order.Companion;
				return OTCOrderType.Companion.serializer();
			case 16:
				OrderDetails.Companion companion4 = OrderDetails.Companion;
				return OTCOrderStatus.Companion.serializer();
			case 17:
				OrderDetails.Companion companion5 = OrderDetails.Companion;
				return OTCOrderType.Companion.serializer();
			case 18:
				QuotesMarketDetails.Companion companion6 = QuotesMarketDetails.Companion;
				return DomainModelList.Companion.serializer(Coin.$serializer.INSTANCE);
			case 19:
				WalletDataHolder.Companion companion7 = WalletDataHolder.Companion;
				// Cases 19 and 22 to 26 build simple enum serializers from the enum's qualified
				// name and its values() array, so the entries follow declaration order.
				return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState", WalletDataState.values());
			case 20:
				WalletDataHolder.Companion companion8 = WalletDataHolder.Companion;
				return new ArrayListSerializer<>(AssetScattering.$serializer.INSTANCE);
			case 21:
				WalletDataHolder.Companion companion9 = WalletDataHolder.Companion;
				return new ArrayListSerializer<>(WalletAssetScattering.$serializer.INSTANCE);
			case 22:
				ProUserInfo.Companion companion10 = ProUserInfo.Companion;
				return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.user.domain.entity.UserOrderStatus", UserOrderStatus.values());
			case 23:
				ProUserInfo.Companion companion11 = ProUserInfo.Companion;
				return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.user.domain.entity.MarginOrderStatus", MarginOrderStatus.values());
			case 24:
				ProUserInfo.Companion companion12 = ProUserInfo.Companion;
				return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.user.domain.entity.MarginExamStatus", MarginExamStatus.values());
			case 25:
				ProUserInfo.Companion companion13 = ProUserInfo.Companion;
				return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.user.domain.entity.MarginVideoViewedStatus", MarginVideoViewedStatus.values());
			case 26:
				ProUserInfo.Companion companion14 = ProUserInfo.Companion;
				return EnumsKt.createSimpleEnumSerializer("com.cytario.services.pro.user.domain.entity.MarginRulesStatus", MarginRulesStatus.values());
			case 27:
				// Cases 27 and 28 cast a tab enum's entries to kotlin's AbstractCollection before
				// the call; a different runtime type would make the cast throw ClassCastException.
				return ((AbstractCollection) HistoryTab.entries).b();
			case 28:
				return ((AbstractCollection) MarginWalletHistoryTab.entries).b();
			default:
				// Any index outside 0 to 28 returns a freshly generated random UUID on every call,
				// not a serializer, so the result type depends on the index.
				return UUID.randomUUID();
		}
	}
}
