/*
 * Serves several unrelated roles, chosen by which constructor or factory built the instance, and
 * all of them share the same five untyped fields. create() restores a comma-separated queue from
 * SharedPreferences. The database constructor wires adapters for the ai_cache and journal_entries
 * queries. The styled-text constructor splits a paragraph into per-run records. An instance whose
 * converters field holds a Layout answers bidi and caret-position questions. Each method casts the
 * fields to the type its own role needs, so calling it on an instance built for another role
 * throws ClassCastException.
 */
package data.dao.impl

import O0.J_2
import O0.f_2
import O0.o
import O0.r_2
import O0.s_2
import P0.t_2
import P6.u_2
import android.content.SharedPreferences
import android.os.CancellationSignal
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import app.data.dao.AiCacheInsertTask
import app.data.dao.AiCacheQueryTask
import app.data.dao.DaoStatement
import app.data.dao.EntityDeleteAdapter
import app.data.dao.EntityUpdateAdapter
import app.data.dao.InsertAdapter
import app.data.dao.JournalEntityQueryTask
import app.data.dao.JournalWriteTask
import app.data.dao.LongDeleteTask
import app.data.dao.MultiEntityInsertAdapter
import app.data.dao.StringDeleteTask
import com.branerex.data.dao.AiCacheDao
import com.branerex.data.dao.JournalDao
import com.branerex.data.database.BranerexDatabase_Impl
import com.branerex.data.entity.AiCacheEntity
import com.branerex.data.entity.JournalEntity
import com.google.firebase.auth.FirebaseAuthRegistrar
import converter.Converters
import query.RoomSqlQuery as v_2
import p7.h_2
import java.text.Bidi
import java.time.LocalDate
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ScheduledThreadPoolExecutor

class CacheJournalDaoImpl : O4.e_2, r_2, AiCacheDao, JournalDao {

    /**
     * Holds the insert adapter in the database role, the preference key in create() and the
     * paragraph in the text constructor. paragraphBidi reads it as the per-paragraph list of
     * cached Bidi results, and registerAdapter appends to it as a list.
     */
    @JvmField var insertAdapter: Any? = null
    /**
     * Holds Converters or a statement in the database role, the item separator in create() and the
     * placeholder list in the text constructor. paragraphBidi and the position methods read it as
     * the Layout.
     */
    @JvmField var converters: Any? = null
    /**
     * Holds the delete adapter or a statement, the in-memory queue in create(), and the value read
     * by a(). paragraphBidi reads it as its "already computed" flags, and registerHandler appends
     * to it as a list.
     */
    @JvmField var deleteAdapter: Any? = null
    /**
     * Holds the update adapter or a statement, the executor in create(), and the value read by
     * c(). paragraphBidi reads it as its reusable char buffer.
     */
    @JvmField var updateAdapter: Any? = null
    /**
     * Holds the database handle, the SharedPreferences in create() and the paragraph records read
     * by b(). In the Layout role it is the ascending list of paragraph end offsets read by
     * paragraphStart and paragraphForOffset.
     */
    @JvmField var database: Any? = null

    companion object {
        @JvmStatic
        fun create(prefs: SharedPreferences, executor: ScheduledThreadPoolExecutor): CacheJournalDaoImpl {
            val inst = CacheJournalDaoImpl()
            inst.deleteAdapter = ArrayDeque<String>()
            inst.database = prefs
            inst.insertAdapter = "topic_operation_queue"
            inst.converters = ","
            inst.updateAdapter = executor

            val queue = inst.deleteAdapter as ArrayDeque<String>
            // Clearing and refilling happen as one step under the deque's own lock.
            synchronized(queue) {
                queue.clear()
                // A missing key yields the empty default, which fails the isEmpty check and leaves
                // the queue empty.
                val savedQueue = (inst.database as SharedPreferences).getString(inst.insertAdapter as String, "")
                if (!TextUtils.isEmpty(savedQueue) && savedQueue!!.contains(inst.converters as String)) {
                    val items = savedQueue.split(inst.converters as String)
                    if (items.isEmpty()) {
                        Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
                    }
                    for (item in items) {
                        if (!TextUtils.isEmpty(item)) {
                            queue.add(item)
                        }
                    }
                }
            }
            return inst
        }
    }


    /**
     * A version of 5 picks the multi-entity insert, entity delete and update adapters and
     * Converters(4). Any other version picks InsertAdapter and three DaoStatement objects.
     * getEntryByDate and getEntriesBetweenDates cast converters to Converters, so they work only
     * on a version-5 instance.
     */
    constructor(db: BranerexDatabase_Impl, version: Int) {
        when (version) {
            5 -> {
                converters = Converters(4)
                database = db
                insertAdapter = MultiEntityInsertAdapter(this, db, 2)
                deleteAdapter = EntityDeleteAdapter(db, 2)
                updateAdapter = EntityUpdateAdapter(this, db, 2)
            }
            else -> {
                database = db
                insertAdapter = InsertAdapter(db, 0)
                converters = DaoStatement(db, 0)
                deleteAdapter = DaoStatement(db, 1)
                updateAdapter = DaoStatement(db, 2)
            }
        }
    }

    /**
     * Leaves every field null; create() fills them afterwards.
     */
    constructor()

    /**
     * Cuts the text into runs that together cover it. Each span becomes a run whose style is
     * merged with the base style, and the gaps between spans keep the base style. For text of
     * length 10 with spans [2,5] and [7,8], the runs are [0,2] base, [2,5] merged, [5,7] base,
     * [7,8] merged and [8,10] base. The runs come out ordered and without gaps only when the spans
     * are sorted by start and do not overlap.
     */
    constructor(paragraph: f_2, textStyle: J_2, placeholders: List<*>, fontFamily: a1.b_2, density: T0.d_2) {
        this.insertAdapter = paragraph
        this.converters = placeholders
        val mode = O6.i.NONE
        // These two values are built with mode NONE from o(this, 1) and o(this, 0); a() and c()
        // read them through .value.
        this.deleteAdapter = Y3.b_2.z(mode, o(this, 1))
        this.updateAdapter = Y3.b_2.z(mode, o(this, 0))

        val annotatedString = paragraph.a
        val paragraphLength = annotatedString.length
        // When the paragraph has no span list, u_2.a is iterated instead.
        val spanStyles: List<*> = paragraph.c ?: u_2.a
        val styledRuns = ArrayList<Any>()

        val invokeResult = spanStyles.size
        var currentOffset = 0
        val style: s_2 = textStyle.b

        for (index in 0 until invokeResult) {
            val item = spanStyles[index]
            
            val nested = item as O0.d_2<*>
            
            val nestedItem = nested.a
            
            val itemStart = nested.b
            val itemEnd = nested.c

            // Any text between the previous run's end and this span's start is covered by a
            // base-style run.
            if (itemStart != currentOffset) {
                styledRuns.add(O0.d_2(style, currentOffset, itemStart))
            }

            val mergedStyle = style.a(nestedItem as s_2)
            // The next gap is measured from the end of this span.
            currentOffset = itemEnd
            val item1: Any = O0.d_2(mergedStyle, itemStart, itemEnd)
            styledRuns.add(item1)
        }

        // Text after the last span gets a trailing base-style run.
        if (currentOffset != paragraphLength) {
            styledRuns.add(O0.d_2(style, currentOffset, paragraphLength))
        }

        // Empty text with no spans still yields one zero-length run, so the record list is never
        // empty.
        if (styledRuns.isEmpty()) {
            styledRuns.add(O0.d_2(style, 0, 0))
        }

        val size = styledRuns.size
        val paragraphInfoList = ArrayList<Any>(size)

        for (index in 0 until size) {
            val record = styledRuns[index]
            
            val paragraphRecord = record as O0.d_2<*>
            
            val spanItem = paragraphRecord.a
            
            val itemStart = paragraphRecord.b
            
            val itemEnd = paragraphRecord.c
            
            // A zero-length run gets empty text without calling substring.
            val paragraphText = if (itemStart != itemEnd) {
                annotatedString.substring(itemStart, itemEnd)
            } else {
                ""
            }

            val paragraphSpans = O0.g_2.b(paragraph, itemStart, itemEnd)

            val paragraphContent = f_2(paragraphText, paragraphSpans, null, null)
            
            var style1 = spanItem as s_2
            
            // An unset text direction falls back to the one of the text style
            if (Z0.k_2.a(style1.b, Int.MIN_VALUE)) {
                style1 = s_2(
                    style1.a, 
                    style.b, 
                    style1.c, style1.d, style1.e, style1.f, style1.g, style1.h, style1.i_2
                )
            }

            // The run's style, with its direction filled in, is merged onto the base style and
            // paired with textStyle.a.
            val finalTextStyle = J_2(textStyle.a, style.a(style1))

            val contentSpanStyles = paragraphContent.b()
            
            val localPlaceholders = converters as List<*>

            val filteredPlaceholders = ArrayList<Any?>(localPlaceholders.size)

            // Keeps only the placeholders that O0.g_2.c accepts for this run's range.
            for (anyPlaceholder in localPlaceholders) {
                
                val placeholderRecord = anyPlaceholder as O0.d_2<*>
                
                val startPos = placeholderRecord.b
                
                val endPos = placeholderRecord.c

                if (O0.g_2.c(itemStart, itemEnd, startPos, endPos)) {
                    filteredPlaceholders.add(anyPlaceholder)
                }
            }

            val adaptedPlaceholders = ArrayList<Any>(filteredPlaceholders.size)

            for (ph in filteredPlaceholders) {
                
                val subRecord = ph as O0.d_2<*>
                
                var newStart = subRecord.b
                
                // Both ends of a kept placeholder must lie inside the run. For run [5,10], a
                // placeholder [8,12] fails the end check and throws IllegalArgumentException.
                if (!(itemStart <= newStart)) {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
                
                newStart = subRecord.c
                
                if (!(newStart <= itemEnd)) {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }

                // Placeholder offsets are rebased to the run's own text, so [7,8] in run [5,10]
                // becomes [2,3].
                adaptedPlaceholders.add(
                    O0.d_2(subRecord.a, subRecord.b - itemStart, subRecord.c - itemStart)
                )
            }

            val structuredParagraph = W0.c_2(
                paragraphText, 
                finalTextStyle, 
                contentSpanStyles, 
                adaptedPlaceholders, 
                density, 
                fontFamily
            )

            // Each record keeps the run's offsets in the full text, not the rebased ones.
            paragraphInfoList.add(O0.q_2(structuredParagraph, itemStart, itemEnd))
        }

        // b() reads this list back.
        database = paragraphInfoList
    }

    /**
     * Works only on an instance from the styled-text constructor, where deleteAdapter holds the
     * value built from o(this, 1).
     */
    override fun a(): Float {
        return ((deleteAdapter as O6.h_2<*>).value as Number).toFloat()
    }

    /**
     * Returns true at the first record whose a.b() is true and stops scanning. It returns false
     * only after checking every record.
     */
    override fun b(): Boolean {
        val infoList = database as ArrayList<*>
        var hasErrors = false
        var index = 0

        while (index < infoList.size) {
            val paraInfo = infoList[index]
            val layout = paraInfo as O0.q_2
            if (layout.a.b()) {
                hasErrors = true
                break
            }
            index++
        }
        return hasErrors
    }

    /**
     * Reads the value built from o(this, 0), so it has the same precondition as a().
     */
    override fun c(): Float {
        return ((updateAdapter as O6.h_2<*>).value as Number).toFloat()
    }

    /**
     * Needs deleteAdapter to already be an ArrayList, which none of the constructors shown here
     * set up.
     */
    fun registerHandler(key: G2.f_2?, value: Class<*>?) {
        (deleteAdapter as ArrayList<Any?>).add(O6.k_2(key, value))
    }

    /**
     * Needs insertAdapter to already be an ArrayList, which none of the constructors shown here
     * set up.
     */
    fun registerAdapter(key: J2.a_2?, value: Class<*>?) {
        (insertAdapter as ArrayList<Any?>).add(O6.k_2(key, value))
    }

    /**
     * Computes the Bidi for a paragraph once and caches it; a null result is cached too. The flag
     * array marks computed entries, and the list in insertAdapter holds the results. With
     * paragraph ends [5, 12], index 1 covers characters 5 to 12, so len is 7.
     */
    fun paragraphBidi(index: Int): Bidi? {
        val boolArray = deleteAdapter as BooleanArray
        if (boolArray[index]) {
            return (insertAdapter as ArrayList<Bidi?>)[index]
        }

        val cachedBrokenWidths = database as ArrayList<Int>
        val startOffset = if (index == 0) 0 else cachedBrokenWidths[index - 1]
        val endOffset = cachedBrokenWidths[index]
        val len = endOffset - startOffset

        // The buffer is reused across calls and replaced only when it is too short for this
        // paragraph.
        var charsBuffer = updateAdapter as CharArray?
        if (charsBuffer == null || charsBuffer.size < len) {
            charsBuffer = CharArray(len)
        }

        val layoutRef = converters as Layout
        TextUtils.getChars(layoutRef.text, startOffset, endOffset, charsBuffer, 0)

        // Text with no right-to-left content skips building a Bidi and caches null.
        val result = if (Bidi.requiresBidi(charsBuffer, 0, len)) {
            val line = layoutRef.getLineForOffset(paragraphStart(index))
            val paraDirSystem = layoutRef.getParagraphDirection(line)
            // A Layout paragraph direction of -1 (right to left) maps to Bidi's right-to-left flag
            // 1, and any other value maps to left to right, 0.
            val paraDirFlag = if (paraDirSystem == -1) 1 else 0
            val bidiObj = Bidi(charsBuffer, 0, null, 0, len, paraDirFlag)

            // A single run means one direction throughout, and callers treat a null result that
            // way.
            if (bidiObj.getRunCount() == 1) null else bidiObj
        } else {
            null
        }

        (insertAdapter as ArrayList<Bidi?>)[index] = result
        // After this, later calls return the cached entry even when it is null.
        boolArray[index] = true

        // A Bidi keeps the buffer it was built from, so that buffer must not be reused
        if (result != null) {
            // If a new buffer was allocated, the stored buffer stays for reuse. If the stored
            // buffer was used, the field is cleared so the next call allocates a fresh one.
            val currentBuffer = updateAdapter as CharArray?
            charsBuffer = if (charsBuffer === currentBuffer) null else currentBuffer
        }

        updateAdapter = charsBuffer

        return result
    }

    /**
     * Treats its argument as a paragraph index: paragraph 0 starts at 0, and every other paragraph
     * starts at the previous end. With ends [5, 12], paragraphStart(1) is 5.
     */
    fun paragraphStart(charOffset: Int): Int {
        return if (charOffset == 0) {
            0
        } else {
            (database as ArrayList<Int>)[charOffset - 1]
        }
    }

    /**
     * Offsets inside a line, and offsets at the very start or end of the text, fall through to
     * horizontalPosition. Only an offset at a line start or end inside the text is resolved
     * through bidi runs, to pick the visual edge next to it.
     */
    fun resolveHorizontal(offset: Int, isRtl: Boolean, useRtlShape: Boolean): Float {
        if (!useRtlShape) {
            return horizontalPosition(offset, isRtl)
        }

        val layoutRef = converters as Layout
        // The line is found by t_2.c, which is given useRtlShape.
        val line = t_2.c(layoutRef, offset, useRtlShape)
        val limitLineStart = layoutRef.getLineStart(line)
        val limitLineEnd = layoutRef.getLineEnd(line)

        if (offset != limitLineStart && offset != limitLineEnd) {
            return horizontalPosition(offset, isRtl)
        }

        if (offset == 0 || offset == layoutRef.text.length) {
            return horizontalPosition(offset, isRtl)
        }

        val runIndex = paragraphForOffset(offset, useRtlShape)
        val paraDirSystemOval = layoutRef.getParagraphDirection(layoutRef.getLineForOffset(paragraphStart(runIndex)))
        var lineIsRtl = paraDirSystemOval == -1

        // Trailing whitespace is dropped from the line end. Start and end are then made relative
        // to the paragraph, because the paragraph's Bidi indexes from the paragraph start.
        val trimmedDirEnd = lineEndWithoutWhitespace(limitLineEnd, limitLineStart)
        val runStartDesc = paragraphStart(runIndex)
        val lineBidiStart = limitLineStart - runStartDesc
        val lineBidiEnd = trimmedDirEnd - runStartDesc

        val bidi = paragraphBidi(runIndex)
        val lineBidi = bidi?.createLineBidi(lineBidiStart, lineBidiEnd)

        // On a single-direction line, the answer is the left or right line edge. For example, with
        // isRtl false, a left-to-right paragraph and a left-to-right first character, reversedDir
        // is true, so an offset at the line start returns getLineLeft.
        if (lineBidi == null || lineBidi.getRunCount() == 1) {
            val isRtlAt = layoutRef.isRtlCharAt(limitLineStart)
            val reversedDir = if (isRtl || lineIsRtl == isRtlAt) !lineIsRtl else lineIsRtl
            
            return if (if (offset == limitLineStart) reversedDir else !reversedDir) {
                layoutRef.getLineLeft(line)
            } else {
                layoutRef.getLineRight(line)
            }
        }

        val runCount = lineBidi.getRunCount()
        // Run bounds are shifted back to Layout offsets. An odd embedding level marks a
        // right-to-left run.
        val runs = Array(runCount) { i ->
            val startOff = lineBidi.getRunStart(i)
            val endOff = lineBidi.getRunLimit(i)
            val isRTL = lineBidi.getRunLevel(i) % 2 == 1
            P0.m_2(startOff + limitLineStart, endOff + limitLineStart, isRTL)
        }

        val levels = ByteArray(lineBidi.getRunCount()) { i ->
            lineBidi.getRunLevel(i).toByte()
        }

        // Sorts the runs array into visual left-to-right order, using one level per run.
        Bidi.reorderVisually(levels, 0, runs, 0, runCount)

        // At a line start, the run that begins at the offset is looked up in visual order.
        if (offset == limitLineStart) {
            var runIdx = -1
            for (idx in runs.indices) {
                if (runs[idx].a == offset) {
                    runIdx = idx
                    break
                }
            }

            val actualRun = runs[runIdx]
            if (isRtl || lineIsRtl == actualRun.c) {
                lineIsRtl = !lineIsRtl
            }

            // If that run is visually first and the direction is right to left, the answer is the
            // left line edge. If it is visually last and the direction is left to right, the
            // answer is the right line edge. Otherwise the answer is the start of the visually
            // adjacent run on the side the direction points to.
            if (runIdx == 0 && lineIsRtl) {
                return layoutRef.getLineLeft(line)
            }
            if (runIdx == runCount - 1 && !lineIsRtl) {
                return layoutRef.getLineRight(line)
            }
            return if (lineIsRtl) {
                layoutRef.getPrimaryHorizontal(runs[runIdx - 1].a)
            } else {
                layoutRef.getPrimaryHorizontal(runs[runIdx + 1].a)
            }
        }

        // At a line end, an offset inside trailing whitespace is pulled back to the last
        // non-whitespace position so it can match a run limit. For a line "ab  " from 0 to 4,
        // offset 4 searches for limit 2.
        val searchOffset = if (offset > trimmedDirEnd) lineEndWithoutWhitespace(offset, limitLineStart) else offset

        var runIdx = -1
        for (idx in runs.indices) {
            if (runs[idx].b == searchOffset) {
                runIdx = idx
                break
            }
        }

        val actualRun = runs[runIdx]
        // Unlike the line-start branch, the direction is flipped here only when isRtl is false and
        // the run's direction differs.
        if (!isRtl && lineIsRtl != actualRun.c) {
            lineIsRtl = !lineIsRtl
        }

        if (runIdx == 0 && lineIsRtl) {
            return layoutRef.getLineLeft(line)
        }
        if (runIdx == runCount - 1 && !lineIsRtl) {
            return layoutRef.getLineRight(line)
        }
        return if (lineIsRtl) {
            layoutRef.getPrimaryHorizontal(runs[runIdx - 1].b)
        } else {
            layoutRef.getPrimaryHorizontal(runs[runIdx + 1].b)
        }
    }

    /**
     * P6.n_2.J's result is read like a binary search over the paragraph ends. A negative r means
     * insertion point -(r+1), and a match means the offset starts the next paragraph. With ends
     * [5, 12], offset 7 gives 1 and offset 5 gives 1. When singleOffset is true, offset 5 moves
     * back to paragraph 0 because it equals the end of paragraph 0.
     */
    fun paragraphForOffset(inputIndex: Int, singleOffset: Boolean): Int {
        val boundaries = database as ArrayList<Int>

        var resolvedIndex = P6.n_2.J(boundaries, inputIndex)
        resolvedIndex = if (resolvedIndex < 0) {
            val inverted = -(resolvedIndex + 1)
            inverted
        } else {
            resolvedIndex + 1
        }

        var mappedRun = resolvedIndex
        if (singleOffset && mappedRun > 0) {
            val idx = mappedRun - 1
            if (inputIndex == boundaries[idx]) {
                mappedRun = idx
            }
        }

        return mappedRun
    }

    /**
     * Walks back from src, but never below end, while the character before the cursor is a space,
     * a newline or one of the listed Unicode spaces. U+2007 is excluded from the U+2000 to U+200A
     * range, so it counts as content.
     */
    fun lineEndWithoutWhitespace(src: Int, end: Int): Int {
        val text = (converters as Layout).text
        var cursor = src
        while (cursor > end) {
            val char = text[cursor - 1]
            if (!(char == ' ' ||
                  char == '\n' ||
                  char == '\u1680' ||
                  (char >= '\u2000' && char <= '\u200a' && char != '\u2007') ||
                  char == '\u205f' ||
                  char == '\u3000')) {
                break
            }
            cursor--
        }
        return cursor
    }

    fun sendEvent(parent: n3.a_2, child: n3.g_2) {
        val destinations = database as q3.j_2
        val python = insertAdapter as String
        // A missing transformer fails immediately with NullPointerException, before anything is
        // built or queued.
        val temp = deleteAdapter as n3.e_2?
        if (temp == null) {
            throw NullPointerException("Null transformer")
        }
        val sqliteQueue = converters as n3.c_2
        val engine = updateAdapter as q3.q_2
        val task = destinations.b(parent.b)

        // The builder is filled with a new map, two values read from engine.a and engine.b, the
        // name string and the transformed payload. It also gets the event code's a when parent.c
        // is set.
        val builder = q3.h_2()
        builder.f = HashMap()
        val ts1 = engine.a
        builder.d = ts1.a()
        val ts2 = engine.b
        builder.e = ts2.a()
        builder.a = python
        builder.c = q3.l_2(sqliteQueue, temp.apply(parent.a) as ByteArray)
        builder.b = null

        val eventCode = parent.c
        if (eventCode != null) {
            builder.g = eventCode.a
        }

        val payloadContext = builder.b()
        val localQueue = engine.c as v3.a_2

        val dispatchRunnable = W4.n_2(localQueue, task, child, payloadContext, 3)
        // The prepared work is handed to localQueue.b rather than run in this method.
        localQueue.b.execute(dispatchRunnable)
    }

    /**
     * Offsets past the end of their line, such as one past the text end, are clamped to the line
     * end. softStart chooses the primary position over the secondary one.
     */
    fun horizontalPosition(horizontal: Int, softStart: Boolean): Float {
        val layoutRef = converters as Layout
        val lineNum = layoutRef.getLineForOffset(horizontal)
        val endOffset = layoutRef.getLineEnd(lineNum)
        val restricted = if (horizontal > endOffset) endOffset else horizontal

        return if (softStart) {
            layoutRef.getPrimaryHorizontal(restricted)
        } else {
            layoutRef.getSecondaryHorizontal(restricted)
        }
    }

    /**
     * Needs all five fields to hold O4.s_2 values. They are passed in field order database,
     * insertAdapter, converters, deleteAdapter, updateAdapter, followed by args.
     */
    override fun i(args: I0.b_2): Any? {
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            database as O4.s_2,
            insertAdapter as O4.s_2,
            converters as O4.s_2,
            deleteAdapter as O4.s_2,
            updateAdapter as O4.s_2,
            args
        )
    }

    // AiCacheDao Overrides
    override suspend fun insert(entry: AiCacheEntity) {
        // Each write below has this shape: p_2.t gets the database and a task object, and only the
        // task and its selector number differ.
        com.google.firebase.messaging.p_2.t(
            database as BranerexDatabase_Impl,
            AiCacheInsertTask(0, this, entry)
        )
    }

    override suspend fun getCached(hash: String, now: Long): AiCacheEntity? {
        // The first argument of v_2.f matches the number of ? placeholders. Only an entry whose
        // expiresAt is strictly later than now can be returned, and at most one.
        val sql = v_2.f(2, "SELECT * FROM ai_cache WHERE queryHash = ? AND expiresAt > ? LIMIT 1")
        sql.bindString(1, hash)
        // Binds now at position 2 and yields the CancellationSignal handed to p_2.u.
        val signal = helpers.StringFormatter.bindWithSignal(sql, 2, now)

        return com.google.firebase.messaging.p_2.u(
            database as BranerexDatabase_Impl,
            false,
            signal,
            AiCacheQueryTask(this, sql, 1)
        )
    }

    override suspend fun incrementHitCount(hash: String) {
        // Uses the same task class as deleteByHash; selector 0 here and 1 there choose the
        // operation.
        com.google.firebase.messaging.p_2.t(
            database as BranerexDatabase_Impl,
            StringDeleteTask(this, hash, 0)
        )
    }

    override suspend fun purgeExpired(now: Long) {
        // LongDeleteTask gets selector 0 and the cutoff time.
        com.google.firebase.messaging.p_2.t(
            database as BranerexDatabase_Impl,
            LongDeleteTask(this, 0, now)
        )
    }

    override suspend fun deleteByHash(hash: String) {
        // Selector 1 on StringDeleteTask separates this from incrementHitCount.
        com.google.firebase.messaging.p_2.t(
            database as BranerexDatabase_Impl,
            StringDeleteTask(this, hash, 1)
        )
    }

    override suspend fun count(): Int {
        // This query has no bound arguments, hence the count of 0.
        val sql = v_2.f(0, "SELECT COUNT(*) FROM ai_cache")
        val signal = CancellationSignal()
        return com.google.firebase.messaging.p_2.u(
            database as BranerexDatabase_Impl,
            false,
            signal,
            AiCacheQueryTask(this, sql, 0)
        )
    }

    // JournalDao Overrides
    override suspend fun insertEntry(entry: JournalEntity) {
        // JournalWriteTask selectors are 0 for insert, 1 for delete and 2 for update.
        com.google.firebase.messaging.p_2.t(
            database as BranerexDatabase_Impl,
            JournalWriteTask(this, entry, 0)
        )
    }

    /**
     * Unlike the other readers, this one is not suspend. It passes the table name journal_entries
     * to p_2.n and returns an h_2 instead of running a single query.
     */
    override fun getEntriesByPatient(patientId: Long): h_2<List<JournalEntity>> {
        val sql = v_2.f(1, "SELECT * FROM journal_entries WHERE patientId = ? ORDER BY date DESC")
        sql.bindLong(1, patientId)

        return com.google.firebase.messaging.p_2.n(
            database as BranerexDatabase_Impl,
            false,
            arrayOf("journal_entries"),
            JournalEntityQueryTask(this, sql, 4)
        )
    }

    /**
     * Same SQL as getEntriesByPatient, but run once through p_2.u and returned as a plain list.
     */
    override suspend fun getEntriesByPatientList(patientId: Long): List<JournalEntity> {
        val sql = v_2.f(1, "SELECT * FROM journal_entries WHERE patientId = ? ORDER BY date DESC")
        val signal = helpers.StringFormatter.bindWithSignal(sql, 1, patientId)

        return com.google.firebase.messaging.p_2.u(
            database as BranerexDatabase_Impl,
            false,
            signal,
            JournalEntityQueryTask(this, sql, 5)
        )
    }

    override suspend fun getEntryById(id: Long): JournalEntity? {
        // The id is bound at position 1 through bindWithSignal; no row yields the nullable result.
        val sql = v_2.f(1, "SELECT * FROM journal_entries WHERE id = ?")
        val signal = helpers.StringFormatter.bindWithSignal(sql, 1, id)

        return com.google.firebase.messaging.p_2.u(
            database as BranerexDatabase_Impl,
            false,
            signal,
            JournalEntityQueryTask(this, sql, 0)
        )
    }

    override suspend fun getEntryByDate(patientId: Long, date: LocalDate): JournalEntity? {
        val sql = v_2.f(2, "SELECT * FROM journal_entries WHERE patientId = ? AND date = ? LIMIT 1")
        sql.bindLong(1, patientId)
        // When the converter returns null, NULL is bound. In SQL, date = NULL is never true, so
        // such a call matches no row.
        val dateInDb = (converters as Converters).fromLocalDate(date)
        if (dateInDb == null) {
            sql.bindNull(2)
        } else {
            sql.bindString(2, dateInDb)
        }

        val signal = CancellationSignal()

        return com.google.firebase.messaging.p_2.u(
            database as BranerexDatabase_Impl,
            false,
            signal,
            JournalEntityQueryTask(this, sql, 6)
        )
    }

    override suspend fun updateEntry(entry: JournalEntity) {
        com.google.firebase.messaging.p_2.t(
            database as BranerexDatabase_Impl,
            JournalWriteTask(this, entry, 2)
        )
    }

    override suspend fun deleteEntry(entry: JournalEntity) {
        com.google.firebase.messaging.p_2.t(
            database as BranerexDatabase_Impl,
            JournalWriteTask(this, entry, 1)
        )
    }

    override suspend fun getEntryCount(patientId: Long): Int {
        // Counts only the rows for one patient.
        val sql = v_2.f(1, "SELECT COUNT(*) FROM journal_entries WHERE patientId = ?")
        val signal = helpers.StringFormatter.bindWithSignal(sql, 1, patientId)

        return com.google.firebase.messaging.p_2.u(
            database as BranerexDatabase_Impl,
            false,
            signal,
            JournalEntityQueryTask(this, sql, 2)
        )
    }

    override suspend fun getEntriesBetweenDates(patientId: Long, startDate: LocalDate, endDate: LocalDate): List<JournalEntity> {
        // BETWEEN includes both end dates. If startDate's stored form sorts after endDate's, no
        // rows match.
        val sql = v_2.f(3, "SELECT * FROM journal_entries WHERE patientId = ? AND date BETWEEN ? AND ? ORDER BY date DESC")
        sql.bindLong(1, patientId)

        val converter = converters as Converters
        val firstDateStr = converter.fromLocalDate(startDate)
        // A null converted date binds NULL, and BETWEEN with a NULL bound matches nothing.
        if (firstDateStr == null) {
            sql.bindNull(2)
        } else {
            sql.bindString(2, firstDateStr)
        }

        val secondDateStr = converter.fromLocalDate(endDate)
        if (secondDateStr == null) {
            sql.bindNull(3)
        } else {
            sql.bindString(3, secondDateStr)
        }

        val signal = CancellationSignal()

        return com.google.firebase.messaging.p_2.u(
            database as BranerexDatabase_Impl,
            false,
            signal,
            JournalEntityQueryTask(this, sql, 1)
        )
    }

    override suspend fun getEntriesModifiedSince(since: Long, limit: Int): List<JournalEntity> {
        // Returns rows with lastModified strictly greater than since, oldest first, with the limit
        // bound as a Long at position 2.
        val sql = v_2.f(2, "SELECT * FROM journal_entries WHERE lastModified > ? ORDER BY lastModified ASC LIMIT ?")
        sql.bindLong(1, since)
        val signal = helpers.StringFormatter.bindWithSignal(sql, 2, limit.toLong())

        return com.google.firebase.messaging.p_2.u(
            database as BranerexDatabase_Impl,
            false,
            signal,
            JournalEntityQueryTask(this, sql, 3)
        )
    }
}
