// Stand-in for the Firestore client, which is not served here: a small working document store in memory.
// Collections by name hold documents by id; values are kept as Firestore keeps them (Integer/Short/Byte become Long,
// Float becomes Double; String, Boolean, null, List and Map as they are). Writes apply at once and their Tasks
// complete through a TaskCompletionSource; snapshot listeners are called on the main thread (posted to its Looper).
// Persistence: when the system property firestore.file names a file, the store loads its documents from it when
// created and writes them all back (JSON) after every write; otherwise it lives in memory only.
// getInstance() begins a new store (a new "process start") whenever the current Application object differs from the
// one the store was made for, so each Robolectric test starts from the file (or empty).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class FirebaseFirestore {
    /** System property naming the file the documents persist in; unset: memory only. */
    static final String FILE_PROPERTY = "firestore.file";

    private static FirebaseFirestore instance;
    private static Object instanceApplication;

    /**
     * Needs no FirebaseApp, where the real getInstance throws IllegalStateException when the
     * default app was never initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        Object application = currentApplication();
        if (instance == null || application != instanceApplication) {
            String path = System.getProperty(FILE_PROPERTY);
            instance = new FirebaseFirestore(path == null || path.isEmpty() ? null : new File(path));
            instanceApplication = application;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    // collection -> id -> fields; a stored field map is never changed, a write puts a new one
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final File file;

    private FirebaseFirestore(File file) {
        this.file = file;
        if (file != null) load();
    }

    public CollectionReference collection(String collectionPath) {
        // Any non-empty text is one flat collection name here, so "users/u1/posts" does not name a
        // subcollection of document u1, and "a/b" is accepted where the real client rejects a path
        // with an even number of segments.
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Nothing to set in memory. */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    // ---- reading and writing, for the other classes of this package ----

    synchronized Map<String, Object> read(String collection, String id) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collection);
        return documents == null ? null : documents.get(id);
    }

    /** The collection's documents by id, in id order. */
    synchronized Map<String, Map<String, Object>> readAll(String collection) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collection);
        return documents == null ? new TreeMap<String, Map<String, Object>>() : new TreeMap<>(documents);
    }

    /** Applies all writes, or none when an update finds its document missing (the Task fails with NOT_FOUND). */
    Task<Void> write(List<Write> writes) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseFirestoreException failure = null;
        synchronized (this) {
            Map<String, Boolean> exists = new HashMap<>();
            for (Write w : writes) {
                String key = w.collection + "/" + w.id;
                boolean present = exists.containsKey(key) ? exists.get(key) : read(w.collection, w.id) != null;
                if (w.kind == Write.UPDATE && !present) {
                    failure = new FirebaseFirestoreException("No document to update: " + key,
                            FirebaseFirestoreException.Code.NOT_FOUND);
                    break;
                }
                exists.put(key, w.kind != Write.DELETE);
            }
            if (failure == null && !writes.isEmpty()) {
                Set<String> touched = new HashSet<>();
                for (Write w : writes) {
                    apply(w);
                    touched.add(w.collection);
                }
                save();
                for (Watch watch : watches) {
                    if (touched.contains(watch.collection)) post(watch);
                }
            }
        }
        if (failure != null) source.setException(failure);
        else source.setResult(null);
        return source.getTask();
    }

    private void apply(Write w) {
        TreeMap<String, Map<String, Object>> documents = collections.get(w.collection);
        if (documents == null) {
            documents = new TreeMap<>();
            collections.put(w.collection, documents);
        }
        if (w.kind == Write.DELETE) {
            documents.remove(w.id);
        } else {
            Map<String, Object> data = new LinkedHashMap<>();
            if (w.kind == Write.UPDATE) data.putAll(documents.get(w.id));
            data.putAll(w.data);
            documents.put(w.id, data);
        }
    }

    /** One set, update or delete of a document; the values are normalized when it is made. */
    static final class Write {
        static final int SET = 0, UPDATE = 1, DELETE = 2;
        final String collection;
        final String id;
        final int kind;
        final Map<String, Object> data;

        private Write(DocumentReference document, int kind, Map<String, Object> data) {
            this.collection = document.collection;
            this.id = document.id;
            this.kind = kind;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        static Write set(DocumentReference document, Map<String, ?> data) {
            if (data == null) throw new IllegalArgumentException("Provided data must not be null.");
            return new Write(document, SET, (Map<String, Object>) normalize(data));
        }

        static Write update(DocumentReference document, String field, Object value, Object... more) {
            if (more.length % 2 != 0) {
                throw new IllegalArgumentException("Missing value in call to update(): fields and values must be pairs");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            // Each field name is a literal key, so "a.b" becomes a top-level field of that name,
            // where the real client sets field b inside map a and leaves a's other fields as they
            // are.
            data.put(field, normalize(value));
            for (int i = 0; i < more.length; i += 2) {
                if (!(more[i] instanceof String)) {
                    throw new IllegalArgumentException("Expected a field name at argument position " + (i + 3));
                }
                data.put((String) more[i], normalize(more[i + 1]));
            }
            return new Write(document, UPDATE, data);
        }

        static Write delete(DocumentReference document) {
            return new Write(document, DELETE, null);
        }
    }

    // ---- snapshot listeners ----

    /** A snapshot listener; deliver() runs on the main thread, after registration and after each write. */
    abstract static class Watch implements ListenerRegistration {
        private final String collection;
        private FirebaseFirestore firestore;
        private volatile boolean active = true;

        Watch(String collection) {
            this.collection = collection;
        }

        /** Computes the current result and calls the listener when it changed (always the first time). */
        abstract void deliver();

        @Override
        public void remove() {
            active = false;
            synchronized (firestore) {
                firestore.watches.remove(this);
            }
        }
    }

    ListenerRegistration watch(Watch watch) {
        watch.firestore = this;
        synchronized (this) {
            watches.add(watch);
        }
        post(watch);
        return watch;
    }

    private static void post(final Watch watch) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (watch.active) watch.deliver();
            }
        });
    }

    // ---- values ----

    /** The value as Firestore keeps it. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        // A List inside a List is kept here, where the real client rejects arrays nested directly
        // in arrays.
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(normalize(item));
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Map keys must be Strings, not " + entry.getKey());
                }
                map.put((String) entry.getKey(), normalize(entry.getValue()));
            }
            return map;
        }
        // Date, Timestamp, GeoPoint and custom objects end here as an error, where the real client
        // stores them.
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }

    /** A copy of a stored value that the caller may change. */
    static Object copy(Object value) {
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copy(item));
            return list;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        return value;
    }

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    static String randomId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return id.toString();
    }

    // ---- the file: {"collection": {"id": {"field": value}}}. Long, String, Boolean, null and List are plain JSON;
    // a Double is {"double": "1.5"} and a Map is {"map": {...}}, so each reads back as the type it was. ----

    private void load() {
        if (!file.exists()) return;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            if (text.trim().isEmpty()) return;
            JSONObject root = new JSONObject(text);
            for (Iterator<String> c = root.keys(); c.hasNext(); ) {
                String collection = c.next();
                JSONObject documents = root.getJSONObject(collection);
                TreeMap<String, Map<String, Object>> loaded = new TreeMap<>();
                for (Iterator<String> d = documents.keys(); d.hasNext(); ) {
                    String id = d.next();
                    loaded.put(id, decodeFields(documents.getJSONObject(id)));
                }
                collections.put(collection, loaded);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the Firestore stand-in file " + file, e);
        }
    }

    private void save() {
        if (file == null) return;
        try {
            JSONObject root = new JSONObject();
            for (Map.Entry<String, TreeMap<String, Map<String, Object>>> collection : collections.entrySet()) {
                JSONObject documents = new JSONObject();
                for (Map.Entry<String, Map<String, Object>> document : collection.getValue().entrySet()) {
                    documents.put(document.getKey(), encodeFields(document.getValue()));
                }
                root.put(collection.getKey(), documents);
            }
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent != null) parent.mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | JSONException e) {
            Log.w("Firestore", "Cannot write the Firestore stand-in file " + file, e);
        }
    }

    private static JSONObject encodeFields(Map<?, ?> fields) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> entry : fields.entrySet()) json.put((String) entry.getKey(), encode(entry.getValue()));
        return json;
    }

    private static Object encode(Object value) throws JSONException {
        if (value == null) return JSONObject.NULL;
        if (value instanceof Double) return new JSONObject().put("double", value.toString());
        if (value instanceof Map) return new JSONObject().put("map", encodeFields((Map<?, ?>) value));
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) array.put(encode(item));
            return array;
        }
        return value; // String, Boolean, Long
    }

    private static Map<String, Object> decodeFields(JSONObject json) throws JSONException {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Iterator<String> k = json.keys(); k.hasNext(); ) {
            String key = k.next();
            fields.put(key, decode(json.get(key)));
        }
        return fields;
    }

    private static Object decode(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) return null;
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(decode(array.get(i)));
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.has("double")) return Double.valueOf(object.getString("double"));
            return decodeFields(object.getJSONObject("map"));
        }
        return json; // String, Boolean
    }

    // ---- Library lambdas (helper E) ----
    // The static continuation of the client's FirebaseFirestore, called by the merged lambda class
    // app.tasks.CallbackAdapter (a library kind, never built by the app): the finished task's result.
    public static Object a(FirebaseFirestore firestore, Task task) {
        return task.getResult();
    }
}
