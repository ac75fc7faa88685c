package im.crisp.client.internal.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson type adapter factory decorating the default type adapter of a class, calling onRead
 * after reading and onWrite before writing
 * @param <C> Target model class
 */
public abstract class TypedAdapterFactory<C> implements TypeAdapterFactory {

    private final Class<C> type;

    public TypedAdapterFactory(Class<C> type) {
        this.type = type;
    }

    private TypeAdapter<C> createAdapter(final Gson gson, final TypeToken<C> type) {
        // Passing this factory skips it, so the delegate is the adapter Gson would otherwise use,
        // and there is no recursion.
        final TypeAdapter<C> adapter = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(TypeToken.get(JsonElement.class));
        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                // Writing goes through a tree so onWrite can change the JSON before it is emitted.
                JsonElement tree = adapter.toJsonTree(value);
                TypedAdapterFactory.this.onWrite(value, tree);
                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                // The whole value is read as a tree first so onRead can see fields the delegate
                // ignores.
                JsonElement tree = elementAdapter.read(in);
                C target = adapter.fromJsonTree(tree);
                TypedAdapterFactory.this.onRead(tree, target);
                return target;
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Matches the exact raw class only; subclasses are not handled.
        if (type.getRawType() == this.type) {
            return (TypeAdapter<T>) createAdapter(gson, (TypeToken<C>) type);
        } else {
            return null;
        }
    }

    /**
     * Called after read is done
     * @param jsonElement Read json element
     * @param t Parsed object
     */
    public abstract void onRead(JsonElement jsonElement, C t);

    /**
     * Called before write is done
     * @param t Object to write
     * @param jsonElement Json object to write
     */
    public abstract void onWrite(C t, JsonElement jsonElement);

}
