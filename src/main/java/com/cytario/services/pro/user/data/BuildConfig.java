package com.cytario.services.pro.user.data;

public final class BuildConfig {
}
