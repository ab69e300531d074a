package com.peldania.android;

/**
 * Declares no members, so nothing can be referenced through it.
 */
public class BR {
}
