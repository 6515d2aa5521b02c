/* Stand-in for MoPub's Facebook-mediation renderer (com.mopub.nativeads.FacebookAdRenderer with its FacebookViewBinder and Builder; the SDK is a service not rebuilt here): draws a blank ad from the binder's layout. */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder binder;

    public FacebookAdRenderer(FacebookViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }

    public static class FacebookViewBinder {
        final int layoutId;

        private FacebookViewBinder(int layoutId) {
            this.layoutId = layoutId;
        }

        public static class Builder {
            private final int layoutId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            /**
             * These view-id setters ignore their ids, so nothing is bound into the inflated
             * layout; MoPub's real binder keeps them to fill those views with the ad's content.
             */
            public Builder mediaViewId(int id) {
                return this;
            }

            public Builder adIconViewId(int id) {
                return this;
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(layoutId);
            }
        }
    }
}
