package f.c.c.o.runtime;

import java.lang.reflect.Method;

/**
 * Calls methods by name; failures surface as exceptions for the callers to catch.
 */
public class ReflectionUtils {

    public static Object invokeStatic(String className, String methodName) throws Exception {
        return Class.forName(className).getMethod(methodName).invoke(null);
    }

    public static Object invokeStaticMethod(String className, String methodName, Object[] args,
                                            Class<?>[] types) throws Exception {
        return Class.forName(className).getMethod(methodName, types).invoke(null, args);
    }

    /**
     * Finds a public method of that name taking one argument.
     */
    public static Object invoke(Object target, String methodName, Object arg) throws Exception {
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterTypes().length == 1) {
                return m.invoke(target, arg);
            }
        }
        throw new NoSuchMethodException(methodName);
    }

    public static int invokeIntMethod(Object target, String methodName) throws Exception {
        return (Integer) target.getClass().getMethod(methodName).invoke(target);
    }
}
