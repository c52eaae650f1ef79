/*
 * Serves two unrelated callback roles, and each role reads the same fields differently. As a store
 * function, apply reads a batch of stored events, tops it up from the other priorities, and then
 * attaches any rows from event_metadata to each event's record. As a completion handler, kind
 * chooses between passing a result to two handlers and starting the component the task produced.
 * The constructor arguments must suit the role used, or the casts throw ClassCastException.
 */
package app.metrics;

import android.database.sqlite.SQLiteDatabase;

import app.components.StartableComponent;
import app.deferred.DeferredValue;
import app.deferred.ValueProvider;
import app.priority.EventPriority;
import app.scheduling.CursorCallback;
import app.transport.EventContext;
import app.transport.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements EventStore.Function, DeferredValue.Handler {
    public final int kind;
    public final Object source;
    public final Object secondarySource;

    public EventLoader(Object source, int kind, Object secondarySource) {
        this.kind = kind;
        this.source = source;
        this.secondarySource = secondarySource;
    }

    @Override
    public final Object apply(Object input) {
        EventStore store = (EventStore) source;
        EventContext context = (EventContext) secondarySource;
        SQLiteDatabase db = (SQLiteDatabase) input;
        StoreConfig config = store.config;
        // The requested priority is read first and may take the whole batch. For example, with a
        // batch size of 100 and 70 hits, the loop below asks each other priority in enum order for
        // the remaining 30, and it stops once the batch is full.
        ArrayList list = store.loadEvents(db, context, config.getLoadBatchSize());
        EventPriority[] priorities = EventPriority.values();
        int i = 0;
        // Fill the remaining batch with events of the other priorities.
        for (EventPriority priority : priorities) {
            if (priority != context.getPriority()) {
                int remaining = config.getLoadBatchSize() - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(store.loadEvents(db, context.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap<>();
        StringBuilder builder = new StringBuilder("event_id IN (");
        // Joins the ids with commas, so ids 4 and 9 give event_id IN (4,9).
        for (; i < list.size(); i++) {
            builder.append(((StoredEvent) list.get(i)).getId());
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        // The map is read below as event id keys, each mapped to a set of Metadata entries.
        EventStore.tryWithCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null,
                null, null, null), new CursorCallback(1, map));
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (!map.containsKey(event.getId())) {
                continue;
            }
            EventRecord.Builder recordBuilder = event.getEvent().toBuilder();
            for (EventStore.Metadata entry : (Set<EventStore.Metadata>) map.get(event.getId())) {
                recordBuilder.addMetadata(entry.key, entry.value);
            }
            long id = event.getId();
            EventContext eventContext = event.getContext();
            EventRecord record = recordBuilder.build();
            // Events with no metadata stay as loaded. Events with metadata are replaced in place,
            // keeping their id and context, with a record rebuilt to carry the extra entries.
            iterator.set(new StoredEventValue(id, eventContext, record));
        }
        return list;
    }

    @Override
    public final void onComplete(ValueProvider task) {
        switch (kind) {
            case 1:
                DeferredValue.Handler ourListener = (DeferredValue.Handler) source;
                DeferredValue.Handler theirListener = (DeferredValue.Handler) secondarySource;
                ourListener.onComplete(task);
                theirListener.onComplete(task);
                break;
            default:
                ((StartableComponent) task.get()).start();
                break;
        }
    }
}
