/*
 * Member that is also a no-argument Function0, with a get taking nothing.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface Getter extends Member, Function0 {

    Object get();

}
