// Stand-in for Jetpack Compose (ui-text): the parts of MultiParagraphIntrinsics under their short
// names, as the merged class data.dao.impl.CacheJournalDaoImpl calls them: d_2 (AnnotatedString.Range),
// f_2 (AnnotatedString: text a, span styles b(), paragraph styles c), g_2 (its range helpers),
// s_2 (ParagraphStyle, merged by a), r_2 (ParagraphIntrinsics), q_2 (ParagraphIntrinsicInfo) and
// o (the lazily computed widths). Text is not measured (see the Compose stand-in): widths are those
// the paragraphs give.
package O0

class d_2<T>(@JvmField val a: T, @JvmField val b: Int, @JvmField val c: Int)

class f_2(@JvmField val a: String, spanStyles: List<*>?, @JvmField val c: List<*>?, annotations: List<*>?) {
    private val spans: List<*> = spanStyles ?: emptyList<Any>()

    fun b(): List<*> = spans
}

object g_2 {
    /** The span styles of [text] over start..end, clipped to it and counted from start. */
    @JvmStatic
    fun b(text: f_2, start: Int, end: Int): List<*> {
        if (start == end) return emptyList<Any>()
        val result = ArrayList<d_2<*>>()
        for (item in text.b()) {
            val range = item as d_2<*>
            if (c(start, end, range.b, range.c)) {
                result.add(d_2(range.a, maxOf(start, range.b) - start, minOf(end, range.c) - start))
            }
        }
        return result
    }

    /** Whether the two ranges share characters, or one holds the other (an empty one included). */
    @JvmStatic
    fun c(start: Int, end: Int, otherStart: Int, otherEnd: Int): Boolean =
        maxOf(start, otherStart) < minOf(end, otherEnd) ||
            (start <= otherStart && otherEnd <= end) || (otherStart <= start && end <= otherEnd)
}

/** ParagraphStyle: a text align, b text direction (Int.MIN_VALUE when unset), c line height, then the rest. */
class s_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Long,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i_2: Any?,
) {
    /** This style with what [other] sets over it. */
    fun a(other: s_2?): s_2 {
        if (other == null) return this
        return s_2(
            if (other.a != Int.MIN_VALUE) other.a else a,
            if (other.b != Int.MIN_VALUE) other.b else b,
            if (other.c != UNSPECIFIED) other.c else c,
            other.d ?: d, other.e ?: e, other.f ?: f, other.g ?: g, other.h ?: h, other.i_2 ?: i_2,
        )
    }

    companion object {
        const val UNSPECIFIED = 0x7fc00000L
        @JvmField val Default = s_2(Int.MIN_VALUE, Int.MIN_VALUE, UNSPECIFIED, null, null, null, null, null, null)
    }
}

/** ParagraphIntrinsics: a and c the two intrinsic widths, b whether resolved fonts went stale. */
interface r_2 {
    fun a(): Float
    fun b(): Boolean
    fun c(): Float
}

class q_2(@JvmField val a: r_2, @JvmField val b: Int, @JvmField val c: Int)

/**
 * The widest of the paragraphs' widths (kind 1: their a, else their c). The merged class keeps its
 * paragraphs (q_2) in its field "database", read here by name as the lambda once read it directly.
 */
class o(private val owner: Any, private val kind: Int) : () -> Float {
    override fun invoke(): Float {
        val paragraphs = owner.javaClass.getField("database").get(owner) as List<*>
        var widest = 0f
        for (info in paragraphs) {
            val intrinsics = (info as q_2).a
            widest = maxOf(widest, if (kind == 1) intrinsics.a() else intrinsics.c())
        }
        return widest
    }
}
