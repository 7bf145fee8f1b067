package app.reflect;

import functions.ValueCallback;

/**
 * Unlike Getter, get takes an object argument.
 */
public interface Setter extends Member, ValueCallback {

    Object get(Object obj);

    void release();

}
