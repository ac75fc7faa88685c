package com.cytario.services.pro.margin.data.source.positions

/**
 * Declares no members, so an implementing class has nothing it must override.
 */
interface MarginPositionsRemoteDataSource
