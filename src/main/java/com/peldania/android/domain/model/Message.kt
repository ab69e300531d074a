/*
 * Declares an empty class with no members, so its instances carry no state.
 */
package com.peldania.android.domain.model

class Message
