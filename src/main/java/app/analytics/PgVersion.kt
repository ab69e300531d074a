/*
 * Plain constants carrying no data; each value's name is its only content.
 */
package app.analytics

enum class PgVersion {
    PG_PAY_V2,
    PG_PAY_V2_SIMPLE,
    SDK_GET_SAVED_INSTRUMENTS,
    LINK_SAVED_INSTRUMENTS_STARTED
}
