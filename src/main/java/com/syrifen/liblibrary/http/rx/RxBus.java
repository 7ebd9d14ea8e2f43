/*
 * A single process-wide PublishSubject carries every posted event. Subscribers filter by class and
 * see only events posted after they subscribe.
 */
package com.syrifen.liblibrary.http.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus. Listeners subscribe through RxBusInit.
 */
public class RxBus {
    /**
     * Serialized, so posts from several threads are handed to subscribers one at a time.
     */
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();

    public static void post(Object event) {
        BUS.onNext(event);
    }

    static <T> Observable<T> toObservable(Class<T> type) {
        return BUS.ofType(type);
    }
}
