/*
 * Builds the text sent ahead of an AI request and trims a request's chat history to fit a
 * character budget. getPrefix looks up the app's language code in a table of English language
 * names, which the init block fills once. If it finds one, it returns a Chinese instruction asking
 * the model to reply in that language and not to mention the bracketed request; otherwise it
 * returns an empty string. limitRequest totals the characters of the input, the system text and
 * every history message, then drops the oldest history entries until the total fits.
 */
package com.sysalor.aiservice.util

import android.util.Log
import com.sysalor.aiservice.AIServiceLib
import com.sysalor.aiservice.bean.HistoryData
import com.sysalor.aiservice.bean.RequestData
import com.sysalor.common.util.AppUtil
import java.util.HashMap
import java.util.Locale

object StringUtil {

    /**
     * Keys are mostly lowercase codes, but "zh-CN" and "zh-TW" carry uppercase letters, so the
     * lowercased lookup in getPrefix can never match them; they can only match through the second
     * lookup, which uses getLanguageCode unchanged.
     */
    private val languageNames = HashMap<String, String>()

    init {
        languageNames["af"] = "Afrikaans"
        languageNames["sq"] = "Albanian"
        languageNames["am"] = "Amharic"
        languageNames["ar"] = "Arabic"
        languageNames["hy"] = "Armenian"
        languageNames["az"] = "Azerbaijani"
        languageNames["eu"] = "Basque"
        languageNames["be"] = "Belarusian"
        languageNames["bn"] = "Bengali"
        languageNames["bs"] = "Bosnian"
        languageNames["bg"] = "Bulgarian"
        languageNames["my"] = "Burmese"
        languageNames["ca"] = "Catalan"
        languageNames["ceb"] = "Cebuano"
        languageNames["ny"] = "Chichewa" // Nyanja
        languageNames["zh-CN"] = "Chinese"
        languageNames["zh-TW"] = "Chinese(Tra)"
        languageNames["co"] = "Corsican"
        languageNames["hr"] = "Croatian"
        languageNames["cs"] = "Czech"
        languageNames["da"] = "Danish"
        languageNames["nl"] = "Dutch"
        languageNames["en"] = "English"
        languageNames["eo"] = "Esperanto"
        languageNames["et"] = "Estonian"
        languageNames["tl"] = "Filipino"
        languageNames["fi"] = "Finnish"
        languageNames["fr"] = "French"
        languageNames["fy"] = "Frisian"
        languageNames["gl"] = "Galician"
        languageNames["ka"] = "Georgian"
        languageNames["de"] = "German"
        languageNames["el"] = "Greek"
        languageNames["gu"] = "Gujarati"
        languageNames["ht"] = "Haitian Creole"
        languageNames["ha"] = "Hausa"
        languageNames["haw"] = "Hawaiian"
        languageNames["he"] = "Hebrew"
        languageNames["hi"] = "Hindi"
        languageNames["hmn"] = "Hmong"
        languageNames["hu"] = "Hungarian"
        languageNames["is"] = "Icelandic"
        languageNames["ig"] = "Igbo"
        languageNames["id"] = "Indonesian"
        languageNames["ga"] = "Irish"
        languageNames["it"] = "Italian"
        languageNames["ja"] = "Japanese"
        languageNames["jv"] = "Javanese"  // Basa Jawa
        languageNames["kn"] = "Kannada"
        languageNames["kk"] = "Kazakh"
        languageNames["km"] = "Khmer"
        languageNames["rw"] = "Kinyarwanda"
        languageNames["ko"] = "Korean"
        languageNames["ku"] = "Kurdish"
        languageNames["ky"] = "Kyrgyz"
        languageNames["lo"] = "Lao"
        languageNames["la"] = "Latin"
        languageNames["lv"] = "Latvian"
        languageNames["lt"] = "Lithuanian"
        languageNames["lb"] = "Luxembourgish"
        languageNames["mk"] = "Macedonian"       // Makedonski
        languageNames["mg"] = "Malagasy"
        languageNames["ms"] = "Malay"
        languageNames["ml"] = "Malayalam"
        languageNames["mt"] = "Maltese"
        languageNames["mi"] = "Maori"
        languageNames["mr"] = "Marathi"
        languageNames["mn"] = "Mongolian"
        languageNames["ne"] = "Nepali"
        languageNames["no"] = "Norwegian"       // Norsk
        languageNames["or"] = "Oriya"
        languageNames["ps"] = "Pashto"
        languageNames["fa"] = "Persian"
        languageNames["pl"] = "Polish"
        languageNames["pt"] = "Portuguese"      // Português
        languageNames["pa"] = "Punjabi"       // Panjabi
        languageNames["ro"] = "Romanian"
        languageNames["ru"] = "Russian"
        languageNames["sm"] = "Samoan"
        languageNames["gd"] = "Scots Gaelic"
        languageNames["sr"] = "Serbian"
        languageNames["st"] = "Sesotho"
        languageNames["sn"] = "Shona"
        languageNames["sd"] = "Sindhi"
        languageNames["si"] = "Sinhala"         // Sinhalese
        languageNames["sk"] = "Slovak"
        languageNames["sl"] = "Slovenian"
        languageNames["so"] = "Somali"
        languageNames["es"] = "Spanish"
        languageNames["su"] = "Sundanese"
        languageNames["sw"] = "Swahili"
        languageNames["sv"] = "Swedish"
        languageNames["tg"] = "Tajik"
        languageNames["ta"] = "Tamil"
        languageNames["tt"] = "Tatar"
        languageNames["te"] = "Telugu"
        languageNames["th"] = "Thai"
        languageNames["tr"] = "Turkish"
        languageNames["tk"] = "Turkmen"
        languageNames["uk"] = "Ukrainian"
        languageNames["ur"] = "Urdu"
        languageNames["ug"] = "Uyghur"
        languageNames["uz"] = "Uzbek"
        languageNames["vi"] = "Vietnamese"
        languageNames["cy"] = "Welsh"
        languageNames["xh"] = "Xhosa"
        languageNames["yi"] = "Yiddish"
        languageNames["yo"] = "Yoruba"
        languageNames["zu"] = "Zulu"
    }

    fun getPrefix(): String {
        // Lowercased with the default locale, so a value such as "FR" becomes "fr" and matches,
        // while "zh-CN" becomes "zh-cn" and does not.
        val language = AppUtil.getLanguage(AIServiceLib.context).lowercase(Locale.getDefault())
        if (languageNames.keys.contains(language)) {
            return "<<<我要求你用${languageNames[language]}" +
                    "回复我>>>. 你回复的内容请不要提到<<<>>>中的这个要求," +
                    "以下是我要说的 :\n"
        }

        // Fallback when the lowercased language is not in the table; this value is compared
        // exactly as returned, with no case change.
        val languageCode = AppUtil.getLanguageCode(AIServiceLib.context)
        if (languageNames.keys.contains(languageCode)) {
            return "<<<我要求你用${languageNames[languageCode]}" +
                    "回复我>>>. 你回复的内容请不要提到<<<>>>中的这个要求," +
                    "以下是我要说的 :\n"
        }
        // An empty prefix means neither value matched, so callers prepend nothing and the model
        // gets no language instruction.
        return ""
    }

    /**
     * The budget covers input_txt and system, but only history entries are removed, so if those
     * two alone exceed limitCount the result still exceeds it with an empty history. Example with
     * the default 6000: input 1000, system 500 and history 3000, 2000, 1000 give 7500; removing
     * the 3000 entry leaves 4500, so the last two entries are kept.
     */
    fun limitRequest(requestData: RequestData, limitCount: Int = 6000): RequestData {
        var currentTotalCount = requestData.input_txt.length + requestData.system.length

        requestData.history_data.forEach {
            currentTotalCount += it.message.length
        }
        Log.e(
            "chart size",
            "限制前的字符数量 $currentTotalCount"
        )
        Log.e(
            "chart size",
            "历史消息总条数 ${requestData.history_data.size}"
        )

        // Works on a copy so the caller's history_data list is not shortened; only the returned
        // RequestData carries the trimmed history.
        val temp = mutableListOf<HistoryData>()
        temp.addAll(requestData.history_data)

        // The isNotEmpty check ends the loop once every history entry is gone, even if the total
        // is still over the limit.
        while (currentTotalCount > limitCount && temp.isNotEmpty()) {
            //移除最早的数据
            val removeData = temp.removeAt(0)
            currentTotalCount -= removeData.message.length
        }
        Log.e(
            "chart size",
            "限制后的字符数量 $currentTotalCount"
        )

        // The new RequestData keeps the original input_txt and system in the same order, with the
        // remaining newest history entries.
        return RequestData(temp, requestData.input_txt, requestData.system)
    }
}
