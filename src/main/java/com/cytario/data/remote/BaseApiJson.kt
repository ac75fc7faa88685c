/*
 * Marker interface, with no members, for API JSON types.
 */
package com.cytario.data.remote

interface BaseApiJson
