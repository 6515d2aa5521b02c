/*
 * Keeps a local download directory in step with an entry list taken from the registry's c_2,
 * through a singleton whose constructor schedules a background task. That task verifies the files
 * already on disk and then runs a first sync. A sync compares the new list with the one held by
 * e_2, downloads new or changed entries one at a time while blocking on each, deletes files of
 * dropped entries, then stores the new list and verifies again. b() exposes the verification
 * result that the static facade checks before it serves a file.
 */
package com.bytedance.a.a.b.a.b;

import android.os.Environment;

import com.bytedance.a.a.b.f_2;
import com.bytedance.threadpool.g_2;
import com.bytedance.sdk.component.adnet.core.m;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.r;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class b {
    /**
     * The download directory, cached once g() succeeds. It stays null after a failure, so a later
     * call tries again.
     */
    private static File i;
    private static volatile b j;
    /**
     * True until the startup task in h() runs. While it is set, a(boolean) returns without
     * syncing.
     */
    private AtomicBoolean a_4 = new AtomicBoolean(true);
    /**
     * Busy flag that stops syncs from overlapping. It is set when a sync starts and cleared when
     * the sync stops early, when a download fails, when the sync completes, and by e().
     */
    private AtomicBoolean b_3 = new AtomicBoolean(false);
    /**
     * Result of the last verification in i(); b() returns it, and e() resets it to false.
     */
    private boolean c = false;
    /**
     * The request and the future of each download in flight, kept so that e() can cancel them. k()
     * clears both lists after every download.
     */
    private CopyOnWriteArrayList<com.bytedance.a.a.c.b.b> d = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<com.bytedance.a.a.c.b.e_2> e = new CopyOnWriteArrayList<>();
    private AtomicBoolean f = new AtomicBoolean(false);
    /**
     * Count of sync requests that came with queueIfBusy while another sync was running; j() reads
     * it and resets it.
     */
    private AtomicInteger g = new AtomicInteger(0);
    /**
     * Time when the last sync completed or stopped because e_2.b rejected the new list.
     */
    private AtomicLong h = new AtomicLong();

    private b() {
        h();
    }

    public static b f() {
        if (j == null) {
            synchronized (b.class) {
                if (j == null) {
                    j = new b();
                }
            }
        }
        return j;
    }

    /**
     * Base directory choice: internal cache when f_2.b() is true; otherwise internal cache when
     * the external storage state differs from the decoded string and the storage is removable;
     * otherwise external cache if it exists, else internal cache. Two nested subfolders are
     * created under the base. An exception is logged and leaves i null.
     */
    public static File g() {
        if (i == null) {
            try {
                File base = f_2.b() ? com.bytedance.a.a.b.a.a.a.e().b().b().getCacheDir() : !StringDecoder.decode("").equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable() ? com.bytedance.a.a.b.a.a.a.e().b().b().getCacheDir() : com.bytedance.a.a.b.a.a.a.e().b().b().getExternalCacheDir() != null ? com.bytedance.a.a.b.a.a.a.e().b().b().getExternalCacheDir() : com.bytedance.a.a.b.a.a.a.e().b().b().getCacheDir();
                File file = new File(base, StringDecoder.decode(""));
                File dir = new File(file, StringDecoder.decode(""));
                dir.mkdirs();
                i = dir;
            } catch (Throwable t) {
                l.c(StringDecoder.decode(""), StringDecoder.decode(""), t);
            }
        }
        return i;
    }

    /**
     * Runs from the constructor and from a(): schedules e_2.a(), then verification, then a sync,
     * all on a background task.
     */
    private void h() {
        com.bytedance.a.a.h.e_2.a(new g_2(StringDecoder.decode("")) {
            @Override
            public void run() {
                e_2.a();
                // This flag is cleared before d() runs, because otherwise that sync would return
                // at its first check.
                b.this.a_4.set(false);
                b.this.i();
                b.this.d();
                // The c_2.d() call is posted to the handler from c_2.c() only when r.a accepts the
                // host Context.
                if (com.bytedance.a.a.b.a.a.a.e().b() != null && r.a(com.bytedance.a.a.b.a.a.a.e().b().b())) {
                    com.bytedance.a.a.b.a.a.a.e().b().c().post(new Runnable() {
                        @Override
                        public void run() {
                            if (com.bytedance.a.a.b.a.a.a.e().b() != null) {
                                com.bytedance.a.a.b.a.a.a.e().b().d();
                            }
                        }
                    });
                }
            }
        }, 10);
    }

    // Checks that every cached entry exists on disk with the expected hash
    private void i() {
        l.b(StringDecoder.decode(""), StringDecoder.decode(""));
        com.bytedance.a.a.b.a.c.a config = e_2.b();
        // A missing list, or one whose f() is false, returns without writing c, so the previous
        // result stays.
        if (config == null || !config.f()) {
            l.b(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // An empty entry list leaves valid true. For each entry, the file under g() named after
        // a() must exist, must be a regular file, and must yield a value equal to b(). The first
        // entry that fails stops the loop and leads to e_2.d().
        boolean valid = true;
        for (com.bytedance.a.a.b.a.c.a.a_2 next : config.e()) {
            String name = next.a();
            String fileName = com.bytedance.sdk.component.utils.e_2.a(name);
            File file = new File(g(), fileName);
            String fileHash = com.bytedance.sdk.component.utils.e_2.a(file);
            if (!file.exists() || !file.isFile() || next.b() == null || !next.b().equals(fileHash)) {
                valid = false;
                l.b(StringDecoder.decode(""), StringDecoder.decode("") + name + StringDecoder.decode("") + file.getAbsolutePath());
                break;
            }
        }
        if (!valid) {
            e_2.d();
        }
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + valid);
        this.c = valid;
    }

    // Runs a queued sync if one was requested more than ten minutes after the last one
    private void j() {
        // The counter is set to zero even when the 600000 ms (ten-minute) test fails, so this call
        // never runs a request that was queued inside that window.
        if (this.g.getAndSet(0) > 0 && System.currentTimeMillis() - this.h.get() > 600000) {
            d();
        }
    }

    private void k() {
        l.e(StringDecoder.decode(""), StringDecoder.decode(""));
        if (this.d != null) {
            this.d.clear();
        }
        if (this.e != null) {
            this.e.clear();
        }
    }

    public com.bytedance.a.a.b.a.c.a c() {
        return e_2.b();
    }

    public void d() {
        a(false);
    }

    public void e() {
        // Cancels every pending future and request, clears both lists, and resets the verified and
        // busy flags so that the next a(boolean) may start a fresh sync.
        this.f.set(true);
        if (this.e != null && this.e.size() > 0) {
            Iterator it = this.e.iterator();
            while (it.hasNext()) {
                com.bytedance.a.a.c.b.e_2 responseFuture = (com.bytedance.a.a.c.b.e_2) it.next();
                if (responseFuture != null) {
                    try {
                        if (!responseFuture.isDone() || !responseFuture.isCancelled()) {
                            responseFuture.cancel(true);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        if (this.d != null && this.d.size() > 0) {
            Iterator it2 = this.d.iterator();
            while (it2.hasNext()) {
                com.bytedance.a.a.c.b.b fileRequest = (com.bytedance.a.a.c.b.b) it2.next();
                if (fileRequest != null) {
                    fileRequest.cancel();
                }
            }
        }
        k();
        this.c = false;
        this.b_3.set(false);
    }

    public void a() {
        h();
    }

    public boolean b() {
        return this.c;
    }

    /**
     * One sync pass. It runs on the caller's thread and blocks on each download. It returns early
     * before startup finishes or while another sync is busy; in the busy case it only counts the
     * request when queueIfBusy is true. d() passes false, so its requests made while busy are
     * dropped.
     */
    public void a(boolean queueIfBusy) {
        if (this.a_4.get()) {
            l.b(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        try {
            if (this.b_3.get()) {
                if (queueIfBusy) {
                    this.g.getAndIncrement();
                }
                l.b(StringDecoder.decode(""), StringDecoder.decode("") + queueIfBusy);
                return;
            }
            this.b_3.set(true);
            com.bytedance.a.a.b.a.c.a newConfig = com.bytedance.a.a.b.a.a.a.e().b().e();
            com.bytedance.a.a.b.a.c.a config = e_2.b();
            // A new list that is missing, or whose f() is false, is reported to the d_2 as code
            // 109, and nothing is downloaded.
            if (newConfig == null || !newConfig.f()) {
                this.b_3.set(false);
                a(109);
                l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            // When e_2.b rejects newConfig.b(), the pass counts as a finished check: h is stamped
            // and the cached list stays as it is.
            boolean isNewerThanCached = e_2.b(newConfig.b());
            if (!isNewerThanCached) {
                this.b_3.set(false);
                this.h.set(System.currentTimeMillis());
                l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            if (isNewerThanCached && com.bytedance.a.a.b.a.a.a.e().b() != null) {
                com.bytedance.a.a.b.a.a.a.e().b().c().post(new Runnable() {
                    @Override
                    public void run() {
                        com.bytedance.a.a.b.g.e_2.e().b();
                    }
                });
            }
            // Entries no longer listed, and entries that are new or changed
            List<com.bytedance.a.a.b.a.c.a.a_2> staleItems = new ArrayList<>();
            List<com.bytedance.a.a.b.a.c.a.a_2> changedItems = new ArrayList<>();
            // Example: cached {X, Y} and new {Y, Z}. Z is added to changed, and X to stale. Y is
            // changed only if the cached entry found by its a() has a b() that differs from the
            // new one. With no cached list, every new entry is changed; with an empty new list,
            // every cached entry is stale.
            if (config == null || config.e().isEmpty()) {
                changedItems.addAll(newConfig.e());
                l.b(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                if (newConfig.e().isEmpty()) {
                    staleItems.addAll(config.e());
                    l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    List<com.bytedance.a.a.b.a.c.a.a_2> items = newConfig.e();
                    for (com.bytedance.a.a.b.a.c.a.a_2 next : items) {
                        // Membership here uses the equals() of a_2.
                        if (!config.e().contains(next)) {
                            changedItems.add(next);
                        } else {
                            com.bytedance.a.a.b.a.c.a.a_2 cachedItem = e_2.a(next.a());
                            if (cachedItem != null && next.b() != null && !next.b().equals(cachedItem.b())) {
                                changedItems.add(next);
                            }
                        }
                    }
                    List<com.bytedance.a.a.b.a.c.a.a_2> items2 = config.e();
                    for (com.bytedance.a.a.b.a.c.a.a_2 next2 : items2) {
                        if (!newConfig.e().contains(next2)) {
                            staleItems.add(next2);
                        }
                    }
                    l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            for (com.bytedance.a.a.b.a.c.a.a_2 cacheItem : changedItems) {
                String name = cacheItem.a();
                String fileName = com.bytedance.sdk.component.utils.e_2.a(name);
                File file = new File(g(), fileName);
                // Both the target file and a second path made by appending a fixed string to it
                // are deleted before the download, so no earlier copy survives.
                File file2 = new File(file + StringDecoder.decode(""));
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                if (file2.exists()) {
                    try {
                        file2.delete();
                    } catch (Throwable ignored) {
                    }
                }
                // When f_2.b() is true, the download goes through a request built from the host
                // Context. The request and its future are registered so that e() can cancel them.
                if (f_2.b()) {
                    com.bytedance.a.a.c.b.e_2<File> responseFuture = com.bytedance.a.a.c.b.e_2.b();
                    com.bytedance.a.a.c.b.b fileRequest = new com.bytedance.a.a.c.b.b(file.getAbsolutePath(), name, responseFuture);
                    fileRequest.build(com.bytedance.a.a.c.a.a(com.bytedance.a.a.b.a.a.a.e().b().b()));
                    this.d.add(fileRequest);
                    this.e.add(responseFuture);
                    m<File> response = null;
                    try {
                        // The call blocks until the future completes. Any exception leaves
                        // response null, which counts as a failure.
                        response = responseFuture.a();
                    } catch (Throwable ignored) {
                    }
                    if (response != null && response.a()) {
                        k();
                        continue;
                    }
                    // A single failed download aborts the whole pass. The files of every changed
                    // entry are deleted, and the cached list is not updated, so a later sync sees
                    // the same differences again.
                    this.b_3.set(false);
                    a(changedItems);
                    l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                    k();
                    return;
                }
                // Otherwise the registry's download task fetches the entry, which succeeds only
                // when the result reports f() and its file exists. If f_2.b() is false and there
                // is no c_2, the entry is skipped without a download.
                if (com.bytedance.a.a.b.a.a.a.e().b() != null) {
                    com.bytedance.a.a.g.b.a downloadTask = com.bytedance.a.a.b.a.a.a.e().b().f();
                    downloadTask.a(name);
                    downloadTask.b(g().getAbsolutePath(), fileName);
                    com.bytedance.a.a.g.c_2 download = downloadTask.c();
                    if (download != null && download.f() && download.e() != null && download.e().exists()) {
                        l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                        continue;
                    }
                    this.b_3.set(false);
                    a(changedItems);
                    l.b(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
            }
            // This extra download from newConfig.d() runs once all changed entries are in. Its
            // failure only deletes its own files and does not stop the pass.
            a(newConfig.d());
            // Files of stale entries are removed only after every changed entry has downloaded.
            for (com.bytedance.a.a.b.a.c.a.a_2 next3 : staleItems) {
                String fileName = com.bytedance.sdk.component.utils.e_2.a(next3.a());
                File file3 = new File(g(), fileName);
                File file4 = new File(file3 + StringDecoder.decode(""));
                if (file3.exists()) {
                    try {
                        file3.delete();
                    } catch (Throwable ignored) {
                    }
                }
                if (file4.exists()) {
                    try {
                        file4.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
            // The new list is handed to e_2 before i() runs, so the verification checks the files
            // against the entries just downloaded.
            e_2.a(newConfig);
            e_2.c();
            l.b(StringDecoder.decode(""), StringDecoder.decode("") + newConfig.b());
            i();
            this.b_3.set(false);
            this.h.set(System.currentTimeMillis());
            j();
        } catch (Throwable t) {
            l.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }
    }

    /**
     * Sets the same flag that e() sets to true.
     */
    public void b(boolean value) {
        this.f.set(value);
    }

    /**
     * Downloads one URL to the file named after it under g(), by the same two paths a(boolean)
     * uses. On failure, both that file and its suffixed companion are deleted. The outcome is not
     * returned.
     */
    private void a(String url) {
        if (f_2.b()) {
            com.bytedance.a.a.c.b.e_2<File> responseFuture = com.bytedance.a.a.c.b.e_2.b();
            com.bytedance.a.a.c.b.b fileRequest = new com.bytedance.a.a.c.b.b(new File(g().getAbsolutePath(), com.bytedance.sdk.component.utils.e_2.a(url)).getAbsolutePath(), url, responseFuture);
            fileRequest.build(com.bytedance.a.a.c.a.a(com.bytedance.a.a.b.a.a.a.e().b().b()));
            this.d.add(fileRequest);
            this.e.add(responseFuture);
            m<File> response = null;
            try {
                response = responseFuture.a();
            } catch (Throwable ignored) {
            }
            if (response == null || !response.a()) {
                File file = new File(g(), com.bytedance.sdk.component.utils.e_2.a(url));
                File file2 = new File(file + StringDecoder.decode(""));
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                if (file2.exists()) {
                    try {
                        file2.delete();
                    } catch (Throwable ignored) {
                    }
                }
                return;
            }
            return;
        }
        String fileName = com.bytedance.sdk.component.utils.e_2.a(url);
        com.bytedance.a.a.g.b.a downloadTask = com.bytedance.a.a.b.a.a.a.e().b().f();
        downloadTask.a(url);
        downloadTask.b(g().getAbsolutePath(), fileName);
        com.bytedance.a.a.g.c_2 download = downloadTask.c();
        if (download == null || !download.f() || download.e() == null || !download.e().exists()) {
            File file3 = new File(g(), fileName);
            File file4 = new File(file3 + StringDecoder.decode(""));
            if (file3.exists()) {
                try {
                    file3.delete();
                } catch (Throwable ignored) {
                }
            }
            if (file4.exists()) {
                try {
                    file4.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Forwards the code to the registry's d_2, and does nothing when none is set.
     */
    private void a(int code) {
        if (com.bytedance.a.a.b.a.a.a.e().c() != null) {
            com.bytedance.a.a.b.a.a.a.e().c().a(code);
        }
    }

    /**
     * Deletes each entry's file and its suffixed companion under g(); a null or empty list does
     * nothing.
     */
    private void a(List<com.bytedance.a.a.b.a.c.a.a_2> list) {
        if (list != null && !list.isEmpty()) {
            for (com.bytedance.a.a.b.a.c.a.a_2 next : list) {
                String fileName = com.bytedance.sdk.component.utils.e_2.a(next.a());
                File file = new File(g(), fileName);
                File file2 = new File(file + StringDecoder.decode(""));
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                if (file2.exists()) {
                    try {
                        file2.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }
}
