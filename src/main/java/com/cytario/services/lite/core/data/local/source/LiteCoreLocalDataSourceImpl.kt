package com.cytario.services.lite.core.data.local.source

import com.cytario.services.lite.core.data.repository.source.LiteCoreLocalDataSource

/**
 * Adds no members of its own beyond what LiteCoreLocalDataSource declares.
 */
class LiteCoreLocalDataSourceImpl : LiteCoreLocalDataSource
