/*
 * Buffers per-task timing records and turns them, in batches, into per-pool statistics and a
 * thread census for the reporter that ThreadPoolManager.getCacheCleaner returns. Each finished
 * TrackedTask adds a record and tries a flush. The flush goes ahead only at 60 queued records, or
 * when the background flag forces it. A flush drains the queue, groups the records by pool name,
 * core size and maximum size, and reports each group. It then counts live threads whose names
 * start with a decoded prefix and reports that census.
 */
package com.bytedance.threadpool;

import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;

public class ThreadStatsCollector {
    /**
     * Worker threads fill this queue concurrently, and it is drained only inside flushRecords
     * while synchronized on the queue.
     */
    private static final ConcurrentLinkedQueue<ExecutionRecord> pendingRecords = new ConcurrentLinkedQueue<>();

    /**
     * 添加统计项，积累达到 60 条时自动触发 flush
     */
    public static void recordExecution(ThreadPool pool, long waitTime, long runTime) {
        if (pool == null) {
            return;
        }
        // Each record stores the pool's sizes as they are now, so a pool resized between tasks is
        // reported as separate groups.
        pendingRecords.offer(new ExecutionRecord(pool.getName(), pool.getCorePoolSize(), pool.getMaximumPoolSize(), waitTime, runTime));

        // A flush is tried after every record, and below 60 pending records it returns at once.
        flushRecords(false);
    }

    /**
     * 将缓存的统计记录批量上报
     *
     * @param background_job 为 true 时不检查阈值直接上报
     */
    public static void flushRecords(boolean background_job) {
        // With no reporter nothing is drained, so records keep piling up until a reporter exists.
        ThreadStatsReporter reporter = ThreadPoolManager.getCacheCleaner();
        //未达到阈值，或无上报处理
        if ((!background_job && pendingRecords.size() < 60) || reporter == null) {
            return;
        }

        ExecutionRecord[] records;
        // A second concurrent flush finds the queue already empty and returns, and an empty queue
        // also skips the thread census below.
        synchronized (pendingRecords) {
            if (pendingRecords.isEmpty()) {
                return;
            }
            records = new ExecutionRecord[pendingRecords.size()];
            records = pendingRecords.toArray(records);
            pendingRecords.clear();
        }
        if (records.length != 0) {
            HashMap<String, ThreadStatistics> statMap = new HashMap<>();
            for (ExecutionRecord record : records) {
                // The key joins name, core size and maximum size with decoded separators. For
                // example, waits of 5, 12 and 3 ms under one key give max 12, total 20 and count
                // 3.
                String key = buildThreadKey(record.getPoolName(), record.getCorePoolSize(), record.getMaximumPoolSize());
                ThreadStatistics stat = statMap.get(key);
                if (stat == null) {
                    stat = new ThreadStatistics(record.getPoolName(), record.getCorePoolSize(), record.getMaximumPoolSize(), record.getWaitTime(), record.getWaitTime(),
                            record.getRunTime(), record.getRunTime(), 1);
                    statMap.put(key, stat);
                } else {
                    if (record.getWaitTime() > stat.getMaxWaitTime()) {
                        stat.setMaxWaitTime(record.getWaitTime());
                    }
                    stat.addWaitTime(record.getWaitTime());
                    if (record.getRunTime() > stat.getMaxRunTime()) {
                        stat.setMaxRunTime(record.getRunTime());
                    }
                    stat.addRunTime(record.getRunTime());
                    stat.addCount(1);
                }
            }

            // 调用外部实现上报
            for (ThreadStatistics stat : statMap.values()) {
                // Groups with an empty pool name are never reported.
                if (stat.getCount() > 0 && !TextUtils.isEmpty(stat.getPoolName())) {
                    String poolName = stat.getPoolName();
                    // For two decoded names the group gets the largest size the matching manager
                    // pool has ever reached, and all other groups keep 0.
                    if (poolName.equals(StringDecoder.a(""))) {
                        ThreadPoolExecutor priPool = (ThreadPoolExecutor) ThreadPoolManager.getPriorityPool();
                        stat.setLargestPoolSize(priPool.getLargestPoolSize());
                    } else if (poolName.equals(StringDecoder.a(""))) {
                        ThreadPoolExecutor bkgPool = (ThreadPoolExecutor) ThreadPoolManager.getBackgroundPool();
                        stat.setLargestPoolSize(bkgPool.getLargestPoolSize());
                    }
                    reporter.reportThreadStats(stat);

                }
            }

        }
        //上报线程数目和详情
        Set<Thread> allThread = Thread.getAllStackTraces().keySet();
        HashMap<String, Integer> threadPoolNameSet = new HashMap<>();
        // bytedThreadCount counts every matching thread, while the map counts them per exact name.
        // Three threads sharing one name therefore add 3 to the total and make one map entry of 3.
        int bytedThreadCount = 0;
        for (Thread t : allThread) {
            String threadName = t.getName();
            if (!TextUtils.isEmpty(threadName)) {
                if (threadName.startsWith(StringDecoder.a(""))) {
                    bytedThreadCount++;
                    Integer count = threadPoolNameSet.get(threadName);
                    if (count == null) {
                        count = 1;
                        threadPoolNameSet.put(threadName, count);
                    } else {
                        threadPoolNameSet.put(threadName, count + 1);
                    }
                }
            }
        }
        //JSONArray实现threadCount和summary的json封装
        JSONArray jsonArray = new JSONArray();
        // Each array slot holds the count, a decoded separator and the thread name, in HashMap
        // iteration order rather than name order.
        Iterator iterator = threadPoolNameSet.keySet().iterator();
        int offset = 0;
        while (iterator.hasNext()) {
            String threadName = (String) iterator.next();
            try {
                // The explicit index fills slots 0, 1, 2 in turn, and offset rises only when put
                // succeeds.
                jsonArray.put(offset, threadPoolNameSet.get(threadName) + StringDecoder.a("") + threadName);
                offset++;
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        String jsonResult = jsonArray.toString();

        // Sent even when no thread matches, giving a count of 0 and an empty JSON array.
        ThreadCountReport ttThreadCountReporte = new ThreadCountReport(bytedThreadCount, jsonResult);
        reporter.reportThreadCount(ttThreadCountReporte);
    }

    private static String buildThreadKey(String name, int coreSize, int maxSize) {
        return name + StringDecoder.a("") + coreSize + StringDecoder.a("") + maxSize;
    }
}
