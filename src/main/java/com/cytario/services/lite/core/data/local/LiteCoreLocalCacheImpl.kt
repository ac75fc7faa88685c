/*
 * Keeps a persisted list of seen coin risk warnings inside a DataStore of LiteCoreConfig, each
 * entry keyed by token, chain and section value. The check reads the first emitted config and
 * tests list membership by equality. The add step runs that check first and writes only on a miss.
 * The clear step replaces the whole config.
 */
package com.cytario.services.lite.core.data.local

import androidx.datastore.core.DataStore
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.entity.LiteCoreConfig
import com.cytario.services.lite.core.domain.entity.SeenCoinRiskWarning
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class LiteCoreLocalCacheImpl @Inject constructor(
    private val dataStore: DataStore<LiteCoreConfig>,
) : LiteCoreLocalCache {

    /**
     * Returns false when the store emits nothing, so an empty store counts as not seen.
     */
    suspend fun hasHighRiskAlertItem(
        baseContractToken: String,
        chainId: String,
        section: CoinRiskWarningSection
    ): Boolean =
        dataStore.data.firstOrNull()?.seenCoinRiskWarningList?.contains(
            SeenCoinRiskWarning(baseContractToken, chainId, section.value)
        ) ?: false

    suspend fun addHighRiskAlertItem(
        baseContractToken: String,
        chainId: String,
        section: CoinRiskWarningSection
    ) {
        // Skips the write when an equal entry is already stored.
        if (!hasHighRiskAlertItem(baseContractToken, chainId, section)) {
            // New entries go to the front of the list, and the config is rebuilt from that list
            // alone.
            dataStore.updateData { config ->
                LiteCoreConfig(
                    listOf(SeenCoinRiskWarning(baseContractToken, chainId, section.value)) +
                        config.seenCoinRiskWarningList
                )
            }
        }
    }

    /**
     * Drops every seen warning by writing a config whose list is empty.
     */
    suspend fun deleteAllHisRiskAlertItems() {
        dataStore.updateData { LiteCoreConfig(emptyList()) }
    }

}
