/*
 * Provides an injectable implementation of the local data source interface, with no constructor
 * arguments and no members.
 */
package com.cytario.services.lite.core.data.local.source

import com.cytario.services.lite.core.data.repository.source.LiteCoreLocalDataSource
import javax.inject.Inject

class LiteCoreLocalDataSourceImpl @Inject constructor() : LiteCoreLocalDataSource
