/*
 * Interface with no members, implemented by the manual authorization remote data source.
 */
package com.cytario.services.kyc.manual.data.source

interface ManualAuthorizationRemoteDataSource {

}
