/*
 * Declares an investment wallet repository contract that has no members.
 */
package com.cytario.services.pro.assets.domain.repository

interface InvestmentWalletRepository
