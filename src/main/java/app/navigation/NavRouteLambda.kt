/*
 * One lambda class does three jobs, chosen by kind: kinds 0 to 8 set the type and optional default
 * of a navigation argument, kinds 9 to 16 configure back-stack popping, and kinds 17 upward map
 * list items to keys. Option kinds 9, 10, 13 and 15 pop to a route and pass a nested instance of
 * kind 12, 11, 14 or 16, which makes that pop inclusive. The builder kinds return Unit and the key
 * kinds return the key.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import app.sync.ChatSession
import app.sync.CloudFile as AppointmentDetail
import app.sync.ChatMessage
import app.sync.ConfirmationItem
import app.sync.RdvRequest
import app.sync.UserProfile
import app.viewmodel.CommunityMessage
import app.viewmodel.DoctorListItem
import com.branerex.data.entity.PatientEntity

/** Lambdas de navigation (navArgument, navigate, popUpTo) et clés d'éléments de liste, selon [kind]. */
internal class NavRouteLambda(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.StringType
            }
            1 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.LongType
            }
            2 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.StringType
                // Giving a default lets the route omit this argument; kinds 4 and 7 do the same.
                argument.defaultValue = ""
            }
            3 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.StringType
            }
            4 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.StringType
                argument.defaultValue = ""
            }
            5 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.BoolType
                argument.defaultValue = false
            }
            6 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.StringType
            }
            7 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.StringType
                argument.defaultValue = ""
            }
            8 -> {
                val argument = argument as NavArgumentBuilder
                argument.type = NavType.LongType
                // Routes that use this argument may omit it and then receive -1L.
                argument.defaultValue = -1L
            }
            9 -> {
                val builder = argument as NavOptionsBuilder
                // The cast works because an extension lambda is a one-argument function on the JVM
                // and kind 12 returns Unit. Together they remove splash from the back stack when
                // the new destination opens.
                builder.popUpTo("splash", NavRouteLambda(12) as (PopUpToBuilder.() -> Unit))
            }
            10 -> {
                val builder = argument as NavOptionsBuilder
                builder.popUpTo("splash", NavRouteLambda(11) as (PopUpToBuilder.() -> Unit))
            }
            11 -> {
                val builder = argument as PopUpToBuilder
                // Inclusive removes the popUpTo route itself, not just the entries above it.
                builder.inclusive = true
            }
            12 -> {
                val builder = argument as PopUpToBuilder
                builder.inclusive = true
            }
            13 -> {
                val builder = argument as NavOptionsBuilder
                builder.popUpTo("onboarding", NavRouteLambda(14) as (PopUpToBuilder.() -> Unit))
            }
            14 -> {
                val builder = argument as PopUpToBuilder
                builder.inclusive = true
            }
            15 -> {
                val builder = argument as NavOptionsBuilder
                builder.popUpTo("login", NavRouteLambda(16) as (PopUpToBuilder.() -> Unit))
            }
            16 -> {
                val builder = argument as PopUpToBuilder
                builder.inclusive = true
            }
            17 -> {
                // From here on, each kind returns an item key, so the value must be unique within
                // its list.
                return (argument as ChatMessage).id
            }
            18 -> {
                val profile = argument as UserProfile
                return profile.name
            }
            19 -> {
                val session = argument as ChatSession
                return session.id
            }
            20 -> {
                return (argument as CommunityMessage).id
            }
            21 -> {
                return (argument as PatientEntity).id
            }
            22 -> {
                // The prefixes keep an active item and a revoked item with the same id apart: id 7
                // gives active-7 here and revoked-7 in kind 23.
                return "active-${(argument as ConfirmationItem).id}"
            }
            23 -> {
                return "revoked-${(argument as ConfirmationItem).id}"
            }
            24 -> {
                return ((argument as DoctorListItem).profile).id
            }
            25 -> {
                val item = argument as ConfirmationItem
                // Joins id and label, so id 3 with label Tension gives 3_Tension.
                return "${item.id}_${item.label}"
            }
            26 -> {
                return (argument as ConfirmationItem).label
            }
            27 -> {
                val detail = argument as AppointmentDetail
                return detail.name
            }
            28 -> {
                val request = argument as RdvRequest
                // The aidant- and owner- prefixes separate the two keyings of RdvRequest: for
                // example, aidantId 4 gives aidant-4.
                return "aidant-${request.aidantId}"
            }
            else -> {
                val request = argument as RdvRequest
                return "owner-${request.ownerId}"
            }
        }
        // Only the builder kinds 0 to 16 reach this line; they act on their argument and yield
        // Unit.
        return Unit
    }
}
