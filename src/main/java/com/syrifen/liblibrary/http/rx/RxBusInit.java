/*
 * Subscribes to the bus in the constructor and ties that subscription to a lifecycle owner,
 * disposing it when the owner reaches ON_DESTROY.
 */
package com.syrifen.liblibrary.http.rx;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Delivers the bus events of one type to the callback on the main thread, until the owner is
 * destroyed.
 */
public class RxBusInit<T> {

    public RxBusInit(Class<T> type, LifecycleOwner owner, final RxBusCallback<T> callback) {
        // ofType also passes subclasses of type, and events are moved to the main thread before
        // the callback runs.
        final Disposable disposable = RxBus.toObservable(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        callback.onEvent(t);
                    }
                });
        // Without this observer, the subscription would keep the callback, and everything it
        // references, reachable after the owner is gone.
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            void onDestroy() {
                disposable.dispose();
            }
        });
    }
}
