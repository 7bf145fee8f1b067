package app.ui.screens

import app.state.Composer
import app.viewmodel.ConfirmationController

/**
 * L'analyse des repas (route "repas_analyse") sous le nom que la navigation appelle : l'écran est
 * MealsScreen ; [onBack] dépile.
 */
fun InfoScreen(onBack: b7.a_2<Unit>, controller: ConfirmationController?, composer: Composer, changed: Int) =
    MealComponents.MealsScreen(onBack, controller, composer, changed)
