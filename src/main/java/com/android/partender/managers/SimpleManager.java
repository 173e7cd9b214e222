package com.android.partender.managers;

import android.text.TextUtils;

import com.android.partender.utils.FileUtils;
import com.google.gson.Gson;
import com.welmetro.core.db.SimpleKeyValueStorage;
import com.welmetro.core.network.Authorizer;
import com.welmetro.core.provider.SimpleProvider;
import com.welmetro.help.BasicFuture;
import com.welmetro.netimpl.AuthorizerImpl;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * A helper class that manages common things for the simple data download, decoding, and caching when
 * multiple callers are trying to get the same data.
 */
public abstract class SimpleManager<T> implements SimpleProvider<T>, Runnable {

    @Inject
    public OkHttpClient httpClient;

    /* Gson decoder */
    @Inject
    public Gson gson;

    /* Storage system for this manager. */
    @Inject
    public SimpleKeyValueStorage storage;

    /* Authorizer to authorize requests */
    @Inject
    public Authorizer authorizer;

    /* Executor that runs the loading */
    @Inject
    @Named("GEN_EXECUTOR")
    public ExecutorService executor;

    public final Class mClassType;

    public volatile BasicFuture<T> future;

    /**
     * Create a manager to store and retrieve data
     */
    public SimpleManager(final Class classType) {
        mClassType = classType;
    }

    /**
     * Retrieve all the data, from storage or from the server.
     */
    @Override
    public synchronized Future<T> getAll() {
        // A call starts a load only when none is running or done; later calls share its future.
        if (null == future) {
            future = new BasicFuture<>(null);
            executor.execute(this);
        }
        return future;
    }

    /**
     * Get the storage key entry for this model's storage.
     */
    public abstract String getStorageKey();

    /**
     * Get the URL string for this entry.
     */
    public abstract String getUrl();

    @Override
    public void run() {
        final String contentFromStorage =
                storage.getString(getStorageKey());
        // Uses the network only when storage has nothing under this key.
        if (TextUtils.isEmpty(contentFromStorage)) {

            Request.Builder builder = new Request.Builder()
                    .get()
                    .url(getUrl());

            AuthorizerImpl.addAuthorization(authorizer.getAuthorization(), builder);
            final Request request = builder.build();

            // On failure, an unsuccessful response or an empty body, the future is completed
            // with null and reset so that a later call starts a new load.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    failLoad();
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        final String bodyString = body.string();
                        body.close();

                        if (!TextUtils.isEmpty(bodyString)) {
                            Object decodedInfo =
                                    gson.fromJson(bodyString,
                                            mClassType);
                            // The raw body is stored, so later runs decode it from storage without
                            // a request.
                            storage.putString(getStorageKey(), bodyString);
                            future.completed((T) decodedInfo);
                            return;
                        }
                    } else {
                        FileUtils.closeCloseable(response.body());
                    }
                    failLoad();
                }
            });


        } else {

            // Stored content is decoded the same way as a fresh network body.
            Object decodedInfo =
                    gson.fromJson(contentFromStorage,
                            mClassType);

            future.completed((T) decodedInfo);
        }
    }

    private synchronized void failLoad() {
        final BasicFuture<T> pending = future;
        future = null;
        if (pending != null) {
            pending.completed(null);
        }
    }

}
