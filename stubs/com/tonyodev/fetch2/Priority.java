package com.tonyodev.fetch2;

/** Stand-in (Fetch, not served): a request of higher priority is downloaded first. */
public enum Priority {
    LOW, NORMAL, HIGH
}
