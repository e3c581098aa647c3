/*
 * Builds endpoint URLs by joining baseUrl with a shared script path, where each tag query value
 * picks the server action.
 */
package ixnevan.myclg.utils;

public class JsonParsingUrl {

    public static String baseUrl = "https://recipes.example/";

    /**
     * Each URL is concatenated once when the class initializes, so reassigning baseUrl later does
     * not change these values.
     */
    public static String URL_LOG_IN = baseUrl + "kitchen/api/v1/index.php?tag=getlogin";
    public static String Introduction = baseUrl + "kitchen/api/v1/index.php?tag=getWelcomeContent";
    public static String PrivacyPolicy = baseUrl + "kitchen/api/v1/index.php?tag=getPrivacyPolicyContent";
    public static String URL_SIGN_UP = baseUrl + "kitchen/api/v1/index.php?tag=userRegistration";
    public static String URL_FORGOT_PASSWORD = baseUrl + "kitchen/api/v1/index.php?tag=forgotPassword";
    public static String URL_CHANGE_PASSWORD = baseUrl + "kitchen/api/v1/index.php?tag=changePassword";
    public static String sendToken = baseUrl + "kitchen/api/v1/index.php?tag=updateFcmToken";
    /**
     * Same tag as URL_SIGN_UP, so both strings point to the identical endpoint.
     */
    public static String URL_InsertSocialId = baseUrl + "kitchen/api/v1/index.php?tag=userRegistration";
    public static String URL_UpdateUserProfile = baseUrl + "kitchen/api/v1/index.php?tag=updateRegisteredUser";
    public static String URL_GetUserDetails = baseUrl + "kitchen/api/v1/index.php?tag=getUserProfile";


    /**
     * Also built at class load; these two differ only in tag value.
     */
    public static String recepiesDetails = baseUrl + "kitchen/api/v1/index.php?tag=getAllRecipeCategories";
    public static String recepiesIndivisualDetails = baseUrl + "kitchen/api/v1/index.php?tag=getRecipeDetails";


}
