/*
 * Creates ViewBinding instances by reflection from the first generic type argument declared on a
 * caller's superclass, calling that binding class's static inflate method. The Activity and
 * Fragment variants read only the immediate superclass, while the Object variants walk up the
 * hierarchy through findParentType; every variant logs any failure and returns null, and callers
 * cast the returned Object themselves.
 */
package com.brisarex.common.mvp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseViewBinder {

    /**
     * 生成 ViewBinding , 供 Activity 使用
     */
    @Nullable
    public static <D extends ViewBinding> Object createViewBinding(Activity activity , LayoutInflater inflater) {
        // The direct superclass must itself be parameterized, e.g. MyActivity extends
        // BaseActivity<ActivityMainBinding>; otherwise the cast throws ClassCastException, which
        // the catch turns into a logged null.
        try {
            Class<?> clazz;
            ParameterizedType parameterizedType =
                    (ParameterizedType) activity.getClass().getGenericSuperclass();
            if (parameterizedType != null) {
                clazz = (Class<D>) parameterizedType.getActualTypeArguments()[0];
                // The receiver given to invoke is ignored for a static inflate; if the first type
                // argument is not a concrete class, the Class cast fails and null is returned.
                Method method = clazz.getMethod("inflate", LayoutInflater.class);
                return method.invoke(clazz , inflater);
            }
        } catch (Exception e) {
            LogUtils.e("BasePresent Activity createViewBinding > " + e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成 ViewBinding , 供 Object 使用
     */
    @Nullable
    public static <D extends ViewBinding> Object createViewBindingObject(Object object , LayoutInflater inflater , ViewGroup viewGroup) {
        try {
            Class<?> clazz;
            ParameterizedType parameterizedType =
                    findParentType(object.getClass());
            if (parameterizedType != null) {
                clazz = (Class<D>) parameterizedType.getActualTypeArguments()[0];
                // Passing false inflates against viewGroup for layout parameters without attaching
                // the view, leaving attachment to the caller.
                Method method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return method.invoke(clazz, inflater, viewGroup, false);
            }
        } catch (Exception e) {
            LogUtils.e("BasePresent Object createViewBindingObject > " + e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Recurses upward until a superclass is parameterized: for Child extends Parent and Parent
     * extends Base<FooBinding>, Child's generic superclass is the plain Parent class, so the call
     * repeats on Parent and returns Base<FooBinding>. Reaching Object or Class, or any exception,
     * yields null.
     */
    private static ParameterizedType findParentType(Class<?> aClass) {
        try {
            if (aClass == Object.class || aClass == Class.class) {
                return null;
            }
            Type superclass = aClass.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                return (ParameterizedType) superclass;
            }
            return findParentType(aClass.getSuperclass());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 生成 ViewBinding , 供 Fragment 使用
     */
    @Nullable
    public static <D extends ViewBinding> Object createViewBinding(Fragment fragment , LayoutInflater inflater , ViewGroup container) {
        // Unlike the Object variants, only the fragment's immediate superclass is inspected, so a
        // deeper subclass yields null here.
        try {
            Class<?> clazz;
            ParameterizedType parameterizedType =
                    (ParameterizedType) fragment.getClass().getGenericSuperclass();
            if (parameterizedType != null) {
                clazz = (Class<D>) parameterizedType.getActualTypeArguments()[0];
                Method method = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return method.invoke(clazz , inflater , container , false);
            }
        } catch (Exception e) {
            LogUtils.e("BasePresent Fragment createViewBinding > " + e.toString());
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static <D extends ViewBinding> Object createViewBindingObject(Object object , LayoutInflater inflater) {
        // Same hierarchy search as the three-argument variant, but it calls the single-argument
        // inflate, so no parent supplies layout parameters.
        try {
            Class<?> clazz;
            ParameterizedType parameterizedType =
                    findParentType(object.getClass());
            if (parameterizedType != null) {
                clazz = (Class<D>) parameterizedType.getActualTypeArguments()[0];
                Method method = clazz.getMethod("inflate", LayoutInflater.class);
                return method.invoke(clazz , inflater);
            }
        } catch (Exception e) {
            LogUtils.e("BasePresent Object createViewBindingObject > " + e.toString());
            e.printStackTrace();
        }
        return null;
    }

}
