package com.tonyodev.fetch2;

/** Stand-in (Fetch, not served): why a download failed. */
public enum Error {
    /** The server answered with a status other than 2xx. */
    REQUEST_NOT_SUCCESSFUL,
    /** The connection failed or broke off. */
    CONNECTION_FAILED,
    /** The file could not be written. */
    FILE_NOT_CREATED
}
