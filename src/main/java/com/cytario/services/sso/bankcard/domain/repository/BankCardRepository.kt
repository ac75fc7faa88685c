/*
 * Bank card repository contract with no members; the use cases inject BankCardRepositoryImpl
 * instead.
 */
package com.cytario.services.sso.bankcard.domain.repository

interface BankCardRepository
