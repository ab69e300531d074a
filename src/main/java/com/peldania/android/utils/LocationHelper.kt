/*
 * Declares an empty class with no body or members.
 */
package com.peldania.android.utils

class LocationHelper
