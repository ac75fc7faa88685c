/*
 * Keeps a state flow of AssetData in step with a DataStore while the user is logged in, and clears
 * both on logout. Construction launches two independent coroutines on the injected scope: one
 * resets the store, the other watches the login flag and, while it is true, copies each stored
 * value into assetDataFlow. The four suspend methods each collect one wallet use case flow to
 * completion when logged in, and otherwise return at once.
 */
package com.cytario.services.pro.assets.data.assetServiceManager

import androidx.datastore.core.DataStore
import com.cytario.core.domain.util.UserUtil
import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import com.cytario.services.pro.assets.domain.entity.assetDataStore.AssetData
import com.cytario.services.pro.assets.domain.usecase.botWallet.GetBotWalletTotalAssetsUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetMainWalletTotalAssetsUseCase
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetMarginWalletTotalUseCase
import com.cytario.services.pro.assets.domain.usecase.walletOverview.GetWalletOverviewUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class AssetServiceManagerImpl @Inject constructor(
    private val assetDataStore: DataStore<AssetData>,
    private val mainWalletTotalAssetsUseCase: GetMainWalletTotalAssetsUseCase,
    private val botWalletTotalAssetsUseCase: GetBotWalletTotalAssetsUseCase,
    private val walletOverviewUseCase: GetWalletOverviewUseCase,
    private val marginWalletTotalUseCase: GetMarginWalletTotalUseCase,
    private val userUtil: UserUtil,
    private val scope: CoroutineScope
) : AssetServiceManager {

    /**
     * Starts as AssetData.empty, so readers of stateFlow get that value before the mirror first
     * emits.
     */
    private val assetDataFlow = MutableStateFlow(AssetData.empty)

    init {
        // Start from a cleared store on every creation
        scope.launch { assetDataStore.updateData { AssetData.empty } }

        scope.launch {
            // Without distinctUntilChanged, a repeated true value cancels and restarts the mirror
            // rather than adding a second one.
            userUtil.userInfoStateFlow
                .map { it.isLoggedIn }
                .collectLatest {
                    if (it) {
                        // Rechecks login through isLoggedIn(); if that returns false although the
                        // flow said true, nothing runs until the next emission.
                        if (userUtil.isLoggedIn()) {
                            // Mirror the stored asset data into the exposed state flow
                            coroutineScope {
                                // This collector runs under collectLatest, so a later change of
                                // the flag cancels it.
                                assetDataStore.data.collectLatest { pendingData ->
                                    assetDataFlow.update { pendingData }
                                }
                            }
                        }
                    } else {
                        // The mirror stopped with the logout, so it is emptied here as well.
                        assetDataStore.updateData { AssetData.empty }
                        assetDataFlow.update { AssetData.empty }
                    }
                }
        }
    }

    /**
     * Suspends until the wallet overview flow completes, so a caller waits for its whole run.
     */
    override suspend fun startService() {
        if (userUtil.isLoggedIn()) {
            walletOverviewUseCase().collect()
        }
    }


    /**
     * Suspends until the main wallet total assets flow completes.
     */
    override suspend fun stopService() {
        if (userUtil.isLoggedIn()) {
            mainWalletTotalAssetsUseCase().collect()
        }
    }

    /**
     * Suspends until the bot wallet total assets flow completes.
     */
    override suspend fun initialize() {
        if (userUtil.isLoggedIn()) {
            botWalletTotalAssetsUseCase().collect()
        }
    }

    /**
     * Each get wraps the same MutableStateFlow in a new read-only view, so all callers see one
     * shared value.
     */
    override val stateFlow: StateFlow<AssetData>
        get() = assetDataFlow.asStateFlow()

    /**
     * Suspends until the margin wallet total flow completes.
     */
    override suspend fun refresh() {
        if (userUtil.isLoggedIn()) {
            marginWalletTotalUseCase().collect()
        }
    }

}
