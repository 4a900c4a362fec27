package com.zenvevio.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reflection helpers of the framework: the class a subclass fixes a type parameter to, and
 * declared fields up the class chain.
 */
public class ReflectUtils {

    /**
     * The first type argument, along the superclasses of clazz, that is a class assignable to
     * bound; null if there is none.
     */
    public static Class<?> getGenericClass(Class<?> clazz, Class<?> bound) {
        // Stops at Object; the nearest superclass wins, then its first matching argument: Foo
        // extends Bar<String, MyProxy> with bound IProxy gives MyProxy.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Arguments that are parameterized types or type variables are not a Class and
                    // are passed over.
                    if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    /** The field named name, declared in clazz or one of its superclasses. */
    public static Field getDeclaredField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
