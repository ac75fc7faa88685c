/*
 * Declares the empty help service type that HelpApiServiceImpl implements and is injected through.
 */
package com.cytario.services.lite.content.data.remote.networking.api.help

interface HelpApiService {

}
