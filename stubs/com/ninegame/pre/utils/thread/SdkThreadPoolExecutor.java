// Stand-in for the 9game SDK's tagged thread pool (the SDK is not part of this project).
package com.ninegame.pre.utils.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SdkThreadPoolExecutor extends ThreadPoolExecutor {
    private final String name;
    private final boolean independent;
    private final GlobalThreadFactory.ThreadType type;

    public SdkThreadPoolExecutor(String name, boolean independent, int poolSize, int maxPoolSize,
                                 BlockingQueue<Runnable> queue, GlobalThreadFactory.ThreadType type) {
        super(poolSize, maxPoolSize, 30, TimeUnit.SECONDS, queue,
                runnable -> new Thread(runnable, type + "-" + name));
        this.name = name;
        this.independent = independent;
        this.type = type;
    }

    @Override
    public String toString() {
        return "SdkThreadPoolExecutor{name=" + name + ", type=" + type + ", independent=" + independent + "}";
    }
}
