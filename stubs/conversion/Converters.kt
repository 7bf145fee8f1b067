// Stand-in for the conversion of a loaded media's data into what its view shows, under the name a
// decompiled caller gives it: the data is shown as it is.
package conversion

object Converters {
    @JvmStatic
    fun convert(data: Any?): Any? = data
}
