package com.cytario.analytics.sentry;

public final class BuildConfig {
}
