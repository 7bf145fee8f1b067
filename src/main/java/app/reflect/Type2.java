/*
 * Annotated type description: its type arguments, its classifier, and whether it is marked
 * nullable.
 */
package app.reflect;

import java.util.List;

public interface Type2 extends Annotated {

    List getArguments();

    Classifier getClassifier();

    boolean isMarkedNullable();

}
