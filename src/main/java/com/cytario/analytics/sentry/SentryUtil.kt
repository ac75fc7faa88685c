package com.cytario.analytics.sentry
