/*
 * A no-op Transformation: it returns each resource untouched and adds nothing to the disk cache
 * key, so applying it leaves cached results keyed as if no transformation ran.
 */
package image;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import load.Transformation;

import engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        // One stateless instance serves every T through an unchecked cast.
        return (IdentityTransformation<T>) IDENTITY;
    }

    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
