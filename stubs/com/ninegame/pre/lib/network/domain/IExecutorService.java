// Stand-in for the 9game SDK's executor factory type (the SDK is not part of this project).
package com.ninegame.pre.lib.network.domain;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;

public interface IExecutorService {
    ExecutorService createExecutor(String name, boolean independent, int poolSize, int maxPoolSize,
                                   BlockingQueue<Runnable> queue);
}
