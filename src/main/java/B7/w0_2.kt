package B7

/** The menu-choice actions (kinds 10 and 14: a type handed to the form's setter) under this short name. */
typealias w0_2 = app.branerex.ui.ViewActionTask
