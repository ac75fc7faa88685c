package com.cytario.analytics.sentry;

/**
 * Helper class for accessing all resources.
 */
public final class R {
}
