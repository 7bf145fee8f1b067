/*
 * Draws one of two card bodies, picked by the constructor used: a glucose reading with its label,
 * context and time, or a compact statistic made of an icon and a short text. Each constructor
 * stores its arguments in untyped fields and sets kind, and invoke casts those fields back
 * according to kind. That pairing of kind with argument types must stay as the constructors set
 * it. Callers build the object and then call it as a composable, passing a ColumnScope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.TextSecondary
import com.branerex.data.entity.LectureGlucoseEntity
import java.time.format.DateTimeFormatter

/**
 * Card content: kind 0 shows a single glucose reading, kind 1 a small statistic with an icon.
 */
class GlucoseCardContent {
  /**
   * Set to 0 by the reading constructor and 1 by the statistic one; invoke treats any non-zero
   * value as the statistic layout.
   */
  private val kind: Int
  /**
   * Holds either the label function (kind 0) or the icon (kind 1), typed Any so both constructors
   * can share the field.
   */
  private val content: Any
  /**
   * Holds either the reading entity (kind 0) or the statistic text (kind 1).
   */
  private val value: Any
  private val color: Color

  /**
   * The content function receives the reading's value and returns the label shown under the
   * number.
   */
  constructor(content: (Double) -> String, value: LectureGlucoseEntity, color: Color) {
    this.kind = 0
    this.content = content
    this.value = value
    this.color = color
  }

  /**
   * Note the argument order differs from the reading constructor: color comes before the text
   * value.
   */
  constructor(content: ImageVector, color: Color, value: String) {
    this.kind = 1
    this.content = content
    this.value = value
    this.color = color
  }

  /**
   * The suppression covers the cast of content to a function type, which cannot be checked at
   * runtime because of type erasure.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(scope: ColumnScope) {
    when (kind) {
      0 -> {
        // This cast holds because kind 0 is only set by the constructor that takes a
        // LectureGlucoseEntity.
        val entity = value as LectureGlucoseEntity
        Row(
          modifier = Modifier.fillMaxWidth().padding(16.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
        ) {
          Column {
            Row(verticalAlignment = Alignment.Bottom) {
              // toInt truncates toward zero, so a value of 142.8 is shown as 142 while the label
              // function still receives 142.8.
              Text(
                text = entity.valeur.toInt().toString(),
                color = color,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
              )
              Spacer(Modifier.width(4.dp))
              Text(
                text = "mg/dL",
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
              )
            }
            // Label derived from the reading's value
            Text(
              text = (content as (Double) -> String)(entity.valeur),
              color = color,
              style = MaterialTheme.typography.bodySmall
            )
          }
          // The right-hand column is end-aligned so the context name and time line up with the
          // card's edge.
          Column(horizontalAlignment = Alignment.End) {
            Text(
              text = entity.contexte.displayName,
              style = MaterialTheme.typography.bodyMedium
            )
            // The pattern gives a two-digit day and month with 24-hour time and no year.
            Text(
              text = entity.dateHeure.format(DateTimeFormatter.ofPattern("dd/MM HH:mm")),
              color = TextSecondary,
              style = MaterialTheme.typography.bodySmall
            )
          }
        }
      }
      else -> {
        // The statistic is centered in the card with smaller padding than the reading layout.
        Row(
          modifier = Modifier.fillMaxWidth().padding(12.dp),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // No content description is given, so accessibility services announce only the text next
          // to the icon.
          Icon(
            imageVector = content as ImageVector,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = color
          )
          Spacer(Modifier.width(6.dp))
          Text(
            text = value as String,
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
          )
        }
      }
    }
  }
}
