package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stand-in for Google App Indexing's indexed thing (not served by the registries): the builder
 * takes what the app gives and keeps nothing, as no index reads it.
 */
public class Thing {

    public static class Builder {

        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
