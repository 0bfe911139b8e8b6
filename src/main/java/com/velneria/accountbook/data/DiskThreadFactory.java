/*
 * Thread factory for the shared io pool that names threads arch_disk_io_0, arch_disk_io_1 and so
 * on, using an atomic counter so concurrent calls get distinct numbers.
 */
package com.velneria.accountbook.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskThreadFactory implements ThreadFactory {
    private final String namePattern = "arch_disk_io_%d";
    private final AtomicInteger threadNumber = new AtomicInteger(0);

    DiskThreadFactory() {
    }

    // 创建带编号名称的 io 线程
    @Override
    public Thread newThread(Runnable r) {
        // A null runnable throws here before any thread is made.
        Intrinsics.checkParameterIsNotNull(r, "r");
        Thread result = new Thread(r);
        String name = String.format(this.namePattern, this.threadNumber.getAndIncrement());
        result.setName(name);
        return result;
    }
}
