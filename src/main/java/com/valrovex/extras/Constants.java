/*
 * Holds shared names and codes: the preference file name and its keys, the backend base address,
 * intent extra and receiver keys built from the package name, and result and fetch-type codes for
 * an address lookup.
 */
package com.valrovex.extras;

final public class Constants {

    public static final String LOGGED_IN = "LoggedInPreference";
    public static final String PREF_NAME = "com.series-5.reSearch.Preferences";
    public static final String USER_ID = "User-id";
    public static final String MOBILE_NUMBER = "Mobile-Number";
    public static final String CATEGORIES = "Categories";
    public static final String INTERESTS = "Interests";
    public static final String ALERT_STATUS = "AlertStatus";
    /**
     * The backend's base address; the system property "server.base.address" points it elsewhere.
     */
    public static final String SERVER_BASE_ADDRESS = System.getProperty("server.base.address", "http://server.example:8000/");

    /**
     * Intent extra and receiver keys
     */
    final public static String PACKAGE_NAME = "com.valrovex.classifieds";

    /**
     * Each key is PACKAGE_NAME plus a suffix, so RECEIVER is "com.valrovex.classifieds.RECEIVER";
     * sender and receiver must both read these constants for the keys to match.
     */
    final public static String RECEIVER = PACKAGE_NAME + ".RECEIVER";

    final public static String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";

    final public static String LOCATION_LATITUDE_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_LATITUDE_DATA_EXTRA";

    final public static String LOCATION_LONGITUDE_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_LONGITUDE_DATA_EXTRA";

    final public static String LOCATION_NAME_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_NAME_DATA_EXTRA";

    final public static String FETCH_TYPE_EXTRA = PACKAGE_NAME + ".FETCH_TYPE_EXTRA";

    /**
     * Result codes and fetch types for the address lookup
     */
    final public static int SUCCESS_RESULT = 0;

    final public static int FAILURE_RESULT = 1;

    /**
     * Fetch types share values with the result codes: USE_ADDRESS_NAME and FAILURE_RESULT are both
     * 1, so tell them apart by the key they travel under, not by value.
     */
    final public static int USE_ADDRESS_NAME = 1;

    final public static int USE_ADDRESS_LOCATION = 2;

    final public static String RESULT_ADDRESS = PACKAGE_NAME + ".RESULT_ADDRESS";

}
