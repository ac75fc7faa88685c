package com.cytario.services.pro.user.data.repository.source

/**
 * Declares no members, so implementing it imposes no obligations.
 */
interface UserLocalDataSource
