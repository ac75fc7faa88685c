/*
 * Hilt module installed in the singleton component, so anything it provides lives for the
 * application's lifetime.
 */
package com.cytario.services.lite.content.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SliderDomainModule
