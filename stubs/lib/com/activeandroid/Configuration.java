// Stand-in for ActiveAndroid's Configuration (com.activeandroid.Configuration), written from the app's callers:
// which database file ActiveAndroid opens.
package com.activeandroid;

import android.content.Context;

public final class Configuration {
    private final Context context;
    private final String databaseName;

    private Configuration(Context context, String databaseName) {
        this.context = context;
        this.databaseName = databaseName;
    }

    public Context getContext() {
        return context;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public static class Builder {
        private final Context context;
        /**
         * This stub never reads the AA_DB_NAME manifest entry, which ActiveAndroid's Builder falls
         * back on before it uses Application.db.
         */
        private String databaseName = "Application.db";

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Configuration create() {
            return new Configuration(context, databaseName);
        }
    }
}
