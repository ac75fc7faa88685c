package com.cytario.services.lite.otc.data.local

/**
 * Local cache for [OTCConfig]
 */
interface OTCLocalCache
