/*
 * Declares an empty Session class with no members or behavior.
 */
package com.peldania.android.data.local

class Session
