/*
 * Finds a Method by name and parameter types. It first tries public methods, inherited ones
 * included, and then methods declared on the class itself. It returns null when both lookups fail,
 * or at once when the class is null or the name is empty.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.Method;

public class ReflectUtils {

	public static Method findMethod(Class<?> cls, String name, Class<?>[] paramTypes) {
		if (cls == null || TextUtils.isEmpty(name)) {
			return null;
		}
		try {
			VideoLog.debug(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread().getName());
			return cls.getMethod(name, paramTypes);
		} catch (Throwable e) {
			VideoLog.error(StringDecoder.decode(""), StringDecoder.decode("") + cls.getName() + StringDecoder.decode("") + name + StringDecoder.decode("") + e.toString());
			try {
				// This fallback also finds non-public methods, but only those declared directly on
				// cls, not inherited ones.
				return cls.getDeclaredMethod(name, paramTypes);
			} catch (Throwable e1) {
				return null;
			}
		}
	}
}
