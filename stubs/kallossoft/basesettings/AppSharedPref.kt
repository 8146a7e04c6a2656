package kallossoft.basesettings

import android.content.Context

/** Stand-in for the maker's settings library: the intro flag and the success count. */
object AppSharedPref {
    private const val INTRO_MESSAGE_SHOWN = "intro_message_shown"
    private const val SUCCESS_COUNT = "success_count"

    private fun prefs(context: Context) =
        context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)

    fun wasIntoMessageShown(context: Context): Boolean =
        prefs(context).getBoolean(INTRO_MESSAGE_SHOWN, false)

    /** Records that the intro message was shown, so it is not shown again. */
    fun showIntroMessage(context: Context) {
        prefs(context).edit().putBoolean(INTRO_MESSAGE_SHOWN, true).apply()
    }

    fun getSuccessCount(context: Context): Int = prefs(context).getInt(SUCCESS_COUNT, 0)

    fun increaseSuccessCount(context: Context) {
        prefs(context).edit().putInt(SUCCESS_COUNT, getSuccessCount(context) + 1).apply()
    }
}
