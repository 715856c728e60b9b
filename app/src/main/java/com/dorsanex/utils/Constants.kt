/*
 * Gathers in one Kotlin object the shared string keys, a base URL and a few in-memory flags and
 * counters, so every caller uses the same spelling of each key.
 */
package com.dorsanex.utils

/**
 * The names can be renamed freely. Changing a string value changes the key for every caller at
 * once.
 */
object Constants {
    /**
     * This and every other const val are compile-time constants that Kotlin inlines at each use,
     * so they cannot be reassigned at run time.
     */
    const val BASE_URL = "https://app-host.example/"
    const val IS_FIRST_TIME = "isFirst"
    const val IS_PROFILE_CREATED = "IS_PROFILE_CREATED"

    const val USER_LOGIN_ID = "userLoginId"
    const val IS_MPIN_GENERATE="IsMpinGenerate"
    const val USER_LOGIN_MOBILE = "userLoginMobile"
    const val USER_LOGIN_TIME = "userLoginTime"
    const val USER_LOGIN_NAME = "userLoginName"
    const val USER_MPIN_LOGIN="userMpinLogin"
    const val USER_LOGIN_TOKEN = "userToken"

    const val CHAT_USER_CODE = "chatusercode"
    const val CHATBDCLEARINTERVAL = "chatdbclearinterval"

    /**
     * These hold capitalized words rather than key names, so an equality check against them with
     * == is case-sensitive.
     */
    const val ISOPEN: String = "Open"
    const val ISCLOSE: String = "Close"

    const val MAMAAPPURL = "mamaappurl"
    const val MAMACHATURL= "mamachaturl"

    const val MAMACHARTURL = "mamacharturl"
    const val FOOTER_TEXT = "footerText"
    const val WHASTUP_NO1="whatsup1"
    const val WHASTUP_NO2="whatsup2"

    const val USER_WALLET_BALANCE_FLOAT="userWalletBalanceFloat"

    const val mainNotification="mainNotification"
    const val jackpotNotification="jackpotNotification"
    const val gameNotification="gameNotification"
    const val starLineNotification="starLineNotification"

    const val DASHBOARD_INSRUCTION="dashboard_instruction"

    const val FIREBASE_TOKEN = "firebaseToken" // key value for token


    const val CACHED_HOME_MARKET_JSON = "cachedHomeMarketJson"
    const val ENDPOINT_CONFIG_SAVED_AT = "endpointConfigSavedAt"




    /**
     * These are var, so they are mutable state held only in memory and reset whenever the process
     * restarts.
     */
    var NOTIFICATION_TYPE = "type"
    /**
     * Any caller can reassign these, so a key read after such a change differs from one read
     * before it.
     */
    var DEVICE_ID = "device_id"
    var DARK_THEME = "darktheme"
    /**
     * Both counters are Int and start at 0, and nothing in this object bounds or resets them.
     */
    var notificationCounter = 0
    var LANGUAGE_CODE = "languageCode"
    var CHATPENDINGCOUNT = 0
    var ISLOGIN = false


    const val APK_VISIT_ID = "apkVisitId"
    const val APK_REF      = "apkRef"
    const val APK_SRC      = "apkSrc"
    const val APK_MEDIUM   = "apkMedium"
    const val APK_CAMPAIGN = "apkCampaign"
    const val APK_STAMP_READ = "apkStampRead"


}
