/*
 * Declares the terms remote data interface, which has no members.
 */
package com.cytario.services.lite.content.data.remote.source.terms

interface TermsRemoteDataSource
