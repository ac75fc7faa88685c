/*
 * Declares an interface with no members, so implementers must provide nothing.
 */
package com.cytario.services.club.data.core.club.remote.source

interface ClubRemoteDataSource {
}
