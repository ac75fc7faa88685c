package com.cytario.analytics.domain;

public final class BuildConfig {
}
