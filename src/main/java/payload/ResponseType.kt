package payload

/** The kind of answer of the saved-instruments API. */
enum class ResponseType {
    SAVED_INSTRUMENTS,
    CONSENT_NOT_GIVEN,
    UNEXPECTED;

    companion object {
        /** Throws IllegalArgumentException for an unknown type. */
        fun fromString(type: String): ResponseType = valueOf(type)
    }
}
