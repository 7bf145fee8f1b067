// Stand-in for Firebase (firebase-components): Qualified (a component type with its qualifier)
// under its short name; nothing of it is called.
package O4

class s_2(@JvmField val qualifier: Class<*>?, @JvmField val type: Class<*>)
