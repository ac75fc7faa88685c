package com.cytario.analytics.webengage.domain;

public final class BuildConfig {
}
