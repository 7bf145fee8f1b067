package app.viewmodel

import com.google.firebase.Timestamp as FirestoreTimestamp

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
