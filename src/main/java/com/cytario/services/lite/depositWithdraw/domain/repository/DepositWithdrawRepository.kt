/*
 * Declares an empty repository interface with no members to implement.
 */
package com.cytario.services.lite.depositWithdraw.domain.repository

interface DepositWithdrawRepository
