/*
 * Adjusts a SettingsEvent using its raw JSON payload. It swaps in the default chat settings when
 * the payload's settings are JSON null or an empty object. It decodes the customization plugin on
 * its own, so a malformed plugin is logged rather than failing the whole event. Outgoing
 * serialization is left untouched.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.data.ChatSettings2;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.plugin.CustomizationPlugin;
import im.crisp.client.internal.plugin.PluginType;

/**
 * {@link ActionCallback} implementation for {@link SettingsEvent}.
 */
public final class SettingsEventDeserializer extends ActionCallback<SettingsEvent> {

  public SettingsEventDeserializer() {
    super(SettingsEvent.class);
  }

  @Override
  public void toJson(SettingsEvent data, JsonElement json) {
    /* do nothing */
  }

  @Override
  public void fromJson(JsonElement json, SettingsEvent data) {
    // A payload that is not an object leaves the event unchanged.
    JsonObject response = json.isJsonObject() ? json.getAsJsonObject() : null;
    if (response == null) {
      return;
    }

    JsonElement settings = response.get("settings");
    // Both JSON null and {} map to ChatSettings2.DEFAULT; any other value leaves data.chatSettings
    // as this method found it.
    if (settings.isJsonNull()
        || (settings.isJsonObject() && settings.getAsJsonObject().size() == 0)) {
      /* Settings object is null or empty.
       * Returning default settings object instead. */
      data.chatSettings = ChatSettings2.DEFAULT;
    }

    JsonElement pluginCollection = response.get("plugins");
    // Plugins are keyed by their PluginType value.
    if (pluginCollection.isJsonObject()) {
      JsonElement customizationPluginElem =
          ((JsonObject) pluginCollection).get(PluginType.CUSTOMIZATION.getValue());
      // Only an object value is decoded; a missing key or any other shape leaves the plugin unset
      // here.
      if (customizationPluginElem != null
          && customizationPluginElem instanceof JsonObject) {
        /* Deserialize customization plugin */
        try {
          // Uses the shared Gson through a JsonTreeReader, so its registered adapters apply to the
          // plugin subtree.
          CustomizationPlugin plugin =
              GsonProvider.getGson()
                  .fromJson(
                      new JsonTreeReader(customizationPluginElem),
                      TypeToken.get(CustomizationPlugin.class));
          data.setCustomizationPlugin(plugin);
        } catch (JsonParseException pEx) {
          // The error is logged and swallowed so the rest of the settings still loads without the
          // plugin.
          Crisp.log(
              Logger.Level.ERROR,
              "Crisp",
              "Settings - Failed to load customization plugin.(cause: "
                  + pEx.getLocalizedMessage()
                  + "). Ignoring...");
        }
      }
    }
  }
}
