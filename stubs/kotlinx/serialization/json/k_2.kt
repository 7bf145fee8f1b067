// Stand-in for kotlinx.serialization's JsonElement under its short name (k_2): the real class.
package kotlinx.serialization.json

typealias k_2 = JsonElement
