/*
 * Maps an integer kind to one of many unrelated one-argument behaviours, so one class can act as a
 * lambda for id keys, date filters, sort keys, Canvas drawing, audio-track setup and serializer
 * lookup. The kind is fixed at construction, and invoke casts its argument to the type that kind
 * expects. Kinds without a branch of their own return Unit.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui.screens

import android.util.Log
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.model.Appointment
import app.viewmodel.Meal as NutritionSummary
import app.model.PatientSummary
import app.ui.theme.AppColorPalette
import app.viewmodel.DoctorListItem
import app.viewmodel.RendezVousPatientItem
import com.branerex.data.entity.RendezVousAvecPatient
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.serializerOrNull
import org.webrtc.AudioTrack

/**
 * Single-argument function object whose behaviour is selected by [kind].
 */
class CallbackDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each typed branch casts p0 unchecked, so an argument that does not match the kind throws
     * ClassCastException. The caller must pair each kind with the matching value type.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0  -> (p0 as RendezVousAvecPatient).let { it.rendezVous.id }
            1 -> { val x = p0 as Appointment; "myreq-" + x.id }
            2   -> { val it = p0 as RendezVousPatientItem; it.id }
            // True for today or any later date. With today the 10th, the bound is the 9th, so the
            // 10th passes and the 9th does not.
            3   -> { val it: LocalDate = p0 as LocalDate; it.isAfter(LocalDate.now().minusDays(1)) }
            // Kinds 4 to 7, kind 9 and any unlisted kind ignore p0 and return Unit.
            4   -> Unit
            5   -> Unit
            6   -> Unit
            7   -> Unit
            8   -> { val it = p0 as NutritionSummary; it.id }
            9   -> Unit
            // The id entry is used only when it is a String. A non-String id falls through to the
            // text of dateHeure, and a map with neither falls back to its hashCode. Kind 11
            // repeats this exactly.
            10 -> { val m = p0 as Map<*,*>; val id = m.get("id")?.let { it as? String } ?: m.get("dateHeure")?.toString() ?: m.hashCode().toString(); id }
            11 -> { val m = p0 as Map<*,*>; val id = m.get("id")?.let { it as? String } ?: m.get("dateHeure")?.toString() ?: m.hashCode().toString(); id }
            20 -> { val it = p0 as Map.Entry<*, *>; kotlinx.serialization.json.y_2.c(it) }
            21 -> { (p0 as CoroutineContext.Element).let { it as? CoroutineDispatcher } }
            22 -> { 300L }
            14   -> { val it = p0 as PatientSummary; it.value }
            // Pulse-like waveform drawn over three equal segments
            12  -> { val scope = p0 as DrawScope; val width=scope.size.width; val height=scope.size.height; val midY=height/2f; val path=Path(); var xi=0f; val step=width/3f; path.moveTo(0f,midY); for(i in 0 until 3){path.lineTo(xi+step*0.3f,midY);path.lineTo(xi+step*0.35f,midY-height*0.15f);path.lineTo(xi+step*0.4f,midY);path.lineTo(xi+step*0.45f,midY+height*0.12f);path.lineTo(xi+step*0.5f,midY-height*0.4f);path.lineTo(xi+step*0.55f,midY+height*0.3f);path.lineTo(xi+step*0.6f,midY);path.lineTo(xi+step*0.65f,midY-height*0.08f);path.lineTo(xi+step*0.7f,midY);xi+=step;path.lineTo(xi,midY)}; scope.drawPath(path, AppColorPalette.primary, style=Stroke(width=4f, cap=StrokeCap.Round, join=StrokeJoin.Round)); }
            // Plus sign made of two crossed rounded rectangles
            13 -> { val scope = p0 as DrawScope; val width=scope.size.width; val height=scope.size.height; val cx=width/2f; val cy=height/2f; val s=width*0.15f; val h=height*0.5f; val r=s*0.3f; scope.drawRoundRect(color=AppColorPalette.primary, topLeft=Offset(cx-s/2f,cy-h/2f), size=Size(s,h), cornerRadius=CornerRadius(r,r)); scope.drawRoundRect(color=AppColorPalette.primary, topLeft=Offset(cx-h/2f,cy-s/2f), size=Size(h,s), cornerRadius=CornerRadius(r,r)); }
            // Byte as two-digit hex
            17 -> { val byte = p0 as Byte; "%02x".format(byte) }
            // Logs the track's enabled flag before forcing it on, so the log shows the state as
            // received.
            18 -> { val track = p0 as AudioTrack; Log.d("CallManager", "Remote audio track received, enabled=" + track.enabled()); track.setEnabled(true); Unit }
            // A missing distance becomes Double.MAX_VALUE, so when sorting ascending by this
            // value, doctors without a distance come after every known one.
            15 -> { val it = p0 as DoctorListItem; it.distanceKm ?: Double.MAX_VALUE}
            // Negating the score makes an ascending order put the highest score first.
            16 -> { val d = p0 as DoctorListItem; -d.profile.score }
            19 -> { kotlinx.serialization.json.m_2.a(p0 as ClassSerialDescriptorBuilder) }
            // Uses the class's own serializer when one is found. Otherwise an interface gets a
            // PolymorphicSerializer and any other class yields null. Kind 24 runs the same lookup
            // and wraps a found serializer as nullable, still returning null when none exists.
            23 -> { @Suppress("UNCHECKED_CAST") val kc = p0 as KClass<Any>; kc.serializerOrNull() ?: (if (kc.isInterface()) PolymorphicSerializer(kc) else null) }
            24 -> { @Suppress("UNCHECKED_CAST") val kc = p0 as KClass<Any>; (kc.serializerOrNull() ?: (if (kc.isInterface()) PolymorphicSerializer(kc) else null))?.nullable }
            else -> Unit
        }
    }
}

/** Vrai pour une interface (Kotlin/JVM : la classe Java sous-jacente). */
private fun KClass<*>.isInterface(): Boolean = java.isInterface
