/*
 * Interface for the home remote data source; it declares no members.
 */
package com.cytario.services.lite.core.data.repository.injection

interface HomeRemoteDataSource {
}
