package app.ui.screens

import app.model.UserProfile
import app.viewmodel.DocumentUiState

// Les parts du sélecteur "Changer" (SelectorMenuContent) : les destinataires, le libellé du champ,
// et les rappels des menus de ComposeLambdaParts sous les noms qu'il lit.

/** Les choix du sélecteur : les destinataires possibles du rapport. */
internal val DocumentUiState.items: List<UserProfile> get() = recipients

/** Le libellé du champ du sélecteur. */
internal val SharedComposables.selectorLabel: TextContent get() = TextContent("Destinataire")

/** Le rappel du champ en lecture seule. */
typealias TextChangeHandler = ValueChangeLambda

/** L'icône ouverte ou fermée du champ. */
typealias DropdownIconContent = IconLambda

/** Ferme le menu. */
typealias DismissMenuAction = StateActionLambda
