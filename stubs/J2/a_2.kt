// Stand-in for a library key type under its short name (the merged class registers adapters by
// it); nothing of it is called.
package J2

interface a_2
