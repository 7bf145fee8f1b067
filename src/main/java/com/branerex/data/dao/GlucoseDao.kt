package com.branerex.data.dao

import com.branerex.data.entity.GlucoseStatistics
import com.branerex.data.entity.LectureGlucoseEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.LocalDateTime

/** Glucose readings and their statistics. */
interface GlucoseDao {
    suspend fun insertLecture(lecture: LectureGlucoseEntity): Long

    suspend fun updateLecture(lecture: LectureGlucoseEntity)

    suspend fun deleteLecture(lecture: LectureGlucoseEntity)

    suspend fun deleteLectureById(lectureId: Long)

    suspend fun deleteAllPatientLectures(patientId: Long)

    /** A patient's readings, newest first, again after each change. */
    fun getLecturesByPatient(patientId: Long): Flow<List<LectureGlucoseEntity>>

    suspend fun getLecturesByPatientList(patientId: Long): List<LectureGlucoseEntity>

    /** A patient's readings from start to end, both included, newest first. */
    suspend fun getLecturesBetween(patientId: Long, start: LocalDateTime, end: LocalDateTime): List<LectureGlucoseEntity>

    suspend fun getLatestReading(patientId: Long): LectureGlucoseEntity?

    suspend fun getReadingsCountForDate(patientId: Long, date: LocalDate): Int

    /** Mean glucose of a patient's readings since the given time, null without readings. */
    suspend fun getAverageGlucose(patientId: Long, since: LocalDateTime): Double?

    /** Statistics of a patient's readings since the given time, all zero without readings. */
    suspend fun getStatistics(patientId: Long, since: LocalDateTime): GlucoseStatistics

    /** Every reading, newest first. */
    fun getAllLectures(): Flow<List<LectureGlucoseEntity>>

    suspend fun getLecturesModifiedSince(lastSync: Long, limit: Int): List<LectureGlucoseEntity>
}
