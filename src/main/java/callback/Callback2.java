/*
 * Generic single-method callback that receives a result of type T.
 */
package callback;

public interface Callback2<T>{ void accept(T result);}
