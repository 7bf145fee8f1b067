// Stand-in for compose-material-dialogs: MaterialDialogButtons under its short name.
package O5

typealias g_2 = com.vanpra.composematerialdialogs.MaterialDialogButtons
