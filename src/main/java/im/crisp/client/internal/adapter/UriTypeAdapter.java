/*
 * Stores an Android Uri in JSON as its string form and rebuilds it with Uri.parse.
 */
package im.crisp.client.internal.adapter;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson {@link JsonSerializer} and {@link JsonDeserializer} implementation for {@link Uri}.
 */
public final class UriTypeAdapter implements JsonSerializer<Uri>, JsonDeserializer<Uri> {

  @Override
  public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // Uri.parse performs no validation, so any string yields a Uri object instead of a parse
    // error.
    return Uri.parse(json.getAsString());
  }

  @Override
  public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
    // toString gives back the same text that parse received, so a value round-trips unchanged.
    return new JsonPrimitive(src.toString());
  }
}
