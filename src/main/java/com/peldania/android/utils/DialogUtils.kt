/*
 * Declares an empty class with no members or behaviour.
 */
package com.peldania.android.utils

class DialogUtils {
}
