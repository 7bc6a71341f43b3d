/*
 * Holds string constants for the app's API layer in a class with a private constructor, so the
 * values are only reached statically. Some keys carry an api_ prefix and others are bare words.
 */
package com.selsaza.p.dycom.api;

public class ApiDos {

    public static final String FACTORY = "factory";
    public static final String VEHICLE = "vehicle";
    public static final String VIOLATION = "violation";
    public static final String COMPANY_MOBILE = "api_company_mobile";
    public static final String D_COMPANY_MOBILE = "api_ding_company_mobile";
    public static final String DRIVER_FACE = "api_driver_face_image";
    public static final String DRIVER_INFO = "api_driver_info";
    public static final String DRIVER_LOCATION = "api_driver_location";
    public static final String MANAGER_LOG = "api_manager_log";
    public static final String MAINTAIN = "maintain";
    public static final String REPAIR = "repair";
    public static final String CHECK = "check";
    public static final String VERSION = "api_version";
    public static final String NOTICE = "api_notice";
    public static final String DRIVER_ORDER = "api_driver_order";
    public static final String DRIVER_TASK = "api_driver_task";
    public static final String CAR_BOUND = "api_app_flow_driving_car_bind";

    /**
     * Private so the class is never instantiated; it exists only as a namespace for the constants
     * above.
     */
    private ApiDos() {
    }
}
