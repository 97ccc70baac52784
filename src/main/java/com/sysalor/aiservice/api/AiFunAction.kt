package com.sysalor.aiservice.api

/**
 * The job kinds of the AI service; aliasName names the job in the signed request data.
 */
enum class AiFunAction(val aliasName: String) {
    AI_CHAT("chat"),
    TRANSLATE("translate"),
    VOICE_CONVERT("voice")
}
