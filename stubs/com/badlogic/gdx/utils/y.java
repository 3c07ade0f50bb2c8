// Stand-in for libGDX's Pools (obfuscated name utils.y): one pool per class, each making
// new objects with the class's no-argument constructor.
package com.badlogic.gdx.utils;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class y {
    private static final Map<Class<?>, x<?>> POOLS = new HashMap<>();

    protected y() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> x<T> get(Class<T> type) {
        x<T> pool = (x<T>) POOLS.get(type);
        if (pool == null) {
            pool = new x<T>(4, 100) {
                @Override
                protected T newObject() {
                    try {
                        // A class without a no-argument constructor fails only here, on an obtain
                        // with no free object, whereas libGDX's ReflectionPool throws as soon as
                        // the pool is created.
                        Constructor<T> ctor = type.getDeclaredConstructor();
                        ctor.setAccessible(true);
                        return ctor.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new GdxRuntimeException("Unable to create new instance: " + type.getName(), e);
                    }
                }
            };
            POOLS.put(type, pool);
        }
        return pool;
    }

    public static <T> T obtain(Class<T> type) {
        return get(type).obtain();
    }

    @SuppressWarnings("unchecked")
    public static void free(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        x<Object> pool;
        synchronized (y.class) {
            pool = (x<Object>) POOLS.get(object.getClass());
        }
        if (pool != null) {
            pool.free(object);
        }
    }

    /** obtain */
    public static <T> T b(Class<T> type) {
        return obtain(type);
    }

    /** get */
    public static <T> x<T> a(Class<T> type) {
        return get(type);
    }

    /** free */
    public static void a(Object object) {
        free(object);
    }
}
