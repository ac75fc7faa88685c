/*
 * Marker interface with no members, implemented by FcmRepoImpl.
 */
package com.cytario.analytics.firebase.remote

interface FcmRepo
