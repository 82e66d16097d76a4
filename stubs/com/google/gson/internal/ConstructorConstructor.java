/* Stand-in for gson's internal ConstructorConstructor helpers: each makes a real new instance from a Type, a Constructor or a Class. */
package com.google.gson.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ConstructorConstructor {
    private ConstructorConstructor() {}

    /** A collection or map for the given type. */
    public static Object newDefaultImplementation(Type type) {
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        // Gson gives a TreeMap for a SortedMap and a TreeSet for a SortedSet; here every map is a
        // LinkedHashMap and every set a LinkedHashSet.
        if (Map.class.isAssignableFrom(raw)) return new LinkedHashMap<>();
        if (Set.class.isAssignableFrom(raw)) return new LinkedHashSet<>();
        if (Collection.class.isAssignableFrom(raw)) return new ArrayList<>();
        return newInstance(raw);
    }

    public static Object newInstance(Type type) { return newDefaultImplementation(type); }

    public static Object newInstance(Constructor constructor) {
        try {
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke " + constructor, e);
        }
    }

    public static Object newInstance(Class type) {
        try {
            return newInstance(type.getDeclaredConstructor());
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("No no-args constructor for " + type, e);
        }
    }
}
