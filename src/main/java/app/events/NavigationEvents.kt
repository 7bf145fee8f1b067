package app.events

/** Les liens profonds des notifications, que le NavHost suit : le bus où MainActivity les publie. */
typealias NavigationEvents = deeplink.DeepLinkBus
