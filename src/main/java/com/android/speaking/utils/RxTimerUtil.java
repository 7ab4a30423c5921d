/*
 * Runs delayed and repeating callbacks on the Android main thread with RxJava. The subscription of
 * the most recently started timer or interval is kept in one static field. cancel disposes
 * whatever that field holds, so it stops only the latest task; an earlier one keeps running unless
 * its caller kept the returned Disposable. A one-shot timer disposes the shared handle when it
 * finishes, but only while it is still the latest task.
 */
package com.android.speaking.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 一些定时器的封装，需要注意的是，最好还是在Activity或Presenter的onDestroy方法里处理一下，
 * 以免某些延时没有被取消而造成意外的bug。
 * 所有定时器共用同一个Disposable，新的定时器会覆盖之前的引用。
 */
public class RxTimerUtil {

    /**
     * Written in every onSubscribe, so it always points at the last subscription started.
     */
    private static Disposable mDisposable;

    /**
     * milliseconds毫秒后执行next操作
     */
    public static void timer(long milliseconds, final IRxNext next) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // This timer's own subscription, compared against the shared field before
                    // cancelling.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = disposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        if (next != null) {
                            next.doNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timer or interval started after this one holds the shared field and
                        // keeps running.
                        if (mDisposable == disposable) {
                            cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The timer emits 0 once and then completes, so this disposes the shared
                        // handle only if no newer task has replaced it.
                        if (mDisposable == disposable) {
                            cancel();
                        }
                    }
                });
    }

    /**
     * 每隔milliseconds毫秒后执行next操作
     */
    public static Disposable interval(long milliseconds, final IRxNext next) {
        return interval(milliseconds, milliseconds, next);
    }

    /**
     * frequency is the delay before the first tick and period is the gap after it; interval(1000,
     * next) ticks 0 at 1 s, 1 at 2 s, and so on.
     */
    public static Disposable interval(long frequency, long period, final IRxNext next) {
        Observable.interval(frequency,period,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        if (next != null) {
                            next.doNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // onSubscribe runs synchronously inside subscribe, so the field already holds this
        // interval's subscription here.
        return mDisposable;
    }

    /**
     * 取消任务
     */
    public static void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
