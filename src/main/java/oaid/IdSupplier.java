/*
 * Source of identifiers that reports whether it is supported and delivers results through
 * IdCallback.
 */
package oaid;

public interface IdSupplier {
    boolean isSupported();

    void fetchIds(IdCallback callback);
}
