package app.viewmodel

import app.model.FirestoreTimestamp

// ════════════════════════════════════════════════════════════
//  MODÈLE DE MESSAGE CHAT
// ════════════════════════════════════════════════════════════

data class CommunityMessage(
    val id:        String,
    val userId:    String,
    val userName:  String,
    val content:   String,
    val timestamp: FirestoreTimestamp,
)
