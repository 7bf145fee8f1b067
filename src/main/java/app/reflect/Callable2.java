/*
 * Reflective callable description: parameters, return type, type parameters, name, modifiers and
 * visibility, plus call with positional arguments and callBy with a Map.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface Callable2 extends Annotated {

    List getParameters();

    Type2 getReturnType();

    List getTypeParameters();

    Object call(Object... args);

    Object callBy(Map map);
    String getName();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    Visibility getVisibility();

}
