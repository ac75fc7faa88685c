package collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that answers whether the captured collection contains its argument, boxed as a
 * Boolean.
 */
public final class CollectionContainsPredicate
    implements Function1
{

    // Selects which builder class is touched before the membership test.
    public final int kind;
    public final Collection collection;

    public CollectionContainsPredicate(int kind, Collection collection)
    {
        this.kind = kind;
        this.collection = collection;
    }

    public final Object invoke(Object obj)
    {
        // Every branch returns the same contains result; kind only decides which static builder
        // field is read first, and the read values are never used.
        switch (kind)
        {
        default:
            // Reads the builder's static field before the lookup.
            int immutableBuilderValue = kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder.g;
            // Any kind other than 0 or 1 lands here.
            return Boolean.valueOf(collection.contains(obj));

        case 0: // '\0'
            return Boolean.valueOf(collection.contains(obj));

        case 1: // '\001'
            // Reads the builder's static field before the lookup.
            int builderValue = PersistentVectorBuilder.i;
            return Boolean.valueOf(collection.contains(obj));
        }
    }
}
