package app.viewmodel

/**
 * Represents the UI state of the community screen.
 */
data class CommunityUiState(
    val messages: List<Any>,
    val inputText: String,
    val isLoading: Boolean,
    val isSending: Boolean,
    val currentUserId: String,
    val membersCount: Int,
    val error: String?
)
