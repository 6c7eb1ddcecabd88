/*
 * Wraps one non-null object as a Resource of size 1 that returns that same instance and frees
 * nothing on recycle.
 */
package image;

import androidx.annotation.NonNull;

import engine.Resource;

import util.Preconditions;

public class DirectResource<T> implements Resource<T> {
    public final T value;

    public DirectResource(@NonNull T value) {
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    @NonNull
    public Class<T> getResourceClass() {
        // Reports the runtime class, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    @NonNull
    public final T get() {
        return value;
    }

    @Override
    public void recycle() {
    }
}
