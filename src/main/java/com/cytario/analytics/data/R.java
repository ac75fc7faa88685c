package com.cytario.analytics.data;

/**
 * Helper class for accessing all resources.
 */
public final class R {
}
