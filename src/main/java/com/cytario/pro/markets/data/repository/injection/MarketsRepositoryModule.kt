/*
 * Declares a Hilt module installed in both the ViewModel and activity-retained components; its
 * body is empty, so it provides no bindings.
 */
package com.cytario.pro.markets.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class, ActivityRetainedComponent::class)
@Module
abstract class MarketsRepositoryModule
