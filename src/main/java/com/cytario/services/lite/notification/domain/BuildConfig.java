package com.cytario.services.lite.notification.domain;

public final class BuildConfig {
}
