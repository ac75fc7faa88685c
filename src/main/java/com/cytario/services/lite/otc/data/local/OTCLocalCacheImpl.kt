/*
 * Keeps a short list of recently searched coin strings in an OTCConfig DataStore; it exposes the
 * list as a Flow, clears it, and adds new coins at the front.
 */
package com.cytario.services.lite.otc.data.local

import androidx.datastore.core.DataStore
import com.cytario.services.lite.otc.domain.entity.OTCConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class OTCLocalCacheImpl @Inject constructor(
    private val dataStore: DataStore<OTCConfig>
) : OTCLocalCache {

    fun getRecentlySearchedCoin(): Flow<List<String>> =
        dataStore.data.map { it.recentlySearchedCoins }

    suspend fun removeAllRecentlySearchedCoin() {
        dataStore.updateData {
            OTCConfig(
                listOf()
            )
        }
    }

    suspend fun saveRecentlySearchedCoin(
        coin: String
    ) {
        // Reads one snapshot of the list; if the flow emits nothing, the result is null and
        // nothing is saved.
        val coinList = dataStore.data.map { it.recentlySearchedCoins }.firstOrNull()

        if (coinList == null || coinList.contains(coin)) return
        // Newest coin goes first; once four are stored, the oldest one is dropped
        dataStore.updateData {
            // Example: saving E into [A,B,C,D] gives [E,A,B,C].
            OTCConfig(
                (if(it.recentlySearchedCoins.size >= 4) listOf(coin)+ it.recentlySearchedCoins.dropLast(1) else listOf(coin) + it.recentlySearchedCoins)
            )
        }
    }
}
