package app

/**
 * Named values handed to a class that ObjectFactory builds. Never cached: each get gives a new one.
 */
class ObjectParams {
    private val values = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String, defaultValue: Any?): Any? {
        return if (values.containsKey(key)) values[key] else defaultValue
    }
}
