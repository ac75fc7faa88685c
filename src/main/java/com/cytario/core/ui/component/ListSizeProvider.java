/*
 * Supplies the size of a captured PersistentList, boxed as an Integer. Every selector value takes
 * the same path, so the result never depends on it.
 */
package com.cytario.core.ui.component;

import kotlin.jvm.functions.Function0;

import kotlinx.collections.immutable.PersistentList;

public final class ListSizeProvider implements Function0 {
    public final int selector;
    public final PersistentList list;

    public ListSizeProvider(PersistentList list, int selector) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        int size;
        switch (this.selector) {
            case 0:
                // The size is read on each invoke, so an empty list yields Integer 0.
                size = this.list.size();
                break;
            case 1:
                size = this.list.size();
                break;
            default:
                size = this.list.size();
                break;
        }
        return Integer.valueOf(size);
    }
}
