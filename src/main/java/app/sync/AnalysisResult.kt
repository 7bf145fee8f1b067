package app.sync

/** Le résultat d'analyse qu'interprète l'assistant : le repas analysé (son nom et ce qu'il faut y surveiller). */
typealias AnalysisResult = app.viewmodel.MealAnalysis
