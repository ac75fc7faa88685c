/*
 * Marker type that HelpRemoteDataSourceImpl implements; it declares no members.
 */
package com.cytario.services.lite.content.data.remote.source.help

interface HelpRemoteDataSource
