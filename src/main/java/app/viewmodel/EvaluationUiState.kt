package app.viewmodel

/** L'état d'une évaluation notée : son score, [Score.current] points sur [Score.max]. */
data class EvaluationUiState(val score: Score) {
    data class Score(val current: Int, val max: Int)
}
