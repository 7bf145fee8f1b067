package app.ui.screens

import app.viewmodel.Meal
import com.google.firebase.Timestamp
import java.util.Date

/** Le nom et l'heure d'un repas enregistré, sous les noms que lit l'élément de repas de ScreenContent. */
internal val Meal.title: String get() = analysis.nomRepas
internal val Meal.createdAt: Timestamp get() = Timestamp(Date(date))
