/*
 * Holds the string codes that identify which kind of operation a live stats record describes.
 * Codes fall into numeric bands for sign-in, routing, address, POI and gas price, and are strings,
 * the same type as packet entry values. Every code here is distinct, so each value maps back to
 * exactly one name.
 */
package com.fenvovel.livestats.common;

/**
 * Fields in an interface are implicitly public static final, and implementing classes can use the
 * names unqualified.
 */
public interface PacketLogTypeValues {
    /*
    * User Sign In
    */
	
    public final static String LOGTYPE_LOGIN = "5";

    /*
    * Routing Live Stats
    */
    public final static String LOGTYPE_SetDestination = "10";
    public final static String LOGTYPE_GetDrivingDirection = "11";
    public final static String LOGTYPE_GetStaticRoute = "12";
    public final static String LOGTYPE_GetRouteExtras = "13";
    public final static String LOGTYPE_GetMap = "14";
    public final static String LOGTYPE_GetSurroundingMap = "15";
    public final static String LOGTYPE_SetSelection = "16";
    public final static String LOGTYPE_CheckDeviation = "17";
    public final static String LOGTYPE_GetMapTiles = "18";
    public final static String LOGTYPE_MinDelayReroute = "19";
    public final static String LOGTYPE_AvoidIncidents = "20";
    public final static String LOGTYPE_AvoidSegment = "21";
    public final static String LOGTYPE_SelectedReroute = "22";
    public final static String LOGTYPE_StaticMinDelayReroute = "23";
    public final static String LOGTYPE_StaticAvoidSegment = "24";
    public final static String LOGTYPE_CheckEntitlement= "25";
    /**
     * Entitlement and purchase codes sit inside the routing band, numbered right after the reroute
     * codes.
     */
    public final static String LOGTYPE_Purchase= "26";


    /*
    * Address Related Live Stats
    */
    public final static String LOGTYPE_ValidateAddress = "100";
    /**
     * Listed out of numeric order: 109 comes before 101, and 102 through 108 are unassigned.
     */
    public final static String LOGTYPE_ValidateAddressWithMap = "109";
    public final static String LOGTYPE_ValidateAirport = "101";

    /*
    * POI Related Live Stats
    */
    public final static String LOGTYPE_GetCategory = "200";
    /**
     * POI codes run contiguously from 200 through 205.
     */
    public final static String LOGTYPE_GetPOI = "201";
    public final static String LOGTYPE_POITwoBox = "202";
    public final static String LOGTYPE_YPCPOI = "203";
    public final static String LOGTYPE_SearchNearBy = "204";
    public final static String LOGTYPE_SearchALongRoute = "205";

    /*
    * Gas Price Related Stats
    */
    public final static String LOGTYPE_GasPriceLookup = "500";

}
