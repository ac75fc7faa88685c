package com.cytario.services.sso.users.data.source

/**
 * Declares no members, so an implementation must supply nothing.
 */
interface TwoFaRemoteDataSource {
}
