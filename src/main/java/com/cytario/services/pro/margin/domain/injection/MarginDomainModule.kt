/*
 * Empty Hilt module installed in the singleton component; it declares no bindings.
 */
package com.cytario.services.pro.margin.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class MarginDomainModule
