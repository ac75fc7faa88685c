/*
 * Supplies values for lazily initialized slots through one function type: the kind fixed at
 * construction picks the branch that each invoke call runs. Branches build kotlinx serializers for
 * lists, string-keyed maps and polymorphic immutable collections, theme defaults, the immediate
 * main dispatcher, a disk cache, and priority-ordered fetcher and decoder factory lists read from
 * a service loader registry.
 */
package androidx.lifecycle.viewmodel.compose

import coil3.disk.DiskCache
import coil3.disk.singletonDiskCache
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry

import com.cytario.core.ui.theme.Bit24NewTypography
import com.cytario.core.ui.theme.Bit24ProDimensions
import com.cytario.core.ui.theme.DarkMode
import com.cytario.core.ui.theme.defaultColorSystem
import com.cytario.services.dual_investment.domain.entity.Profit
import com.cytario.services.dual_investment.domain.entity.Term
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBookJson
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBookNetworkJson
import com.cytario.services.pro.assets.data.remote.networking.model.asset.AssetScatteringJson
import com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail.DetailJson
import com.cytario.services.pro.assets.data.remote.networking.model.walletOverview.WalletAssetScatteringJson
import com.cytario.services.sso.users.data.remote.networking.model.phone_call.HourInfoJson
import com.cytario.services.sso.users.data.remote.networking.model.phone_call.PhoneCallDateDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralFriendItemJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralItemJson

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

import okio.FileSystem

// Bodies of several unrelated lazy initializers; [kind] selects which one runs.
class LazyProviderFactory(@JvmField val kind: Int) : () -> Any? {
  /**
   * Each call evaluates its branch anew, so kind 27, for example, re-reads and re-sorts the
   * registry every time; any caching has to happen in the caller.
   */
  override fun invoke(): Any? {
    when (kind) {
      // Default LocalViewModelStoreOwner
      0 -> return null
      // Contract
      1 -> return ListSerializer(Term.serializer())
      // ContractDetails
      2 -> return PolymorphicSerializer(ImmutableMap::class)
      3 -> return PolymorphicSerializer(ImmutableList::class)
      // DetailedInvestment
      4 -> return ListSerializer(Profit.serializer())
      // Filters
      5 -> return PolymorphicSerializer(ImmutableMap::class)
      6 -> return PolymorphicSerializer(ImmutableMap::class)
      // ProfitCalc
      7 -> return ListSerializer(Profit.serializer())
      // BonusTransactionDetailsJson
      8 -> return ListSerializer(DetailJson.serializer())
      // TransactionDetailJson
      9 -> return ListSerializer(DetailJson.serializer())
      // TransferTransactionDetailsJson
      10 -> return ListSerializer(DetailJson.serializer())
      // PhoneCallDataJson
      11 -> return MapSerializer(String.serializer(), PhoneCallDateDetailsJson.serializer())
      // PhoneCallDateDetailsJson
      12 -> return ListSerializer(HourInfoJson.serializer())
      13 -> return defaultColorSystem()
      14 -> return Bit24NewTypography()
      15 -> return Bit24ProDimensions()
      16 -> return DarkMode(false)
      // Like kind 0, this kind yields null rather than a default object.
      17 -> return null
      // AddressBookNetworksJson
      18 -> return ListSerializer(AddressBookNetworkJson.serializer())
      // AddressBooksJson
      19 -> return ListSerializer(AddressBookJson.serializer())
      // WalletOverviewJson
      20 -> return ListSerializer(WalletAssetScatteringJson.serializer())
      21 -> return ListSerializer(AssetScatteringJson.serializer())
      // FriendsReceiveRangeJson
      22 -> return ListSerializer(Int.serializer())
      // ReferralFriendsJson
      23 -> return ListSerializer(ReferralFriendItemJson.serializer())
      // ReferralInfoJson
      24 -> return ListSerializer(ReferralItemJson.serializer())
      // Main.immediate runs a dispatched block at once when the caller is already on the main
      // thread, instead of posting it again.
      25 -> return Dispatchers.Main.immediate
      26 -> return singletonDiskCache() as DiskCache
      27 -> {
        // sortedByDescending is stable: priorities 1, 5, 1 come out as 5, 1, 1, with the two 1s
        // kept in registry order.
        val targets = ServiceLoaderComponentRegistry.fetchers.sortedByDescending { it.priority() }
        val factories = ArrayList<Any>()
        for (i in targets.indices) {
          @Suppress("UNCHECKED_CAST")
          val target = targets[i] as FetcherServiceLoaderTarget<Any>
          val factory = target.factory()
          val type = target.type()
          // Targets whose type is null are skipped, so three registered fetchers with one null
          // type yield a list of two factory and type pairs.
          val pair = if (type == null) null else Pair(factory, type)
          if (pair != null) {
            factories.add(pair)
          }
        }
        return factories
      }
      28 -> {
        val targets = ServiceLoaderComponentRegistry.decoders.sortedByDescending { it.priority() }
        val factories = ArrayList<Any?>()
        for (i in targets.indices) {
          // Decoders need no type, so every target adds exactly one entry, in the same descending
          // priority order as the fetchers.
          factories.add((targets[i] as DecoderServiceLoaderTarget).factory())
        }
        return factories
      }
      else -> {
        val builder = DiskCache.Builder()
        // Okio's div operator appends the folder name as a child of the system temporary
        // directory.
        builder.directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache")
        return builder.build()
      }
    }
  }
}
