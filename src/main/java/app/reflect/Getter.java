package app.reflect;

import functions.ActionCallback;

/**
 * A member read with no arguments through get().
 */
public interface Getter extends Member, ActionCallback {

    Object get();

}
