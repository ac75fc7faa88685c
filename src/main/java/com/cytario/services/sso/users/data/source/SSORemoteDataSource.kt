package com.cytario.services.sso.users.data.source

/**
 * Declares no members, so implementing classes need not provide any methods.
 */
interface SSORemoteDataSource {
}
