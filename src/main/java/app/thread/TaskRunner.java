package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskRunner
{
    private static ExecutorService executor = null;
    
	static {
        int cpuNumbers = Runtime.getRuntime().availableProcessors();
        // With a SynchronousQueue, nothing waits in a queue. Once 2n+1 threads are busy (9 with 4
        // CPUs), execute throws RejectedExecutionException, which the catch below handles by
        // running the task on a thread of its own.
        int maximumPoolSize = cpuNumbers * 2 + 1;

        // 【核心线程数，线程池维护线程的最少数量】 【最大线程数，线程池维护线程的最大数量】
        // 【存活时长，线程池维护线程所允许的空闲时间】 【可以理解成时间单位】 【缓存任务的阻塞队列】
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
                cpuNumbers,
                maximumPoolSize,
                20,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>());
        executor = poolExecutor;
	}
	
	public static void execute( Runnable task ){
		try {
			executor.execute(task);
		} catch( RejectedExecutionException e ){
			new Thread(task).start();
		} catch( Exception e ){
			e.printStackTrace();
		}
	}
}
