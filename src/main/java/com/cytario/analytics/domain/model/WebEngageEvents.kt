package com.cytario.analytics.domain.model
