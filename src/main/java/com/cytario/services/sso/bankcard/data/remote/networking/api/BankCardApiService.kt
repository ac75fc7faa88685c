package com.cytario.services.sso.bankcard.data.remote.networking.api

/**
 * Interface with no members.
 */
interface BankCardApiService
