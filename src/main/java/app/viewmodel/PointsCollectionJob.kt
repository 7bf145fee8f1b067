package app.viewmodel

internal suspend fun pointsCollectionJob(viewModel: ChatViewModel2) {
    // Suspends for as long as collection runs, so callers should launch it separately.
    viewModel.chatRepository.conversationRepository.collect(MetricStateUpdater(viewModel, 4))
}
