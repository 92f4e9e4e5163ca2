package com.talvebex.soundexpand.view;

import android.graphics.drawable.GradientDrawable;

/**
 * A top-to-bottom gradient of two colours whose left and right sides have their own corner
 * radius, in pixels.
 */
public class BackgroundDrawable extends GradientDrawable {

    private BackgroundDrawable(Builder builder) {
        super(Orientation.TOP_BOTTOM, new int[]{builder.topColor, builder.bottomColor});
        float l = builder.left;
        float r = builder.right;
        // Top-left, top-right, bottom-right, bottom-left; x and y for each.
        setCornerRadii(new float[]{l, l, r, r, r, r, l, l});
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int left;
        private int right;
        private int topColor;
        private int bottomColor;

        public Builder left(int left) {
            this.left = left;
            return this;
        }

        public Builder right(int right) {
            this.right = right;
            return this;
        }

        public Builder topColor(int topColor) {
            this.topColor = topColor;
            return this;
        }

        public Builder bottomColor(int bottomColor) {
            this.bottomColor = bottomColor;
            return this;
        }

        public BackgroundDrawable build() {
            return new BackgroundDrawable(this);
        }
    }
}
