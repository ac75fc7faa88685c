package com.cytario.user.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
