package app.blur.utils;

/**
 * Intent extra keys. The picker's selection count is sent under MODE_KEY and read under maxCount:
 * one key.
 */
public class ExtraKeys {
    public static final String MODE_KEY = "maxCount";
    public static final String maxCount = MODE_KEY;
}
