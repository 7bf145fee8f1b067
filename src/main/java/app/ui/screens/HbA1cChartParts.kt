package app.ui.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.unit.dp
import com.branerex.data.entity.HbA1cEntity
import com.branerex.data.entity.LectureGlucoseEntity
import model.GlucosePoint
import viewmodel.HbA1cViewModel

/** The HbA1c measures in the order of their date. */
class HbA1cComparator : Comparator<HbA1cEntity> {
    override fun compare(a: HbA1cEntity, b: HbA1cEntity) = a.dateMesure.compareTo(b.dateMesure)
}

/** The chart item of the HbA1c list: the readings and the HbA1c measures drawn by HbA1cChart. */
class SingleEntryItem(
    val backgroundColor: Color, val viewModel: HbA1cViewModel, val trendColor: Color, val dotColor: Color,
    val gridColor: Color, val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = Nodes.call(@Composable {
        val state = viewModel.uiState.value
        val points = state.glucoseHistory.map { GlucosePoint(it.dateHeure.toLocalDate(), it.valeur) }
        val chart = HbA1cChart(backgroundColor, points, trendColor, state.hba1cHistory, dotColor, gridColor)
        Canvas(Modifier.fillMaxWidth().height(220.dp)) { chart(this) }
    }, composer as Composer, scope)
}

/** A row of the readings list: the value, its context and its day. */
class EntryItem(val kind: Int, val entries: List<LectureGlucoseEntity>) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) = Nodes.call(@Composable {
        val lecture = entries[index as Int]
        Text("${lecture.valeur.toInt()} mg/dL - ${lecture.contexte.displayName} - ${lecture.dateHeure.toLocalDate()}")
    }, composer as Composer, scope)
}
