/*
 * A Glide transformation whose identity is a string key built from radius, margin and corner type.
 * That key feeds the disk cache digest, equals and hashCode, so instances with the same settings
 * share cached results.
 */
package jp.wasabeef.glide.transformations;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Rounds the corners of an image; BitmapTransformation draws the shape for each corner type.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.RoundedCornersTransformation";

    public enum CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT,
        OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }

    /**
     * Only the constructor sets diameter, as radius times 2: 8 gives 16.
     */
    int radius;
    int diameter;
    int margin;
    CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        // Rounds all four corners by default.
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.diameter = radius * 2;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    private String key() {
        // A setting left out of this key would let instances that differ in it share cache
        // entries.
        return ID + "(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType.name() + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key's bytes form the cache key, so equal settings find the same cached bitmap.
        messageDigest.update(key().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Instances are equal exactly when their keys match, in line with hashCode below.
        return o instanceof RoundedCornersTransformation && key().equals(((RoundedCornersTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
