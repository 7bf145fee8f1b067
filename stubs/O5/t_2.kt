// Stand-in for compose-material-dialogs: MaterialDialogState under its short name.
package O5

typealias t_2 = com.vanpra.composematerialdialogs.MaterialDialogState
