package com.tonyodev.fetch2;

/** Stand-in (Fetch, not served): on which networks a request may download; ALL = any. */
public enum NetworkType {
    ALL
}
