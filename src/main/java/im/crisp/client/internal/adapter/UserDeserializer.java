/*
 * Reads message author metadata from a JSON object whose four optional fields are each used only
 * when they hold a string. It builds an identified author when user_id is present and a website
 * author with no id when the type decodes to WEBSITE. Any other case, including input that is not
 * an object, returns null.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.data.MessageMeta;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Gson {@link JsonDeserializer} implementation for {@link MessageMeta}.
 */
public final class UserDeserializer implements JsonDeserializer<MessageMeta> {

  private static final String KEY_USER_ID = "user_id";
  private static final String KEY_TYPE = "type";
  private static final String KEY_NICKNAME = "nickname";
  private static final String KEY_AVATAR = "avatar";

  @Override
  public MessageMeta deserialize(
      JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    MessageMeta user = null;
    if (json.isJsonObject()) {
      JsonObject obj = json.getAsJsonObject();

      // has() guards absent keys; a value that is an object, array or JSON null makes the cast
      // inside getAsJsonPrimitive throw ClassCastException.
      JsonPrimitive userIdElem =
          obj.has(KEY_USER_ID) ? obj.getAsJsonPrimitive(KEY_USER_ID) : null;
      String userId =
          userIdElem != null && userIdElem.isString() ? userIdElem.getAsString() : null;
      JsonPrimitive typeElem = obj.has(KEY_TYPE) ? obj.getAsJsonPrimitive(KEY_TYPE) : null;
      String type = typeElem != null && typeElem.isString() ? typeElem.getAsString() : null;
      // The type string is decoded through the context, so whatever mapping is registered for
      // UserType2 applies.
      MessageMeta.UserType2 userType =
          type != null ? context.deserialize(typeElem, MessageMeta.UserType2.class) : null;
      JsonPrimitive nicknameElem =
          obj.has(KEY_NICKNAME) ? obj.getAsJsonPrimitive(KEY_NICKNAME) : null;
      String nickname =
          nicknameElem != null && nicknameElem.isString() ? nicknameElem.getAsString() : null;
      JsonPrimitive avatarElem = obj.has(KEY_AVATAR) ? obj.getAsJsonPrimitive(KEY_AVATAR) : null;
      String avatarSrc =
          avatarElem != null && avatarElem.isString() ? avatarElem.getAsString() : null;
      URL avatar = null;
      try {
        // new URL(null) also throws MalformedURLException, so a missing avatar ends up here just
        // like an invalid one.
        avatar = new URL(avatarSrc);
      } catch (MalformedURLException mEx) {
        /* Missing or invalid avatar URL: no avatar */
      }
      // user_id takes precedence: {"user_id":"a","type":"website"} builds an identified author,
      // {"type":"website"} builds a website author, and an id-less object with any other type
      // returns null.
      if (userId != null) {
        user = new MessageMeta(userId, nickname, userType, avatar);
      } else if (MessageMeta.UserType2.WEBSITE.equals(userType)) {
        user = new MessageMeta(userType, nickname, avatar);
      }
    }
    return user;
  }
}
