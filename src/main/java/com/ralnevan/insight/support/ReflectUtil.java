/*
 * Invokes static methods by reflection, finding the method from its name and from argument types
 * taken from the argument values. invokeStatic splits the arguments into a class array (toClasses)
 * and a value array (toValues). A TypedValue2 wrapper lets the caller state a type explicitly.
 * findMethod scans the class's declared methods, then those of its superclasses. paramsAssignable
 * lets a wrapper argument match a primitive parameter through primitiveTypes. invokeStaticByName
 * adds Class.forName and turns any Exception into a logged warning and a null result.
 */
package com.ralnevan.insight.support;

import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtil {

    /**
     * Checks whether argument types fit the declared parameter types,
     * treating a wrapper class and its primitive as the same.
     */
    private static boolean paramsAssignable(Class<?>[] obj, Class<?>[] obj2) {
        boolean z = true;
        // A null array and an empty array count as equal, so a call with no arguments matches a
        // no-parameter method.
        if (obj == null) {
            if (!(obj2 == null || obj2.length == 0)) {
                z = false;
            }
            return z;
        } else if (obj2 == null) {
            if (obj.length != 0) {
                z = false;
            }
            return z;
        } else if (obj.length != obj2.length) {
            return false;
        } else {
            for (int i = 0; i < obj.length; i++) {
                // Example: a declared int with an Integer.class argument fails isAssignableFrom,
                // but both map to int in primitiveTypes, so the pair is accepted. A declared
                // Object accepts an Integer directly.
                if (!obj[i].isAssignableFrom(obj2[i])) {
                    if (primitiveTypes.containsKey(obj[i])
                            && primitiveTypes.get(obj[i]).equals(primitiveTypes.get(obj2[i]))) {
                        continue;
                    }
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Maps primitive and wrapper classes to their primitive class.
     */
    private static final Map<Class<?>, Class<?>> primitiveTypes = new HashMap<Class<?>, Class<?>>();

    static {
        // Each primitive maps to itself, so a declared primitive type is a key whose value can be
        // compared with a wrapper argument's value.
        primitiveTypes.put(Boolean.TYPE, Boolean.TYPE);
        primitiveTypes.put(Byte.TYPE, Byte.TYPE);
        primitiveTypes.put(Character.TYPE, Character.TYPE);
        primitiveTypes.put(Short.TYPE, Short.TYPE);
        primitiveTypes.put(Integer.TYPE, Integer.TYPE);
        primitiveTypes.put(Float.TYPE, Float.TYPE);
        primitiveTypes.put(Long.TYPE, Long.TYPE);
        primitiveTypes.put(Double.TYPE, Double.TYPE);
        primitiveTypes.put(Boolean.class, Boolean.TYPE);
        primitiveTypes.put(Byte.class, Byte.TYPE);
        primitiveTypes.put(Character.class, Character.TYPE);
        primitiveTypes.put(Short.class, Short.TYPE);
        primitiveTypes.put(Integer.class, Integer.TYPE);
        primitiveTypes.put(Float.class, Float.TYPE);
        primitiveTypes.put(Long.class, Long.TYPE);
        primitiveTypes.put(Double.class, Double.TYPE);
    }

    /**
     * Returns the first method whose name and parameters match. getDeclaredMethods has no
     * guaranteed order, so when overloads match equally, which one is chosen is not fixed.
     */
    private static Method matchMethod(Method[] obj, String methodName, Class<?>[] obj3) {
        if (methodName == null) {
            // A null name is rejected before any method is compared.
            throw new NullPointerException(StringDecoder.decode(""));
        }
        for (Method method : obj) {
            boolean z = !method.getName().equals(methodName)
                    || !paramsAssignable(method.getParameterTypes(), obj3)
                    ? false
                    : true;
            if (z) {
                return method;
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> cls, String method, Class<?>... clsArr)
            throws NoSuchMethodException {
        // If nothing matches in this class, the search recurses into the superclass. Each level
        // marks its own match accessible, so the method returned is always accessible.
        Method matchMethod = matchMethod(cls.getDeclaredMethods(), method, clsArr);
        if (matchMethod == null) {
            if (cls.getSuperclass() != null) {
                matchMethod = findMethod(cls.getSuperclass(), method, clsArr);
            }
        } else if (matchMethod != null) {
            matchMethod.setAccessible(true);
        }
        if (matchMethod != null) {
            return matchMethod;
        }
        // Thrown once the superclass chain is exhausted without a match.
        throw new NoSuchMethodException();
    }

    private static Class<?>[] toClasses(Object... obj) {
        // No arguments yields null, which paramsAssignable treats as matching an empty parameter
        // list.
        if (obj == null || obj.length <= 0) {
            return null;
        }
        Class<?>[] clsArr = new Class[obj.length];
        for (int i = 0; i < obj.length; i++) {
            if (obj[i] == null || !(obj[i] instanceof TypedValue2)) {
                // A null argument gives a null class slot, and a plain value contributes its
                // runtime class.
                clsArr[i] = obj[i] == null ? null : obj[i].getClass();
            } else {
                clsArr[i] = ((TypedValue2) obj[i]).type;
            }
        }
        return clsArr;
    }

    private static Object[] toValues(Object... obj) {
        if (obj == null || obj.length <= 0) {
            return null;
        }
        Object[] objArr = new Object[obj.length];
        for (int i = 0; i < obj.length; i++) {
            if (obj[i] == null || !(obj[i] instanceof TypedValue2)) {
                objArr[i] = obj[i];
            } else {
                objArr[i] = ((TypedValue2) obj[i]).value;
            }
        }
        return objArr;
    }

    /**
     * Pairs a value with the class used for matching. This is useful when the value is null and
     * has no runtime class.
     */
    public static class TypedValue2<T> {
        public Class<? extends T> type;
        public T value;
    }


    public static <T> T invokeStatic(Class<?> clazz, String name, Object... objArr)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The result cast is unchecked, so a wrong T only fails where the caller uses the value.
        // Method.invoke accepts a null argument array for a no-parameter method.
        return (T) findMethod(clazz, name, toClasses(objArr))
                .invoke(null, toValues(objArr));
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeStaticByName(String name, String name2, Object... objArr) {
        try {
            // Class.forName uses this class's loader and initializes the named class.
            return invokeStatic((Class<?>) Class.forName(name), name2, objArr);
        } catch (Exception e) {
            // Any Exception, such as a missing class or method or an exception thrown by the
            // target, is logged as a warning and gives null. Errors still propagate.
            Log.w(StringDecoder.decode(""),
                    StringDecoder.decode("") + name2
                            + StringDecoder.decode("")
                            + name, e);
            return null;
        }
    }

}
