// Stand-in for Room's runtime: RoomDatabase under the name some decompiled callers use; the same as
// persistence.DatabaseBase.
package room

typealias RoomDatabase = persistence.DatabaseBase
