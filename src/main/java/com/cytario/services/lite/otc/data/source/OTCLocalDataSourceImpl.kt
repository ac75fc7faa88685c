/*
 * A memberless class that the injector can build through its empty @Inject constructor.
 */
package com.cytario.services.lite.otc.data.source

import javax.inject.Inject

class OTCLocalDataSourceImpl @Inject constructor()
