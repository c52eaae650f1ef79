package com.tonyodev.fetch2core;

/** Stand-in for Fetch's callback type (com.tonyodev.fetch2, not served). */
public interface Func<T> {
    void call(T result);
}
