/*
 * Creates the wrapped object on the first getDelegate() call using double-checked locking on a
 * volatile field; a null result is not cached and is retried.
 */
package app.location.delegate;

/**
 * 延迟托管类
 */
public abstract class LazyDelegate<T> {
    private volatile T delegate;
    private final Object lock = new Object();

    public T getDelegate(){
        if(delegate==null){
            synchronized (lock){
                if(delegate == null){
                   delegate = createDelegate();
                }
            }
        }
        return delegate;
    }

    public abstract T createDelegate();
}
