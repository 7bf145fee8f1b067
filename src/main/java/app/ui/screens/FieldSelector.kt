/*
 * Maps a value to a list key, a label or a flag, chosen by the caseIndex fixed at construction.
 * Most cases cast the value to one entity or model type and return its id or enum name. Some cases
 * return Unit without reading the value. A value of the wrong type for its case throws
 * ClassCastException.
 */
package app.ui.screens

import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.Humeur
import com.branerex.data.entity.JournalEntity
import com.branerex.data.entity.LectureGlucoseEntity
import com.branerex.data.entity.MedicamentEntity
import com.branerex.data.entity.NiveauStress
import com.branerex.data.entity.PatientEntity
import com.branerex.data.entity.QualiteSommeil
import app.model.ChatMessageItem
import app.model.UserProfile
import app.model.Appointment
import app.sync.DoctorReview as AppointmentDetail
import app.sync.DataShare as ConfirmationItem
import app.model.PatientConversation
import java.time.LocalDate

// List keys, labels and no-op callbacks, chosen by caseIndex.
internal class FieldSelector(private val caseIndex: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        // Any index outside 0 to 28, negative ones included, falls to the else branch. That branch
        // needs an Appointment and yields req- followed by its id, e.g. req-42.
        return when (caseIndex) {
            0 -> (value as HbA1cEntity).id
            1 -> (value as LectureGlucoseEntity).id
            2 -> Unit
            // Enum cases 3 to 5 return the constant's name string.
            3 -> (value as QualiteSommeil).name
            4 -> (value as NiveauStress).name
            5 -> (value as Humeur).name
            6 -> (value as JournalEntity).id
            7 -> Unit
            8 -> Unit
            9 -> (value as MedicamentEntity).id
            10 -> (value as AppointmentDetail).id
            11 -> (value as ChatMessageItem).id
            12 -> (value as PatientConversation).id
            13 -> (value as UserProfile).id
            14 -> Unit
            15 -> Unit
            16 -> (value as UserProfile).id
            17 -> (value as PatientEntity).id
            18 -> (value as ConfirmationItem).id
            19 -> Unit
            // True for today or any later date. With today the 10th, the 9th is not after the 9th
            // and gives false, while the 10th gives true.
            20 -> (value as LocalDate).isAfter(LocalDate.now().minusDays(1))
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> Unit
            25 -> Unit
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> listOf<Any>("req-", (value as Appointment).id).joinToString("")
        }
    }
}
