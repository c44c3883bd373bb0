/*
 * Immutable download settings built through the nested Builder and read directly by Updater in the
 * same package.
 */
package com.ixvera.base.updater;

import android.content.Context;

/**
 * 下载设置：标题、说明和文件地址。
 */
public class UpdaterConfig {

    /**
     * Package-private so Updater can read these without getters.
     */
    final Context context;
    final String title;
    final String description;
    final String fileUrl;

    private UpdaterConfig(Builder builder) {
        context = builder.context;
        title = builder.title;
        description = builder.description;
        fileUrl = builder.fileUrl;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String description;
        private String fileUrl;

        public Builder(Context context) {
            // Keeps only the application context, so a config held for a download does not pin an
            // Activity.
            this.context = context.getApplicationContext();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        /**
         * No field is checked here; anything not set stays null.
         */
        public UpdaterConfig build() {
            return new UpdaterConfig(this);
        }
    }
}
