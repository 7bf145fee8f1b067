/*
 * Callable2 combined with FunctionBase, adding flags for external, infix, inline, operator and
 * suspend.
 */
package app.reflect;

import base.FunctionBase;

public interface Function extends Callable2, FunctionBase {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
