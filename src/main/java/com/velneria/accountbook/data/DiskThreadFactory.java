package com.velneria.accountbook.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskThreadFactory implements ThreadFactory {
    /**
     * Threads are named arch_disk_io_0, arch_disk_io_1 and so on, so they can be told apart in
     * thread dumps.
     */
    private final String namePattern = "arch_disk_io_%d";
    private final AtomicInteger threadNumber = new AtomicInteger(0);

    DiskThreadFactory() {
    }

    // 创建带编号名称的 io 线程
    @Override
    public Thread newThread(Runnable r) {
        Intrinsics.checkParameterIsNotNull(r, "r");
        Thread result = new Thread(r);
        StringCompanionObject objects = StringCompanionObject.INSTANCE;
        String pattern = this.namePattern;
        // getAndIncrement gives every thread a distinct number even when threads are created at
        // the same time. Numbering starts at 0.
        Object[] args = new Object[]{this.threadNumber.getAndIncrement()};
        String name = String.format(pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(name, "java.lang.String.format(format, *args)");
        result.setName(name);
        return result;
    }
}
