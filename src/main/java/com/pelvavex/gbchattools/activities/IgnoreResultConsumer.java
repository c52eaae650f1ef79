package com.pelvavex.gbchattools.activities;

import functions.ResultConsumer;

/**
 * Accepts and drops every value, never throwing.
 */
public final class IgnoreResultConsumer implements ResultConsumer {
    @Override // functions.ResultConsumer
    public final void accept(Object obj) throws Exception {
    }
}
