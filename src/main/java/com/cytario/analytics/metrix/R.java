package com.cytario.analytics.metrix;

/**
 * Helper class for accessing all resources.
 */
public final class R {
}
