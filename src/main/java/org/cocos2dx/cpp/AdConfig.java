/*
 * Keeps the app's ad ids, app key and switches as static fields that other classes read directly
 * rather than through an instance. Two of them are read in the code here. BaseActivity.init hands
 * un_AppKey to IronSource.init. battery_click appends "_NOTIFICATION_MESSAGE" to un_Praise to get
 * the one alarm action it handles, which is "192_NOTIFICATION_MESSAGE" with the value set here.
 * The action is matched by string equality, so changing un_Praise changes which intents
 * battery_click accepts.
 */
package org.cocos2dx.cpp;

/**
 * Every field is public, static and non-final, so one copy is shared across the process and any
 * class can reassign it at runtime. Nothing here synchronizes access.
 */
public class AdConfig {


    public static boolean un_Interface = true;
    public static boolean un_AmericaTiger=true;
    public static String un_InExpensiveAdd_in="YOUR_GAME_ID";
    public static String un_InHundredIsland="YOUR_SLOT_ID_1";
    public static String un_InNortheastExpression="YOUR_SLOT_ID_2";
    public static int un_Information=1;
    public static int un_Look=2;
     public static boolean un_FixAll = false;
    public static boolean un_PayEdgeSee = false;
    /**
     * Stored as a String, so a caller needing a number must parse it.
     */
    public static String un_Praise="192";
    public static String un_Kindhearted="YOUR_DEVICE_ID";
    public static String un_ReferSystem="YOUR_AD_UNIT_ID_1";
    public static String un_PostcardWizard="YOUR_AD_UNIT_ID_2";
    public static String un_FloorPear="YOUR_AD_UNIT_ID_3";
    public static String un_CollectionStation="YOUR_AD_UNIT_ID_4";
    public static String un_Bitwise="YOUR_AD_UNIT_ID_5";
    public static String un_AsynchronousPoliceman="YOUR_AD_UNIT_ID_6";


    public static String un_BatteryContribution="";
    /**
     * IronSource.init receives this value when BaseActivity.init runs, so reassigning the field
     * afterwards does not change a session that has already started.
     */
    public static String un_AppKey="YOUR_APP_KEY";
    public static String un_ManifestUnion="YOUR_SLOT_ID_3";
    public static String un_Tea="";
    /**
     * id and un_Back start with the same text but are separate fields, so assigning one leaves the
     * other unchanged.
     */
    public static String id="YOUR_AD_UNIT_ID_7";
    public static String un_Back="YOUR_AD_UNIT_ID_7";

    public static int un_Roundtrip=0;
    public static int un_Comparison=0;

    public static int un_Operator=0;
    public static int un_Operating=0;


    public static String un_ThingPut="";
    public static String un_Click="";


    public static String un_Partial = "";
    public static String un_FractalCarrot = "";
    public static String un_RainyMillion="";
}
