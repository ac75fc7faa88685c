/*
 * Interface for the lite core local data source; it declares no members.
 */
package com.cytario.services.lite.core.data.repository.source

interface LiteCoreLocalDataSource {

}
