/*
 * Only the app context and the concurrent limit are kept; the real configuration holds many more
 * settings.
 */
package com.tonyodev.fetch2;

import android.content.Context;

/** Stand-in (Fetch, not served): the downloader's settings. */
public class FetchConfiguration {
    final Context appContext;
    final int concurrentLimit;

    FetchConfiguration(Context appContext, int concurrentLimit) {
        this.appContext = appContext;
        this.concurrentLimit = concurrentLimit;
    }

    public static class Builder {
        private final Context context;
        private int concurrentLimit = 1;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** How many downloads run at once. */
        public Builder setDownloadConcurrentLimit(int limit) {
            this.concurrentLimit = Math.max(1, limit);
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(context, concurrentLimit);
        }
    }
}
