/*
 * Declares the local asset-service data source as an interface with no members.
 */
package com.cytario.services.pro.assets.data.repository.source

interface AssetServiceLocalDataSource {

}
