/*
 * An RxJava Consumer whose accept ignores every value it is given.
 */
package com.pelvavex.gbchattools.activities;

import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer implements Consumer {
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
    }
}
