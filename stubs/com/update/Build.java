// Stand-in for the update-check service (com.update): the check request.
package com.update;

import android.content.Context;

public class Build {
    final Context context;
    UpdateLib.EventCallback eventCallback;
    UpdateLib.CheckListener checkListener;

    private Build(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Build build;

        public Builder(Context context) {
            build = new Build(context);
        }

        public Builder setEventCallback(UpdateLib.EventCallback callback) {
            build.eventCallback = callback;
            return this;
        }

        public Builder setCheckListener(UpdateLib.CheckListener listener) {
            build.checkListener = listener;
            return this;
        }

        public Builder setLogoLayoutId(int id) {
            return this;
        }

        public Builder isTest(boolean test) {
            return this;
        }

        public Build build() {
            return build;
        }
    }
}
