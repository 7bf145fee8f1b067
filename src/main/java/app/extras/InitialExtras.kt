package app.extras

class InitialExtras : Extras {
    /**
     * Starts from [ExtrasDefaults.empty]; the argument is not used.
     */
    constructor(initialCapacity: Int) : this(ExtrasDefaults.empty)

    /**
     * Copies the entries of the extras provided into this instance.
     *
     * @param initialExtras the extras to copy from.
     */
    constructor(initialExtras: Extras) : super() {
        // Keys already present in this map are overwritten by the source's values.
        map.putAll(initialExtras.map)
    }
}
