/*
 * Member that is also a one-argument Function1, adding get with one argument and release.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface Setter extends Member, Function1 {

    Object get(Object obj);

    void release();

}
