/* Stand-in for MoPub's Pangle-mediation view binder (com.mopub.nativeads.PangleAdViewBinder and its Builder; the SDK is a service not rebuilt here): keeps the layout a blank ad is drawn with. */
package com.mopub.nativeads;

public class PangleAdViewBinder {
    final int layoutId;

    private PangleAdViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final int layoutId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder mediaViewIdId(int id) {
            return this;
        }

        public Builder iconImageId(int id) {
            return this;
        }

        public Builder titleId(int id) {
            return this;
        }

        public Builder decriptionTextId(int id) {
            return this;
        }

        public Builder callToActionId(int id) {
            return this;
        }

        public Builder logoViewId(int id) {
            return this;
        }

        public PangleAdViewBinder build() {
            return new PangleAdViewBinder(layoutId);
        }
    }
}
