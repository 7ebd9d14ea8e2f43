/*
 * Receives one bus event of the subscribed type, on the main thread.
 */
package com.syrifen.liblibrary.http.rx;

public interface RxBusCallback<T> {
    void onEvent(T t);
}
