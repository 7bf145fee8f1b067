/*
 * Builds a wa.me link from a pending share request in the document state and opens it. When the
 * phone normalizes to empty or the activity cannot start, it shows a toast instead. Whenever a
 * request existed, it is then cleared; with no request the function returns at once.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

suspend fun whatsAppShare(
	stateHolder: U.X_2<*>,
	onResult: Context,
	viewModel: app.viewmodel.ReportViewModel,
) {
	val request = (stateHolder.value as app.viewmodel.DocumentUiState).whatsappShare ?: return
	val phone = request.phone
	val fileName = request.fileName
	val downloadUrl = request.downloadUrl
	val introMessage = request.intro
	val normalizedPhone = app.util.PhoneFormatter.normalize(phone)
	// An empty number skips the link but still reaches the clearing loop below.
	if (normalizedPhone.length == 0) {
		Toast.makeText(onResult, "Numero de telephone manquant ou invalide.", 1).show()
	}
	else {
		val builder = StringBuilder()
		if (!introMessage.isBlank()) {
			builder.append(introMessage)
			builder.append("\n\n")
		}
		// Intro "Bonjour", file "a.pdf" gives "Bonjour\n\nDocument partage via RenraLin : a.pdf\n"
		// followed by the URL.
		val text = builder.append("Document partage via RenraLin : ".plus(fileName)).append('\n').append(downloadUrl).toString()
		// Uri.encode escapes the newlines and spaces so the whole message fits in one query value.
		val url = "https://wa.me/$normalizedPhone?text=${Uri.encode(text)}"
		try {
			val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
			intent.addFlags(268435456)
			onResult.startActivity(intent)
		}
		catch (exception: Exception) {
			Toast.makeText(onResult, "Impossible d'ouvrir WhatsApp : ".plus(exception.javaClass.simpleName), 1).show()
		}
	}
	// Clears the pending share request in the view model's state
	while (true) {
		val state = viewModel.uiState
		val value = state.value
		// The loop retries when the state changed between the read and the write, so fields
		// changed meanwhile are kept.
		if (state.compareAndSet(value, value.copy(whatsappShare = null))) {
			break
		}
	}
}
