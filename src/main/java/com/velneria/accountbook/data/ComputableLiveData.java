/*
 * Wraps a MutableLiveData whose value comes from the subclass's compute(), run off the main thread
 * on the given executor or on a shared two-thread pool. Two atomic flags track whether the data is
 * stale and whether a computation is running, so that overlapping triggers collapse into one
 * computing loop. Computing starts when the LiveData gains an active observer, and again after
 * refresh() marks the data stale. refresh() always does its marking on the main thread, posting
 * itself there when called from elsewhere. Results reach observers through postValue.
 */
package com.velneria.accountbook.data;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 能够计算数据的 LiveData
 *
 * @param <T> 计算结果的类型
 */
public abstract class ComputableLiveData<T> {
    private Executor executor; // 线程池
    private MutableLiveData<T> liveData; // 核心是使用 liveData，但是通过异步方式包装了一层
    /**
     * Starts true so that the first time an observer becomes active a computation runs; refresh()
     * sets it back to true.
     */
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    /**
     * Guards refreshRunnable so at most one thread computes at a time; a run that finds it already
     * set computes nothing.
     */
    private final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * Static, so every instance built with a null executor shares these two threads.
     */
    private static final ExecutorService ioExecutor = Executors.newFixedThreadPool(2, new DiskThreadFactory());
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            boolean computed;
            // 没有其他计算在进行时重新计算，直到数据不再失效
            do {
                if (computing.compareAndSet(false, true)) {
                    T value = null;
                    computed = false;
                    try {
                        // Keeps recomputing while refresh() marks the data stale during compute(),
                        // and only the last value is posted; for example, two refreshes during one
                        // compute flip the flag once, giving one extra compute and a single post.
                        while (invalid.compareAndSet(true, false)) {
                            value = ComputableLiveData.this.compute();
                            computed = true;
                        }

                        if (computed) {
                            liveData.postValue(value);
                        }
                    } finally {
                        computing.set(false);
                    }
                } else {
                    computed = false;
                }
            } while (computed && invalid.get());
        }
    };

    public final LiveData<T> getLiveData() {
        // The constructor always assigns liveData, so the throw below is only reached if the field
        // is null.
        LiveData<T> data = this.liveData;
        if (data != null) {
            return data;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLiveData");
        throw null;
    }

    // 抽象的计算方法，由实现的类去进行计算，获得计算结果
    protected abstract T compute();

    /**
     * @Description 构造函数，默认异步线程在子线程 io 执行
     * @param executor 执行计算的线程池，为 null 时使用内部的 io 线程池
     */
    public ComputableLiveData(Executor executor) {
        // A null executor falls back to the shared io pool.
        if (executor == null) {
            executor = this.ioExecutor;
        }

        this.executor = executor;
        this.liveData = new MutableLiveData<T>() {
            // Runs each time the LiveData goes from no active observers to some; if the data is
            // not stale, the scheduled run finds invalid false and posts nothing.
            @Override
            protected void onActive() {
                Executor executor = ComputableLiveData.this.executor;
                if (executor != null) {
                    executor.execute(ComputableLiveData.this.refreshRunnable);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mExecutor");
                    throw null;
                }
            }
        };
    }

    public final Runnable getRefreshRunnable() {
        return this.refreshRunnable;
    }

    // 刷新方法 视图可以调用这个方法在对应的生命周期
    public final void refresh() {
        // invalidationRunnable reads hasActiveObservers, so it is run on the main thread directly
        // or posted there.
        if (this.isMainThread()) {
            this.invalidationRunnable.run();
        } else {
            this.postToMainThread(this.invalidationRunnable);
        }
    }

    private final  Runnable invalidationRunnable = new Runnable() {
        @Override
        public final  void run() {
            boolean isActive = liveData.hasActiveObservers();
            // Only the call that flips the flag schedules work; with no active observers the flag
            // stays true and the next onActive computes.
            if (invalid.compareAndSet(false, true) && isActive) {
                executor.execute(refreshRunnable);
            }
        }

    };

    private final boolean isMainThread() {
        Looper mainLooper = Looper.getMainLooper();
        return mainLooper.getThread() == Thread.currentThread();
    }

    private volatile Handler mainHandler;
    private final Object lock = new Object();

    private final  void postToMainThread(Runnable runnable) {
        // Double-checked creation of the main-thread handler, and volatile makes the built handler
        // visible to other threads.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    Looper mainLooper = Looper.getMainLooper();
                    this.mainHandler = this.createHandler(mainLooper);
                }
            }
        }

        Handler handler = this.mainHandler;
        if (handler != null) {
            handler.post(runnable);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    // 创建异步任务处理器
    private final  Handler createHandler(Looper looper) {
        Handler handler;
        // From API 28, Handler.createAsync gives a handler whose messages are asynchronous and not
        // held back by synchronization barriers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = Handler.createAsync(looper);
            return handler;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Below API 28, the hidden Handler(Looper, Callback, boolean) constructor is tried by
            // reflection with async true; any listed reflection failure ends in a plain
            // synchronous Handler.
            try {
                Class handlerClass = Handler.class;
                Class[] parameterTypes = new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE};
                Constructor constructor = handlerClass.getDeclaredConstructor(parameterTypes);
                Object[] arguments = new Object[]{looper, null, true};
                handler = (Handler)constructor.newInstance(arguments);
                return handler;
            } catch (IllegalAccessException e) {
            } catch (InstantiationException e) {
            } catch (NoSuchMethodException e) {
            } catch (InvocationTargetException e) {
                return new Handler(looper);
            }

            return new Handler(looper);
        } else {
            return new Handler(looper);
        }
    }
}
