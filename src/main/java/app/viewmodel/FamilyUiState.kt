/*
 * Immutable screen state with loading and inviting flags, two aidant lists, and optional message
 * and error texts.
 */
package app.viewmodel

data class FamilyUiState(
    val isLoading: Boolean = false,
    val myAidants: List<UserAidantEntity> = emptyList(),
    val myOwners: List<UserAidantEntity> = emptyList(),
    val isInviting: Boolean = false,
    val message: String? = null,
    val error: String? = null
)
