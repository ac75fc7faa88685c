package com.cytario.analytics.webengage.data.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so installing it adds nothing to the dependency graph.
 */
@Module
@InstallIn
interface WebEngageRemoteModule {

}
