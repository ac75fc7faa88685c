/*
 * Declares an empty contract that the remote FAQ data source implements.
 */
package com.cytario.services.lite.content.data.remote.source.faq

interface FaqRemoteDataSource
