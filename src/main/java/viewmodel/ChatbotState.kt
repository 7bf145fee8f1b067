package viewmodel

/** The chatbot screen's state under the name ChatScreenContent reads. */
typealias ChatbotState = app.viewmodel.ChatbotUiState
