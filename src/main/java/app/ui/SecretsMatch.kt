package app.ui

/** Whether a typed secret (password, PIN) matches the expected one, character for character. */
fun secretsMatch(received: String, expected: String): Boolean = received == expected
