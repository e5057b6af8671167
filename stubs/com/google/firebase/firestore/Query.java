// Stand-in for the Firestore client, which is not served here: a query over one collection of the in-memory store.
// Filters (==, !=, >, >=, <, <=) match only documents that have the field, and compare numbers with numbers (Long
// and Double by value), strings with strings, booleans with booleans. Results are ordered by the orderBy fields
// (documents lacking one are left out; with none, by the first inequality field), then by id; startAfter skips up
// to a snapshot's place in that order; limit keeps the first n. get() reads it once; addSnapshotListener delivers
// it now and again after every write that changes the result, with the documents ADDED, MODIFIED and REMOVED.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    private enum Op { EQ, NE, GT, GE, LT, LE }

    private static final class Filter {
        final String field;
        final Op op;
        final Object value;

        Filter(String field, Op op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit; // < 0: none
    private final DocumentSnapshot startAfter;

    Query(FirebaseFirestore firestore, String collection) {
        this(firestore, collection, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), -1, null);
    }

    private Query(FirebaseFirestore firestore, String collection, List<Filter> filters, List<Order> orders,
                  long limit, DocumentSnapshot startAfter) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.startAfter = startAfter;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, Op.EQ, value);
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(field, Op.NE, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, Op.GT, value);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, Op.GE, value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, Op.LT, value);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(field, Op.LE, value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(firestore, collection, filters, more, limit, startAfter);
    }

    public Query limit(long limit) {
        if (limit <= 0) throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid.");
        return new Query(firestore, collection, filters, orders, limit, startAfter);
    }

    /**
     * No check is made here, unlike Firestore, which throws when the snapshot's document does not
     * exist; here such a snapshot compares as if its order fields were null.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, collection, filters, orders, limit, snapshot);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = result();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
        }
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        source.setResult(new QuerySnapshot(documents, changes));
        return source.getTask();
    }

    public ListenerRegistration addSnapshotListener(final EventListener<? super QuerySnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch(collection) {
            private Map<String, QueryDocumentSnapshot> last; // by id, in result order; null before the first

            @Override
            void deliver() {
                List<QueryDocumentSnapshot> now = result();
                List<DocumentChange> changes = new ArrayList<>();
                Map<String, QueryDocumentSnapshot> byId = new LinkedHashMap<>();
                for (QueryDocumentSnapshot document : now) byId.put(document.id, document);
                if (last != null) {
                    for (QueryDocumentSnapshot old : last.values()) {
                        if (!byId.containsKey(old.id)) changes.add(new DocumentChange(DocumentChange.Type.REMOVED, old));
                    }
                }
                for (QueryDocumentSnapshot document : now) {
                    QueryDocumentSnapshot old = last == null ? null : last.get(document.id);
                    if (old == null) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                    } else if (!Objects.equals(old.data, document.data)) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                    }
                }
                if (last != null && changes.isEmpty()) return;
                last = byId;
                listener.onEvent(new QuerySnapshot(now, changes), null);
            }
        });
    }

    private Query where(String field, Op op, Object value) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(new Filter(field, op, FirebaseFirestore.normalize(value)));
        return new Query(firestore, collection, more, orders, limit, startAfter);
    }

    /** The current result of the query. */
    List<QueryDocumentSnapshot> result() {
        final List<Order> order = new ArrayList<>(orders);
        if (order.isEmpty()) {
            for (Filter filter : filters) {
                if (filter.op != Op.EQ) {
                    order.add(new Order(filter.field, false));
                    break;
                }
            }
        }
        final boolean idDescending = !order.isEmpty() && order.get(order.size() - 1).descending;
        Comparator<DocumentSnapshot> comparator = new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                for (Order o : order) {
                    Object va = a.data == null ? null : a.data.get(o.field);
                    Object vb = b.data == null ? null : b.data.get(o.field);
                    int c = compareValues(va, vb);
                    if (c != 0) return o.descending ? -c : c;
                }
                int c = a.id.compareTo(b.id);
                return idDescending ? -c : c;
            }
        };

        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.readAll(collection).entrySet()) {
            Map<String, Object> data = entry.getValue();
            if (!matches(data, order)) continue;
            result.add(new QueryDocumentSnapshot(firestore, collection, entry.getKey(), data));
        }
        Collections.sort(result, comparator);
        if (startAfter != null) {
            List<QueryDocumentSnapshot> after = new ArrayList<>();
            for (QueryDocumentSnapshot document : result) {
                if (comparator.compare(document, startAfter) > 0) after.add(document);
            }
            result = after;
        }
        if (limit >= 0 && result.size() > limit) result = new ArrayList<>(result.subList(0, (int) limit));
        return result;
    }

    private boolean matches(Map<String, Object> data, List<Order> order) {
        for (Order o : order) {
            if (!data.containsKey(o.field)) return false;
        }
        for (Filter filter : filters) {
            if (!data.containsKey(filter.field)) return false;
            Object value = data.get(filter.field);
            switch (filter.op) {
                case EQ:
                    if (!sameValue(value, filter.value)) return false;
                    break;
                case NE:
                    if (value == null || sameValue(value, filter.value)) return false;
                    break;
                default:
                    // A null bound on a range filter matches nothing here, unlike Firestore, which
                    // throws when such a filter is built.
                    if (value == null || filter.value == null || rank(value) != rank(filter.value)) return false;
                    int c = compareValues(value, filter.value);
                    if (filter.op == Op.GT && !(c > 0)) return false;
                    if (filter.op == Op.GE && !(c >= 0)) return false;
                    if (filter.op == Op.LT && !(c < 0)) return false;
                    if (filter.op == Op.LE && !(c <= 0)) return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compareNumbers((Number) a, (Number) b) == 0;
        return Objects.equals(a, b);
    }

    // null < booleans < numbers < strings < lists < maps
    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        if (value instanceof List) return 4;
        // Any other type, such as a Timestamp or GeoPoint, ranks with maps here, unlike Firestore,
        // which orders timestamps between numbers and strings.
        return 5;
    }

    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return compareNumbers((Number) a, (Number) b);
        if (a instanceof String) return ((String) a).compareTo((String) b);
        // Two lists or two maps always tie here, unlike Firestore, which compares lists element by
        // element and maps key by key.
        return 0;
    }

    private static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) return Long.compare(a.longValue(), b.longValue());
        // Double.compare puts NaN above every number, unlike Firestore, which orders NaN before
        // all numbers.
        return Double.compare(a.doubleValue(), b.doubleValue());
    }

    // ---- Library lambdas (helper E) ----
    // The static continuation of the client's Query, called by the merged lambda class
    // app.tasks.ResultCallbackAdapter (a library kind, never built by the app): the finished task's result.
    public static Object b(Query query, Task task) {
        return task.getResult();
    }
}
