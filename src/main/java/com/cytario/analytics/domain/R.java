package com.cytario.analytics.domain;

/**
 * Helper class for accessing all resources.
 */
public final class R {
}
