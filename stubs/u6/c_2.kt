// Stand-in for io.ktor.client.statement: the response container (HttpResponseContainer) under its
// short name; a is the expected type, b the response body.
package u6

data class c_2(@JvmField val a: Any?, @JvmField val b: Any?)
