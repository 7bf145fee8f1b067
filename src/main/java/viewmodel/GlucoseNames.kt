package viewmodel

// L'écran HbA1c (HbA1cChart) nomme ainsi le view model des glycémies et son état.

typealias HbA1cViewModel = app.viewmodel.GlucoseViewModel

typealias HbA1cUiState = app.viewmodel.HbA1cState
