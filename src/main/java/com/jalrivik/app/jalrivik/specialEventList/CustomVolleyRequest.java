/*
 * Builds one process-wide Volley ImageLoader on the first request and hands that same instance to
 * every later caller. Its RequestQueue is made from the application context, and the context
 * passed in is not kept.
 */
package com.jalrivik.app.jalrivik.specialEventList;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue and image loader that every CardAdapter loads its pictures with; pictures
 * stay in a memory cache while the app runs.
 */
public class CustomVolleyRequest {

    private static CustomVolleyRequest customVolleyRequest;
    private final ImageLoader imageLoader;

    private CustomVolleyRequest(Context context) {
        RequestQueue requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // android.util.LruCache counts each entry as one unless sizeOf is overridden, so at
            // most 20 bitmaps are kept, keyed by the string ImageLoader passes in; the least
            // recently used drop out first.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * synchronized so two threads calling at once cannot each build their own queue and loader.
     */
    public static synchronized CustomVolleyRequest getInstance(Context context) {
        if (customVolleyRequest == null) {
            customVolleyRequest = new CustomVolleyRequest(context);
        }
        return customVolleyRequest;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
