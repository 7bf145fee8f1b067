package app.ui.actions

import app.branerex.ui.ViewActionTask

/**
 * The click handlers the screens name ClickAction: the same action as ViewActionTask with the
 * same [opcode], as a plain click callback.
 */
fun ClickAction(target: Any?, argument: Any?, state: Any?, opcode: Int): () -> Unit {
    val task = ViewActionTask(target, argument, state, opcode)
    return { task() }
}
