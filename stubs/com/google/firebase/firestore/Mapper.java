/*
 * Part of the stand-in for Cloud Firestore (the SDK is not served here): turns beans, maps and lists into stored
 * document values and back, by the SDK's bean rules. Properties come from public getters (getX/isX; the name loses
 * the prefix and its leading capitals are lower-cased) and public fields, renamed by @PropertyName, left out by
 * @Exclude; reading sets them through a setter of the same name or else a declared field of that name. Stored values
 * are null, String, Boolean, Long, Double, List and Map; document keys with no property are ignored.
 */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Mapper {
    private static final Map<Class<?>, Bean> BEANS = new ConcurrentHashMap<>();

    private Mapper() {
    }

    /** The stored form of {@code o}: a fresh copy made of plain values. */
    static Object toStored(Object o) {
        return toStored(o, 0);
    }

    private static Object toStored(Object o, int depth) {
        if (depth > 500) {
            throw new IllegalArgumentException("Exceeded maximum depth of 500, which likely indicates there's an object cycle");
        }
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Double || o instanceof Float) return ((Number) o).doubleValue();
        // Any other Number, such as BigDecimal or Short, becomes a long here and loses any
        // fraction, while the SDK rejects number types other than int, long, float and double.
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof Character) throw new IllegalArgumentException("Characters are not supported, please use Strings");
        if (o instanceof Enum) return enumName((Enum<?>) o);
        if (o.getClass().isArray()) throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) throw new IllegalArgumentException("Maps with non-string keys are not supported");
                out.put((String) e.getKey(), toStored(e.getValue(), depth + 1));
            }
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) o) out.add(toStored(item, depth + 1));
            return out;
        }
        // Every other class is mapped as a bean here, including Date, Timestamp and GeoPoint,
        // which the SDK stores as native Firestore types.
        return bean(o.getClass()).toMap(o, depth);
    }

    /** Converts a stored value to {@code type} (a class, or a parameterized List/Map type). */
    static Object fromStored(Object v, Type type) {
        Class<?> raw = rawClass(type);
        if (v == null) return null;
        if (raw == Object.class) return toStored(v);
        if (raw == String.class) return expect(v, String.class, raw);
        if (raw == boolean.class || raw == Boolean.class) return expect(v, Boolean.class, raw);
        if (Number.class.isAssignableFrom(raw) || raw.isPrimitive()) {
            Number n = expect(v, Number.class, raw);
            if (raw == int.class || raw == Integer.class) {
                if (n.doubleValue() < Integer.MIN_VALUE || n.doubleValue() > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException("Numeric value out of 32-bit integer range: " + n);
                }
                return n.intValue();
            }
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == Number.class) return n;
            throw new IllegalArgumentException("Deserializing values to " + raw.getSimpleName() + " is not supported");
        }
        if (raw.isEnum()) {
            String name = expect(v, String.class, raw);
            for (Object c : raw.getEnumConstants()) {
                if (enumName((Enum<?>) c).equals(name)) return c;
            }
            throw new IllegalArgumentException("Could not find enum value of " + raw.getName() + " for value \"" + name + "\"");
        }
        if (raw.isAssignableFrom(ArrayList.class) || raw.isAssignableFrom(LinkedHashSet.class)) {
            Collection<Object> out = raw.isAssignableFrom(ArrayList.class) ? new ArrayList<>() : new LinkedHashSet<>();
            for (Object item : expect(v, List.class, raw)) out.add(fromStored(item, typeArgument(type, 0)));
            return out;
        }
        if (raw.isAssignableFrom(LinkedHashMap.class)) {
            Map<String, Object> out = new LinkedHashMap<>();
            Map<?, ?> map = expect(v, Map.class, raw);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                out.put((String) e.getKey(), fromStored(e.getValue(), typeArgument(type, 1)));
            }
            return out;
        }
        if (raw.isArray()) throw new IllegalArgumentException("Converting to Arrays is not supported, please use Lists instead");
        return bean(raw).fromMap(expect(v, Map.class, raw));
    }

    private static <T> T expect(Object v, Class<T> kind, Class<?> target) {
        if (!kind.isInstance(v)) {
            throw new IllegalArgumentException("Failed to convert value of type " + v.getClass().getName() + " to " + target.getName());
        }
        return kind.cast(v);
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return rawClass(((ParameterizedType) t).getRawType());
        if (t instanceof WildcardType) return rawClass(((WildcardType) t).getUpperBounds()[0]);
        return Object.class; // type variables
    }

    private static Type typeArgument(Type t, int i) {
        return t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[i] : Object.class;
    }

    private static String enumName(Enum<?> e) {
        try {
            PropertyName p = e.getDeclaringClass().getField(e.name()).getAnnotation(PropertyName.class);
            return p != null ? p.value() : e.name();
        } catch (NoSuchFieldException ex) {
            return e.name();
        }
    }

    private static Bean bean(Class<?> c) {
        return BEANS.computeIfAbsent(c, Bean::new);
    }

    /** The properties of one class, found once. */
    private static final class Bean {
        private final Class<?> type;
        private final Map<String, String> names = new HashMap<>(); // lower case -> property name
        private final Map<String, Method> getters = new LinkedHashMap<>();
        private final Map<String, Field> publicFields = new LinkedHashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();

        Bean(Class<?> type) {
            this.type = type;
            for (Method m : type.getMethods()) {
                String name = m.getName();
                if ((name.startsWith("get") || name.startsWith("is")) && m.getParameterCount() == 0
                        && m.getReturnType() != void.class && included(m) && m.getDeclaringClass() != Object.class) {
                    String property = propertyName(m.getAnnotation(PropertyName.class), name);
                    // A later property whose name differs only in case is silently dropped here,
                    // while the SDK throws for such conflicting properties.
                    if (!property.isEmpty() && names.putIfAbsent(lower(property), property) == null) getters.put(property, m);
                }
            }
            for (Field f : type.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class)) {
                    String property = fieldName(f);
                    if (names.putIfAbsent(lower(property), property) == null) publicFields.put(property, f);
                }
            }
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().startsWith("set") && m.getParameterCount() == 1 && m.getReturnType() == void.class && included(m)) {
                        String property = propertyName(m.getAnnotation(PropertyName.class), m.getName());
                        if (property.equals(names.get(lower(property)))) {
                            m.setAccessible(true);
                            setters.putIfAbsent(property, m);
                        }
                    }
                }
                for (Field f : c.getDeclaredFields()) {
                    String property = fieldName(f);
                    if (!Modifier.isStatic(f.getModifiers()) && names.containsKey(lower(property)) && !fields.containsKey(property)) {
                        f.setAccessible(true);
                        fields.put(property, f);
                    }
                }
            }
        }

        private static boolean included(Method m) {
            return !Modifier.isStatic(m.getModifiers()) && !m.isBridge() && !m.isSynthetic() && !m.isAnnotationPresent(Exclude.class);
        }

        private static String lower(String s) {
            return s.toLowerCase(Locale.US);
        }

        /** getFooBar / isFooBar / setFooBar -> fooBar; getURL -> url. */
        private static String propertyName(PropertyName annotation, String methodName) {
            if (annotation != null) return annotation.value();
            char[] chars = methodName.substring(methodName.startsWith("is") ? 2 : 3).toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
            return new String(chars);
        }

        private static String fieldName(Field f) {
            PropertyName annotation = f.getAnnotation(PropertyName.class);
            return annotation != null ? annotation.value() : f.getName();
        }

        Map<String, Object> toMap(Object o, int depth) {
            Map<String, Object> out = new LinkedHashMap<>();
            try {
                for (Map.Entry<String, Method> e : getters.entrySet()) out.put(e.getKey(), toStored(e.getValue().invoke(o), depth + 1));
                for (Map.Entry<String, Field> e : publicFields.entrySet()) out.put(e.getKey(), toStored(e.getValue().get(o), depth + 1));
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException("Could not serialize " + type.getName(), e);
            }
            return out;
        }

        Object fromMap(Map<?, ?> values) {
            try {
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object o = constructor.newInstance();
                for (Map.Entry<?, ?> e : values.entrySet()) {
                    Method setter = setters.get(e.getKey());
                    Field field = fields.get(e.getKey());
                    // A key with neither a setter nor a field is skipped silently here, while the
                    // SDK logs a warning unless the class has @IgnoreExtraProperties, and throws
                    // when it has @ThrowOnExtraProperties.
                    if (setter != null) {
                        setter.invoke(o, fromStored(e.getValue(), setter.getGenericParameterTypes()[0]));
                    } else if (field != null) {
                        field.set(o, fromStored(e.getValue(), field.getGenericType()));
                    }
                }
                return o;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Class " + type.getName() + " does not define a no-argument constructor.", e);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
            }
        }
    }
}
