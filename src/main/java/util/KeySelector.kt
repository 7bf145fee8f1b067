package util

import com.branerex.data.entity.LectureGlucoseEntity

/** The key of a glucose reading row (its id); the kind only tells otherwise identical instances apart. */
class KeySelector(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as LectureGlucoseEntity).id
}
