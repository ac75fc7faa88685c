package com.cytario.services.pro.assets.domain.repository

/**
 * No members are declared here, so it serves only as a type.
 */
interface WalletOverviewRepository
