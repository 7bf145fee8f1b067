package security

/** Sel et empreinte PBKDF2 d'un code de verrouillage, tous deux en Base64. */
data class KeyMaterial(val salt: String, val hash: String)
