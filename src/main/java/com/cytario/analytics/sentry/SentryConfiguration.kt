/*
 * Declares SentryConfiguration as an empty class with no members.
 */
package com.cytario.analytics.sentry

class SentryConfiguration
