/*
 * Declares storage for appointments in two shapes: plain RendezVousEntity reads for one patient or
 * one id, and joined RendezVousAvecPatient reads for schedule views keyed by a start time or a
 * calendar date. Several queries come as a suspend call and a Flow twin taking the same arguments.
 * Confirmation and reminder state have their own single-field updates, which
 * getPendingConfirmations and getUpcomingReminders filter on.
 */
package com.branerex.data.dao

import com.branerex.data.entity.RendezVousAvecPatient
import com.branerex.data.entity.RendezVousEntity
import kotlinx.coroutines.flow.Flow
import java.time.LocalDate
import java.time.LocalDateTime

/** Appointments, alone or with their patient. */
interface RendezVousDao {
    suspend fun insertRendezVous(rendezVous: RendezVousEntity): Long

    suspend fun insertRendezVousList(rendezVousList: List<RendezVousEntity>)

    suspend fun updateRendezVous(rendezVous: RendezVousEntity)

    suspend fun deleteRendezVous(rendezVous: RendezVousEntity)

    suspend fun deleteRendezVousById(rendezVousId: Long)

    suspend fun deleteAllPatientRendezVous(patientId: Long)

    /**
     * Sets one appointment's confirmation flag without rewriting the row; getPendingConfirmations
     * lists the ones still unconfirmed.
     */
    suspend fun updateConfirmationStatus(rendezVousId: Long, confirme: Boolean)

    /**
     * Takes no flag: it only marks the reminder as sent, which drops the appointment from
     * getUpcomingReminders.
     */
    suspend fun markReminderSent(rendezVousId: Long)

    suspend fun getRendezVousById(rendezVousId: Long): RendezVousEntity?

    fun getRendezVousByPatient(patientId: Long): Flow<List<RendezVousEntity>>

    suspend fun getRendezVousByPatientList(patientId: Long): List<RendezVousEntity>

    suspend fun getUpcomingRendezVous(from: LocalDateTime, limit: Int): List<RendezVousAvecPatient>

    fun getUpcomingRendezVousFlow(from: LocalDateTime, limit: Int): Flow<List<RendezVousAvecPatient>>

    /**
     * Unlike getUpcomingRendezVous, bounded at both ends and without the patient.
     */
    suspend fun getUpcomingRendezVousAfter(start: LocalDateTime, end: LocalDateTime): List<RendezVousEntity>

    suspend fun getRendezVousForDate(date: LocalDate): List<RendezVousAvecPatient>

    fun getRendezVousForDateFlow(date: LocalDate): Flow<List<RendezVousAvecPatient>>

    suspend fun getCountForDate(date: LocalDate): Int

    suspend fun getConfirmedCountForDate(date: LocalDate): Int

    suspend fun getUnconfirmedInRange(start: LocalDateTime, end: LocalDateTime): List<RendezVousAvecPatient>

    /** Unconfirmed appointments of the next seven days. */
    suspend fun getPendingConfirmations(): List<RendezVousEntity>

    /** Confirmed appointments of the next 24 hours whose reminder is not sent yet. */
    suspend fun getUpcomingReminders(): List<RendezVousEntity>

    suspend fun getRendezVousModifiedSince(lastSync: Long, limit: Int): List<RendezVousEntity>
}
