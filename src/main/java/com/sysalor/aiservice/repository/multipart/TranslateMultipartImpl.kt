/*
 * Builds the upload parts of a translation job. The signed param and sign parts come first, then
 * the text, origin and target form fields.
 */
package com.sysalor.aiservice.repository.multipart

import com.sysalor.aiservice.api.AiFunAction
import com.sysalor.aiservice.bean.AiServiceOptions
import okhttp3.MultipartBody

/**
 * A translation job: the text with its source and target locale.
 */
class TranslateMultipartImpl(
    private val text: String,
    private val originLocale: String,
    private val targetLocale: String,
    private val options: AiServiceOptions
) : Multipart {

    /**
     * This is a getter, so each read calls signParts again and builds a fresh list.
     */
    override val multipartBodyParts: List<MultipartBody.Part>
        get() = signParts(options, aiFunType()) + listOf(
            MultipartBody.Part.createFormData("text", text),
            MultipartBody.Part.createFormData("origin", originLocale),
            MultipartBody.Part.createFormData("target", targetLocale)
        )

    override fun aiFunType(): AiFunAction = AiFunAction.TRANSLATE
}
