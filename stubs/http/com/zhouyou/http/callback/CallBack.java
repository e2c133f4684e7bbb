// Stands in for com.zhouyou.http.callback.CallBack of the rxeasyhttp fork (not served): the callback of
// customExecute. onStart runs at once on the calling thread; onNext then onCompleted, or onError, run on the
// main thread. T is read from the subclass's generic superclass.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onNext(T t);

    public abstract void onCompleted();

    public abstract void onError(ApiException e);
}
