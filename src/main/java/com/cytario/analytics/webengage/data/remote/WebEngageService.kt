/*
 * Declares the WebEngageService interface, which has no members for implementers to provide.
 */
package com.cytario.analytics.webengage.data.remote

interface WebEngageService {

}
