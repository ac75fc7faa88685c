/*
 * Stores the user's config in a DataStore and reads it back as a flow that rebuilds each stored
 * value through its JSON model.
 */
package com.cytario.services.pro.user.data.local.storage.datastore

import androidx.datastore.core.DataStore
import com.cytario.core.domain.model.Nothing
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserDataStoreServiceImpl @Inject constructor(private val dataStore: DataStore<ProUserInfo>) : UserDataStoreService {
    suspend fun setUserConfig(info: ProUserInfo): Nothing {
        // The lambda ignores the current value, so the whole stored config is replaced by info.
        dataStore.updateData { info }
        // This is the imported core Nothing class, not Kotlin's bottom type.
        return Nothing()
    }

    /** The stored config, each value passed through its JSON model (UserConfigMapFlow). */
    fun userConfigFlow(): Flow<ProUserInfo> = UserConfigMapFlow(dataStore.data)
}
