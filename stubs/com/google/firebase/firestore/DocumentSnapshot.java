// Stand-in for the Firestore client, which is not served here: one document of the in-memory store as it was when
// read (its fields are a copy, later writes do not change it). exists() is false for a missing document. toObject
// builds an object with its no-argument constructor and fills it by field name through setters or public fields.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Has no getBoolean, getTimestamp, getDate, getMetadata or the other typed readers of the real
 * class.
 */
public class DocumentSnapshot {
    final FirebaseFirestore firestore;
    final String collection;
    final String id;
    final Map<String, Object> data; // null when the document does not exist; never changed

    DocumentSnapshot(FirebaseFirestore firestore, String collection, String id, Map<String, Object> data) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, collection, id);
    }

    public boolean exists() {
        return data != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) FirebaseFirestore.copy(data);
    }

    /** The field's value, or null when the field (or the document) is missing. */
    public Object get(String field) {
        // The name is looked up as one key, so "a.b" finds only a field named exactly that, where
        // the real client reads it as field b inside map a.
        return data == null ? null : FirebaseFirestore.copy(data.get(field));
    }

    public String getString(String field) {
        Object value = get(field);
        if (value == null || value instanceof String) return (String) value;
        throw new RuntimeException("Field '" + field + "' is not a String");
    }

    public Long getLong(String field) {
        Object value = get(field);
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).longValue();
        throw new RuntimeException("Field '" + field + "' is not a number");
    }

    public Double getDouble(String field) {
        Object value = get(field);
        if (value == null) return null;
        if (value instanceof Number) return ((Number) value).doubleValue();
        throw new RuntimeException("Field '" + field + "' is not a number");
    }

    /** A new valueType filled from the fields, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) return null;
        T object;
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. " + valueType.getName()
                    + " does not define a no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + valueType.getName(), e);
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            setMember(object, entry.getKey(), FirebaseFirestore.copy(entry.getValue()));
        }
        return object;
    }

    // Sets the member named like the field: a one-argument setter ("eMail" -> setEMail, "PID" -> setPID) or a
    // public field. A field the class lacks is ignored.
    private static void setMember(Object object, String name, Object value) {
        if (name.isEmpty()) return;
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        try {
            for (Method method : object.getClass().getMethods()) {
                if (method.getName().equals(setter) && method.getParameterTypes().length == 1
                        && !Modifier.isStatic(method.getModifiers())) {
                    Class<?> type = method.getParameterTypes()[0];
                    if (value == null && type.isPrimitive()) return;
                    method.invoke(object, convert(value, type, name));
                    return;
                }
            }
            // A field the class lacks gets no warning here, where the real mapper logs one unless
            // the class is annotated @IgnoreExtraProperties.
            Field field = object.getClass().getField(name);
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) return;
            if (value == null && field.getType().isPrimitive()) return;
            field.set(object, convert(value, field.getType(), name));
        } catch (NoSuchFieldException e) {
            // not in the class: ignored
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not set field '" + name + "' of " + object.getClass().getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type, String name) {
        if (value == null) return null;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == double.class || type == Double.class) return n.doubleValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
        }
        if (value instanceof Boolean && type == boolean.class) return value;
        if (type.isInstance(value)) return value;
        // A stored Map meant for a member of a custom class, an enum or a list of such objects
        // ends here as an error, where the real mapper builds nested objects of those kinds.
        throw new RuntimeException("Could not deserialize field '" + name + "': a " + value.getClass().getSimpleName()
                + " does not fit " + type.getName());
    }
}
