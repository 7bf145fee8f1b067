// Stand-in for a library key type under its short name (the merged class registers handlers by
// it); nothing of it is called.
package G2

interface f_2
