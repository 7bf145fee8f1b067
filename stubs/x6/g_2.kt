// Stand-in for io.ktor.http: one header value with its quality (HeaderValue) under its short name;
// a is the value.
package x6

data class g_2(@JvmField val a: String, @JvmField val quality: Double = 1.0)
