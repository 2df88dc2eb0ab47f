/*
 * Keeps a first-in, first-out queue of at most capacity non-null items, dropping the oldest as new
 * ones arrive and handing each dropped item to an optional listener. Callers add items, then read
 * either end, take a copy with snapshot, or empty the whole queue in arrival order with drainAll.
 */
package com.didichuxing.tracklib.appcontext;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {

    /**
     * Left at 0 when the constructor is given zero or a negative number.
     */
    private int capacity;
    private Deque<T> items;
    private EvictionListener<T> listener;

    public BoundedQueue(int capacity) {
        this.items = new LinkedList<>();
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, EvictionListener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Null items are ignored without notice, so the queue never holds null.
     */
    public void add(T item) {
        if (item != null) {
            // Eviction happens before the add, so the listener receives each dropped item while
            // the new one is not yet queued. With no positive capacity only the newest item stays.
            while (!this.items.isEmpty() && this.items.size() >= this.capacity) {
                T evicted = this.items.poll();
                if (this.listener != null) {
                    this.listener.onEvicted(evicted);
                }
            }
            this.items.add(item);
        }
    }

    public List<T> drainAll() {
        List<T> result = new ArrayList<>(this.items.size());
        // Stopping on a null peek stops only at the end of the queue, because add never stores
        // null.
        while (this.items.peek() != null) {
            result.add(this.items.poll());
        }
        return result;
    }

    public T peekFirst() {
        return this.items.peek();
    }

    public T peekLast() {
        return this.items.peekLast();
    }

    public T pollFirst() {
        return this.items.pollFirst();
    }

    public void clear() {
        this.items.clear();
    }

    public List<T> snapshot() {
        return new ArrayList<>(this.items);
    }

    public int size() {
        return this.items.size();
    }

    public interface EvictionListener<T> {
        void onEvicted(T item);
    }
}
