/*
 * Declares an empty Hilt module in the singleton component, contributing no bindings.
 */
package com.cytario.services.sso.users.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SSOApiServiceModule
