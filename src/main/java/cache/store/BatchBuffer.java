/*
 * Collects items on one scheduler thread and hands them to a callback in batches, either when
 * their estimated total size reaches the callback's byte limit or once a delay has passed since
 * the batch's first item. start creates the scheduler and moves the state from 0 to 1, append
 * routes each item to the scheduler thread, and stop moves to state 2, requests a final flush and
 * drops the scheduler. The read-write lock guards only the scheduler reference, so that stop
 * cannot clear it while append or a flush request is using it.
 */
package cache.store;

import app.core.SdkCore;
import f.c.c.o.dispatch.DispatchHub;
import app.location.sdk.common.thread.HandlerCallback;
import app.location.sdk.common.thread.Scheduler;
import app.location.sdk.common.thread.TaskContext;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BatchBuffer<Item extends BatchBuffer.Sizable> {

    private ArrayList<Item> items;
    private BatchCallback<Item> callback;
    private Scheduler handler;
    /**
     * Sum of estimateSize over the items added since the last flush; it is compared with
     * getMaxBytes in addItem.
     */
    private long pendingBytes;

    /**
     * True while a delayed flush message is pending, so later adds do not post another one; every
     * flush resets it.
     */
    private boolean flushScheduled;

    /**
     * 0 before start, 1 running, 2 stopped; start acts only in state 0 and stop only in state 1,
     * so a stopped buffer cannot be restarted.
     */
    private int state = 0;

    private ReentrantReadWriteLock lock;

    // message codes: 1 add item, 2 flush, 3 flush on stop, 4 start
    private boolean dispatch(int what, int arg1, int arg2, Object obj) {
        // Handles the codes posted by append, scheduleFlush, stop and start; unknown codes are
        // ignored.
        switch (what) {
            case 1:
                addItem((Item) obj);
                break;
            case 2:
                flushItems();
                break;
            case 3:
                onFlushMessage();
                break;
            case 4:
                callback.onStart();
                break;
        }
        return true;
    }

    private void onFlushMessage() {
        flushItems();
    }

    public interface BatchCallback<Item extends Sizable> {

        void onStart();

        void onFlush(ArrayList<Item> items);

        boolean shouldFlush(long bytes);

        long getMaxBytes();

        long getMaxDelay();
    }

    public interface Sizable {

        long estimateSize();
    }

    private void addItem(Item item) {
        items.add(item);
        pendingBytes += item.estimateSize();
        // At the size limit the pending delayed flush is dropped and the batch is flushed now;
        // with CacheManager's 10240-byte limit and items of 1000 data bytes costing 1017 each, the
        // eleventh item brings the total to 11187 and lands here.
        if (callback.getMaxBytes() <= pendingBytes) {
            DispatchHub.clearChannel(100802);
            try {
                lock.readLock().lock();
                if (handler != null) {
                    handler.removeMessages(2);
                }
            } finally {
                lock.readLock().unlock();
            }
            flushItems();
        } else {
            scheduleFlush();
        }
    }

    private void flushItems() {
        flushScheduled = false;
        // If the callback refuses the byte total, the items are still cleared below and are lost;
        // the list is reused right after onFlush returns, so onFlush must not keep a reference to
        // it.
        if (callback.shouldFlush(pendingBytes)) {
            callback.onFlush(items);
        }
        items.clear();
        pendingBytes = 0;
    }

    private void scheduleFlush() {
        if (!flushScheduled) {
            try {
                lock.readLock().lock();
                if (handler != null) {
                    // The delay counts from the first item of a batch, because later adds find
                    // flushScheduled already set.
                    handler.sendEmptyMessageDelayed(2, callback.getMaxDelay());
                }
            } finally {
                lock.readLock().unlock();
            }
            flushScheduled = true;
        }
    }

    public BatchBuffer() {
        lock = new ReentrantReadWriteLock();
        items = new ArrayList<Item>();
    }

    public void stop() {
        lock.writeLock().lock();
        try {
            if (state == 1) {
                state = 2;
                // Queued messages are removed before message 3 is sent, so the final flush request
                // is not removed along with them.
                handler.removeCallbacksAndMessages(null);
                if (SdkCore.getInstance().currentThread() == handler.getLooper().getThread()) {
                    onFlushMessage();
                } else {
                    handler.sendEmptyMessage(3);
                }
                // With the scheduler gone, append ignores new items.
                handler = null;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void append(Item item) {
        try {
            lock.readLock().lock();
            if (handler != null) {
                if (SdkCore.getInstance().currentThread() == handler.getLooper().getThread()) {
                    addItem(item);
                } else {
                    handler.sendMessage(1, item);
                }
            }
        } finally {
            lock.readLock().unlock();
        }
    }

    public void start(final BatchCallback<Item> callback, TaskContext looper) {
        if (callback == null || looper == null) {
            throw new RuntimeException("business 和 looper 都不能为 null");
        }
        try {
            lock.writeLock().lock();
            if (state == 0) {
                this.callback = callback;
                handler =
                        SdkCore.getInstance().createScheduler(looper, new HandlerCallback() {
                            @Override
                            public void onMessage(int what, int arg1, int arg2, Object obj) {
                                try {
                                    dispatch(what, arg1, arg2, obj);
                                } catch (Exception e) {
                                }
                            }
                        });
                // onStart runs inline when the caller is already on the looper thread, otherwise
                // as message 4 on that thread.
                if (SdkCore.getInstance().currentThread() == looper.getThread()) {
                    this.callback.onStart();
                } else {
                    handler.sendEmptyMessage(4);
                }
                state = 1;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
