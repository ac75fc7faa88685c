/*
 * Loads settings in two chained asynchronous HTTP steps. fetch reads the website id, then a
 * prelude request decides whether the socket is enabled and supplies its URL and timeout, and only
 * then is the settings request sent. The resulting SettingsEvent is stamped with the website id
 * and socket URL, prepared, and handed to the callback. The Retrofit service is built lazily and
 * kept in a static field. Each response path ends in one call to onSettingsLoaded or onError.
 */
package im.crisp.client.internal.settings;

import androidx.annotation.NonNull;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.adapter.GsonProvider;
import im.crisp.client.internal.exception.CrispException;
import im.crisp.client.internal.exception.EmptyResponseException;
import im.crisp.client.internal.exception.NetworkException;
import im.crisp.client.internal.exception.SocketDisabledException;
import im.crisp.client.internal.http.NetworkHelper;
import im.crisp.client.internal.model.Prelude;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.util.ClientInfo;

import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.internal.EverythingIsNonNull;

public final class SettingsRestClient {
    /**
     * Built on first use by getService and reused afterwards.
     */
    private static SettingsService service;

    private static final String TAG = "CrispSettingsREST";

    /**
     * Retrofit resolves relative endpoint paths against this base, which must end in a slash, as
     * it does here.
     */
    private static final String BASE_URL = "https://settings.crisp.chat/client/website/";

    public interface SettingsCallback {
        void onSettingsLoaded(final SettingsEvent settings);
        void onError(final Throwable error);
    }

    private static SettingsService getService() {
        if (service == null) {
            // Uses the default Gson instance, so static and transient fields of the response
            // models are not read from JSON.
            final Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(NetworkHelper.createHttpClient())
                            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                            .build();
            service = retrofit.create(SettingsService.class);
        }

        return service;
    }

    /**
     * Fetching settings and prelude details
     * @param callback Callback call-site listener
     */
    public static void fetch(@NonNull final SettingsCallback callback) {
        try {
            // If getWebsiteId throws, the callback gets onError synchronously, before any request
            // is queued.
            final String websiteId = NetworkHelper.getWebsiteId();

            loadPrelude(websiteId, callback);
        } catch (CrispException e) {
            callback.onError(e);
        }
    }

    /**
     * Loading prelude data from the API endpoint
     * @param websiteId Website identifier
     * @param callback Callback call-site listener
     */
    private static void loadPrelude(@NonNull final String websiteId,
                                    @NonNull final SettingsCallback callback) {
        Crisp.log(Logger.Level.DEBUG, TAG, "Loading prelude.");

        final Call<Prelude> preludeCall = getService().getPrelude(websiteId, ClientInfo.getQueryParams());

        // On Android, Retrofit runs these callbacks on the main thread by default, and no callback
        // executor is set on this builder.
        preludeCall.enqueue(new Callback<Prelude>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<Prelude> call, Response<Prelude> response) {
                // A non-2xx prelude response is reported as a disabled socket, not as a network
                // error.
                if (!response.isSuccessful()) {
                    callback.onError(new SocketDisabledException("Socket disabled"));
                    return;
                }

                final Prelude prelude = response.body();
                // A null body, a disabled socket and a missing websocket URL all fall through to
                // SocketDisabledException.
                if (prelude != null && prelude.isSocketEnabled()) {
                    final URL websocketUrl = prelude.getWebsocketUrl();

                    if (websocketUrl != null) {
                        fetchSettings(websiteId, prelude.getWebsocketTimeout(), websocketUrl, callback);
                        return;
                    }
                }
                callback.onError(new SocketDisabledException("Socket disabled"));
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<Prelude> call, Throwable t) {
                // Transport failures are wrapped in NetworkException, so callers can tell them
                // apart from a disabled socket.
                callback.onError(new NetworkException(t));
            }
        });
    }

    /**
     * Fetching settings once the prelude is loaded
     * @param callback Callback call-site listener
     */
    public static void fetchSettings(String websiteId,
                                     long websocketTimeout,
                                     URL websocketUrl,
                                     SettingsCallback callback) {
        // Public, so a caller that already holds a websocket URL and timeout can skip the prelude
        // step; it only forwards to loadSettings.
        loadSettings(websiteId, websocketTimeout, websocketUrl, callback);
    }

    /**
     * Loading settings data from the API endpoint
     * @param websiteId Website identifier
     * @param callback Callback call-site listener
     * @param websocketUrl Websocket URL reference
     * @param websocketTimeout Websocket timeout value
     */
    private static void loadSettings(String websiteId,
                                     long websocketTimeout,
                                     @NonNull URL websocketUrl,
                                     final SettingsCallback callback) {
        Crisp.log(Logger.Level.DEBUG, TAG, "Loading settings.");

        // The prelude timeout is sent with the settings request. The websocket URL is not sent and
        // is only attached to the result afterwards.
        final Call<SettingsEvent> settingsCall = getService().getSettings(websiteId, websocketTimeout);

        settingsCall.enqueue(new Callback<SettingsEvent>() {
            @EverythingIsNonNull
            @Override
            public void onResponse(Call<SettingsEvent> call, Response<SettingsEvent> response) {
                // A non-2xx response and a null body both map to EmptyResponseException.
                if (!response.isSuccessful()) {
                    callback.onError(new EmptyResponseException("Empty response"));
                    return;
                }

                final SettingsEvent settings = response.body();
                if (settings != null) {
                    // These values are set before prepare is called, and the callback receives the
                    // event only after prepare returns.
                    settings.setWebsiteId(websiteId);
                    settings.setWebsocketUrl(websocketUrl);
                    settings.prepare();
                    callback.onSettingsLoaded(settings);
                } else {
                    callback.onError(new EmptyResponseException("Empty response"));
                }
            }

            @EverythingIsNonNull
            @Override
            public void onFailure(Call<SettingsEvent> call, Throwable t) {
                // Uses the same NetworkException wrapping as the prelude step, so a transport
                // error looks the same at either stage.
                callback.onError(new NetworkException(t));
            }
        });
    }
}
