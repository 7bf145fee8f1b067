/*
 * Member that is also a two-argument Function2 and declares nothing further.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface Property extends Member, Function2 {

}
