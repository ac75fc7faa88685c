/*
 * Declares an empty type, implemented by the local cache class that stores seen coin risk
 * warnings.
 */
package com.cytario.services.lite.core.data.local

interface LiteCoreLocalCache
