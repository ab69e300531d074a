/*
 * Builds an OkHttp client whose TLS checks server certificates against the platform's default
 * trust store, and hands it to Glide so that image requests made by URL are fetched through
 * OkHttp. Glide calls registerComponents while it sets itself up. Any failure while building the
 * SSL context stops that setup with a RuntimeException, so Glide never falls back to its default
 * network loader.
 */
package com.lorvilia.mobikul.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Lets Glide load images over https/SSL through OkHttp.
 */
public class MyGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered; the trust managers from the
            // factory decide which servers are accepted.
            sslContext.init(null, trustManagers, new SecureRandom());

            //Create an ssl socket factory with the platform's trust manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp needs the X509TrustManager together with the socket factory; the cast takes
            // the first trust manager, and a ClassCastException here is caught and rethrown below.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            client = builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // replace, not append, so this OkHttp loader takes the place of Glide's default loader for
        // GlideUrl to InputStream.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
