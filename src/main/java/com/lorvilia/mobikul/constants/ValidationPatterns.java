package com.lorvilia.mobikul.constants;

import java.util.regex.Pattern;

/**
 * Patterns the forms check their input against.
 */
public class ValidationPatterns {

    public static final Pattern EMAIL = Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
}
