/* Stand-in for MoPub's view binder (com.mopub.nativeads.ViewBinder and its Builder; the SDK is a service not rebuilt here): keeps the layout a blank ad is drawn with; the asset ids have nothing to bind. */
package com.mopub.nativeads;

public class ViewBinder {
    final int layoutId;

    private ViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder mainImageId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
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

        public Builder privacyInformationIconImageId(int id) {
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(layoutId);
        }
    }
}
