/*
 * Collects string keys and fixed values the app looks up by name, mostly as static fields; an
 * instance only holds a Context and one key set in its constructor.
 */
package ixnevan.myclg.utils;

import android.content.Context;

public class Constants {

    /**
     * These static fields are not final, so any code can reassign them at runtime and change the
     * key every later lookup uses.
     */
    public static String IS_FIREBASE_TOKEN_SEND = "isFirebaseTokenSend";
    public static String LOGIN_DATA = "loginData";
    public static String USER_LOGIN_DETAILS = "UserLoginDetails";
    public static String SAVE_USER_LOGIN_DETAILS = "isSaveUserLoginDetail";
    public static String USERNAME = "username";
    public static String PASSWORD = "password";
    public static String Email_ID = "email_id";
    public static String SOCIAL_KEY = "socialKey";
    public static String STR_SOCIAL_ID = "strSocialID";
    public static String IS_SOCIAL_LOGIN = "isSocialLogin";
    public static String LOGIN_STATUS = "loggedIn";
    public static String SIGN_UP_STATUS = "signUp";
    public static String USER_TOKEN = "token";
    public static String KEY_USER_ID = "access_token";
    public static String KEY_FIREBASE_TOKEN = "fcm_token";
    public static String USER_ID = "user_id";
    protected Context context;
    public static final String REVIEW_LIST_SIZE = "20";

    public static final String PREFERENCE_USER_LOGIN_CONSANTS = "USER_LOGIN_SAVE_CHECK";
    /**
     * Set only in the constructor, to a value different from the static PREFERENCE_RECEIPE_OFFLINE
     * key.
     */
    private final String recipes_offline_save_check;
    public static final String PREFERENCE_INFO_VIDEO_ICONS = "USER_INFO_VIDEO_ICONS";
    public static final String PREFERENCE_RECEIPE_OFFLINE = "recipes_offline_save_check";
    public static final String SP_KEY_OFFLINE_RECIPE_DETAIL = "saveRecipeOfflineDetail";

    public static final String SPLASH_SCREEN = "SPLASH_SCREEN_FIRST_TIME";
    public static final String PREFERENCE_INTRODUCTION_OFFLINE = "USER_OFFLINE_INTRODUCTION_SAVE_CHECK";
    /**
     * Shares the value "isFirstTime" with SP_KEY_IS_FIRST_TIME_VIDEO_SCREEN, so reading or writing
     * either key in the same store touches one entry.
     */
    public static final String IS_FIRST_TIME = "isFirstTime";
    public static final String SP_KEY_OFFLINE_INTRODUCTION_DETAIL = "saveUserOfflineIntroductionDetail";
    public static final String SAVE_FIREBASE_SEND_STATUS="SAVE_FIREBASE_SEND_STATUS";

    public static final String SP_KEY_IS_FIRST_TIME_VIDEO_SCREEN = "isFirstTime";


    /**
     * The context is stored as given; nothing here checks it for null.
     */
    public Constants(Context context) {
        recipes_offline_save_check = "USER_OFFLINE_SAVE_CHECK";
        this.context = context;
    }

    public static String SAVE_USER_DETAILS = "SAVE_SP_LOGIN";
    public static final String SP_KEY_IS_USER_LOGIN_SAVE_CHECK = "saveUserLoginDetail";


}
