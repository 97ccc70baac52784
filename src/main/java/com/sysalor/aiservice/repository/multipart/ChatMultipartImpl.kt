package com.sysalor.aiservice.repository.multipart

import com.sysalor.aiservice.api.AiFunAction
import com.sysalor.aiservice.bean.AiServiceOptions
import okhttp3.MultipartBody

/**
 * A chat job: body is the RequestData JSON (history_data, input_txt, system), sent as the "data" field.
 */
class ChatMultipartImpl(private val body: String, private val options: AiServiceOptions) : Multipart {

    override val multipartBodyParts: List<MultipartBody.Part>
        get() = signParts(options, aiFunType()) + MultipartBody.Part.createFormData("data", body)

    override fun aiFunType(): AiFunAction = AiFunAction.AI_CHAT
}
