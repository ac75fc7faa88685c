/*
 * A module-internal implementation of MultipleEventsCutter that adds no members.
 */
package com.cytario.util.common

internal class MultipleEventsCutterImpl : MultipleEventsCutter
