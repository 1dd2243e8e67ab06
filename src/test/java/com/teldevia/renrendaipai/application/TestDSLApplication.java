package com.teldevia.renrendaipai.application;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * The app's Application in the tests (src/test/resources/robolectric.properties). ButterKnife takes
 * one click at a time: a click turns its listeners off and posts their turning on again to the main
 * looper. A test that ends before its looper runs that post would leave every later test's clicks
 * off, so each test starts with them on.
 */
public class TestDSLApplication extends DSLApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
