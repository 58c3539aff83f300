// Stand-in for com.google.firebase.database.core.utilities.encoding.CustomClassMapper (minified name b.h.d.o.x.y0.p.a).
package b.h.d.o.x.y0.p;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a {

    /**
     * convertToPlainJavaTypes: Strings and Booleans as they are, whole numbers as Long, others as
     * Double, maps and collections element by element, any other object as the map of its public
     * instance fields by name.
     */
    public static Object f(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            return value instanceof Double || value instanceof Float ? (Object) n.doubleValue() : (Object) n.longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys are turned into strings here, while the library throws on a map whose keys
                // are not strings.
                out.put(String.valueOf(e.getKey()), f(e.getValue()));
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                out.add(f(o));
            }
            return out;
        }
        // Only public fields are read here, while the library also reads getters and honours its
        // annotations such as Exclude.
        Map<String, Object> out = new HashMap<>();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    out.put(field.getName(), f(field.get(value)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /** convertToCustomClass: the plain value as cls, a map filling a new cls's public fields by name. */
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> cls) {
        return (T) convert(value, cls);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Integer.class || type == int.class) {
                return n.intValue();
            }
            if (type == Long.class || type == long.class) {
                return n.longValue();
            }
            if (type == Double.class || type == double.class) {
                return n.doubleValue();
            }
            if (type == Float.class || type == float.class) {
                return n.floatValue();
            }
            return value;
        }
        // A value of another type passes through unchanged, while the library throws when it
        // cannot convert the value to the type.
        if (!(value instanceof Map) || type.isInstance(value)) {
            return value;
        }
        Map<?, ?> map = (Map<?, ?>) value;
        try {
            Object object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object fieldValue = map.get(field.getName());
                if (fieldValue != null && !Modifier.isStatic(field.getModifiers())) {
                    field.set(object, convert(fieldValue, field.getType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
