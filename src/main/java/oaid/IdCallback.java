/*
 * Callback receiving either a fetched identifier string or the failure that stopped it.
 */
package oaid;

public interface IdCallback {
    void onSuccess(String id);

    void onError(Exception error);
}
