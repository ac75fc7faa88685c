/*
 * Declares an empty class with no properties, methods or behavior.
 */
package com.cytario.analytics.core

class WebEngageConfiguration
