package com.teldevia.renrendaipai.application;

import com.teldevia.renrendaipai.utils.AppState;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application in the tests (src/test/resources/robolectric.properties). ButterKnife takes
 * one click at a time: a click turns its listeners off and posts their turning on again to the main
 * looper. A test that ends before its looper runs that post would leave every later test's clicks
 * off, so each test starts with them on. The app's session state (AppState) lives as long as the
 * process, which in the tests is the whole run: each test starts from the state of a fresh start.
 */
public class TestDSLApplication extends DSLApplication implements TestLifecycleApplication {
    private static Map<Field, Object> freshState;

    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        try {
            if (freshState == null) {
                freshState = new HashMap<>();
                for (Field field : AppState.class.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        freshState.put(field, field.get(null));
                    }
                }
            }
            for (Map.Entry<Field, Object> field : freshState.entrySet()) {
                field.getKey().set(null, field.getValue());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
