/*
 * Declares the WebEngageRepository interface, which has no members for implementers to provide.
 */
package com.cytario.analytics.webengage.domain.repository

interface WebEngageRepository {

}
