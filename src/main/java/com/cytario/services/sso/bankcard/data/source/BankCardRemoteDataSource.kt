package com.cytario.services.sso.bankcard.data.source

/**
 * Declares no members, so implementations carry no contract through this type.
 */
interface BankCardRemoteDataSource {
}
