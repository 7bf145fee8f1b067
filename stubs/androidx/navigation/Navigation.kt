// Stand-in for Jetpack Navigation (androidx.navigation): a back stack of routes. A route template
// ("patient/{patientId}", "messagerie/{id}?interlocuteur={interlocuteur}") matches a route and
// gives its arguments, typed by the template's argument list.
@file:Suppress("unused")

package androidx.navigation

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import java.net.URLDecoder

typealias NavHostController = X1.D_2
typealias NavBackStackEntry = X1.l_2
typealias NamedNavArgument = X1.e_2

class NavDestination(val route: String?)

open class NavType<T> private constructor(val name: String, internal val parse: (String) -> T) {
    companion object {
        val StringType: NavType<String?> = NavType("string") { it }
        /**
         * This is a plain toInt, whereas the library's integer type also reads 0x-prefixed hex
         * values.
         */
        val IntType: NavType<Int> = NavType("integer") { it.toInt() }
        val LongType: NavType<Long> = NavType("long") { it.toLong() }
        val FloatType: NavType<Float> = NavType("float") { it.toFloat() }
        /**
         * Any text other than true gives false here, while the library's boolean type throws on
         * values other than true and false.
         */
        val BoolType: NavType<Boolean> = NavType("boolean") { it.toBoolean() }
    }
}

class NavArgumentBuilder {
    var type: NavType<*> = NavType.StringType
    var nullable: Boolean = false
    var defaultValue: Any? = null
}

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    X1.e_2(name, NavArgumentBuilder().apply(builder))

class PopUpToBuilder {
    var inclusive: Boolean = false
    var saveState: Boolean = false
}

class NavOptionsBuilder {
    var launchSingleTop: Boolean = false
    /**
     * Neither restoreState nor PopUpToBuilder.saveState is read anywhere here, so unlike the
     * library no popped entries are saved or restored.
     */
    var restoreState: Boolean = false
    internal var popUpTo: String? = null
    internal var popUpToInclusive: Boolean = false

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpTo = route
        popUpToInclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }
}

/** A destination of the graph: its route template, its arguments and what it shows. */
class NavGraphDestination(val route: String, val arguments: List<NamedNavArgument>, val content: Any?) {
    private val names = Regex("\\{([^}]+)}").findAll(route).map { it.groupValues[1] }.toList()
    private val path = route.substringBefore('?')

    /** The arguments of [target] if it is this destination, else null. */
    fun match(target: String): Bundle? {
        val targetPath = target.substringBefore('?')
        val pathNames = Regex("\\{([^}]+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pathPattern = Regex("^" + path.split(Regex("\\{[^}]+}")).joinToString("([^/]+)") { Regex.escape(it) } + "$")
        val m = pathPattern.matchEntire(targetPath) ?: return null
        val values = HashMap<String, String>()
        pathNames.forEachIndexed { i, name -> values[name] = URLDecoder.decode(m.groupValues[i + 1], "UTF-8") }
        // A query value fills only a query argument: it never overrides a value of the path.
        target.substringAfter('?', "").split('&').filter { it.contains('=') }.forEach {
            values.putIfAbsent(it.substringBefore('='), URLDecoder.decode(it.substringAfter('='), "UTF-8"))
        }
        val bundle = Bundle()
        for (argument in arguments) {
            val raw = values[argument.name]
            // A value that its type can't read ("edit" for a Long) means this is not the destination.
            val value = if (raw != null) runCatching { argument.argument.type.parse(raw) }.getOrElse { return null } else argument.argument.defaultValue
            put(bundle, argument.name, value)
        }
        for (name in names) if (!bundle.containsKey(name) && values[name] != null) bundle.putString(name, values[name])
        return bundle
    }

    private fun put(bundle: Bundle, name: String, value: Any?) {
        when (value) {
            is Long -> bundle.putLong(name, value)
            is Int -> bundle.putInt(name, value)
            is Boolean -> bundle.putBoolean(name, value)
            is Float -> bundle.putFloat(name, value)
            null -> bundle.putString(name, null)
            else -> bundle.putString(name, value.toString())
        }
    }
}

/** The back stack; the entry on top is what the NavHost shows. */
open class NavController {
    internal var graph: List<NavGraphDestination> = emptyList()
    private val stack = mutableStateOf(listOf<NavBackStackEntry>())

    val backStack: List<NavBackStackEntry> get() = stack.value
    val currentBackStackEntry: NavBackStackEntry? get() = stack.value.lastOrNull()
    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination

    internal fun setGraph(destinations: List<NavGraphDestination>, startDestination: String) {
        graph = destinations
        if (stack.value.isEmpty()) navigate(startDestination)
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        val options = NavOptionsBuilder().apply(builder)
        val destination = graph.firstOrNull { it.match(route) != null }
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found")
        var entries = stack.value
        options.popUpTo?.let { target ->
            val index = entries.indexOfLast { it.destination.route == target }
            if (index >= 0) entries = entries.take(if (options.popUpToInclusive) index else index + 1)
        }
        if (options.launchSingleTop && entries.lastOrNull()?.destination?.route == destination.route) {
            entries = entries.dropLast(1)
        }
        stack.value = entries + X1.l_2(NavDestination(destination.route), destination.match(route), destination)
    }

    fun popBackStack(): Boolean {
        // Unlike the library, which also pops the start destination and leaves the stack empty,
        // this stub keeps the last entry and returns false.
        if (stack.value.size <= 1) return false
        stack.value = stack.value.dropLast(1)
        return true
    }

    fun popBackStack(route: String, inclusive: Boolean): Boolean {
        val index = stack.value.indexOfLast { it.destination.route == route }
        if (index < 0) return false
        stack.value = stack.value.take(if (inclusive) index else index + 1)
        return true
    }
}
