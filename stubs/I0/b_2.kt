// Stand-in for Firebase (firebase-components): ComponentContainer under its short name; nothing of
// it is called.
package I0

interface b_2
