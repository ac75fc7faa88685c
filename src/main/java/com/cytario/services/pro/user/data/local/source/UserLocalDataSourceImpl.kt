package com.cytario.services.pro.user.data.local.source

import com.cytario.services.pro.user.data.local.storage.datastore.UserDataStoreServiceImpl
import javax.inject.Inject

/**
 * Gives the user use cases the pro user's settings store.
 */
class UserLocalDataSourceImpl @Inject constructor(
    val userConfigStore: UserDataStoreServiceImpl
) {
    /** The pro user's stored config, again on every change. */
    fun userConfigFlow() = userConfigStore.userConfigFlow()
}
