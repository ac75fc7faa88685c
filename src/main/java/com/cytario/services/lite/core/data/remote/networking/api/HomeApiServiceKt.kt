package com.cytario.services.lite.core.data.remote.networking.api
