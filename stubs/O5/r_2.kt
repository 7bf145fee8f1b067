// Stand-in for compose-material-dialogs: MaterialDialogScope under its short name.
package O5

typealias r_2 = com.vanpra.composematerialdialogs.MaterialDialogScope
