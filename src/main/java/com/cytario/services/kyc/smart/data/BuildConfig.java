package com.cytario.services.kyc.smart.data;

public final class BuildConfig {
}
